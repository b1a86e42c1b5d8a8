package com.dravovex.view.onboarding.v1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravovex.activities.SplashScreen;

import java.net.URLDecoder;
import java.util.List;

/**
 * Handles the commands of the onboarding/paywall pages (assets/onboarding). A page sends a command
 * by navigating to http://app-links.example/&lt;command&gt;:
 * skip, continue - leave onboarding for the app ("appOpened" is set, SplashScreen opens);
 * buy/&lt;iapName&gt; - buy "monthly", "6month" or "lifetime" through GetPremium;
 * premiumLoaded - the paywall is showing, so back runs the page's handleSkip('back');
 * prefs/&lt;value&gt; - the preferences chosen in the page, stored as "prefsPlan".
 * Any other URL loads as usual.
 */
public class BrowserData extends WebViewClient {

    public static final String COMMAND_HOST = "app-links.example";

    Context mContext;
    Activity activity;
    SharedPreferences sharedPreferences;
    public boolean premiumLoaded = false;

    public BrowserData(Context context, Activity activity, SharedPreferences sharedPreferences) {
        this.mContext = context;
        this.activity = activity;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleCommand(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleCommand(request.getUrl().toString());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The paywall opened directly (weight.html#slide6 / pageType=premium).
        if (url != null && (url.contains("pageType=premium") || url.contains("#slide6"))) {
            premiumLoaded = true;
        }
    }

    /**
     * Returns true when the URL was a page command (and was handled), false for a normal page.
     */
    public boolean handleCommand(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!COMMAND_HOST.equals(uri.getHost())) {
            return false;
        }
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) {
            return true;
        }
        String command = segments.get(0);
        Log.d("BrowserData", "command: " + url);
        switch (command) {
            case "skip":
            case "continue":
                openApp();
                break;
            case "buy":
                if (segments.size() > 1) {
                    buy(segments.get(1));
                }
                break;
            case "premiumLoaded":
                premiumLoaded = true;
                break;
            case "prefs":
                if (segments.size() > 1) {
                    try {
                        sharedPreferences.edit().putString("prefsPlan", URLDecoder.decode(segments.get(1), "UTF-8")).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    void openApp() {
        sharedPreferences.edit().putBoolean("appOpened", true).apply();
        activity.startActivity(new Intent(activity, SplashScreen.class));
        activity.finish();
    }

    /**
     * The product ids are the ones the content server sent (stored by MainActivity.getPremiumIds),
     * with the same defaults the price queries use.
     */
    void buy(String iapName) {
        String productId;
        if (iapName.equals("lifetime")) {
            productId = sharedPreferences.getString("lifeTime_premiumId", "lifetime_iap_ios3");
        } else if (iapName.equals("monthly")) {
            productId = sharedPreferences.getString("monthly_premiumId", "monthly_premium_ios3");
        } else if (iapName.equals("6month")) {
            productId = sharedPreferences.getString("six_month_premiumId", "6month_premium_ios3");
        } else {
            Log.d("BrowserData", "unknown purchase: " + iapName);
            return;
        }
        GetPremium getPremium = null;
        if (activity instanceof MainActivity) {
            getPremium = ((MainActivity) activity).getPremium;
        }
        if (getPremium == null) {
            getPremium = new GetPremium(mContext, activity);
        }
        getPremium.callIAP(activity, productId, iapName);
    }
}
