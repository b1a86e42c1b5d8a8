/*
 * Shown when a workout ends. onCreate applies the saved language and adds this pack's finished day
 * to the "finishedData" JSON list in prefs. It shows total time and calories from
 * "totalWorkoutTime" and "metValueSum", ticks a seven-day strip, and starts confetti, applause and
 * a delayed closing clip. It then calls finishWorkout, which saves a WorkoutReport and clears the
 * timer prefs. The share button renders finishLayout into an image and offers it through a
 * chooser. The done button and Up navigation both lead home or back. onStop and onDestroy stop the
 * closing clip, and onDestroy also releases it and shuts down text-to-speech.
 */
package com.dravovex.aravind;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dravovex.R;
import com.dravovex.activities.HomeActivity;
import com.dravovex.app.BasicApp;
import com.dravovex.dbroom.DbUtils;
import com.dravovex.models.LastFinishedDay;
import com.dravovex.models.WorkoutReport;
import com.dravovex.utils.AppUtils;
import com.dravovex.utils.DateUtilsKt;
import com.dravovex.utils.UtilsCKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExerciseFinishActivity extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    CardView shareCardView, doneCardView;
    RelativeLayout finishLayout;
    TextToSpeech tts;
    KonfettiView konfettiView;
    /**
     * Parallel to langValues: the index of the default language here picks the text-to-speech
     * locale. For example, "es" at index 2 picks Locale.US and "ru" at index 8 picks Locale.UK.
     */
    String[] langKeyWords = {"fr", "de", "es", "it", "pt", "id", "tr", "th", "ru", "ja"};
    Locale[] langValues = {Locale.FRENCH, Locale.GERMAN, Locale.US, Locale.ITALIAN, Locale.US, Locale.US, Locale.US, Locale.US, Locale.UK, Locale.JAPANESE};

    /**
     * Switches the app resources to locale only when the first configured locale differs from it
     * and is English, so a device already set to another language keeps it. Locale.setDefault also
     * changes the language the text-to-speech setup reads later. Any exception is printed and
     * ignored.
     */
    public static void fixupLocale(Context context, Locale locale) {

        try {
            Resources res = context.getResources();
            Configuration config = res.getConfiguration();
            Locale currentLocal = getLocale(config);
            if (currentLocal != null) {
                if (!currentLocal.equals(locale)) {
                    if (currentLocal.getLanguage().equals(new Locale("en").getLanguage())) {
                        Locale.setDefault(locale);
                        // Works on a copy of the configuration, sets the locale on it and pushes
                        // it with updateConfiguration.
                        config = new Configuration(config);
                        config.setLocale(locale);
                        res.updateConfiguration(config, res.getDisplayMetrics());
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first entry of the configuration's locale list, or null on any exception, which
     * fixupLocale treats as no change.
     */
    private static Locale getLocale(Configuration config) {
        try {
            return config.getLocales().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    MediaPlayer congratsmusic = null;
    /**
     * Pack name from the "pack_name" intent extra; null when the extra is absent.
     */
    String pack_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Runs before super.onCreate and setContentView so the layout is inflated with the
            // chosen language's resources; "en", also the default, leaves the configuration alone.
            String lang = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("lang", "en");
            Locale locale = new Locale(lang);
            if (!lang.equals("en")) {
                fixupLocale(this, locale);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);

        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //Changing the status bar color
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.exercise_status));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_exercise_finish);
        try {
            // Hides the week view; if the layout lacks it, the NullPointerException is dropped by
            // the empty catch.
            findViewById(R.id.layoutweekshow).setVisibility(View.GONE);
        } catch (Exception e) {
        }
        sharedPreferences = getSharedPreferences("prefs.xml", MODE_PRIVATE);
        pack_name = getIntent().getStringExtra("pack_name");
        TextView textViewPack = findViewById(R.id.textViewPack);
        if (pack_name != null) {
            textViewPack.setText(pack_name);
        }
        try {

            // finishedData is a JSON array of {finishCatName, finishDay} records, with one
            // appended per finish; an empty string starts a new array.
            String finishedData = sharedPreferences.getString("finishedData", "");
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray;
            if (!finishedData.equals("")) {
                jsonArray = new JSONArray(finishedData);
            } else {
                jsonArray = new JSONArray();
            }
            // Only the first record named exactly pack_name is checked; it is dropped when its day
            // is below "dateClicked", then the new record is added at the end.
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).has("finishCatName") && jsonArray.getJSONObject(i).getString("finishCatName").equals(pack_name)) {
                    // A missing "dateClicked" counts as 555 in this test. For example, a stored
                    // finishDay 3 with dateClicked 5 is removed and replaced by a day 5 record. A
                    // stored day 5 is kept, and another day 5 record is appended.
                    if (jsonArray.getJSONObject(i).getInt("finishDay") < sharedPreferences.getInt("dateClicked", 555)) {
                        jsonArray.remove(i);
                    }
                    break;
                }
            }
            jsonObject.put("finishCatName", pack_name);
            // The new record takes dateClicked, or 0 when it is absent.
            jsonObject.put("finishDay", sharedPreferences.getInt("dateClicked", 0));
            // Putting at index length appends the record.
            jsonArray.put(jsonArray.length(), jsonObject);
            sharedPreferences.edit().putString("finishedData", jsonArray.toString()).apply();
        } catch (Exception e) {
            Log.d("finishedData", "error: " + e.getMessage());
            e.printStackTrace();
        }
        Log.d("dataMetVa", "total met value: " + sharedPreferences.getFloat("metValueSum", 0.0f) + " , total workout time: " + sharedPreferences.getLong("totalWorkoutTime", 0));

        TextView calBurned = findViewById(R.id.caloriesBurned);
        TextView minutesTotal = findViewById(R.id.minTotal);
        TextView timeTaken = findViewById(R.id.totalWorkoutTime);
        finishLayout = findViewById(R.id.finishLayout);
        doneCardView = findViewById(R.id.doneCardView);
        shareCardView = findViewById(R.id.shareCardView);
        LinearLayout calLayout = findViewById(R.id.totalCalorieLayout);
        LinearLayout timeLayout = findViewById(R.id.totalTimeLayout);

        // When this activity is the root of its task, HomeActivity is opened with CLEAR_TOP and
        // SINGLE_TOP, which reuse an existing instance, and then this screen finishes. Otherwise
        // finishing returns to the previous screen.
        doneCardView.setOnClickListener(v -> {
            try {
                if (isTaskRoot()) {
                    Intent intent = new Intent(ExerciseFinishActivity.this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        shareCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("logshare", "onClick called");
                ShareFinishPage();
            }
        });

        try {
            Log.e("asdjsad", "HERE TRY C");
            // Totals under 60 seconds are shown in seconds. Larger totals are shown as whole
            // minutes by integer division, so 150 seconds shows 2 with the Min label.
            if (sharedPreferences.getLong("totalWorkoutTime", 0) < 60) {
                timeTaken.setText("" + sharedPreferences.getLong("totalWorkoutTime", 0));
                minutesTotal.setText("Sec " + getResources().getString(R.string.total));
            } else {
                long timespent = sharedPreferences.getLong("totalWorkoutTime", 0);
                long minutes = timespent / 60;
                long seconds = timespent - (minutes) *60;
                timeTaken.setText("" + minutes);
                minutesTotal.setText("Min " + getResources().getString(R.string.total));
            }
            // Calories are metValueSum rounded, so 12.6 shows 13.
            calBurned.setText( "" + Math.round(sharedPreferences.getFloat("metValueSum", 0.0f)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onInit runs once the engine has started. It picks the voice from langKeyWords and
        // langValues using the default language, which fixupLocale may have changed, and falls
        // back to Locale.UK. The progress listener is attached only when status is SUCCESS.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                try {
                    if (Arrays.asList(langKeyWords).contains(Locale.getDefault().getLanguage())) {
                        tts.setLanguage(langValues[Arrays.asList(langKeyWords).indexOf(Locale.getDefault().getLanguage())]);
                    } else {
                        tts.setLanguage(Locale.UK);
                    }

                    Log.d("", "status id : " + "" + status + " success id : " + "" + TextToSpeech.SUCCESS);

                    if (status == TextToSpeech.SUCCESS) {
                        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                            @Override
                            public void onStart(String utteranceId) {

                            }

                            @Override
                            public void onDone(String utteranceId) {

                            }

                            @Override
                            public void onError(String utteranceId) {

                            }


                        });

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            TextView ts1 = findViewById(R.id.dayOneText);
            TextView ts2 = findViewById(R.id.dayTwoText);
            TextView ts3 = findViewById(R.id.dayThreeText);
            TextView ts4 = findViewById(R.id.dayFourText);
            TextView ts5 = findViewById(R.id.dayFiveText);
            TextView ts6 = findViewById(R.id.daySixText);
            TextView ts7 = findViewById(R.id.daySevenText);
            ImageView dot1 = findViewById(R.id.dayOneTick);
            ImageView dot2 = findViewById(R.id.dayTwoTick);
            ImageView dot3 = findViewById(R.id.dayThreeTick);
            ImageView dot4 = findViewById(R.id.dayFourTick);
            ImageView dot5 = findViewById(R.id.dayFiveTick);
            ImageView dot6 = findViewById(R.id.daySixTick);
            ImageView dot7 = findViewById(R.id.daySevenTick);

            // Builds the seven-day strip from the same finishedData, which now includes the record
            // just added.
            if (!sharedPreferences.getString("finishedData", "").equals("")) {
                JSONArray jsonArray = new JSONArray(sharedPreferences.getString("finishedData", ""));
                // x ends as the largest finishDay among this pack's records, starting from 1. The
                // test finishDay + 1 > x means finishDay >= x, so days 3 and 9 give x = 9.
                int x = 1;

                for (int k = 0; k < jsonArray.length(); k++) {
                    // A record without finishCatName makes getString throw JSONException; the
                    // outer catch prints it, and no day is ticked.
                    if (jsonArray.getJSONObject(k).getString("finishCatName").equals(pack_name)) {
                        if (jsonArray.getJSONObject(k).getInt("finishDay") + 1 > x) {
                            x = jsonArray.getJSONObject(k).getInt("finishDay");
                        }
                    }
                }
                // Each case hides the labels of the first x % 7 days and shows their ticks, and a
                // remainder of 0 ticks all seven. So x = 9 ticks two days, x = 14 ticks seven, and
                // x = 1 with no matching record ticks one.
                switch (x % 7) {
                    case 1:
                        ts1.setVisibility(View.GONE);
                        dot1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ts1.setVisibility(View.GONE);
                        dot1.setVisibility(View.VISIBLE);
                        ts2.setVisibility(View.GONE);
                        dot2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ts1.setVisibility(View.GONE);
                        dot1.setVisibility(View.VISIBLE);
                        ts2.setVisibility(View.GONE);
                        dot2.setVisibility(View.VISIBLE);
                        ts3.setVisibility(View.GONE);
                        dot3.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        ts1.setVisibility(View.GONE);
                        dot1.setVisibility(View.VISIBLE);
                        ts2.setVisibility(View.GONE);
                        dot2.setVisibility(View.VISIBLE);
                        ts3.setVisibility(View.GONE);
                        dot3.setVisibility(View.VISIBLE);
                        ts4.setVisibility(View.GONE);
                        dot4.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        ts1.setVisibility(View.GONE);
                        dot1.setVisibility(View.VISIBLE);
                        ts2.setVisibility(View.GONE);
                        dot2.setVisibility(View.VISIBLE);
                        ts3.setVisibility(View.GONE);
                        dot3.setVisibility(View.VISIBLE);
                        ts4.setVisibility(View.GONE);
                        dot4.setVisibility(View.VISIBLE);
                        ts5.setVisibility(View.GONE);
                        dot5.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        ts1.setVisibility(View.GONE);
                        dot1.setVisibility(View.VISIBLE);
                        ts2.setVisibility(View.GONE);
                        dot2.setVisibility(View.VISIBLE);
                        ts3.setVisibility(View.GONE);
                        dot3.setVisibility(View.VISIBLE);
                        ts4.setVisibility(View.GONE);
                        dot4.setVisibility(View.VISIBLE);
                        ts5.setVisibility(View.GONE);
                        dot5.setVisibility(View.VISIBLE);
                        ts6.setVisibility(View.GONE);
                        dot6.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        ts1.setVisibility(View.GONE);
                        dot1.setVisibility(View.VISIBLE);
                        ts2.setVisibility(View.GONE);
                        dot2.setVisibility(View.VISIBLE);
                        ts3.setVisibility(View.GONE);
                        dot3.setVisibility(View.VISIBLE);
                        ts4.setVisibility(View.GONE);
                        dot4.setVisibility(View.VISIBLE);
                        ts5.setVisibility(View.GONE);
                        dot5.setVisibility(View.VISIBLE);
                        ts6.setVisibility(View.GONE);
                        dot6.setVisibility(View.VISIBLE);
                        ts7.setVisibility(View.GONE);
                        dot7.setVisibility(View.VISIBLE);
                        break;
                }
                if (pack_name != null) {
                    int w = x / 7;
                    textViewPack.setText(pack_name);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            konfettiView = findViewById(R.id.konfettiView);
            // Starts the confetti animation on konfettiView through AppUtils.
            new AppUtils(getApplicationContext()).startParty(konfettiView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The applause plays now and releases its player when done; the field is then replaced by
        // one of three day_end clips chosen at random, for the delayed start below.
        congratsmusic = MediaPlayer.create(this, R.raw.applause);
        try {
            congratsmusic.setOnCompletionListener(MediaPlayer::release);
            congratsmusic.start();
            Random rand = new Random();
            // nextInt(3) gives 0, 1 or 2, and 0 falls to the default day_end1.
            int n = rand.nextInt(3);

            switch (n) {
                case 1:
                    congratsmusic = MediaPlayer.create(this, R.raw.day_end2);
                    break;
                case 2:
                    congratsmusic = MediaPlayer.create(this, R.raw.day_end3);
                    break;
                default:
                    congratsmusic = MediaPlayer.create(this, R.raw.day_end1);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // After 6300 ms on the handler of the thread running onCreate, the chosen day_end clip
            // starts only when the saved language is "en". With any other language only the
            // applause plays.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (getSharedPreferences("prefs.xml", MODE_PRIVATE).getString("lang", "en").equals("en")) {
                        if (congratsmusic != null) {
                            congratsmusic.start();
                        }
                    }
                }
            }, 6300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the totals above have been read from prefs, since finishWorkout ends by
        // clearing the timer prefs.
        finishWorkout();
    }
    /**
     * Hides both buttons, then passes finishLayout to shareViewAsImageWhite.
     */
    public void ShareFinishPageWhite(){
        Log.e("logshare", "ShareFinishPage called");
        try {
            doneCardView.setVisibility(View.INVISIBLE);
            shareCardView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UtilsCKt.shareViewAsImageWhite(finishLayout);
    }
    /**
     * Hides the buttons so the capture leaves them out, then draws finishLayout into a bitmap. It
     * writes the image to my_images/Image_123.png in the external cache, replacing the file from
     * any earlier share, and offers it with a text through a share chooser. The last try shows the
     * buttons again, whether or not sharing succeeded.
     */
    public void ShareFinishPage() {
        Log.e("logshare", "ShareFinishPage called");
        try {
            doneCardView.setVisibility(View.INVISIBLE);
            shareCardView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Bitmap b = getBitmapFromView(finishLayout);
            File cachePath = new File(getExternalCacheDir(), "my_images/");
            cachePath.mkdirs(); // don't forget to make the directory
            File file = new File(cachePath, "Image_123.png");
            FileOutputStream stream = null;
            stream = new FileOutputStream(file);
            try {
                if (b != null) {
                    // Written as JPEG at quality 100; a null bitmap leaves the file empty.
                    b.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                }
                stream.flush();
                stream.close();
                // Makes the file readable by everyone, not only its owner.
                file.setReadable(true, false);
                Log.d("shareimage", "bitmap set");
            } catch (Exception e) {
                Log.d("shareimage", "bitmap error " + e.getMessage());
                e.printStackTrace();
            }
            try {
                // The text is "take a look at", the app name, then link_start followed by this
                // package name.
                String msgToSend = getResources().getString(R.string.take_a_look_at) + " " + getResources().getString(R.string.app_name);
                msgToSend = msgToSend + " " + getResources().getString(R.string.link_start) + getPackageName();

                // The authority, the package name plus ".my.package.name.provider", has to match a
                // FileProvider declared for this app. Otherwise getUriForFile throws, and the
                // catch below prints it.
                Uri uri =  FileProvider.getUriForFile(ExerciseFinishActivity.this,
                        getPackageName() + ".my.package.name.provider", file);

                Intent Sintent = new Intent(Intent.ACTION_SEND);
                Sintent.putExtra(Intent.EXTRA_TEXT, msgToSend);
                // Lets the receiving app read the content URI.
                Sintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Sintent.setType("image/*");
                Sintent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(Sintent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            doneCardView.setVisibility(View.VISIBLE);
            shareCardView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws view into a new ARGB_8888 bitmap of its current size. A view not yet laid out has a
     * width or height of 0, for which createBitmap throws IllegalArgumentException.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Saves the session and then clears the timer prefs. It rounds metValueSum to whole calories
     * (12.6 gives "13") and stores the time as milliseconds text (95 seconds gives "95000"). The
     * WorkoutReport also holds today's date, the current day code, today's timestamp and the
     * selected plan's trimmed name.
     */
    public void finishWorkout() {
        float calBurned = sharedPreferences.getFloat("metValueSum", 0.0f);
        long timeTaken = sharedPreferences.getLong("totalWorkoutTime", 0);

        int burned = Math.round(calBurned);
        String calorie_burned = "" + burned;
        Log.e("asdjsad", "time->" + timeTaken);
        Log.e("asdjsad", "calburned->" + calorie_burned);
        String currentPlanName = BasicApp.appPref.getCurrentSelectedPlan().getName().trim();
        WorkoutReport wr = new WorkoutReport(null, BasicApp.appUtils.getToday(), "0", calorie_burned, String.valueOf(timeTaken * 1000), BasicApp.appPref.getCurrentDayCode(), DateUtilsKt.getTodayTimeStamp(), BasicApp.appPref.getCurrentSelectedPlan().getName().trim());
        // currentActiveDay is stored as text. A value that is not an integer makes parseInt throw
        // NumberFormatException, which this method does not catch.
        int activeDay = Integer.parseInt(sharedPreferences.getString("currentActiveDay", "0"));
        LastFinishedDay lfd = new LastFinishedDay(DateUtilsKt.getTodayTimeStamp(), currentPlanName, activeDay);

        // For example, with a last finished day of 3 and an active day of 4, the new record is
        // saved. Equal days also save it, which refreshes the timestamp and plan name.
        if (activeDay >= BasicApp.appPref.getLastFinishedPlan().getDayNo()) {
            // Only move the last finished day forward, never back.
            BasicApp.appPref.setLastFinishedPlan(lfd);
        }

        DbUtils db = new DbUtils(getApplicationContext());
        // Persists the report through DbUtils into Room.
        db.saveWorkoutReportToRoom(wr);

        BasicApp.appPref.clearAllTimerPrefs();
    }

    @Override
    protected void onDestroy() {
        try {
            // Stops and releases the day_end player, and shuts down text-to-speech to free its
            // engine.
            if (congratsmusic != null) {
                congratsmusic.stop();
                congratsmusic.release();
                // The delayed start above skips a null player.
                congratsmusic = null;
            }
            if (tts != null) {
                tts.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent; values onCreate already read from the old
        // intent stay as they were.
        setIntent(intent);

    }

    @Override
    protected void onStop() {
        try {
            // Stops the day_end player when the screen is no longer visible.
            if (congratsmusic != null) {
                congratsmusic.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation takes the same path as the done button.
        doneCardView.performClick();
        return true;
    }

}
