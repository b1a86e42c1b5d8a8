package com.dravovex.view.onboarding.v1;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dravovex.R;
import com.loopj.android.http.AsyncHttpClient;

import java.util.Locale;

/**
 * The device and app values sent with every content request (the same ones MainActivity's
 * getBaseUrlParameters/getUrlParameters build), the shared HTTP client and the online check.
 */
public class BaseValues {

    public static SharedPreferences prefs;
    public static String simcountry = "";

    Context mContext;
    String country = "";
    String devid = "";
    String version = "";
    int versionCode = 0;
    AsyncHttpClient asyncHttpClient;

    public BaseValues(Context context) {
        mContext = context;
        prefs = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE);
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in MainActivity: "in" only when there is no telephony service at all.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            simcountry = manager.getNetworkCountryIso();
        } else {
            simcountry = "in";
        }
        try {
            devid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        country = Locale.getDefault().getCountry();
    }

    private String parameters(String start) {
        String addonDataParameter = start;
        if (prefs.getBoolean("purchased", false)
                || prefs.getBoolean("monthlySubscribed", false)
                || prefs.getBoolean("sixMonthSubscribed", false)) {
            addonDataParameter = start + "data=1&";
        }
        return addonDataParameter
                + "appname=" + mContext.getString(R.string.application_id)
                + "&country=" + country
                + "&devid=" + devid
                + "&simcountry=" + simcountry
                + "&version=" + version
                + "&versioncode=" + versionCode
                + "&lang=" + Locale.getDefault().getLanguage()
                + "&inputlang=" + Locale.getDefault().getLanguage()
                + "&n2021";
    }

    /**
     * For a URL that already has a query: starts with "&".
     */
    public String append_UrlParameters() {
        return parameters("&");
    }

    /**
     * For a URL with no query yet: starts with "?".
     */
    public String getUrlParameters() {
        return parameters("?");
    }

    public AsyncHttpClient get_asyncObj() {
        if (asyncHttpClient == null) {
            asyncHttpClient = new AsyncHttpClient();
        }
        return asyncHttpClient;
    }

    /**
     * True when a network is connected; valueOnError is returned when the check itself fails.
     */
    public static boolean isOnline(Context context, boolean valueOnError) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueOnError;
    }
}
