/*
 * Drives the onboarding screen: a full-screen WebView shows local HTML pages, and the chosen page
 * and its query string come from the launching intent, the package name and purchase flags kept in
 * the "prefs.xml" SharedPreferences. onCreate fills the shared fields (preferences, package
 * version, country, device id, page URLs), starts background requests that store premium product
 * ids, image URLs, workout JSON and prices back into the same preferences, and then calls runApp.
 * runApp either loads a page, or starts SplashScreen for users who have bought, subscribed or
 * already opened the app. Price callbacks write each price to preferences and, in runApp, also
 * push it into the page through setIAPValues JavaScript calls. The field order matters:
 * sharedPreferences, mBaseValues, getPremium and webView must be set before the methods that read
 * them run.
 */
package com.dravovex.view.onboarding.v1;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dravovex.R;
import com.dravovex.activities.SplashScreen;
import com.dravovex.utils.AdRemovalUtils;
import com.dravovex.utils.onetime.OneTimeOfferUtils;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every network, billing and JavaScript callback in this activity reads and writes the same
 * sharedPreferences, so a value stored by one callback, such as a product id, is the default that
 * a later price request reads.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate before runApp, which loads pages into it and later posts setIAPValues calls
     * to it from price callbacks.
     */
    WebView webView;
    /**
     * Stays null until the end of runApp, where it becomes the WebView client; onBackPressed
     * checks for null because a back press can arrive first.
     */
    BrowserData browserData;
    /**
     * Opened as "prefs.xml" in MODE_PRIVATE in onCreate; each method here assumes it is already
     * set.
     */
    SharedPreferences sharedPreferences;
    PackageInfo pInfo = null;
    int versionCode = 0;
    String version = "";
    /**
     * Network country ISO code from TelephonyManager, or "in" when no TelephonyManager is
     * available; sent as simcountry in both query-string builders.
     */
    String countryCodeValue = "";
    /**
     * Secure.ANDROID_ID, sent as devid; stays empty if reading it throws.
     */
    String devid = "";
    /**
     * Country of the default locale, sent as country; it must be set before onCreate builds the
     * request URLs that include it.
     */
    String country = "";
    /**
     * Created in onCreate before homeWorkoutJson and the URL building, both of which call into it.
     */
    public BaseValues mBaseValues = null;
    /**
     * Created in onCreate before getPremiumIds and runApp, because checkSubscription and runApp
     * call getPrice and callIAP on it.
     */
    GetPremium getPremium;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Static, so the true value set by runApp for an overlay launch stays on the class after this
     * instance is gone.
     */
    public static boolean fromOverlay = false;
    /**
     * Filled by the lifetime and RemoveAds price callbacks in runApp, keyed by product type.
     */
    HashMap<String, String> premiumPrices;

    Button button;
    TextView connectInternetText;
    /**
     * True when runApp opened a premium or notification page straight from an intent extra;
     * onBackPressed then uses normal WebView back navigation instead of the page's skip handler.
     */
    private boolean premiumDirectly = false;
    // Set when runApp starts SplashScreen, so check7DayPremium does not start a second one.
    private boolean splashStarted = false;

    /**
     * Base onboarding page; onCreate either replaces it for some package names or appends query
     * parameters, a pageType and optionally a fragment to it.
     */
    String urlVal = "file:///android_asset/onboarding/weight.html?";
    String urlPremium = "file:///android_asset/onboarding/weight.html";
    /**
     * urlChangePref and urlChangePlan start as the same base page and are told apart by the
     * pageType and fragment onCreate appends (change or plan).
     */
    String urlChangePref = "file:///android_asset/onboarding/weight.html?";
    String urlChangePlan = "file:///android_asset/onboarding/weight.html?";

    /**
     * Builds, without showing, a non-cancelable no-connection dialog; callers must call show(). It
     * returns null if building throws, and callers then hit an exception that their own try blocks
     * catch.
     */
    private AlertDialog makeAndShowDialogBox(final Context mContext, final String url, final WebView mWebView) {
        try {
            // setCancelable(false) means the dialog closes only through Retry or Cancel, so the
            // screen is never left blank without a choice.
            return new AlertDialog.Builder(mContext)
                    .setCancelable(false)
                    .setTitle(getString(R.string.no_connection))
                    .setMessage(getString(R.string.no_internet))
                    .setPositiveButton(getString(R.string.retry),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    try {
                                        // Retry repeats what loadWebview does when online: load
                                        // the URL, then fetch remote config and store its values.
                                        if (isOnline(mContext)) {
                                            mWebView.loadUrl(url);
                                            try {
                                                // Minimum fetch interval is 60 * 60 = 3600 seconds,
                                                // so within an hour fetchAndActivate can finish from
                                                // cached values instead of a new fetch.
                                                mFirebaseRemoteConfig = FirebaseRemoteConfig
                                                        .getInstance();
                                                FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                                                        .setMinimumFetchIntervalInSeconds(60 * 60).build();
                                                mFirebaseRemoteConfig
                                                        .setConfigSettingsAsync(configSettings);
                                                mFirebaseRemoteConfig
                                                        .fetchAndActivate()
                                                        .addOnCompleteListener(
                                                                MainActivity.this,
                                                                task -> {
                                                                    // Values are stored only when the fetch-and-activate
                                                                    // task succeeds; on failure the earlier stored
                                                                    // values stay.
                                                                    if (task.isSuccessful()) {
                                                                        try {
                                                                            // A list with a comma is stored as is, for example
                                                                            // "en,de"; a single value such as "de", or an empty
                                                                            // string, is stored as "en".
                                                                            if (mFirebaseRemoteConfig
                                                                                    .getString("dietPlanLangs")
                                                                                    .contains(",")) {
                                                                                // Written to "prefs.xml", as loadWebview does.
                                                                                sharedPreferences
                                                                                        .edit()
                                                                                        .putString(
                                                                                                "dietPlanLangs",
                                                                                                mFirebaseRemoteConfig
                                                                                                        .getString("dietPlanLangs"))
                                                                                        .apply();
                                                                            } else {
                                                                                // Any value without a comma falls back to the single
                                                                                // language "en".
                                                                                sharedPreferences
                                                                                        .edit()
                                                                                        .putString(
                                                                                                "dietPlanLangs",
                                                                                                "en")
                                                                                        .apply();
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                        try {
                                                                            // The remote value is copied whatever it holds,
                                                                            // including an empty string when the key is not set
                                                                            // remotely.
                                                                            sharedPreferences
                                                                                    .edit()
                                                                                    .putString(
                                                                                            "fromEnterPremium",
                                                                                            mFirebaseRemoteConfig
                                                                                                    .getString("fromEnterPremium"))
                                                                                    .apply();
                                                                        } catch (Exception e) {
                                                                            Log.d("remoteCon",
                                                                                    "Config params error: "
                                                                                            + e.getMessage());
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // Still offline: a new dialog is built and shown, so
                                            // each failed Retry shows another copy of the same
                                            // dialog.
                                            AlertDialog alertDialog = MainActivity.this
                                                    .makeAndShowDialogBox(
                                                            mContext,
                                                            url,
                                                            mWebView);
                                            alertDialog.show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            try {
                                // Cancel closes the activity that mContext refers to; if mContext
                                // is not an Activity the cast throws and the exception is only
                                // printed.
                                Activity a = (Activity) mContext;
                                a.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the dialog threw.
        return null;
    }

    /**
     * Grants or withdraws a time-limited full-app premium from the stored purchase time: under 7
     * whole days since purchase turns the flags on and moves to SplashScreen, 7 days or more turns
     * them off.
     */
    public void check7DayPremium() {
        try {
            // An empty or missing purchase time leaves both premium flags as they are.
            String oldPurchaseDate = sharedPreferences.getString("fullAppConsumablePurchaseDate", "");
            if (!oldPurchaseDate.equals("")) {
                // The stored time must match "yyyy-MM-dd HH:mm:ss"; a text that does not parse
                // throws, is caught below, and changes nothing.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date tempDate = sdf.parse(oldPurchaseDate);
                long milliseconds = 0;
                if (tempDate != null) {
                    milliseconds = tempDate.getTime();
                }
                // Elapsed milliseconds since purchase; if tempDate were null, milliseconds stays
                // 0, the elapsed time counts from the epoch and the else branch clears the flags.
                long millisec = System.currentTimeMillis() - milliseconds;
                // Integer division by 86,400,000 rounds down: 3 days and 23 hours is 341,280,000
                // ms, which gives days = 3.
                long days = millisec / (24 * 60 * 60 * 1000);
                long mins = millisec / (60 * 1000);
                // Example: 518,400,000 ms elapsed is exactly 6 days, so premium is granted;
                // 604,800,000 ms is 7 days and falls to the else branch.
                if (days < 7) {
                    Log.e("finishCheck", "condition 0");
                    // Both premium flags are written so that code reading either key sees the
                    // grant.
                    sharedPreferences.edit().putBoolean("ConsumablePremiumFullApp", true).apply();
                    sharedPreferences.edit().putBoolean("premiumapp", true).apply();
                    Log.d("Tracer", "check7DayPremium is NOW launching SplashScreen!");
                    sharedPreferences.edit().putBoolean("appOpened", true).apply();
                    // runApp may have started SplashScreen already; this check keeps the activity
                    // from being started twice.
                    if (!splashStarted) {
                        startActivity(new Intent(MainActivity.this, SplashScreen.class));
                    }
                    // The activity finishes whether or not it started SplashScreen here, since
                    // premium users skip onboarding.
                    finish();
                } else {
                    // Past 7 days both flags are cleared, which ends the time-limited premium on
                    // the next check.
                    sharedPreferences.edit().putBoolean("ConsumablePremiumFullApp", false).apply();
                    sharedPreferences.edit().putBoolean("premiumapp", false).apply();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks getPremium for lifetime, monthly and 6-month prices and stores them in preferences,
     * unless "purchased" is set. It is called again after getPremiumIds stores fresh product ids,
     * so those later requests use the new ids.
     */
    public void checkSubscription() {
        if (!sharedPreferences.getBoolean("purchased", false)) {
            // The product id comes from preferences, written by getPremiumIds, with a fixed
            // default for first launch before any id was stored.
            getPremium.getPrice(MainActivity.this, "lifetime",
                    sharedPreferences.getString("lifeTime_premiumId", "lifetime_iap_ios3"),
                    new GetPremium.PriceListener() {
                        public void gotPrice(String price) {
                            sharedPreferences.edit().putString("lifetime", price).apply();
                        }
                    });

            // The monthly price comes back as one string that the callback splits into price and
            // period.
            getPremium.getPrice(MainActivity.this, "monthly",
                    sharedPreferences.getString("monthly_premiumId", "monthly_premium_ios3"),
                    new GetPremium.PriceListener() {
                        public void gotPrice(String price) {
                            // Example: "P c;c Q" split on "c;c" gives ["P ", " Q"]; element 0 is
                            // stored as monthly and element 1 as monthly_period. With no separator
                            // only element 0 exists, reading element 1 throws, and monthly_period
                            // keeps its old value.
                            String monthlyData[] = price.split("c;c");
                            try {
                                if (monthlyData[0] != null) {
                                    sharedPreferences
                                            .edit()
                                            .putString("monthly", monthlyData[0])
                                            .apply();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // A separate try block so a missing period does not undo the price
                                // already stored.
                                if (monthlyData[1] != null) {
                                    sharedPreferences
                                            .edit()
                                            .putString("monthly_period", monthlyData[1])
                                            .apply();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

            // The 6-month result has up to three parts split on "c;c": price, period and trial,
            // stored under 6month, 6month_period and 6month_trial.
            getPremium.getPrice(MainActivity.this, "6month",
                    sharedPreferences.getString("six_month_premiumId", "6month_premium_ios3"),
                    new GetPremium.PriceListener() {
                        public void gotPrice(String price) {
                            try {
                                // Each part is read in its own try block, so a result with one or
                                // two parts stores what it has and leaves the other keys
                                // unchanged.
                                String sixMonthData[] = price.split("c;c");
                                try {
                                    if (sixMonthData[0] != null) {
                                        sharedPreferences
                                                .edit()
                                                .putString("6month", sixMonthData[0])
                                                .apply();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    if (sixMonthData[1] != null) {
                                        sharedPreferences
                                                .edit()
                                                .putString("6month_period", sixMonthData[1])
                                                .apply();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    if (sixMonthData[2] != null) {
                                        sharedPreferences
                                                .edit()
                                                .putString("6month_trial", sixMonthData[2])
                                                .apply();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    /**
     * Builds a query string fragment that begins with "&", for appending to a URL that already has
     * a query. Example: with nothing bought it starts "&appname=<pkgName>&country=..."; with any
     * purchase flag set it starts "&data=1&appname=...".
     */
    public String getBaseUrlParameters(String pkgName) {
        // Plain "&" is both the start of the string for users without a purchase and the return
        // value if building the full string throws.
        String addonDataParameter = "&";
        // Any one of purchased, monthlySubscribed or sixMonthSubscribed adds data=1.
        if (sharedPreferences.getBoolean("purchased", false) ||
                sharedPreferences.getBoolean("monthlySubscribed",
                        false)
                || sharedPreferences.getBoolean(
                "sixMonthSubscribed", false)) {
            addonDataParameter = "&data=1&";
        }
        try {

            // Reads country, devid, countryCodeValue, version and versionCode from the fields, so
            // onCreate must set them before calling this; the same language code goes into both
            // lang and inputlang.
            String parameter = addonDataParameter
                    + "appname="
                    + pkgName
                    + "&country="
                    + country
                    + "&devid="
                    + devid
                    + "&simcountry="
                    + countryCodeValue
                    + "&version="
                    + version
                    + "&versioncode="
                    + versionCode
                    + "&lang="
                    + Locale.getDefault().getLanguage()
                    + "&inputlang="
                    + Locale.getDefault().getLanguage()
                    + "&n2021";
            return parameter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only reached when building the string threw; the caller then gets just the data=1 prefix
        // or "&".
        return addonDataParameter;
    }

    /**
     * Fetches a JSON document and copies four image URLs from its homeImages object into
     * preferences; a failed request changes nothing.
     */
    void getImages(String url) {
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            // The request runs asynchronously; this method returns before any response is handled.
            client.get(this, url, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        // The body is decoded with the platform default charset before JSON
                        // parsing.
                        String val = new String(responseBody);
                        JSONObject object = new JSONObject(val);
                        // A body without a homeImages object throws here and the outer catch skips
                        // all four keys.
                        JSONObject imageJson = object.getJSONObject("homeImages");
                        String createUrl = imageJson.optString("create");

                        // Each key is copied in its own try block, so one missing key does not
                        // stop the others. The remote keys walkingTimer, stepsTracker and stories
                        // are stored as walkingTimerBg, stepsTrackerBg and storiesBg, while
                        // waterTracker keeps its own name.
                        try {
                            String downloadUrl = imageJson.getString("waterTracker");
                            sharedPreferences.edit().putString("waterTracker", downloadUrl).apply();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            String downloadUrl = imageJson.getString("walkingTimer");
                            sharedPreferences.edit().putString("walkingTimerBg", downloadUrl).apply();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            String downloadUrl = imageJson.getString("stepsTracker");
                            sharedPreferences.edit().putString("stepsTrackerBg", downloadUrl).apply();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            String downloadUrl = imageJson.getString("stories");
                            sharedPreferences.edit().putString("storiesBg", downloadUrl).apply();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches remote configuration that sets product ids, language and onboarding flags in
     * preferences, then calls checkSubscription so prices are fetched with the new ids. Failed
     * requests and bodies lacking the two id objects change nothing.
     */
    void getPremiumIds(String url) {
        try {
            Log.d("thepremiumval", "success here: " + url);
            AsyncHttpClient client = new AsyncHttpClient();
            // Asynchronous: onCreate continues, and runApp runs, before this response is handled,
            // so runApp reads ids stored by an earlier launch or the defaults.
            client.get(this, url, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        Log.e("slkdahlsd", "" + responseBody);
                        String val = new String(responseBody);
                        JSONObject object = new JSONObject(val);
                        // Both premiumIds and premiumIdsIntroductory are required; if either is
                        // missing getJSONObject throws, nothing below runs, and checkSubscription
                        // is not called.
                        JSONObject idsObj = object.getJSONObject("premiumIds");
                        // The introductory object supplies the _intro ids; a key missing from it
                        // falls back to the matching regular id for monthly and lifetime.
                        JSONObject idsObjIntro = object.getJSONObject("premiumIdsIntroductory");

                        try {
                            // langOnlyEnglish is true only when the languages array has exactly
                            // one entry; with no languages key the stored value is left unchanged.
                            if (object.has("languages")) {
                                JSONArray langObj = object.getJSONArray("languages");
                                if (langObj != null && langObj.length() == 1) {
                                    sharedPreferences.edit().putBoolean("langOnlyEnglish", true).apply();
                                } else {
                                    sharedPreferences.edit().putBoolean("langOnlyEnglish", false).apply();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Only the exact text "true" sets onboardingskip false; any other value
                        // sets it true, and a missing key throws and leaves it unchanged.
                        try {
                            if (object.getString("onboarding").equals("true")) {
                                sharedPreferences.edit().putBoolean("onboardingskip", false).apply();
                            } else {
                                sharedPreferences.edit().putBoolean("onboardingskip", true).apply();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // When the "indtroductory" key is present, showindtroductory is set true
                        // for any value; when it is missing, getString throws and the flag is left
                        // unchanged.
                        try {
                            if (object.getString("indtroductory").equals("true")) {
                                sharedPreferences.edit().putBoolean("showindtroductory", true).apply();
                            } else {
                                sharedPreferences.edit().putBoolean("showindtroductory", true).apply();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Same rule for introductoryshow: present key means true, missing key
                        // means no change.
                        try {
                            if (object.getString("indtroductory").equals("true")) {
                                sharedPreferences.edit().putBoolean("introductoryshow", true).apply();
                            } else {
                                sharedPreferences.edit().putBoolean("introductoryshow", true).apply();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Each regular id is stored in its own try block, so a missing key skips
                        // only that id and the earlier stored value or default stays.
                        try {
                            sharedPreferences
                                    .edit()
                                    .putString("six_month_premiumId", idsObj
                                            .getString("sixMonth"))
                                    .apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            sharedPreferences
                                    .edit()
                                    .putString("monthly_premiumId", idsObj
                                            .getString("monthly"))
                                    .apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            sharedPreferences
                                    .edit()
                                    .putString("lifeTime_premiumId", idsObj
                                            .getString("lifetime"))
                                    .apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The remote RemoveAds id is kept under remove_ads_premiumId, which runApp
                        // uses for the RemoveAds price request.
                        try {
                            sharedPreferences
                                    .edit()
                                    .putString("remove_ads_premiumId", idsObj
                                            .getString("RemoveAds"))
                                    .apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // One specific introductory 6-month id is stored as a different id; any
                        // other value is stored as received. A missing key is ignored and not
                        // logged.
                        try {
                            if (idsObjIntro.getString("sixMonth").equals("6month_premium_yearly_annual_introductory")) {
                                sharedPreferences
                                        .edit()
                                        .putString("six_month_premiumId_intro", "6month_premium_yearly_annual_intro")
                                        .apply();
                            } else {
                                sharedPreferences
                                        .edit()
                                        .putString("six_month_premiumId_intro", idsObjIntro
                                                .getString("sixMonth"))
                                        .apply();
                            }
                        } catch (Exception e) {
                        }

                        // The introductory monthly id is used if present; otherwise the catch
                        // block stores the regular monthly id.
                        try {
                            sharedPreferences
                                    .edit()
                                    .putString("monthly_premiumId_intro", idsObjIntro
                                            .getString("monthly"))
                                    .apply();
                        } catch (Exception e) {
                            // If the regular id is also missing, this getString throws out of the
                            // catch into the outer handler, which then skips the rest, including
                            // checkSubscription.
                            sharedPreferences
                                    .edit()
                                    .putString("monthly_premiumId_intro", idsObj
                                            .getString("monthly"))
                                    .apply();
                            e.printStackTrace();
                        }

                        try {
                            sharedPreferences
                                    .edit()
                                    .putString("lifeTime_premiumId_intro", idsObjIntro
                                            .getString("lifetime"))
                                    .apply();
                        } catch (Exception e) {
                            // Same fallback to the regular lifetime id, with the same exit when
                            // that id is also missing.
                            sharedPreferences
                                    .edit()
                                    .putString("lifeTime_premiumId_intro", idsObj
                                            .getString("lifetime"))
                                    .apply();
                            e.printStackTrace();
                        }

                        // Runs after the ids are stored, so the price requests in
                        // checkSubscription read the ids just received.
                        checkSubscription();
                    } catch (Exception e) {
                        // Also catches a failed fallback from the intro-id blocks above, in which
                        // case the price refresh is skipped.
                        Log.d("thepremiumval", "error val: " + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Like getBaseUrlParameters, but starts with "?" for a URL without a query and uses the
     * application_id string resource as appname instead of a passed package name.
     */
    public String getUrlParameters() {
        // Example: no purchase gives "?appname=...", any purchase flag gives
        // "?data=1&appname=...".
        String addonDataParameter = "?";
        if (sharedPreferences.getBoolean("purchased", false) ||
                sharedPreferences.getBoolean("monthlySubscribed",
                        false)
                || sharedPreferences.getBoolean(
                "sixMonthSubscribed", false)) {
            addonDataParameter = "?data=1&";
        }

        // Unlike getBaseUrlParameters there is no try block, so an exception while building
        // reaches the caller.
        String parameter = addonDataParameter
                + "appname="
                + getResources().getString(
                R.string.application_id)
                + "&country="
                + country
                + "&devid="
                + devid
                + "&simcountry="
                + countryCodeValue
                + "&version="
                + version
                + "&versioncode="
                + versionCode
                + "&lang="
                + Locale.getDefault().getLanguage()
                + "&inputlang="
                + Locale.getDefault().getLanguage()
                + "&n2021";
        return parameter;
    }


    /**
     * Requests the prices of two one-time products through BuyConsumePremium, with ids from
     * preferences or defaults, then checks the 7-day full-app premium three seconds later.
     */
    public void gettingConsumablePrices() {
        try {
            // The two getPrice calls pass a type key ("articles" or "fullAppConsumable") along
            // with the product id.
            BuyConsumePremium oneTimePremium = new BuyConsumePremium(this, this);
            oneTimePremium
                    .getPrice(
                            sharedPreferences.getString(
                                    "articles_premiumId",
                                    "article_premium_iap_ios4"), "articles");
            oneTimePremium
                    .getPrice(
                            sharedPreferences.getString(
                                    "fullAppConsumable_premiumId",
                                    "unlockappfull_7_iap_ios4"), "fullAppConsumable");

            // Handler() binds to the looper of the calling thread, the main thread when called
            // from onCreate. After 3000 ms onCreate and runApp have finished, so splashStarted
            // already shows whether runApp started SplashScreen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    check7DayPremium();
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the home-workout plan JSON for the stored language and caches the body in
     * preferences; failures and empty bodies leave the cached value unchanged.
     */
    public void homeWorkoutJson() {
        try {
            // The lang preference, default "en", selects the plan language.
            String url = "https://plans.example/walking-running-jogging-cycling/get-plans-combined-api.php?type=home&page=you&lang=" + sharedPreferences.getString("lang", "en");
            mBaseValues.get_asyncObj().get(url, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        String jsonval = new String(responseBody);
                        // An empty body would otherwise replace a good cached copy with nothing.
                        if (!jsonval.equals("")) {
                            sharedPreferences.edit().putString("homeWorkoutsjsonval", jsonval).apply();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Back has two behaviours: once BrowserData reports the premium page as loaded, and the page
     * was not opened directly from an intent, back is handed to the page's handleSkip handler;
     * otherwise it moves back in WebView history and closes the activity only when there is none.
     */
    @Override
    public void onBackPressed() {
        // The browserData null check covers a back press before runApp has set the client.
        if (browserData != null && browserData.premiumLoaded && !premiumDirectly) {
            try {
                sharedPreferences.edit().putBoolean("appOpened", true).apply();
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // appOpened is written first, so the next launch skips onboarding even if
                        // the page's skip handler never finishes.
                        webView.loadUrl("javascript:handleSkip('back')");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no WebView history left, the default back action finishes the activity.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Reports whether an active network is connected; it uses the older NetworkInfo API and
     * returns true, not false, when the check itself throws.
     */
    public boolean isOnline(Context mContext) {
        // Erring toward online means a failed check still loads the page instead of showing the
        // no-connection dialog.
        boolean valueOnError = true;
        ConnectivityManager cm;
        NetworkInfo netInfo;
        try {
            cm = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            netInfo = cm.getActiveNetworkInfo();
            // No active network gives null here, which counts as offline.
            if (netInfo != null && netInfo.isConnected())
                return true;
            else
                return false;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was caught above.
        return valueOnError;
    }

    /**
     * Loads a URL into the given WebView and refreshes remote config when online; offline, it
     * shows the no-connection dialog, whose Retry button repeats these steps.
     */
    public void loadWebview(final WebView mWebView, final String url, final Context mContext) {
        try {
            // The URL is a local asset, but the check still gates loading, so the dialog appears
            // offline even for pages that need no network.
            if (isOnline(mContext)) {
                mWebView.loadUrl(url);
                try {
                    // The config refresh happens on each load, limited by the 3600-second minimum
                    // fetch interval.
                    mFirebaseRemoteConfig = FirebaseRemoteConfig
                            .getInstance();
                    // Same settings as the Retry path so both paths fetch on the same schedule.
                    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(60 * 60).build();
                    mFirebaseRemoteConfig
                            .setConfigSettingsAsync(configSettings);
                    mFirebaseRemoteConfig
                            .fetchAndActivate()
                            .addOnCompleteListener(
                                    MainActivity.this,
                                    new OnCompleteListener<Boolean>() {
                                        @Override
                                        public void onComplete(
                                                @NonNull Task<Boolean> task) {
                                            // Only a successful fetch-and-activate updates stored
                                            // values.
                                            if (task.isSuccessful()) {
                                                try {
                                                    // A comma means several languages and the list is
                                                    // stored as is; a single or empty value becomes
                                                    // "en".
                                                    if (mFirebaseRemoteConfig
                                                            .getString("dietPlanLangs")
                                                            .contains(",")) {
                                                        sharedPreferences
                                                                .edit()
                                                                .putString(
                                                                        "dietPlanLangs",
                                                                        mFirebaseRemoteConfig
                                                                                .getString("dietPlanLangs"))
                                                                .apply();
                                                    } else {
                                                        sharedPreferences
                                                                .edit()
                                                                .putString(
                                                                        "dietPlanLangs", "en")
                                                                .apply();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // Copied without checking, so an unset remote key
                                                // stores an empty string.
                                                try {
                                                    sharedPreferences
                                                            .edit()
                                                            .putString(
                                                                    "fromEnterPremium",
                                                                    mFirebaseRemoteConfig
                                                                            .getString("fromEnterPremium"))
                                                            .apply();
                                                } catch (Exception e) {
                                                    Log.d("remoteCon",
                                                            "Config params error: "
                                                                    + e.getMessage());
                                                    e.printStackTrace();
                                                }

                                            }
                                        }
                                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The dialog builder can return null; show() then throws and the outer catch only
                // prints it.
                AlertDialog alertDialog = makeAndShowDialogBox(mContext, url,
                        mWebView);
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The order of steps matters: the URL builders at the end read the country, device id and
     * version fields, so those are set first, and runApp needs the WebView, getPremium and the
     * final page URLs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be removed before setContentView, or requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Every later step reads or writes this preferences file, so it is opened before anything
        // else.
        sharedPreferences = getSharedPreferences("prefs.xml", MODE_PRIVATE);
        // Created before homeWorkoutJson and the URL appends, which call into it.
        mBaseValues = new BaseValues(this);
        View v = getWindow().getDecorView().getRootView();
        // Both utility objects are given the application context and the root view of the window.
        OneTimeOfferUtils mOneTimeOfferUtils = new OneTimeOfferUtils(getApplicationContext(), v);
        mOneTimeOfferUtils.checkOldRestore();

        // Asks for notification permission only on API 33 and higher and only once: the launcher
        // callback sets NotifyPermissionAsked whatever the answer, so a denial is not asked again.
        try {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                Log.d("notifycheck", "permission granted");
            } else if (Build.VERSION.SDK_INT >= 33 && !sharedPreferences.getBoolean("NotifyPermissionAsked", false)) {
                // Directly ask for the permission
                requestPermissionLauncher.launch(
                        Manifest.permission.POST_NOTIFICATIONS);
                Log.d("notifycheck", "no permission granted");
            } else
                Log.d("notifycheck", "no permission granted");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs before the price and purchase checks that follow.
        AdRemovalUtils mAdRemovalUtils = new AdRemovalUtils(getApplicationContext(), v);
        mAdRemovalUtils.checkOld();

        // Schedules check7DayPremium for three seconds later, after runApp has run.
        gettingConsumablePrices();

        // Runs once per install: jsonvalnewVersion defaults to true, is set false here, and the
        // two cached jsonval entries are cleared.
        if (sharedPreferences.getBoolean("jsonvalnewVersion", true)) {
            sharedPreferences.edit().putBoolean("jsonvalnewVersion", false).apply();
            sharedPreferences.edit().putString("jsonval", "").apply();
            sharedPreferences.edit().putString("jsonval" + "_" + getPackageName(), "").apply();
        }

        // Skipped offline, so a cached workout JSON, if any, stays in use.
        if (isOnline(this)) {
            homeWorkoutJson();
        }
        // Must exist before runApp's price callbacks put values into it.
        premiumPrices = new HashMap<>();
        button = findViewById(R.id.checkInternetButton);
        connectInternetText = findViewById(R.id.checkInternetText);
        try {
            // Version name and code fill version and versionCode for the query strings below; if
            // the lookup fails they keep "" and 0.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Created before getPremiumIds and runApp, which both lead to calls on it.
        getPremium = new GetPremium(this, this);

        webView = findViewById(R.id.webView);
        // JavaScript must be on because runApp and onBackPressed call page functions through
        // javascript: URLs.
        webView.getSettings().setJavaScriptEnabled(true);
        // The TelephonyManager may be missing; "in" is then used as the fallback country code.
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            countryCodeValue = manager.getNetworkCountryIso();
        } else {
            countryCodeValue = "in";
        }

        // A failure leaves devid as the empty string and the query strings carry devid=.
        try {
            devid = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must be set before getBaseUrlParameters and getUrlParameters are called just below.
        country = Locale.getDefault().getCountry();
        Log.d("localevalue", "country ," + country);

        // The "&"-prefixed parameters suit this URL, which already has a query.
        String idUrl = "https://content.example/api/grid.php?type=isLang" +
                getBaseUrlParameters(getPackageName()) + "&account=walking";
        getPremiumIds(idUrl);
        // This URL has no query yet, so the "?"-prefixed builder is used.
        String imgUrl = "https://content.example/api/journal.php" +
                getUrlParameters();
        try {
            getImages(imgUrl);
        } catch (Exception e) {
            Log.d("thepremiumval", "here error " + e.getMessage());
            e.printStackTrace();
        }


        // The request just started in getPremiumIds is asynchronous, so this reads onboardingskip
        // as stored by an earlier response, or false on first launch.
        if (sharedPreferences.getBoolean("onboardingskip", false)) {
            sharedPreferences.edit().putBoolean("appOpened", true).apply();
        }

        // Four package names switch to other onboarding, premium and change-preference pages and
        // get only mBaseValues parameters; urlChangePlan keeps its base value for them.
        if (getPackageName().equals("walking.workout.weightloss")) {
            Log.e("sdjkhsd", "here123");
            urlVal = "file:///android_asset/onboarding/onboardingalexnew.html?";
            urlPremium = "file:///android_asset/onboarding/premiumalexnew.html?";
            urlChangePref = "file:///android_asset/onboarding/changePref.html?";

            // The base pages end in "?", so the appended parameters start the query.
            urlVal += mBaseValues.append_UrlParameters();
            urlPremium += mBaseValues.append_UrlParameters();
            urlChangePref += mBaseValues.append_UrlParameters();
        } else if (getPackageName().equals("cycling.tracker.weightloss") ||
                getPackageName().equals("jogging.workout.weightloss") || getPackageName().equals("running.workout.weightloss")) {
            Log.e("sdjkhsd", "here2435");
            urlVal = "file:///android_asset/onboarding/onboardingalexnew.html?";
            urlPremium = "file:///android_asset/onboarding/premiumalexnew.html?";
            urlChangePref = "file:///android_asset/onboarding/changePref.html?";

            urlVal += mBaseValues.append_UrlParameters();
            urlPremium += mBaseValues.append_UrlParameters();
            urlChangePref += mBaseValues.append_UrlParameters();
        } else {
            // Every other package keeps the default page and tells the views apart by pageType and
            // URL fragment.
            Log.e("thiisd", "shdjksd");
            urlVal += mBaseValues.append_UrlParameters();
            // Example: urlVal becomes the base page, then the parameters, then
            // "&pageType=onboarding", with no fragment unless fromNotEnter adds one below.
            urlVal += "&pageType=onboarding";
            urlPremium += mBaseValues.getUrlParameters();
            urlPremium += "&pageType=premium";
            urlPremium += "#slide6";
            urlChangePref += mBaseValues.append_UrlParameters();
            urlChangePref += "&pageType=change";
            // The saved plan preferences, when present, are passed to both the change and plan
            // pages as prefs.
            if (!sharedPreferences.getString("prefsPlan", "").equals("")) {
                urlChangePref += "&prefs=";
                urlChangePref += sharedPreferences.getString("prefsPlan", "");
            }
            // The fragment is added last, after all query parameters, so the parameters stay in
            // the query.
            urlChangePref += "#change";

            // urlChangePlan is set only on this branch; runApp loads it for the "myplan" extra.
            urlChangePlan += mBaseValues.append_UrlParameters();
            urlChangePlan += "&pageType=plan";
            if (!sharedPreferences.getString("prefsPlan", "").equals("")) {
                urlChangePlan += "&prefs=";
                urlChangePlan += sharedPreferences.getString("prefsPlan", "");
            }
            urlChangePlan += "#plan";
        }


        // An intent flag that makes the onboarding page open at its slide3 fragment.
        boolean fromNotEnter = getIntent().getBooleanExtra("fromNotEnter", false);

        // Added after the package-specific branch, so it follows any fragment-free urlVal.
        if (fromNotEnter) {
            urlVal += "#slide3";
        }

        // apply() updates the in-memory value at once, so the check below reads true and runApp
        // runs on each onCreate.
        sharedPreferences.edit().putBoolean("languageselected", true).apply();


        if (sharedPreferences.getBoolean("languageselected", false)) {
            runApp();
        }

    }

    /**
     * Chooses what to show from the launching intent: a premium page, a notification page,
     * preference or plan pages, a recipe page, SplashScreen for returning or paying users, or
     * onboarding. After that it requests prices for users without "purchased" and installs the
     * WebView client.
     */
    public void runApp() {
        Intent intent = getIntent();
        // Only the exact text "fromOverlayPage", ignoring surrounding spaces, selects the overlay
        // path.
        String fromOverlayPage = intent.getStringExtra("fromOverlayPage");
        // The overlay path shows the premium page and starts the 6-month purchase flow at once,
        // without waiting for the page.
        if (fromOverlayPage != null && fromOverlayPage.trim().equals("fromOverlayPage")) {
            fromOverlay = true;
            loadWebview(webView, urlPremium, this);
            getPremium.callIAP(
                    this,
                    sharedPreferences
                            .getString("six_month_premiumId", "6month_premium_ios3"),
                    "6month");

        } else {
            // When fromCardView is missing, the changePrefs extra is read instead; both are
            // matched against the same set of values.
            String fromCardView = intent.getStringExtra("fromCardView");
            if (fromCardView == null)
                fromCardView = intent.getStringExtra("changePrefs");
            Log.d("fromCardView", "true ," + fromCardView);
            Log.d("IntentDebug", "The value of 'purchase' is: " + fromCardView);
            // "fromCardView", "fromPremNotify" and "fromCardViewOld" open premium-type pages and
            // set premiumDirectly, so back just goes back.
            if (fromCardView != null && fromCardView.trim().equals("fromCardView")) {
                Log.d("itsheretogo", "hahayes premium yes, " + urlPremium);
                loadWebview(webView, urlPremium, this);
                premiumDirectly = true;
            } else if (fromCardView != null && fromCardView.trim().equals("fromPremNotify")) {
                String url = "file:///android_asset/onboarding/premium-notification.html?";
                url += mBaseValues.append_UrlParameters();
                loadWebview(webView, url, this);
                premiumDirectly = true;
            } else if (fromCardView != null && fromCardView.trim().equals("fromCardViewOld")) {
                urlPremium = "file:///android_asset/onboarding/premium_2020.html?";
                urlPremium += mBaseValues.append_UrlParameters();
                Log.d("itsheretogo", "hahayes premium yes, " + urlPremium);
                loadWebview(webView, urlPremium, this);
                premiumDirectly = true;
            } else if (fromCardView != null && fromCardView.trim().equals("changePrefs")) {
                loadWebview(webView, urlChangePref, this);
                Log.d("itsheretogo", "hahayes second, ");
            } else if (fromCardView != null && fromCardView.trim().equals("myplan")) {
                try {
                    Log.d("itsheretogo", "hahayes second, " + urlChangePlan);
                    loadWebview(webView, urlChangePlan, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Bundle params = new Bundle();
                    params.putString("language", Locale.getDefault().getLanguage());
                    // Send it to Google Analytics
                    FirebaseAnalytics.getInstance(this).logEvent("OnboardingMyplan", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // A recipe launch opens the recipe detail page for the recipe_code extra.
                boolean fromRecipe = intent.getBooleanExtra("fromRecipe", false);
                if (fromRecipe) {
                    try {
                        String url = null;
                        String recipeCode = intent.getStringExtra("recipe_code");
                        url = "file:///android_asset/onboarding/recipeDetail.html?";
                        url += mBaseValues.append_UrlParameters();
                        // A missing recipe_code gives "&code=null" in the URL.
                        url += "&code=" + recipeCode;
                        url += "&nopremium";
                        // ItemPremium defaults to true; only an explicit false adds datanew=1.
                        boolean isPremium = intent.getBooleanExtra("ItemPremium", true);
                        if (!isPremium) {
                            url += "&datanew=1";
                        }
                        Log.d("planselected", "url is " + url);
                        if (url != null) {
                            loadWebview(webView, url, this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Any purchase or subscription flag, or appOpened, sends the user past
                    // onboarding to SplashScreen; everyone else gets the onboarding page.
                    if (sharedPreferences.getBoolean("purchased", false)
                            || sharedPreferences.getBoolean("monthlySubscribed",
                            false)
                            || sharedPreferences.getBoolean(
                            "sixMonthSubscribed", false)
                            || sharedPreferences.getBoolean("appOpened", false)) {
                        // Refreshes stored prices before leaving, for users without "purchased".
                        checkSubscription();
                        Log.d("Tracer", "MainActivity is NOW launching SplashScreen!");
                        // Set before starting SplashScreen so the delayed check7DayPremium does
                        // not start it again.
                        splashStarted = true;
                        try {
                            // If this cast or check throws, the catch below sets appOpened and
                            // starts SplashScreen anyway, so SplashScreen is started on either
                            // path.
                            Activity parentActivity = (Activity) getApplicationContext();
                            if (!parentActivity.isFinishing()) {
                                Log.e("finishCheck", "condition 1");
                                Log.d("appisopened", "" + sharedPreferences.getBoolean("appOpened", false));
                                startActivity(new Intent(MainActivity.this,
                                        SplashScreen.class));
                            }
                        } catch (Exception ex3) {
                            try {
                                Log.e("finishCheck", "condition 2");
                                // Marking appOpened makes later launches take this branch again.
                                sharedPreferences.edit().putBoolean("appOpened", true).apply();
                                startActivity(new Intent(MainActivity.this,
                                        SplashScreen.class));
                            } catch (Exception e) {
                            }
                        }
                        Log.e("thisishdi", "HomeActivity called SplashScreen");
                    } else {
                        Log.d("itsheretogo", "urlval: " + urlVal);
                        loadWebview(webView, urlVal,
                                this);

                    }
                    Log.d("itsheretogo", "hahayes third, ");
                }

            }
        }

        boolean isNotiOn = sharedPreferences.getBoolean("notification", true);

        Log.d("itessfe", "purchased: " + sharedPreferences.getBoolean("purchased",
                false));
        Log.d("itessfe", "monthlySubscribed: " + sharedPreferences.getBoolean("monthlySubscribed",
                false));
        Log.d("itessfe", "sixMonthSubscribed: " + sharedPreferences.getBoolean("sixMonthSubscribed",
                false));
        // The remaining price requests run only without "purchased"; each result is stored and,
        // for most products, passed to the page.
        if (!sharedPreferences.getBoolean("purchased",
                false)) {

            // The introductory 6-month id falls back to a fixed default when getPremiumIds has not
            // stored one.
            getPremium.getPrice(MainActivity.this, "sixmonthIntro",
                    sharedPreferences.getString("six_month_premiumId_intro", "6month_premium_yearly_annual_india"),
                    new GetPremium.PriceListener() {
                        public void gotPrice(String price) {
                            try {
                                // This result uses ":" as separator: "A:B" stores A as
                                // actualmonthprice and B as actualIntroprice. With no ":" element
                                // 1 is missing and only actualmonthprice is stored.
                                String monthlyData[] = price.split(":");
                                if (monthlyData[0] != null) {
                                    sharedPreferences
                                            .edit()
                                            .putString("actualmonthprice", monthlyData[0])
                                            .apply();
                                }
                                if (monthlyData[1] != null) {
                                    sharedPreferences
                                            .edit()
                                            .putString("actualIntroprice", monthlyData[1])
                                            .apply();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

            // Lifetime price is kept in memory, stored in preferences, and passed to the page as a
            // quoted string.
            getPremium.getPrice(MainActivity.this, "lifetime",
                    sharedPreferences.getString("lifeTime_premiumId", "lifetime_iap_ios3"),
                    new GetPremium.PriceListener() {
                        public void gotPrice(String price) {
                            Log.e("priceyy12", "lifetime->" + price);
                            premiumPrices.put("lifetime", price);
                            sharedPreferences.edit().putString("lifetime", price).apply();
                            // Posted to the WebView so loadUrl runs on its thread, since the
                            // callback thread is not guaranteed.
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The price goes inside single quotes in the JavaScript call;
                                    // a quote inside the price would end the string early.
                                    webView.loadUrl("javascript:setIAPValues('lifetime','" + price + "')");
                                }
                            });
                        }
                    });

            // RemoveAds uses remove_ads_premiumId with its own default; the price is stored but no
            // JavaScript call is made.
            getPremium.getPrice(MainActivity.this, "RemoveAds",
                    sharedPreferences.getString("remove_ads_premiumId", "new_adsremove_iap_ios4"),
                    new GetPremium.PriceListener() {
                        public void gotPrice(String price) {
                            Log.e("priceyy1233", "RemoveAds->" + price);
                            premiumPrices.put("RemoveAds", price);
                            sharedPreferences.edit().putString("RemoveAds", price).apply();
                            webView.post(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        }
                    });

            // Monthly is split twice: "c;c" separates price from period, then the price part is
            // split on "b;b" into two values passed to setIAPValues.
            getPremium.getPrice(MainActivity.this, "monthly",
                    sharedPreferences.getString("monthly_premiumId", "monthly_premium_ios3"),
                    new GetPremium.PriceListener() {
                        public void gotPrice(String price) {
                            Log.e("priceyy12", "monthly->" + price);
                            try {
                                // final so the posted Runnable can read the array after this
                                // callback returns.
                                final String monthlyData[] = price.split("c;c");
                                try {
                                    if (monthlyData[0] != null) {
                                        sharedPreferences
                                                .edit()
                                                .putString("monthly", monthlyData[0])
                                                .apply();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    if (monthlyData[1] != null) {
                                        sharedPreferences
                                                .edit()
                                                .putString("monthly_period", monthlyData[1])
                                                .apply();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (monthlyData[0] != null) {
                                                // Example: a price part "X b;b Y" gives
                                                // setIAPValues('monthly','X ', Y); the second value
                                                // is not quoted, so it enters the JavaScript as an
                                                // expression. With no "b;b" element 1 is missing,
                                                // the call throws and is skipped, and the catch also
                                                // skips the period call.
                                                final String monthlyData1[] = monthlyData[0].split("b;b");
                                                webView.loadUrl("javascript:setIAPValues('monthly','" + monthlyData1[0] + "'," + monthlyData1[1] + ")");
                                            }

                                            // Only runs when the price call above did not throw,
                                            // because both share one try block.
                                            if (monthlyData[1] != null)
                                                webView.loadUrl("javascript:setIAPValues('monthly_period','" + monthlyData[1] + "')");

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

            // Same scheme as monthly, with a third "c;c" part for the trial stored as 6month_trial
            // and passed to the page.
            getPremium.getPrice(MainActivity.this, "6month",
                    sharedPreferences.getString("six_month_premiumId", "6month_premium_ios3"),
                    new GetPremium.PriceListener() {
                        public void gotPrice(String price) {
                            try {
                                Log.e("priceyy12", "6month->" + price);
                                // The parts are stored in preferences in separate try blocks, then
                                // pushed to the page in one posted Runnable.
                                final String sixMonthData[] = price.split("c;c");
                                try {
                                    if (sixMonthData[0] != null) {
                                        sharedPreferences
                                                .edit()
                                                .putString("6month", sixMonthData[0])
                                                .apply();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    if (sixMonthData[1] != null) {
                                        sharedPreferences
                                                .edit()
                                                .putString("6month_period", sixMonthData[1])
                                                .apply();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // A result with fewer than three parts leaves 6month_trial
                                    // unchanged in preferences.
                                    if (sixMonthData[2] != null) {
                                        sharedPreferences
                                                .edit()
                                                .putString("6month_trial", sixMonthData[2])
                                                .apply();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (sixMonthData[0] != null) {
                                                final String sixMonthData1[] = sixMonthData[0].split("b;b");
                                                // Same "b;b" split as monthly; if it fails, the
                                                // later period and trial calls in this try block are
                                                // skipped.
                                                webView.loadUrl("javascript:setIAPValues('6month','" + sixMonthData1[0] + "'," + sixMonthData1[1] + ")");
                                            }

                                            if (sixMonthData[1] != null)
                                                webView.loadUrl("javascript:setIAPValues('6month_period','" + sixMonthData[1] + "')");

                                            if (sixMonthData[2] != null) {
                                                webView.loadUrl("javascript:setIAPValues('6month_trial','" + sixMonthData[2] + "')");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }

        // Installed only after the first loadUrl call of this method; onBackPressed reads
        // premiumLoaded from it only after this point.
        browserData = new BrowserData(this,
                this, sharedPreferences);
        webView.setWebViewClient(browserData);
    }

    /**
     * Registered in a field initializer so it exists before onCreate, where it may be launched;
     * the callback records that the question was asked, whether or not permission was granted.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                try {
                    // Opens "prefs.xml" directly so it does not depend on the sharedPreferences
                    // field having been set.
                    getSharedPreferences("prefs.xml", MODE_PRIVATE).edit().putBoolean("NotifyPermissionAsked", true).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

}
