/*
 * Intercepts navigations in an embedded web page and treats certain URLs as commands sent by the
 * page. shouldOverrideUrlLoading matches a URL against host markers and command path segments,
 * URL-decodes the JSON that follows the segment, and returns true so the WebView does not load
 * that URL. URLs that match no command go through a connectivity check, which can show a retry
 * dialog, and then fall back to the default WebViewClient handling. The retry dialog reloads
 * url_passed, which each navigation request updates first. Helper methods post JavaScript into the
 * WebView on its own thread.
 */
package com.dravovex.fragments.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dravovex.R;
import com.dravovex.view.onboarding.v1.BaseValues;
import com.dravovex.view.onboarding.v1.GetPersonData;
import com.dravovex.view.onboarding.v1.GetPremium;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CookbookmyWebClient_generic extends WebViewClient {
    ProgressBar progress_material;
    WebView mWebView;
    /**
     * The most recent URL handed to this client; the retry button in the no-connection dialog
     * reloads it.
     */
    String url_passed;
    Context mContext;
    /**
     * Static, so one value is shared by every instance; it is set to true when any seen URL
     * contains player/play.html and is never set back to false here.
     */
    static boolean newPlayer;
    /**
     * When true, the offline check in shouldOverrideUrlLoading and the retry dialog are bypassed,
     * so navigation goes on without a connection.
     */
    boolean cachedOffline;
    BaseValues mBaseValues;
    Activity mActivity;

    /**
     * Marks the shared newPlayer flag straight away if the first URL is a player page, the same
     * check that later navigations repeat.
     */
    public CookbookmyWebClient_generic(Context context, Activity mAct, String url, WebView view, ProgressBar progressBar, boolean isOfflineMode, BaseValues baseValues) {
        mActivity = mAct;
        mContext = context;
        url_passed = url;
        try {
            if (url != null) {
                if (url.contains("player/play.html")) {
                    newPlayer = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mWebView = view;
        progress_material = progressBar;
        cachedOffline = isOfflineMode;
        mBaseValues = baseValues;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Every requested URL is logged and shown in a short toast before any routing.
        Log.e("webviewsadsdsd", url);
        Toast.makeText(mContext, "" + url, Toast.LENGTH_SHORT).show();
        // Updated before routing, so the retry dialog reloads the latest requested URL, even one
        // that was then consumed as a command.
        url_passed = url;
        try {
            if (url != null) {
                if (url.contains("player/play.html")) {
                    newPlayer = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The page sends commands to the app by navigating to URLs with JSON payloads after the command name
        try {

            // Search commands on the app's hosts, excluding the menu subdomain and /openurl/
            // links, are consumed with no further action.
            if (url != null && (url.contains("recipes.example") ||
                    url.contains("recipes.example") || url.contains("coobook://app"))
                    && !url.contains("menu.recipes.example") && !url.contains("/openurl/")) {

                if (url.contains("/activatesearch") || url.contains("/activateVoiceSearch")) {
                    if (url.contains("/activateVoiceSearch")) {

                    }
                    return true;
                }
            }

            if (url != null && (url.contains("recipes.example") || url.contains("recipes.example") || url.contains("coobook://app"))
                    && !url.contains("menu.recipes.example")) {
                if (url.contains("/checkVideoFav/")) {
                    try {

                        // split keeps only the text between the first and any second occurrence of
                        // the segment; with nothing after it the index throws, the catch logs it
                        // and the URL is still consumed. Example: a tail of
                        // %7B%22title%22%3A%22Soup%22%2C%22id%22%3A%2242%22%7D decodes to
                        // {"title":"Soup","id":"42"} and calls checkFavs("Soup", "42").
                        String jsonstr = url.split("checkVideoFav/")[1];
                        JSONObject jsonObject = new JSONObject(URLDecoder.decode(jsonstr, "UTF-8"));
                        String title = jsonObject.getString("title");
                        String id = jsonObject.getString("id");
                        checkFavs(title, id);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return true;
                }
            }


            // Unlike the checks above, this one also accepts partner.example URLs.
            if (url != null && (url.contains("recipes.example") || url.contains("recipes.example") ||
                    url.contains("coobook://app") || url.contains("partner.example")) &&
                    !url.contains("menu.recipes.example") && url.contains("/toggleVideoFav/")) {
                try {
                    String jsonstr = url.split("toggleVideoFav/")[1];
                    JSONObject jsonObject = new JSONObject(URLDecoder.decode(jsonstr, "UTF-8"));
                    String title = "";
                    // A missing title is logged and left as an empty string, but a missing id or
                    // "medium thumbnail" key throws before toggleFavs is called.
                    try {
                        title = jsonObject.getString("title");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String id = jsonObject.getString("id");
                    String thumbnail = jsonObject.getString("medium thumbnail");
                    // The arguments go in the order id, title, thumbnail, matching
                    // toggleFavs(videoId, title, image).
                    toggleFavs(id, title, thumbnail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            if (url != null && (url.contains("recipes.example") || url.contains("recipes.example") ||
                    url.contains("coobook://app") || url.contains("partner.example")) &&
                    !url.contains("menu.recipes.example") && url.contains("/categoryFromSearch/")) {
                try {
                    String jsonstr = url.split("categoryFromSearch/")[1];
                    // The payload must be a JSON array. For each element, a missing name skips the
                    // img read, while a missing img is logged and the loop goes on to the next
                    // element.
                    JSONArray jsonObjectSearch = new JSONArray(URLDecoder.decode(jsonstr, "UTF-8"));
                    for (int i = 0; i < jsonObjectSearch.length(); i++) {
                        JSONObject object = jsonObjectSearch.getJSONObject(i);
                        try {
                            object.getString("name");
                            try {
                                object.getString("img");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            if (url != null && (url.contains("recipes.example") || url.contains("recipes.example") || url.contains("coobook://app") || url.contains("partner.example")) && !url.contains("menu.recipes.example") && url.contains("/learnVideos/")) {
                try {

                    String jsonstr = url.split("learnVideos/")[1];
                    JSONArray jsonObjectSearch = new JSONArray(URLDecoder.decode(jsonstr, "UTF-8"));
                    // The try wraps the whole loop, so the first element without id, channelname
                    // or title ends the pass over the array.
                    try {
                        for (int i = 0; i < jsonObjectSearch.length(); i++) {
                            JSONObject object = jsonObjectSearch.getJSONObject(i);
                            object.getString("id");
                            object.getString("channelname");
                            object.getString("title");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            if (url != null && (url.contains("recipes.example") || url.contains("recipes.example") || url.contains("coobook://app") || url.contains("partner.example")) && !url.contains("menu.recipes.example") && url.contains("/viewStory/")) {
                try {

                    // The payload is extracted but not used; the URL is only consumed.
                    String jsonstr = url.split("viewStory/")[1];
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }


            // Matched anywhere in the URL, with no host check.
            if (url != null && url.contains("screenshotshare")) {
                try {
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (url != null && url.contains("buypremiumannual")) {
                try {
                    // The rewards URL ends with the product id stored under six_month_premiumId in
                    // prefs.xml, or with the default id when none is stored.
                    String url_premium = "http://recipes.example/rewards/" + mContext.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("six_month_premiumId", "6month_premium_ios3");
                    GetPersonData getPersonData = new GetPersonData(new GetPremium(mContext, mActivity), mContext, mActivity);
                    getPersonData.splitUrl(url_premium);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }

            if (url != null && url.contains("newshare/")) {
                try {
                    // Example: a decoded payload of {"text":"Try this"} yields "Try this", a
                    // newline, and then shortUrlForShare.
                    String jsonstr = url.split("newshare/")[1];
                    jsonstr = URLDecoder.decode(jsonstr, StandardCharsets.UTF_8.name());

                    if (jsonstr != null) {
                        try {
                            JSONObject object = new JSONObject(jsonstr);
                            Log.d("jsonShare", "" + jsonstr);
                            if (object.has("text")) {
                                String shareText = object.getString("text") + "\n" + shortUrlForShare;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        throw new Exception();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            if (url != null && url.contains("generateshortlink")) {
                return true;
            }

            // Any other URL on the app's hosts is consumed here, so only menu-subdomain URLs,
            // /openurl/ links and other hosts reach the connectivity check below.
            if (url != null && (url.contains("recipes.example") || url.contains("recipes.example") || url.contains("coobook://app")) && !url.contains("menu.recipes.example") && !url.contains("/openurl/") && mContext != null) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Offline and not in cached mode: the progress bar and the WebView are hidden and the
        // navigation is consumed until the user picks retry or cancel.
        if (!BaseValues.isOnline(mContext, true) && !cachedOffline) {
            if (progress_material != null) progress_material.setVisibility(View.INVISIBLE);
            makeAndShowDialogBox(mContext.getString(R.string.no_internet)).show();
            mWebView.setVisibility(View.INVISIBLE);
            return true;
        }
        // Otherwise the default handling is used, which leaves the WebView to load the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Takes a bitmap from the drawing cache before the cache is disabled again.
     */
    private Bitmap takeScreenshotOfView(WebView mWebView) {
        mWebView.setDrawingCacheEnabled(true);
        mWebView.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(mWebView.getDrawingCache());
        mWebView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Overridden without calling super, so nothing happens when a page starts loading.
     */
    @Override
    public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
    }

    @Override
    public void onPageFinished(WebView v, String url) {
        super.onPageFinished(v, url);
        try {
            // A null progress bar raises an exception here, which is caught, so the page still
            // finishes loading normally.
            progress_material.setVisibility(View.INVISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Added on a new line after the share text in the newshare command.
     */
    String shortUrlForShare = "";

    /**
     * Receives the id, title and thumbnail parsed from a toggleVideoFav command.
     */
    public void toggleFavs(String videoId, String title, String image) {
        Boolean btnCheck = false;
    }

    /**
     * Receives the title and id parsed from a checkVideoFav command and logs the id.
     */
    public void checkFavs(String title, String CategoryId) {
        Log.d("checkFavs", "code : " + CategoryId);
    }

    /**
     * evaluateJavascript has to run on the WebView's thread, so the call to the page's
     * shortLinkCreated() is posted rather than run directly.
     */
    public void generateShortLink(Uri urlVal, WebView webView) {
        try {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        webView.evaluateJavascript("javascript:shortLinkCreated()", null);
                    } catch (Exception ex) {
                        Log.d("fewafew", "webview error:" + ex.getMessage());
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Prefixes the given expression with "javascript:" and posts it to the WebView's thread; for
     * example, "refresh()" is evaluated as javascript:refresh(). The result callback is null, so
     * any return value is discarded.
     */
    public void webviewInsertJS(final String jsFunction) {
        try {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d("webview", "webview js insertedjavascript:" + jsFunction);
                        mWebView.evaluateJavascript("javascript:" + jsFunction, null);
                    } catch (Exception ex) {
                        Log.d("fewafew", "webview error:" + ex.getMessage());
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only builds the dialog; callers must call show(). It cannot be cancelled, so the user has to
     * pick retry or cancel.
     */
    private AlertDialog makeAndShowDialogBox(String message) {
        return new AlertDialog.Builder(mContext).setCancelable(false).
                setTitle(mContext.getString(R.string.no_connection))
                .setMessage(message)
                .setPositiveButton(mContext.getString(R.string.retry), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            // Retry loads url_passed again if the device is now online or cached
                            // mode is on; otherwise a new dialog is built and shown, once per
                            // press.
                            if (BaseValues.isOnline(mContext, true) || cachedOffline) {
                                mWebView.setVisibility(View.VISIBLE);
                                mWebView.loadUrl(url_passed);
                            } else {
                                makeAndShowDialogBox(mContext.getString(R.string.no_internet)).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    // Casts the context to Activity to go back; if the context is not an Activity,
                    // the ClassCastException is caught and only logged.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            ((Activity) mContext).onBackPressed();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                })
                .create();
    }


}
