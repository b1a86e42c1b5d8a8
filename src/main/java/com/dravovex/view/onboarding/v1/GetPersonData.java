/*
 * Turns a page link into a GetPremium purchase. splitUrl takes the path segment after "rewards" as
 * the product id, and iapNameOf classifies that id so GetPremium knows which kind of purchase to
 * run. The stored server ids are compared first, then the resource SKU names as substrings.
 */
package com.dravovex.view.onboarding.v1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.dravovex.R;

import java.util.List;

/**
 * Starts the purchase a page link names: ".../rewards/&lt;productId&gt;".
 */
public class GetPersonData {

    GetPremium getPremium;
    Context mContext;
    Activity activity;

    public GetPersonData(GetPremium getPremium, Context context, Activity activity) {
        this.getPremium = getPremium;
        this.mContext = context;
        this.activity = activity;
    }

    public void splitUrl(String url) {
        try {
            List<String> segments = Uri.parse(url).getPathSegments();
            // Example: /x/rewards/monthly_premium_ios3 gives the segments [x, rewards,
            // monthly_premium_ios3], so index is 1 and the product id is at 2. A link that ends at
            // "rewards" has nothing after it and is ignored.
            int index = segments.indexOf("rewards");
            if (index < 0 || index + 1 >= segments.size()) {
                Log.d("GetPersonData", "no product in " + url);
                return;
            }
            String productId = segments.get(index + 1);
            getPremium.callIAP(activity, productId, iapNameOf(productId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GetPremium buys "lifetime" as an in-app product and every other name as a subscription.
     */
    String iapNameOf(String productId) {
        SharedPreferences prefs = mContext.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE);
        if (productId.equals(prefs.getString("lifeTime_premiumId", "lifetime_iap_ios3"))
                || productId.contains(mContext.getString(R.string.premium_sku))) {
            return "lifetime";
        }
        if (productId.equals(prefs.getString("monthly_premiumId", "monthly_premium_ios3"))
                || productId.contains(mContext.getString(R.string.premium_sub_monthly))) {
            return "monthly";
        }
        // Any id that matches neither rule, an unknown one included, falls through to the
        // six-month subscription.
        return "6month";
    }
}
