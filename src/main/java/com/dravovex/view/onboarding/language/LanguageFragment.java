/*
 * Lets the user pick the app language, either during onboarding or later. onCreateView stores the
 * prefs file, the views, mBaseValues and the static activity_context, reads the saved code, and
 * then calls getLanguageData when online or shows a retry dialog when offline. The asynchronous
 * response saves optional purchase ids to shared preferences and reads a list of languages. With
 * two or more server entries it builds radio buttons, and the done card saves the checked code,
 * applies its locale, clears cached entries and opens the next activity. With exactly one entry it
 * does the same at once; with none or on any error it shows the retry dialog.
 */
package com.dravovex.view.onboarding.language;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.dravovex.R;
import com.dravovex.activities.HomeActivity;
import com.dravovex.app.BasicApp;
import com.dravovex.utils.AppPref;
import com.dravovex.utils.UtilsCKt;
import com.dravovex.view.onboarding.v1.BaseValues;
import com.dravovex.view.onboarding.v1.MainActivity;
import com.dravovex.widget.StepsWidgetProvider;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanguageFragment extends Fragment {
    private static final String TAG = "LanguageFragment";
    ProgressWheel progress_material;
    View rootView;
    /**
     * Language codes in button order, kept index-parallel with languagesnamelist; both are only
     * ever appended to, never cleared.
     */
    final ArrayList<String> languageslist = new ArrayList<>();
    final ArrayList<String> languagesnamelist = new ArrayList<>();
    /**
     * Code whose button is pre-checked. It starts as "en", is replaced in onCreateView by the
     * saved "lang" value, and is replaced again by the code applied on done or in the one-language
     * path.
     */
    String selected_language = "en";
    boolean logged = false;
    /**
     * Number of entries in the server's "languages" array; it does not count the Spanish entry
     * added for one package.
     */
    int lang_count = 0;
    int nullpointer_ex = 0;
    int fatalerror_ex = 0;

    CardView done_lan;
    TextView loading_txt;
    SharedPreferences prefs;
    Boolean isFromOb = true;

    /**
     * Static, so every instance of this fragment shares the last activity set in onCreateView; the
     * dialog builder and the locale changes both use it.
     */
    static Context activity_context;
    /**
     * Supplies the shared async HTTP client and the query parameters of the language request; it
     * stays null if its constructor throws in onCreateView.
     */
    BaseValues mBaseValues;

    /**
     * The dialog cannot be dismissed by Back or by tapping outside it. Retry reloads only when a
     * connection is present; tapped offline, it shows the dialog again. Cancel leaves the screen
     * through the activity's back handling.
     */
    private AlertDialog makeAndShowDialogBox(String message) {
        // Only builds the dialog; every caller calls show() on the result.
        return new AlertDialog.Builder(activity_context)
                .setCancelable(false)
                .setTitle(getString(R.string.no_connection))
                .setMessage(message)
                .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            if (BaseValues.isOnline(getActivity(), true)) {
                                getLanguageData();
                            } else {
                                // Each offline tap builds and shows a fresh dialog, so one stays
                                // on screen until a tap finds a connection.
                                makeAndShowDialogBox(getString(R.string.no_internet)).show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            dialog.cancel();
                            // Leaves the screen through the activity's back handling, as the class
                            // comment on this method describes.
                            getActivity().onBackPressed();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .create();
    }

    /**
     * Builds the request URL from the Base64 constant decoded into a base address, then
     * mBaseValues.getUrlParameters(), then fixed type and account parameters and the current
     * package name. Everything after the request is sent happens in the handler callbacks below.
     */
    public void getLanguageData() {
        // Logs the URL without the appname parameter that the real request adds.
        Log.d("walkinglang", new String(Base64.decode("aHR0cHM6Ly9jb29rYm9va2FwcC5pbi9SSUEvZ3JpZC5waHA=", 0)) + mBaseValues.getUrlParameters() + "&type=isLang&account=walking");

        // Catches errors raised while the request is being built or sent, such as a null
        // mBaseValues. Then only logs are written: no dialog is shown and the loading views stay
        // visible.
        try {

            mBaseValues.get_asyncObj().get(new String(Base64.decode("aHR0cHM6Ly9jb29rYm9va2FwcC5pbi9SSUEvZ3JpZC5waHA=", 0)) + mBaseValues.getUrlParameters() + "&type=isLang&account=walking&appname=" + BasicApp.CURRENT_PACKAGE,
                    new AsyncHttpResponseHandler() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onRetry(int retryNo) {
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              byte[] response) {

                            // Decodes the body with the platform default charset; both parsing
                            // passes below read this string.
                            String message = new String(response);
                            Log.e("asdjhad", new String(Base64.decode("aHR0cHM6Ly9jb29rYm9va2FwcC5pbi9SSUEvZ3JpZC5waHA=", 0)) + mBaseValues.getUrlParameters() + "&type=isLang&account=walking&appname=" + BasicApp.CURRENT_PACKAGE);

                            Log.e("eroorrrrr", "1");
                            try {
                                // The purchase-id pass is parsed and guarded on its own, so a bad
                                // or missing block here never stops the language pass that
                                // follows.
                                JSONObject jsonresponse = new JSONObject(message);

                                if (jsonresponse.has("premiumIds")) {
                                    JSONObject premiumIdArray = jsonresponse.getJSONObject("premiumIds");

                                    // Each id has its own try, so a missing key such as "monthly"
                                    // skips only that id and the others are still saved.
                                    try {
                                        prefs.edit().putString("six_month_premiumId", premiumIdArray.getString("sixMonth")).apply();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        prefs.edit().putString("monthly_premiumId", premiumIdArray.getString("monthly")).apply();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        prefs.edit().putString("lifeTime_premiumId", premiumIdArray.getString("lifetime")).apply();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (jsonresponse.has("premiumIdsIntroductory")) {
                                    JSONObject premiumIdArray = jsonresponse.getJSONObject("premiumIdsIntroductory");

                                    try {
                                        // One specific introductory six-month id is stored under a
                                        // different, shorter value. Any other value is stored as
                                        // received, and a missing key is skipped without a log.
                                        if (premiumIdArray.getString("sixMonth")
                                                .equals("6month_premium_yearly_annual_introductory")) {
                                            prefs.edit().putString("six_month_premiumId_intro", "6month_premium_yearly_annual_intro").apply();
                                        } else {
                                            prefs.edit().putString("six_month_premiumId_intro", premiumIdArray.getString("sixMonth")).apply();
                                        }
                                    } catch (Exception ignored) {
                                    }

                                    try {
                                        prefs.edit().putString("monthly_premiumId_intro", premiumIdArray.getString("monthly")).apply();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        prefs.edit().putString("lifeTime_premiumId_intro", premiumIdArray.getString("lifetime")).apply();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // Parsed again for the language list. A missing "languages" key or
                                // a bad entry throws to the catch near the end, which shows the
                                // no-internet dialog.
                                JSONObject jsonresponse = new JSONObject(message);

                                JSONArray languageArray = jsonresponse
                                        .getJSONArray("languages");
                                lang_count = languageArray.length();

                                // For this one package both lists begin with a Spanish entry ahead
                                // of the server's entries. The buttons below run over the whole
                                // lists, so button i reads entry i of these lists, not server
                                // entry i.
                                if (requireContext().getPackageName()
                                        .equals("jogging.distance.tracker.apps")) {
                                    languageslist.add("es");
                                    languagesnamelist.add("Spanish");
                                }

                                // Branches on the server count alone. With one server entry the
                                // added Spanish entry does not bring up the picker: the single
                                // server entry is applied directly. With zero entries
                                // getJSONObject(0) in the other branch throws, and the error
                                // dialog appears.
                                if (lang_count > 1) {
                                    for (int i = 0; i < languageArray.length(); i++) {
                                        JSONObject arrayObject = languageArray
                                                .getJSONObject(i);

                                        languageslist.add(arrayObject.getString("code"));
                                        languagesnamelist.add(arrayObject.getString("name"));

                                    }

                                    try {
                                        // Records that a choice was offered; the one-language path
                                        // stores true instead.
                                        prefs.edit().putBoolean("nolanguages", false).apply();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Swaps the loading text and wheel for the done card once the
                                    // list is ready.
                                    loading_txt.setVisibility(View.INVISIBLE);
                                    progress_material.setVisibility(View.INVISIBLE);
                                    done_lan.setVisibility(View.VISIBLE);

                                    RadioGroup rg = rootView
                                            .findViewById(R.id.radioGroup1);

                                    // The button count comes from the list sizes, which include the
                                    // Spanish entry, and each button's tag holds its language code.
                                    // The done click reads the code back from the tag.
                                    for (int i = 0; i < languageslist.size(); i++) {
                                        // Inflated with a null parent, so the layout params are
                                        // set by hand on the next line.
                                        RadioButton rdbtn = (RadioButton) LayoutInflater
                                                .from(getActivity()).inflate(
                                                        R.layout.customradio_button, null);
                                        rdbtn.setLayoutParams(new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));

                                        // The lists are only ever appended to here, so a second
                                        // successful response in the same fragment adds its
                                        // entries after the first, and this loop runs over both.
                                        rdbtn.setTag(languageslist.get(i));
                                        rdbtn.setText(languagesnamelist.get(i));

                                        // RadioGroup gives children that have no id a generated id
                                        // when they are added, and the check() call and the done
                                        // click both depend on that id.
                                        rg.addView(rdbtn);
                                    }

                                    // Pre-checks the button tagged with selected_language.
                                    // findViewWithTag returns the first match, so a duplicated
                                    // code checks the earlier button. If no button has the saved
                                    // code, for example "fr" against the list es, en, de,
                                    // indexOfChild returns -1 and getChildAt(-1) returns null. The
                                    // exception that follows is caught and no button is checked.
                                    try {
                                        View radioButton = rg
                                                .findViewWithTag(selected_language);
                                        int idx = rg.indexOfChild(radioButton);
                                        rg.check(rg.getChildAt(idx).getId());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Set on every successful load, replacing any earlier listener
                                    // on the card.
                                    done_lan.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View arg0) {
                                            try {
                                                Log.e("langtest123", "onClick called");

                                                RadioGroup rg = rootView
                                                        .findViewById(R.id.radioGroup1);

                                                // -1 means no button is checked; that case only
                                                // shows the snackbar.
                                                if (rg.getCheckedRadioButtonId() != -1) {
                                                    RadioButton button = rootView
                                                            .findViewById(rg
                                                                    .getCheckedRadioButtonId());

                                                    prefs.edit().putString("lang", button.getTag().toString())
                                                            .apply();

                                                    try {
                                                        getActivity().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit().putString("lang", button.getTag().toString()).apply();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    // Marks the first run as done, alongside the saved
                                                    // code.
                                                    prefs.edit().putBoolean("firstrun", false).apply();

                                                    selected_language = button
                                                            .getTag().toString();

                                                    Map<String, String> user = new HashMap<>();
                                                    user.put("Language", selected_language);
                                                    user.put("Language_Country", selected_language + "_" + BaseValues.simcountry);
                                                    user.put("Country_Language", BaseValues.simcountry + "_" + selected_language);

                                                    try {
                                                        // The lower-cased comparison sends "en" or "EN" to
                                                        // the device default locale; any other code, such as
                                                        // "de", becomes new Locale("de"). Either way the
                                                        // configuration is pushed into the application
                                                        // context's resources before setAppLocale2 runs.
                                                        if (!selected_language.toLowerCase().equals("en")) {
                                                            Locale myLocale = new Locale(selected_language);
                                                            Configuration config = new Configuration();
                                                            config.locale = myLocale;
                                                            activity_context.getApplicationContext().getResources().updateConfiguration(config, null);
                                                            Log.e("langtest123", "1111");
                                                        } else {
                                                            Locale myLocale = new Locale(Locale.getDefault().getLanguage());
                                                            Configuration config = new Configuration();
                                                            config.locale = Locale.getDefault();
                                                            activity_context.getApplicationContext().getResources().updateConfiguration(config, null);
                                                            Log.e("langtest123", "2222");
                                                        }

                                                        UtilsCKt.setAppLocale2(activity_context);

                                                        // Set flag in AppPref
                                                        new AppPref(activity_context).setLanguageChanged(true);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        // Writes to the static BaseValues.prefs, not to this
                                                        // fragment's prefs field.
                                                        BaseValues.prefs.edit().putString("videosEnabled", "false").apply();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        // Removes the cached JSON entries and "dateClicked"
                                                        // from prefs.xml. Each apply() commits the removals
                                                        // queued so far on the same editor, so all of them
                                                        // end up removed.
                                                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit();
                                                        editor.remove("walkingjsonval").apply();
                                                        editor.remove("jsonval").apply();
                                                        editor.remove("dateClicked").apply();
                                                        editor.remove("jsonval_walking.workout.weightloss").apply();
                                                        editor.remove("jsonval_jogging.workout.weightloss").apply();
                                                        editor.remove("jsonval_cycling.tracker.weightloss").apply();
                                                        editor.remove("jsonval_running.workout.weightloss").apply();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    // The "languageChosen" flag picks the destination.
                                                    // If it is already set, HomeActivity opens with
                                                    // target "none" and fromLangPage true. On the first
                                                    // choice the flag is set and MainActivity opens. In
                                                    // both cases the hosting activity is finished.
                                                    if (getActivity().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getBoolean("languageChosen", false)) {
                                                        Intent intent = new Intent(
                                                                getActivity(), HomeActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        intent.putExtra("target", "none");
                                                        intent.putExtra("fromLangPage", true);
                                                        startActivity(intent);
                                                        getActivity().finish();
                                                        Log.e("langtest123", "33333");
                                                    } else {
                                                        getActivity().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit().putBoolean("languageChosen", true).apply();
                                                        Intent intent = new Intent(
                                                                getActivity(), MainActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(intent);
                                                        getActivity().finish();
                                                        Log.e("langtest123", "44444");
                                                    }
                                                } else {

                                                    // Nothing is saved; the user stays on the picker.
                                                    Snackbar.make(rootView, R.string.Language_check_dialog, Snackbar.LENGTH_LONG).show();

                                                }

                                                // Runs after every done tap that does not throw,
                                                // including the case where no language was checked.
                                                StepsWidgetProvider.Companion.updateAllWidgets(requireContext());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {

                                    // One-language path: the first server entry is applied with no
                                    // user input, and the lists built above are not used.
                                    JSONObject onlylang = languageArray
                                            .getJSONObject(0);

                                    prefs.edit().putString("lang", onlylang.getString("code"))
                                            .apply();
                                    prefs.edit().putBoolean("firstrun", false).apply();

                                    selected_language = onlylang
                                            .getString("code");

                                    Map<String, String> user = new HashMap<>();
                                    user.put("Language", selected_language);
                                    user.put("Language_Country", selected_language + "_" + BaseValues.simcountry);
                                    user.put("Country_Language", BaseValues.simcountry + "_" + selected_language);

                                    // Same locale rule as the picker path: "en" maps to the device
                                    // default and any other code to a new Locale. Here the English
                                    // case updates the activity's resources, and setAppLocale2 and
                                    // AppPref are not called.
                                    try {
                                        if (!selected_language.toLowerCase().equals("en")) {
                                            Locale myLocale = new Locale(selected_language);
                                            Configuration config = new Configuration();
                                            config.locale = myLocale;
                                            activity_context.getApplicationContext().getResources().updateConfiguration(config, null);
                                        } else {
                                            Locale myLocale = new Locale(Locale.getDefault().getLanguage());
                                            Configuration config = new Configuration();
                                            config.locale = Locale.getDefault();
                                            activity_context.getResources().updateConfiguration(config, null);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        prefs.edit().putBoolean("nolanguages", true).apply();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        // Only "jsonval" is removed in this path, unlike the seven
                                        // keys cleared after a manual choice.
                                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit();
                                        editor.remove("jsonval");
                                        editor.apply();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Same destination rule as the done click, based on
                                    // "languageChosen".
                                    if (getActivity().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getBoolean("languageChosen", false)) {
                                        Intent intent = new Intent(
                                                getActivity(), HomeActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("target", "none");
                                        intent.putExtra("fromLangPage", true);
                                        getActivity().finish();
                                        startActivity(intent);
                                        Log.e("langtest123", "777777777");
                                    } else {
                                        getActivity().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit().putBoolean("languageChosen", true).apply();
                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        getActivity().finish();
                                        startActivity(intent);
                                        Log.e("langtest123", "666666");
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse or view error in the language pass lands here. The
                                // loading views are hidden and a retry dialog is offered. Entries
                                // already appended before the error stay in the lists.
                                try {
                                    loading_txt.setVisibility(View.INVISIBLE);
                                    progress_material.setVisibility(View.INVISIBLE);
                                    makeAndShowDialogBox(getString(R.string.no_internet)).show();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              byte[] errorResponse, Throwable e) {
                            // getMessage() may return null, and Log.e with a null message throws,
                            // so the message goes through String.valueOf.
                            Log.e("eroorrrrr", String.valueOf(e.getMessage()));

                            // On network failure the loading views are hidden and a retry dialog
                            // is shown. If the fragment is no longer attached, getString throws;
                            // the exception is caught and only logged.
                            try {
                                loading_txt.setVisibility(View.INVISIBLE);
                                progress_material.setVisibility(View.INVISIBLE);
                                makeAndShowDialogBox(getString(R.string.no_internet)).show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Log.e("eroorrrrr", "2");
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("eroorrrrr", "33");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Asks the framework to call this fragment's options-menu callbacks.
            setHasOptionsMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Arguments are optional. Without them, or without the "FromOnBoarding" key, isFromOb
        // stays true.
        Bundle bundle = getArguments();

        if (bundle != null) {
            isFromOb = bundle.getBoolean("FromOnBoarding", true);
        }
        rootView = inflater.inflate(R.layout.fragment_language, container,
                false);

        // A failing constructor is ignored, leaving mBaseValues null; getLanguageData's outer
        // catch then absorbs the resulting exception.
        try {
            mBaseValues = new BaseValues(getActivity());
        } catch (Exception ignore) {
        }

        Log.d("languagepage", "inside");

        // prefs and the views must be assigned before the fetch below, because the response
        // callbacks use them directly. The wheel shows and the done card stays hidden until a list
        // arrives.
        try {
            prefs = getActivity().getSharedPreferences("prefs.xml",
                    Context.MODE_PRIVATE);

            progress_material = rootView
                    .findViewById(R.id.progress_wheel);
            progress_material.setVisibility(View.VISIBLE);

            done_lan = rootView.findViewById(R.id.card_view);
            done_lan.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            loading_txt = rootView.findViewById(R.id.lang_txt);
            loading_txt.setVisibility(View.VISIBLE);

            // The saved code, or "en" if none is saved, is the one the picker pre-checks.
            selected_language = prefs.getString("lang", "en");

            // Set before the fetch, because the dialog and the locale changes in the callbacks
            // read it.
            activity_context = getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Offline at creation time shows the dialog at once; its Retry button runs the fetch
            // later.
            if (BaseValues.isOnline(getActivity(), true)) {
                getLanguageData();
            } else {
                makeAndShowDialogBox(getString(R.string.no_internet)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            getActivity().setTitle(getString(R.string.language_title));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // The title is set again on every resume, so it shows the language screen title whenever
        // this fragment is in front.
        getActivity().setTitle(getString(R.string.language_title));
        super.onResume();
    }

}
