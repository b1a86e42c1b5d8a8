/*
 * Runs Google Play Billing for one-time in-app products and mirrors the results into the
 * "prefs.xml" shared preferences that the rest of the app reads. The UI starts a purchase with
 * callIAP, or loads prices and past purchases with getPrice, which connects a client and then
 * calls getPurchaseDetails and refreshPurchaseList. New and already-owned purchases both reach
 * handlePurchase. It records each purchase token once, stamps a purchase date, then consumes and
 * acknowledges the purchase. appCheck7DayPremium turns the stored full-app date into the
 * "premiumapp" flag, which stays on for seven days. All methods share the single billingClient
 * field, so whichever client was built last serves the callbacks.
 */
package com.dravovex.view.onboarding.v1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dravovex.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers itself as the PurchasesUpdatedListener of every client it builds, so results of a
 * launched billing flow come back to onPurchasesUpdated on this same object.
 */
public class BuyConsumePremium implements PurchasesUpdatedListener {
    /**
     * Used for preferences, string resources, analytics in the purchase callbacks and for building
     * each BillingClient; activity is needed separately because launchBillingFlow and the
     * analytics in callIAP take it.
     */
    Context context;
    Activity activity;
    /**
     * Replaced with a new logging listener each time handlePurchase reaches an acknowledge step;
     * it only logs the result.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;
    int i = 0;
    boolean articleCalled=true;
    boolean freezecalled=true;


    /**
     * Stores both references; no billing connection is opened until callIAP or getPrice is called.
     */
    public BuyConsumePremium(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;

    }
    /**
     * Derives the full-app premium flags from the stored purchase date: for a date three days old,
     * diff is 3, so both flags become true and the dialog shows; at exactly seven days diff is 7
     * and both flags become false. With no stored date nothing is written, so earlier flag values
     * stay.
     */
    public void appCheck7DayPremium()
    {
        try {
            SharedPreferences prefs = context.getSharedPreferences("prefs.xml", 0);
            String fullAppConsumablePurchaseDate = prefs.getString("fullAppConsumablePurchaseDate", "");//"" for default string
            // The empty string is the "never bought" marker, as written by the getString default;
            // getPurchaseDetails and handlePurchase fill it with the same "yyyy-MM-dd HH:mm:ss"
            // pattern this parse expects.
            if (!fullAppConsumablePurchaseDate.equals("")){

                // A string in any other shape makes parse throw ParseException, which the outer
                // catch swallows, leaving both flags unchanged.
                Date specificValueDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(fullAppConsumablePurchaseDate);
                Date currentDate = new Date(System.currentTimeMillis());

                // A null parse result is treated as time zero, so the difference becomes decades
                // of days and the else branch turns premium off.
                long diffInMillies = currentDate.getTime() -
                        (specificValueDate!=null?specificValueDate.getTime():0);

                // Integer division truncates toward zero, so 6 days 23 hours still counts as 6 and
                // keeps premium on; a date in the future gives a negative value, which also passes
                // the check below.
                long diff = diffInMillies / (24 * 60 * 60 * 1000); // giorni
                long diffMin = diffInMillies / (60 * 1000); // minuti
                // Shows the congratulations dialog on every call that lands inside the window,
                // including the check run right after a fresh purchase, where diff is 0.
                if (diff<7){
                    prefs.edit().putBoolean("ConsumablePremiumFullApp",true).apply();
                    prefs.edit().putBoolean("premiumapp",true).apply();
                    showOkDialog(context);
                }else{
                    // Both flags are cleared together, so "premiumapp" is turned off here even if
                    // it was set elsewhere.
                    prefs.edit().putBoolean("ConsumablePremiumFullApp",false).apply();
                    prefs.edit().putBoolean("premiumapp",false).apply();

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Overwritten by each callIAP and getPrice call; getPurchaseDetails and handlePurchase use
     * whatever client was stored last, so they need a client that has already connected.
     */
    private BillingClient billingClient;
    /**
     * iapType is the Play product id to buy; iapName only picks the analytics event, and a value
     * other than "articles" or "fullAppConsumable" logs no event but still starts the purchase.
     */
    public  void callIAP(String iapType,String iapName){
        try {
            Bundle bundle = new Bundle();
            SharedPreferences prefs = context.getSharedPreferences("prefs.xml", 0);
            bundle.putString("lang",prefs.getString("lang","en"));
            bundle.putString("iapName",iapName);
            // Analytics failures are caught on their own, so a logging error never stops the
            // purchase flow below.
            if(iapName != null && iapName.trim().equals("articles")){
                FirebaseAnalytics.getInstance(activity).logEvent("ArticlePremiumBuying", bundle);
            }else if(iapName != null && iapName.trim().equals("fullAppConsumable")){
                FirebaseAnalytics.getInstance(activity).logEvent("fullAppConsumablePremiumBuying", bundle);

            }



        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Builds a fresh client for each purchase attempt; enablePendingPurchases is required
            // by the library before a billing flow can be launched.
            billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
            Log.d("consumeClient","iapType : "+iapType);
            Log.d("consumeClient","iapName : "+iapName);




            // Connection is asynchronous: nothing below runs until onBillingSetupFinished, and a
            // failed setup code simply ends the attempt with no retry or user message.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Queries details for the single requested product id as an INAPP (one-time)
                    // type, because launchBillingFlow needs a ProductDetails object and not a bare
                    // id.
                    if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.


                        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(iapType)
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build());


                        QueryProductDetailsParams queryProductDetailsParams =
                                QueryProductDetailsParams.newBuilder()
                                        .setProductList(productList)
                                        .build();

                        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                                new ProductDetailsResponseListener() {
                                    public void onProductDetailsResponse(
                                            @NonNull BillingResult billingResult,
                                            List<ProductDetails> productDetailsList) {

                                        try {

                                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                // Null entries are skipped; a product id that Play
                                                // does not know yields an empty list, so no flow
                                                // launches and the user sees nothing.
                                                for (ProductDetails productDetail : productDetailsList) {
                                                    if(productDetail == null)
                                                        continue;
                                                    String productId = productDetail.getProductId();

                                                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                                                            ImmutableList.of(
                                                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                                                            .setProductDetails(productDetail)
                                                                            .build()
                                                            );

                                                    // Only a returned detail whose id equals iapType
                                                    // exactly starts the purchase screen; the outcome
                                                    // arrives later in onPurchasesUpdated.
                                                    if (iapType.equals(productId)) {
                                                        BillingFlowParams billingFlowParams = BillingFlowParams
                                                                .newBuilder()
                                                                .setProductDetailsParamsList(productDetailsParamsList)
                                                                .build();
                                                        billingClient.launchBillingFlow(
                                                                activity, billingFlowParams);

                                                    }
                                                }
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                    }
                }

                // A dropped connection is ignored; the next callIAP or getPrice builds a new
                // client anyway.
                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }



    }
    /**
     * Entry point for loading the price of priceID and catching up on purchases; it replaces
     * billingClient with a new connected client before doing either.
     */
    public void getPrice(String priceID,String iapName) {
        try {
            billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult != null && billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        Log.d("consumeClient","billing responsecode okay ");

                        // Called only after setup reports OK, because getPurchaseDetails issues
                        // its queries on the billingClient field, which is connected at this
                        // point.
                        getPurchaseDetails(priceID,iapName);

                        // Passes the just-connected client explicitly, but handlePurchase, reached
                        // from there, still goes through the billingClient field, which is the
                        // same object unless another call has replaced it meanwhile.
                        refreshPurchaseList(context,billingClient);

                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Makes two independent async queries on the billingClient field: purchase history, to fill
     * missing purchase dates, and product details, to cache the price for iapName. Their callbacks
     * may arrive in either order.
     */
    public void getPurchaseDetails(final String premiumSku, String iapName) {
        try {
            ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(premiumSku)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();


            // History is read to recover purchase dates on a fresh install or cleared data;
            // consumed purchases still appear in history, unlike in queryPurchasesAsync.
            billingClient.queryPurchaseHistoryAsync(
                    QueryPurchaseHistoryParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                    new PurchaseHistoryResponseListener() {
                        public void onPurchaseHistoryResponse(BillingResult billingResult, List purchasesHistoryList) {

                            // The loop index shadows the field named i, so the field is not
                            // touched here.
                            if( billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasesHistoryList != null) {
                                for (int i = 0; i <purchasesHistoryList.size() ; i++) {
                                    Log.d("consumeClient","PurchaseHistory list: "+purchasesHistoryList.get(i).toString());
                                    try {
                                        // Matches records by the product id text inside the
                                        // record's toString output; the articles test runs first,
                                        // so a record containing both resource strings is handled
                                        // only as an article purchase.
                                        if (purchasesHistoryList.get(i).toString().contains(context.getResources().getString(R.string.premium_articles))) {
                                            String abc = purchasesHistoryList.get(i).toString();
                                            // Strips the "PurchaseHistoryRecord. Json:" prefix of
                                            // toString so the remaining text parses as the
                                            // record's JSON; if the text does not parse, the catch
                                            // below skips just this record.
                                            abc = abc.replace("PurchaseHistoryRecord. Json:", "");
                                            JSONObject jsonObject = new JSONObject(abc.trim());
                                            // Only fills an empty date, so a date already recorded
                                            // by handlePurchase or an earlier history pass is
                                            // never overwritten by an older history entry.
                                            if(context.getSharedPreferences("prefs.xml", 0).getString("articlePurchaseDate", "").isEmpty()) {
                                                // purchaseTime is epoch milliseconds, and
                                                // DateFormat.format accepts a Number as
                                                // milliseconds, producing the same pattern
                                                // appCheck7DayPremium parses.
                                                String dateForm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(jsonObject.get("purchaseTime"));
                                                context.getSharedPreferences("prefs.xml", 0).edit().putString("articlePurchaseDate", dateForm).apply();
                                            }

                                        }
                                        else if (purchasesHistoryList.get(i).toString().contains(context.getResources().getString(R.string.premium_full_app_consumable))) {
                                            String abc = purchasesHistoryList.get(i).toString();
                                            abc = abc.replace("PurchaseHistoryRecord. Json:", "");
                                            JSONObject jsonObject = new JSONObject(abc.trim());
                                            // As with articles, the date is written only once; the
                                            // premium check then runs immediately, so restoring a
                                            // purchase made less than seven days ago turns premium
                                            // on and shows the dialog.
                                            if(context.getSharedPreferences("prefs.xml", 0).getString("fullAppConsumablePurchaseDate", "").isEmpty()) {
                                                String datForm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(jsonObject.get("purchaseTime"));
                                                context.getSharedPreferences("prefs.xml", 0).edit().putString("fullAppConsumablePurchaseDate", datForm).apply();
                                                appCheck7DayPremium();
                                                Log.d("consumeDays","PurchaseFullHistory json: "+abc);
                                            }
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                    }
            );

            // Runs independently of the history query and asks only for premiumSku; the branch
            // taken below depends on iapName, not on the returned product id.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                    new ProductDetailsResponseListener() {
                        public void onProductDetailsResponse(
                                @NonNull BillingResult billingResult,
                                List<ProductDetails> productDetailsList) {

                            try {

                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    // Each returned detail overwrites the same preference keys, so
                                    // if more than one came back the last one would win; with one
                                    // requested id there is normally one.
                                    for (ProductDetails productDetail : productDetailsList) {
                                        // Each branch writes a display price string plus a JSON
                                        // snapshot under keys prefixed by the product name; an
                                        // iapName outside "articles", "fullAppConsumable" and
                                        // "freezes" caches nothing.
                                        if ( iapName != null && iapName.trim().equals("articles")) {
                                            try {
                                                // One-time offer details are null for a product that
                                                // is not an INAPP product, in which case nothing is
                                                // cached.
                                                if(productDetail.getOneTimePurchaseOfferDetails()!=null){
                                                    String price = productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                                    context.getSharedPreferences("prefs.xml",0).edit().putString("articlesPrice",price).apply();
                                                    Log.d("consumeClient","skips sku : "+price);

                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("productId", productDetail.getProductId());
                                                    jsonObject.put("type", productDetail.getProductType());
                                                    jsonObject.put("title", productDetail.getTitle());
                                                    jsonObject.put("name", productDetail.getName());
                                                    jsonObject.put("description", productDetail.getDescription());
                                                    jsonObject.put("price", productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                                    // Micros are millionths of the currency unit, so a
                                                    // price of 1.99 is stored as 1990000.
                                                    jsonObject.put("price_amount_micros", productDetail.getOneTimePurchaseOfferDetails().getPriceAmountMicros());
                                                    jsonObject.put("price_currency_code", productDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());

                                                    Log.d("consumeClient","skips sku new json : "+jsonObject.toString());

                                                    context.getSharedPreferences("prefs.xml",0).edit().putString("articlesPriceJSON",jsonObject.toString()).apply();
                                                }
                                            }catch (Exception e){
                                                Log.d("billingthdarad","lifetime crash: "+e.getMessage());
                                                e.printStackTrace();
                                            }
                                        }else if ( iapName != null && iapName.trim().equals("fullAppConsumable")) {
                                            try {
                                                if(productDetail.getOneTimePurchaseOfferDetails()!=null){
                                                    String price = productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                                    context.getSharedPreferences("prefs.xml",0).edit().putString("fullAppConsumablePrice",price).apply();
                                                    Log.d("billingclient","skips sku : "+price);

                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("productId", productDetail.getProductId());
                                                    jsonObject.put("type", productDetail.getProductType());
                                                    jsonObject.put("title", productDetail.getTitle());
                                                    jsonObject.put("name", productDetail.getName());
                                                    jsonObject.put("description", productDetail.getDescription());
                                                    jsonObject.put("price", productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                                    jsonObject.put("price_amount_micros", productDetail.getOneTimePurchaseOfferDetails().getPriceAmountMicros());
                                                    jsonObject.put("price_currency_code", productDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                                                    Log.d("billingclient","skips sku new json : "+jsonObject.toString());
                                                    context.getSharedPreferences("prefs.xml",0).edit().putString("fullAppConsumablePriceJSON",jsonObject.toString()).apply();
                                                }
                                            }catch (Exception e){
                                                Log.d("billingthdarad","lifetime crash: "+e.getMessage());
                                                e.printStackTrace();
                                            }
                                        } else if ( iapName != null && iapName.trim().equals("freezes")) {
                                            try {
                                                if(productDetail.getOneTimePurchaseOfferDetails()!=null){
                                                    String price = productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                                    context.getSharedPreferences("prefs.xml",0).edit().putString("freezesPrice",price).apply();
                                                    Log.d("consumeClient","freezes sku : "+price);

                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("productId", productDetail.getProductId());
                                                    jsonObject.put("type", productDetail.getProductType());
                                                    jsonObject.put("title", productDetail.getTitle());
                                                    jsonObject.put("name", productDetail.getName());
                                                    jsonObject.put("description", productDetail.getDescription());
                                                    jsonObject.put("price", productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                                    jsonObject.put("price_amount_micros", productDetail.getOneTimePurchaseOfferDetails().getPriceAmountMicros());
                                                    jsonObject.put("price_currency_code", productDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());

                                                    Log.d("consumeClient","freezes sku new json : "+jsonObject.toString());

                                                    context.getSharedPreferences("prefs.xml",0).edit().putString("freezesPriceJSON",jsonObject.toString()).apply();
                                                }
                                            }catch (Exception e){
                                                Log.d("billingthdarad","lifetime crash: "+e.getMessage());
                                                e.printStackTrace();
                                            }
                                        }


                                    }
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }


                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Receives results of billing flows launched by callIAP. Successful purchases are routed by
     * product id; a user cancel is logged to analytics; any other response code is dropped.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        try {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && list != null) {
                for (Purchase purchase : list) {
                    Log.d("consumeClient","purchases: "+purchase.getOriginalJson());
                    // Routes on the first product id only; the articles test runs first, and ids
                    // matching neither resource string are ignored.
                    if (purchase.getProducts().get(0).contains(context.getResources().getString(R.string.premium_articles))) {
                        handlePurchase(purchase,"articles");
                    } else if (purchase.getProducts().get(0).contains(context.getResources().getString(R.string.premium_full_app_consumable))) {
                        handlePurchase(purchase,"fullAppConsumable");
                    }
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Handle an error caused by a user cancelling the purchase flow.
                try {

                    // The cancel event always carries a PremiumBuyFrom value, defaulting to
                    // "onBoardingPageFirstOpen" when the app never stored one.
                    SharedPreferences prefs = context.getSharedPreferences("prefs.xml", 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("language", prefs.getString("languageset", "en"));
                    bundle.putString("app_id", context.getPackageName());
                    bundle.putString("PremiumBuyFrom", prefs.getString("PremiumBuyFrom", "onBoardingPageFirstOpen"));

                    FirebaseAnalytics.getInstance(context).logEvent("UserCanceledArticlePremium", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Acts only on PURCHASED state, so a pending purchase is left alone until it is delivered
     * again as purchased. The stored token list decides whether this is the first sighting of the
     * purchase: a known token is only consumed and acknowledged, while a new one is also appended
     * to the list and given a purchase date.
     */
    void handlePurchase(Purchase purchase,String IAPtype) {

        try {
            Log.d("consumeClient","handlePurchase");
            // Both callers identify IAPtype from the product id, so IAPtype is always "articles"
            // or "fullAppConsumable" here.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                SharedPreferences prefs = context.getSharedPreferences("prefs.xml", 0);
                Log.d("consumeClient","purchaseTokenList: "+prefs.getString("purchaseTokenList",""));
                Log.d("consumeClientnew","getPurchaseTime: "+purchase.getPurchaseTime()+" , order ID: "+purchase.getOrderId());
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("language", prefs.getString("languageset", "en"));
                    bundle.putString("app_id", context.getPackageName());
                    bundle.putString("PremiumBuyFrom", prefs.getString("PremiumBuyFrom", "onBoardingPageFirstOpen"));

                    if (IAPtype.trim().equals("articles")) {
                        FirebaseAnalytics.getInstance(context).logEvent("ArticlePremiumPurchased", bundle);
                    } else if(IAPtype.trim().equals("fullAppConsumable")){
                        FirebaseAnalytics.getInstance(context).logEvent("fullAppConsumablePurchased", bundle);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                // A plain substring test on the stored JSON text, so any token already saved in
                // the array counts as known; this stops refreshPurchaseList from resetting the
                // purchase date each time the same purchase is reported again.
                if(prefs.getString("purchaseTokenList","").contains(purchase.getPurchaseToken())){

                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();

                    ConsumeResponseListener listener = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                // Handle the success of the consume operation.
                                Log.d("consumeClient","onConsumeResponse code ok: "+purchase.getOriginalJson());


                            }
                        }
                    };

                    // Consuming returns the item to a buyable state so the consumable can be
                    // purchased again; the callback only logs.
                    billingClient.consumeAsync(consumeParams, listener);

                    try {
                        acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                                Log.d("itempurchased", "" + billingResult);
                                Log.d("onAcknowledge", "" + billingResult.getDebugMessage());
                            }
                        };

                        // Skipping acknowledge when Play already reports the purchase acknowledged
                        // avoids a redundant call.
                        if (!purchase.isAcknowledged()) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Token already recorded: nothing more to store or date.
                    return;

                }else if (prefs.getString("purchaseTokenList","").equals("")){
                    // First stored token: the list starts as a one-element array with position 1.
                    try {
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("position", 1);
                        jsonObject.put("purchaseToken", purchase.getPurchaseToken());
                        jsonObject.put("purchaseId", purchase.getSkus());
                        jsonObject.put("purchaseTime", purchase.getPurchaseTime());

                        jsonArray.put(jsonObject);

                        prefs.edit().putString("purchaseTokenList", jsonArray.toString()).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        // Appends to the existing array; with two stored entries the new one gets
                        // position 3. If the stored text is not valid JSON the catch skips the
                        // append, yet the date stamping below still runs.
                        JSONArray jsonArray = new JSONArray(prefs.getString("purchaseTokenList",""));
                        JSONObject jsonObject = new JSONObject();

                        // position counts from 1 and equals the entry's index plus one, as long as
                        // entries are only ever appended here.
                        jsonObject.put("position", jsonArray.length() + 1);
                        jsonObject.put("purchaseToken", purchase.getPurchaseToken());
                        jsonObject.put("purchaseId", purchase.getSkus());
                        jsonObject.put("purchaseTime", purchase.getPurchaseTime());

                        jsonArray.put(jsonObject);

                        prefs.edit().putString("purchaseTokenList", jsonArray.toString()).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                try {
                    Log.d("articleLog","purchaseTokenList: "+prefs.getString("purchaseTokenList",""));
                    // Stamps the local time at handling, not the Play purchaseTime, so a purchase
                    // first seen later by refreshPurchaseList gets a later date than when it was
                    // actually bought.
                    if (IAPtype.equals("articles")) {
                        Date currentTime = Calendar.getInstance().getTime();
                        String presentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(currentTime);
                        prefs.edit().putString("articlePurchaseDate", presentDate).apply();
                        Log.d("articleLog","articlePurchaseDate: "+prefs.getString("articlePurchaseDate",""));
                    }else if (IAPtype.equals("fullAppConsumable")){
                        Date currentTime = Calendar.getInstance().getTime();
                        String presentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(currentTime);
                        prefs.edit().putString("fullAppConsumablePurchaseDate", presentDate).apply();
                        Log.d("fullAppConsumableLog","fullAppConsumablePurchaseDate: "+prefs.getString("fullAppConsumablePurchaseDate",""));
                        // Running the check right after stamping the date sets both premium flags
                        // true, since the age is zero days, and shows the welcome dialog.
                        appCheck7DayPremium();
                    }
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();

                    ConsumeResponseListener listener = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                // Handle the success of the consume operation.
                                Log.d("consumeClient", "onConsumeResponse code ok: " + purchase.getOriginalJson());

                            }
                        }
                    };

                    // Same consume and acknowledge steps as for a known token; they run only after
                    // the token has been recorded, so a repeat sighting takes the early branch
                    // above instead.
                    billingClient.consumeAsync(consumeParams, listener);

                    try {
                        acknowledgePurchaseResponseListener = acknowledgePurchaseResult -> {
                            Log.d("itempurchased", "" + acknowledgePurchaseResult);
                            Log.d("onAcknowledge", "" + acknowledgePurchaseResult.getDebugMessage());
                        };

                        // The acknowledge result is only logged, so a failed acknowledge is not
                        // retried here.
                        if (!purchase.isAcknowledged()) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Catches up on purchases Play still holds as owned, meaning bought but not yet consumed, and
     * passes each one through handlePurchase. The loop runs on whatever list the callback
     * delivers, without checking the response code.
     */
    public void refreshPurchaseList(Context context,BillingClient billingClient) {
        try {

            // Only INAPP purchases are queried; consumed purchases no longer appear here, which is
            // why getPurchaseDetails reads history for dates.
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                    new PurchasesResponseListener() {
                        public void onQueryPurchasesResponse(
                                @NonNull BillingResult billingResult,
                                @NonNull List<Purchase> purchases) {

                            try {
                                Log.d("consumeClient","purchase size: "+purchases.size());
                                // Both checks run independently, unlike the else-if in
                                // onPurchasesUpdated, so an id containing both resource strings is
                                // handled twice; the second pass then finds its token already
                                // stored.
                                for (Purchase purchase : purchases) {
                                    if ((purchase.getProducts().get(0).contains(context.getString( R.string.premium_articles)))) {
                                        handlePurchase(purchase,"articles");

                                    }
                                    // context here is the method parameter, which getPrice passes
                                    // as the same object as the field.
                                    if ((purchase.getProducts().get(0).contains(context.getString( R.string.premium_full_app_consumable)))) {
                                        handlePurchase(purchase,"fullAppConsumable");
                                    }

                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }
            );

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Marks the welcome dialog as showing in preferences before displaying it, so other code can
     * read the flag; the context must be able to show a window, such as an activity.
     */
    public void showOkDialog(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("prefs.xml", 0);
        // The flag stays true until OK is pressed, so a dialog closed by back or an outside tap
        // leaves it set.
        prefs.edit().putBoolean("show7DayPremiumDialogue", true).apply();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Congrats, you are now a premium member!")
                .setTitle("Welcome to Premium")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Clearing the flag on OK marks the welcome message as seen; the same
                        // prefs instance captured above is reused inside the listener.
                        prefs.edit().putBoolean("show7DayPremiumDialogue", false).apply();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();


    }


}
