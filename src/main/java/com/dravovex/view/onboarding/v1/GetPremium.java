/*
 * Wraps the Google Play Billing client to load display prices, start purchase flows and keep local
 * premium flags in SharedPreferences in step with what Play reports. Both callIAP and getPrice
 * build a fresh client with this object as the purchase listener and work only once the
 * asynchronous connection reports OK. Purchases reach handlePurchase from two paths:
 * onPurchasesUpdated after a billing flow, and refreshPurchaseList when it re-queries owned items.
 * The flags "purchased", "monthlySubscribed" and "sixMonthSubscribed" are the shared state;
 * handlePurchase skips all work once any of them is true. A granted purchase ends by opening
 * SplashScreen.
 */
package com.dravovex.view.onboarding.v1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dravovex.R;
import com.dravovex.activities.SplashScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the PurchasesUpdatedListener of every client it builds, so results of launchBillingFlow
 * come back to onPurchasesUpdated on this same instance.
 */
public class GetPremium implements PurchasesUpdatedListener {

    /**
     * Used to read resource SKU ids, to open the prefs file and to start SplashScreen after a
     * granted purchase.
     */
    Context mContext;
    /**
     * Holds the premium flags read and written by handlePurchase, refreshPurchaseList and
     * onPurchasesUpdated, plus "onetimeSubscribed" and "premiumFromSettings", which are only read
     * here.
     */
    SharedPreferences sharedPreferences;
    /**
     * Allows the cancel handling in onPurchasesUpdated to run once; it is set true when callIAP
     * connects or an update arrives with OK, and cleared when that handling runs.
     */
    boolean backFunCalled;
    int backFunNo;
    /**
     * Replaced by each callIAP or getPrice call; launchIAP, getPurchaseDetails and handlePurchase
     * always use the most recent one.
     */
    private BillingClient billingClient;
    /**
     * Passed to launchBillingFlow and cast to MainActivity to reach its webView when a purchase is
     * cancelled.
     */
    Activity activity;
    /**
     * Receives one formatted price string per SkuDetails that getPurchaseDetails gets back; the
     * format depends on the iapName passed there.
     */
    public interface PriceListener {
        void gotPrice(String price);
    }
    /**
     * Reassigned for each purchase that handlePurchase acknowledges; it only logs the
     * acknowledgement result.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;


    /**
     * Starts with backFunCalled false, so a cancel that arrives before any connection reports OK
     * triggers no back handling.
     */
    public GetPremium(Context context, Activity activity) {
        mContext = context;
        this.activity = activity;
        sharedPreferences = mContext.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE);

        backFunCalled = false;
        backFunNo = 1;
    }

    /**
     * Connects a new client, then refreshes owned purchases and opens the purchase sheet; iapType
     * is the SKU id and iapName picks the product type and refresh branch.
     */
    public void callIAP(final Context context, final String iapType, final String iapName) {

        try {

            // enablePendingPurchases lets Play return PENDING purchases, which handlePurchase then
            // handles by clearing all three flags.
            billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    Log.d("billingresoponse", billingResult.getResponseCode() + "1");

                    // Any other setup result, USER_CANCELED included, neither refreshes nor
                    // launches, and backFunCalled keeps its earlier value.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The billing client is ready. You can query purchases here.
                        backFunCalled = true;
                        try {
                            // Both calls only start asynchronous queries, so the refresh results
                            // may land before or after the purchase sheet opens.
                            refreshPurchaseList(context, iapName, billingClient);
                            launchIAP(iapType, iapName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                        Log.d("billingresoponse", "user canceled");
                    }
                }

                // Nothing reconnects here; the next callIAP or getPrice builds and connects a new
                // client instead.
                @Override
                public void onBillingServiceDisconnected() {
                    // Try to restart the connection on the next request to
                    // Google Play by calling the startConnection() method.
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Connects a new client, then asks for the price of premiumSku and refreshes owned purchases.
     * Unlike callIAP, it leaves backFunCalled untouched.
     */
    public void getPrice(final Context context, final String iapName, final String premiumSku, final GetPremium.PriceListener priceListener) {
        try {
            billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    try {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // The billing client is ready. You can query purchases here.

                            try {
                                // Each step has its own catch, so a failure while querying prices
                                // still lets the purchase refresh run.
                                getPurchaseDetails(premiumSku, priceListener, iapName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                refreshPurchaseList(context, iapName, billingClient);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Try to restart the connection on the next request to
                    // Google Play by calling the startConnection() method.
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Queries SkuDetails for one SKU and reports each result through priceListener. If the client
     * is not ready, or the query fails or returns a null list, the listener is never called.
     */
    public void getPurchaseDetails(final String premiumSku, final GetPremium.PriceListener priceListener, final String iapName) {
        try {

            Log.d("billingclient", "not ready");
            if (billingClient.isReady()) {
                Log.d("billingclient", "ready");
                List<String> skuList = new ArrayList<>();
                skuList.add(premiumSku);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                // Only an iapName that trims to exactly "lifetime" is queried as a one-time
                // product; every other name, including null, is queried as a subscription.
                if (iapName != null && iapName.trim().equals("lifetime")) {
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                } else {
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                }
                billingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {
                                // Process the result.

                                try {
                                    Log.e("skuDetailsListww", "" + premiumSku);

                                    // An OK result with an empty list also ends without any
                                    // callback.
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                                        // Each SkuDetails in the list produces its own gotPrice
                                        // call, each built from that entry's fields.
                                        for (SkuDetails skuDetails : skuDetailsList) {
                                            String sku = skuDetails.getSku();
                                            String price;

                                            if (iapName != null && iapName.contains("monthly")) {
                                                Log.d("eiusehfiusfhsh", " time : " + skuDetails);
                                            }

                                            // Formatted price and micros joined by "||"; for
                                            // example, a formatted price "$4.99" with 4990000
                                            // micros gives "$4.99||4990000", since micros are the
                                            // amount times one million.
                                            if (iapName != null && iapName.trim().equals("lifetime")) {
                                                price = skuDetails.getPrice() + "||" + skuDetails.getOriginalPriceAmountMicros();
                                            } else if (iapName != null && iapName.trim().equals("sixmonthIntro")) {
                                                Log.d("wefrafewfew", " skudetails : " + skuDetails);
                                                // Has no formatted price, only three colon-separated
                                                // fields: original micros, intro micros and intro
                                                // period; for example, "59990000:29990000:P6M".
                                                price = skuDetails.getOriginalPriceAmountMicros() + ":" + skuDetails.getIntroductoryPriceAmountMicros() + ":" + skuDetails.getIntroductoryPricePeriod();
                                            } else if (iapName != null && iapName.trim().equals("monthly")) {
                                                // Formatted price, micros and billing period joined
                                                // by the separators "b;b" and "c;c"; for example,
                                                // "$9.99b;b9990000c;cP1M".
                                                price = skuDetails.getPrice() + "b;b" + skuDetails.getOriginalPriceAmountMicros() + "c;c" + skuDetails.getSubscriptionPeriod();
                                                Log.d("wefrmonthly", " skudetails : " + price);
                                            } else if (iapName != null && iapName.trim().equals("6month")) {
                                                // Same as the monthly format with the free trial
                                                // period added after another "c;c"; for example,
                                                // "$29.99b;b29990000c;cP6Mc;cP7D", or ending in an
                                                // empty field when the SKU has no trial.
                                                price = skuDetails.getPrice() + "b;b" + skuDetails.getOriginalPriceAmountMicros() +
                                                        "c;c" + skuDetails.getSubscriptionPeriod() +
                                                        "c;c" + skuDetails.getFreeTrialPeriod();
                                            } else {
                                                // Any other name, null included, gets only the
                                                // formatted price and micros joined by "b;b".
                                                price = skuDetails.getPrice() + "b;b" + skuDetails.getOriginalPriceAmountMicros();
                                            }
                                            priceListener.gotPrice(price);
                                            Log.e("priceyy126", iapName + "," + price);
                                        }

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("priceyy126", "exception->" + e.getMessage());
                                }

                            }
                        });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the local premium flags from a purchase's state and, for a PURCHASED one, acknowledges
     * it if needed and opens SplashScreen. IAPtype is "premiumIAP", "monthly" or "sixmonth", as
     * passed by onPurchasesUpdated and refreshPurchaseList.
     */
    void handlePurchase(Purchase purchase, String IAPtype) {
        try {

            // When any of the three flags is already true, the whole method does nothing,
            // including acknowledgement and the state-based clearing below.
            if (!sharedPreferences.getBoolean("purchased", false) && !sharedPreferences.getBoolean("monthlySubscribed", false) && !sharedPreferences.getBoolean("sixMonthSubscribed", false)) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    //if item is purchased
                    acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            Log.d("itempurchased", "" + billingResult);
                        }
                    };
                    // The purchase is acknowledged asynchronously; the flags below are set without
                    // waiting for the result.
                    if (!purchase.isAcknowledged()) {
                        //Acknowledge purchase and grant the item to the user
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken()).build();

                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                    }


                    // A one-time purchase sets "purchased"; any other type first clears both
                    // subscription flags, and the checks below then set the one that matches.
                    if (IAPtype != null && IAPtype.trim().equals("premiumIAP")) {
                        sharedPreferences.edit().putBoolean("purchased", true).apply();
                    } else {
                        Log.d("purchased", "one");
                        sharedPreferences.edit().putBoolean("monthlySubscribed", false).apply();
                        sharedPreferences.edit().putBoolean("sixMonthSubscribed", false).apply();
                    }
                    // Stays true unless IAPtype is "monthly" or "sixmonth", so for "premiumIAP"
                    // both subscription flags end up cleared again. With "monthly", only
                    // monthlySubscribed is true afterwards.
                    boolean flag = true;

                    if (IAPtype != null && IAPtype.trim().equals("monthly")) {
                        sharedPreferences.edit().putBoolean("monthlySubscribed", true).apply();
                        flag = false;
                    }

                    if (IAPtype != null && IAPtype.trim().equals("sixmonth")) {
                        sharedPreferences.edit().putBoolean("sixMonthSubscribed", true).apply();
                        flag = false;
                    }
                    if (flag) {
                        Log.d("purchased", "two");
                        sharedPreferences.edit().putBoolean("sixMonthSubscribed", false).apply();
                        sharedPreferences.edit().putBoolean("monthlySubscribed", false).apply();
                    }
                    try {
                        Log.d("freeTrialTaken", "state: " + purchase.getPurchaseState());
                        if(purchase.getPurchaseState()==2){
                            sharedPreferences.edit().putBoolean("freeTrialTaken", true).apply();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Log.d("Tracer", "GetPremium.java is NOW launching SplashScreen!");
                    // Uses mContext, not the activity field, to start SplashScreen, and this
                    // happens on every PURCHASED call that gets past the gate, including ones from
                    // refreshPurchaseList.
                    Intent intent = new Intent(mContext, SplashScreen.class);
                    mContext.startActivity(intent);
                    Log.e("thisishdi", "HomeActivity called SplashScreen 254545");
                    Log.d("purchased", "success");
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    // A pending purchase grants nothing and clears all three flags.
                    Log.d("purchased", "pending");

                    sharedPreferences.edit().putBoolean("purchased", false).apply();
                    sharedPreferences.edit().putBoolean("monthlySubscribed", false).apply();
                    sharedPreferences.edit().putBoolean("sixMonthSubscribed", false).apply();

                } else {

                    // Any other state clears only the two subscription flags and leaves
                    // "purchased" unchanged.
                    Log.d("purchased", "not");
                    sharedPreferences.edit().putBoolean("monthlySubscribed", false).apply();
                    sharedPreferences.edit().putBoolean("sixMonthSubscribed", false).apply();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the SKU named by iapType and opens Play's purchase sheet for it; nothing happens if
     * the client is not ready or the lookup fails.
     */
    public void launchIAP(final String iapType, final String iapName) {
        try {
            Log.d("showiapfirst", "iapType->" + iapType+" iap name->"+iapName);
            if (billingClient.isReady()) {
                List<String> skuList = new ArrayList<>();
                // iapType holds the SKU id here, while iapName selects the product type the same
                // way getPurchaseDetails does.
                skuList.add(iapType);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

                if (iapName != null && iapName.trim().equals("lifetime")) {
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                } else {
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                }

                billingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {
                                // Process the result.

                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String sku = skuDetails.getSku();
                                        String price = skuDetails.getPrice();
                                        // Only an entry whose id equals iapType exactly starts a
                                        // flow; the formatted price read above is not used.
                                        if (iapType.equals(sku)) {
                                            BillingFlowParams billingFlowParams =
                                                    BillingFlowParams.newBuilder()
                                                            .setSkuDetails(skuDetails)
                                                            .build();
                                            // The purchase outcome does not come back here; Play
                                            // reports it to onPurchasesUpdated on this object.
                                            BillingResult launchResult = billingClient.launchBillingFlow(activity, billingFlowParams);
                                            Log.d("responseCode1", " response code : " + launchResult);

                                        }
                                    }
                                }

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the result of a billing flow: it routes each purchase to handlePurchase by SKU, then
     * on a user cancel tells the page in MainActivity's webView to go back.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        try {
            // The list can be null, for example on a cancel or an error, so only the backFunCalled
            // handling runs then.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    try {
                        Log.d("freeTrialTaken", "json is: " + purchase.getOriginalJson());
                        if(purchase.getPurchaseState()==2){
                            sharedPreferences.edit().putBoolean("freeTrialTaken", true).apply();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Each check looks for a resource SKU id inside the string form of the
                    // purchase's SKU list, so one purchase can match more than one check. In that
                    // case the first handlePurchase call that sets a flag makes the later ones
                    // return early.
                    if (purchase.getSkus().toString().contains(mContext.getString(R.string.premium_sku))) {
                        handlePurchase(purchase, "premiumIAP");
                    }
                    if (purchase.getSkus().toString().contains(mContext.getString(R.string.premium_sub_monthly))) {
                        handlePurchase(purchase, "monthly");
                    }
                    if (purchase.getSkus().toString().contains(mContext.getString(R.string.premium_sub_sixmonth))) {
                        handlePurchase(purchase, "sixmonth");
                    }
                }
            }

            try {

                backFunNo = backFunNo + 1;
                //to stop calling multiple time
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // Without this guard, each later cancel would run handleSkip again; the guard
                    // is only re-armed by a new callIAP connection or an OK update.
                    if (backFunCalled) {
                        backFunCalled = false;
                        try {
                            // A missing "premiumFromSettings" key counts as true, so the back call
                            // runs unless the key was stored as false.
                            boolean fromSettings = sharedPreferences.getBoolean("premiumFromSettings", true);
                            if (fromSettings) {
                                ((MainActivity) activity).webView.loadUrl("javascript:handleSkip('back')");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // An OK update re-arms the cancel handling so that a later cancel in another
                    // flow reaches the webView again.
                    backFunCalled = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("billingclient", "purchase updated ");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Re-queries owned purchases of the type chosen by iapName, clears stale flags and passes
     * matching purchases to handlePurchase. It uses the client passed in as billingClients, which
     * both callers pass as the current field.
     */
    public void refreshPurchaseList(final Context context, String iapName, BillingClient billingClients){
        try {

            // While "onetimeSubscribed" is true, no query is made and no flag is changed.
            if(sharedPreferences.getBoolean("onetimeSubscribed", false)){
                Log.d("GetPremiumFix", "OneTime offer is active, skipping old purchase refresh logic.");
                return;
            }

            Log.d("iappurchased", "one " + iapName);
            // "lifetime" queries one-time products, "6month" queries subscriptions for the
            // six-month flag, and every other name, null included, goes to the monthly branch.
            if (iapName != null && iapName.trim().equals("lifetime")) {
                //for non subscription item
                billingClients.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult1, List<Purchase> list) {
                        try {
                            //no purchase returned, clear the stored flag
                            if(list.isEmpty()) {
                                // A disconnected service also returns an empty list, so the flag
                                // is kept then instead of being cleared.
                                if (billingResult1.getResponseCode() != BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                                    sharedPreferences.edit().putBoolean("purchased", false).apply();
                                }
                            }

                            //chk for lifetime purchase
                            for(Purchase purchase:list){
                                Log.e("newCheckPremium","purchase.getProducts().get(0): " +purchase.getProducts().get(0));
                                // Only the first product id of each purchase is compared, by
                                // substring against the resource SKU id.
                                if(purchase.getProducts().get(0).contains(context.getString(R.string.premium_sku))){
                                    handlePurchase(purchase,"premiumIAP");
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }else if (iapName != null && iapName.trim().equals("6month")) {
                // Checks only the six-month subscription; the monthly flag is left alone in this
                // branch.
                billingClients.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult1, List<Purchase> list) {
                        try {
                            //if user has cancelled the subscription or it expired then clear the stored flag
                            if(list.isEmpty()) {
                                if (billingResult1.getResponseCode() != BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                                    sharedPreferences.edit().putBoolean("sixMonthSubscribed", false).apply();
                                }
                            }
                            for(Purchase purchase:list){
                                if(purchase.getProducts().get(0).contains(context.getString(R.string.premium_sub_sixmonth))){
                                    handlePurchase(purchase,"sixmonth");
                                }else {
                                    // Any owned subscription whose first product is not the
                                    // six-month SKU clears the six-month flag, even when the
                                    // six-month purchase appears elsewhere in the list.
                                    Log.d("nomoresubscirption","sixmonth");
                                    sharedPreferences.edit().putBoolean("sixMonthSubscribed", false).apply();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }else {
                //for monthly subscription.
                billingClients.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult1, List<Purchase> list) {
                        // Like the six-month branch, but for the monthly flag: an empty reply
                        // clears it unless the service was disconnected, and every non-matching
                        // subscription clears it as well.
                        try {
                            //if user has cancelled the subscription or it expired then clear the stored flag
                            if(list.isEmpty()) {
                                if (billingResult1.getResponseCode() != BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                                    sharedPreferences.edit().putBoolean("monthlySubscribed", false).apply();
                                }
                            }
                            //chk for monthly subscription
                            for(Purchase purchase:list){
                                if(purchase.getProducts().get(0).contains(context.getString(R.string.premium_sub_monthly))){
                                    handlePurchase(purchase,"monthly");
                                }else {
                                    sharedPreferences.edit().putBoolean("monthlySubscribed", false).apply();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
