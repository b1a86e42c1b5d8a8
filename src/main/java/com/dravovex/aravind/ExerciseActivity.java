/*
 * Runs a timed, voice-guided workout from an exercise list passed as an intent extra. The
 * session's position and remaining seconds live in the "prefs.xml" preferences, and the fields
 * mostly mirror them. announceExercise refreshes the screen and, after a short spoken-announcement
 * delay, calls startExerciseTimer, whose per-second countdown saves the remaining time and plays
 * cues. When that countdown ends or NextExercise is tapped, the elapsed time goes into a calorie
 * estimate and a total workout time. The position then advances and announceExercise runs again,
 * or the finished page opens after the last exercise; playAndPause toggles the stored isPlaying
 * flag between these paths.
 */
package com.dravovex.aravind;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dravovex.R;
import com.dravovex.activities.HomeActivity;
import com.dravovex.ui.stories.StoriesProgressView;
import com.dravovex.utils.AppPref;
import com.dravovex.utils.UtilsCKt;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the StoriesProgressView listener only so setStoriesListener can take this activity.
 * Its callbacks are empty, so the segmented bar is purely visual and exercise changes come from
 * exerciseTimer or NextExercise.
 */
public class ExerciseActivity extends AppCompatActivity implements StoriesProgressView.StoriesListener {

    /**
     * Parsed from the "exercises" extra in onCreate. Nearly every other method indexes it by the
     * stored position, so that position has to stay below its size.
     */
    private List<Exercise> exercises = null;
    private int loop = 0;
    RelativeLayout barBtnPrevWorkout;
    LinearLayout nextExerciseLayout;
    RelativeLayout playPauseLayout;
    LinearLayout exerciseListLayout, bottom_buttons, finishedBottomButtons, finishedMiddle;
    ConstraintLayout exercise_name_layout;
    private String imageUrl = "";
    /**
     * In-memory copy of the "currentExercisePosition" preference. Most reads go to the preference
     * with this field as the fallback, and advancing writes both.
     */
    int currentExercisePos = 0;
    TextView currentExerciseTextView;
    TextView nextExerciseTextView, nextTextView;
    RelativeLayout topTimeLeft;
    TextView timeLeftTextView, timeLeftMin, exercise_time_textView;
    KonfettiView konfettiView;

    String currentExercise = "";
    /**
     * Set in onCreate from the first exercise shown; playAndPause passes it to saveTotalDuration
     * when pausing.
     */
    private long duration = 0;

    TextView packTextView;
    ImageView packImageView;
    ImageView playPauseImageView;

    /**
     * Full length in seconds of the exercise on screen, reset by announceExercise. The remaining
     * seconds are kept separately in the "currentDuration" preference, which the tick decrements.
     */
    int currentDuration = 0;
    /**
     * Short delay timer started by announceExercise; its onFinish starts exerciseTimer, so
     * cancelling it before it fires keeps the exercise from starting.
     */
    public CountDownTimer countTimer;
    /**
     * True between startService and stopService; callers check it so a stop is only sent after
     * this activity started the service.
     */
    boolean serviceStarted = false;
    /**
     * Per-exercise countdown created in startExerciseTimer, ticking once per second.
     */
    public CountDownTimer exerciseTimer;

    /**
     * Titles paired by index with met_values. The calorie tally finds an exercise's title here
     * with indexOf, so only the first copy of a repeated title counts and an unknown title falls
     * back to defaultMet. onCreate replaces both arrays for some package names.
     */
    String[] workouts = new String[]{"Warm-up","Walking with deep breathing", "Moderate walking",
            "Cool-down", "Moderate walking", "Fast walking" ,"Brisk walking", "Warm-up","Walk at an easy pace",
            "Quick strolls", "Walk and breath deep", "Jogging", "Walking","Quick stroll", "Walking lunges", "Break",
            "Cool-down", "Easy warm-ups", "Moderate warm-ups", "Easy walking", "Speed walking", "Full body stretching",
            "Easy warm-up", "Moderate warm-up", "Incline walking", "Incline walk - level up", "Incline walk - level down",
            "Brisk walk", "Slow to easy pace","Cool down","Brisk Walking","High intensity walking","Easy strolls","Plank",
            "Push-up","Fast Walking","Walking with deep breath", "Uphill walking", "Downhill walking","Steady walking",
            "Forward lunges","Incline walk","Walk at comfortable pace","Push-ups","Endurance walking","Recovery walk",
            "Slow paced walking","Walking and breath deep","Quick walking","High intensity walk and breath deep",
            "Steady walk","Quick walk","Quick walk and breath deep","Full body strectching","Fast Walking",
            "Moderate Walking","Warm- up","Easy stroll","Walking Lunges","Cool- down","Planks","Stroll",
            "Easy paced walking","Squats","Warm up","Moderate walk","Air squats", "Knee push ups","Speed walk",
            "March in place","Jog in place","Jumping jacks","High knees","Butt kicks","Mountain climber"
    };

    /**
     * MET value for the title at the same index in workouts. The tally checks the index against
     * this array's length, so a title whose index lies past its end uses defaultMet instead.
     */
    float[] met_values = new float[]{2.3f,3.5f,3.5f,1.0f,3.5f,9.5f,4.3f,2.3f,2.8f,2.0f,3.5f,
            7.0f,2.9f,2.0f,3.8f,1.0f,1.0f,2.3f,3.8f,3.0f,8.3f,4.0f,
            2.3f,3.8f,5.3f,5.3f,3.3f,4.3f,2.5f,1.0f,4.3f,4.0f,2.0f,3.0f,8.0f,
            9.5f,3.5f,5.3f,3.3f,3.0f,3.8f,5.3f,2.0f,8.0f,8.0f,6.0f,2.0f,3.5f,
            7.0f,8.3f,3.0f,7.0f,7.0f,4.0f,7.0f,3.5f,2.3f,2.0f,3.8f,1.0f,3.0f,
            2.0f,2.5f,5.0f,2.3f,3.5f,8.0f,6.0f,6.5f,4.5f,8.0f,8.0f,6.5f,3.8f,
            8.0f
    };
    /**
     * MET used when an exercise title has no matching entry; onCreate overrides it for some
     * package names.
     */
    float defaultMet =4.3f;
    /**
     * Daily energy figure in kcal used in the calorie formula: 1493 by default, 1662 when the
     * stored gender is "man".
     */
    float defaultBmr =1493.0f;

    /**
     * Seconds left in the whole session, from the "totalDuration" extra. Each finished or skipped
     * exercise subtracts its full length, and the label shows the result in whole minutes.
     */
    Long totalDuration = 0L;
    String pack_name = "";
    Long  displayTimerDurationTotal = 0L;
    MediaPlayer mediaPlayer;
    SharedPreferences sharedPreferences;
    StoriesProgressView storiesProgressView;
    CircularSeekBar circularSeekBar;
    CircularProgressBar circularProgressBar;
    /**
     * One-minute-left clip, released and recreated for each exercise in startExerciseTimer.
     */
    MediaPlayer OneMinVoice ;
    MediaPlayer firstWorkoutVoice ;
    MediaPlayer nextWorkoutVoice ;
    /**
     * Player for description clips from playDescSound; playSound stops it so a title clip doesn't
     * play over it.
     */
    MediaPlayer descMediaPlayers ;
    /**
     * Player for exercise title clips from playSound.
     */
    MediaPlayer mediaPlayers;
    /**
     * Open-ended elapsed-time ticker for the tvDuration label, replaced on each startDisplayTimer
     * call.
     */
    CountDownTimer timerDuration;

    /**
     * Posts the delayed re-enable of the exercise-list button; its queue is cleared before each
     * new post.
     */
    Handler enableHandler = new Handler();

    /**
     * Forces goodLocale onto the app resources and the JVM default, but only when the current
     * configuration locale is English and isn't goodLocale already. Otherwise nothing changes, and
     * any exception is logged with the configuration left as it was.
     */
    public static void fixupLocale(Context ctx, Locale goodLocale) {

        try {
            Resources res = ctx.getResources();
            Configuration conf = res.getConfiguration();
            Locale savedLocale =getLocale(conf);

            if (savedLocale != null && !savedLocale.equals(goodLocale) && savedLocale.getLanguage().equals((new Locale("en")).getLanguage())) {
                Locale.setDefault(goodLocale);
                Configuration newCfg = new Configuration(conf);
                newCfg.setLocale(goodLocale);
                res.updateConfiguration(newCfg, res.getDisplayMetrics());
            }

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns the first locale of the configuration, or null if reading it throws; a null makes
     * fixupLocale skip the change.
     */
    private  static Locale getLocale(Configuration config) {
        try {
            return config.getLocales().get(0);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Language codes paired by index with langValues. The TextToSpeech init picks the locale at
     * the device language's index and uses Locale.UK for any code not listed.
     */
    String[] langKeyWords = {"fr","de","es","it","pt","id","tr","th","ru","ja"};
    Locale[]langValues = {Locale.FRENCH,Locale.GERMAN,Locale.US, Locale.ITALIAN,Locale.US,Locale.US,
            Locale.US,Locale.US,Locale.UK,Locale.JAPANESE};

    TextToSpeech tts;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try{
            // The locale fix runs before super.onCreate and setContentView so the layout's
            // resources already use the chosen language; English needs no fix.
            String prefLan =   getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("lang","en");
            Locale locale =  new Locale(prefLan);

            if(!prefLan.equals("en")){
                fixupLocale(ExerciseActivity.this,locale);
            }

        } catch (Exception e){
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        try{
            Log.e("lkjcvlcv", ""+getIntent().getStringExtra("exercises"));
            // Without the exercises extra there is nothing to run, so the paused-workout flag is
            // cleared and the activity closes before any layout is set.
            if(getIntent().getStringExtra("exercises")!=null){

            }else{
                new AppPref(getApplicationContext()).setPausedWorkoutStatus(false);
                finish();
                return;

            }
        }catch (Exception e){
            finish();
            return;
        }
        setContentView(R.layout.activity_exercise_new);
        sharedPreferences=  getSharedPreferences("prefs.xml", Context.MODE_PRIVATE);

        findViewById(R.id.barBtnPrevWorkout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsCKt.vibrate(getApplicationContext());
                exerciseList(v);
            }
        });

        try{
            // Some package names carry their own title table, MET table and default MET. A name
            // matching more than one check ends up with the last matching set.
            String packageName = getPackageName();

            if(packageName.contains("running.weightloss.tracker.app")){
                workouts = new String[]{"Warm-up","Moderate walking", "Cool-down","Mid-intensity running",
                        "Walking with deep breathing","Moderate Walking","Mid-Intensity running","Low-Intensity Running",
                        "Low-intensity running","Brisk walking","High-intensity running","Jogging","Brisk Walking","Low-intensity Running",
                        "Standing Knee to Chest","Quad stretch","Cross touch and reach","Walking","Warm up","Break","Squats",
                        "Spot Jogging","Mid-intense jogging","Steps run","Mid-intense run","Joggting","Moderate Running",
                        "Moderate running","Brisk-walking","Mid-Intensity Running","High-Intensity Running","Low intensity running",
                        "Moderate Walk","Mid Intensity Run","Mid-intense Run","Mid-Intense Run","Intense Intense Run",
                        "Warm Up","Intense Jogging","Intense Run","Mid-Intense Jogging","Stairs Run"
                };

                met_values = new float[]{2.3f,3.5f,1.0f,11.8f,
                        3.5f,3.5f,11.8f,6.0f,
                        6.0f,4.3f,18.0f,7.0f,
                        4.3f,6.0f,3.5f,2.3f,
                        3.5f,2.9f,2.3f,1.0f,
                        3.5f,8.0f,7.0f,15.0f,
                        12.5f,7.0f,9.8f,9.8f,
                        4.3f,11.5f,18f,8.0f,
                        3.5f,12.5f,12.5f,12.5f,
                        23.0f,2.3f,8.0f,
                        18.0f,7.0f,15.0f
                };

                defaultMet = 9.0f;

            }

            if(packageName.contains("jogging.distance.tracker.apps")){
                workouts = new String[]{"Warm-up","Brisk walking", "Cool-down","Running",
                        "Incline running","Easy running","Strength-training","Slow running","Cycling/Swimming","Moderate running",
                        "Light jogging","Slow jogging","Jogging","Slow Jogging","Incline walking","Full-body stretching","Cycling",
                        "Walking", "Full-body stretch","Moderate jogging","Slow-jogging","Brisk walking",
                        "Runner's stretch","Cool down","Sprint","Jogging","Sprint","Moderate Jogging"
                };

                met_values = new float[]{2.3f,4.3f,1.0f,9.8f,
                        5.3f,8.0f,8.0f,6.0f,
                        10.0f,9.8f,4.5f,6.0f,
                        7.0f,6.0f,5.3f,2.5f,
                        7.0f,2.9f,2.5f,7.0f,
                        6.00f,4.3f,2.5f,1.0f,
                        3.5f,7.0f,3.5f,7.0f
                };
                defaultMet = 5.5f;

            }

            if(packageName.contains("cycling.distance.tracker.apps")){
                workouts = new String[]{"Warm-up","Pedal hard", "Break","Pedal easy",
                        "Cool-down","Stretching","Out of saddle climb","In the saddle climb","Pedal all out","Sprint all out"
                };

                met_values = new float[]{2.3f,10.0f,1.0f,6.8f,1.0f,2.3f,9.0f,8.5f,7.0f,12.0f
                };

                defaultMet = 8.0f;

            }

        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            // A list that fails to parse also clears the paused flag and closes the activity.
            exercises = Exercise.Companion.parseExerciseArrayString(getIntent().getStringExtra("exercises"));
        }catch (Exception e){
            new AppPref(getApplicationContext()).setPausedWorkoutStatus(false);

            finish();
            return;
        }


        imageUrl = getIntent().getStringExtra("imageUrl");
        totalDuration = getIntent().getLongExtra("totalDuration",0);
        pack_name = getIntent().getStringExtra("pack_name");

        // Gender picks the BMR figure that the calorie formula multiplies by MET.
        if (sharedPreferences.getString("gender", "woman").equals("man"))
            defaultBmr = 1662f;

        try {
            // The pack image, total duration and pack name are kept under their own keys. The
            // separate imageUrl key below is written only for a non-empty URL.
            sharedPreferences.edit().putString("imageUrlVal",imageUrl).apply();
            sharedPreferences.edit().putLong("totalDurationExe",totalDuration).apply();
            sharedPreferences.edit().putString("pack_name_Exe",pack_name).apply();
        } catch (Exception e){
            e.printStackTrace();
        }


        try {
            // The exercise list is saved as JSON objects with desc, loop, title, duration and
            // video, and a null video becomes an empty string. An exception while building one
            // object is logged and the loop goes on.
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < exercises.size(); i++) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("desc",exercises.get(i).getDesc());
                    jsonObject.put("loop",exercises.get(i).getLoop());
                    jsonObject.put("title",exercises.get(i).getTitle());
                    jsonObject.put("duration",exercises.get(i).getDuration());

                    if(exercises.get(i).getVideo()!=null) {
                        jsonObject.put("video",exercises.get(i).getVideo());
                    } else {
                        jsonObject.put("video","");
                    }

                    jsonArray.put(i,jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            sharedPreferences.edit().putString("exerciseListVal", jsonArray.toString()).apply();
        } catch (Exception e){
            Log.e("sakdjsal", "excpetion here " + e.getMessage());
            e.printStackTrace();
        }


        currentExerciseTextView = findViewById(R.id.currentExerciseTextView);
        packImageView = findViewById(R.id.packImageView);
        packTextView = findViewById(R.id.packTextView);
        nextExerciseTextView = findViewById(R.id.nextExetciseTextView);
        nextTextView = findViewById(R.id.nextTextView);
        timeLeftMin = findViewById(R.id.timeLeftMin);
        timeLeftTextView = findViewById(R.id.timeLeftText);
        topTimeLeft = findViewById(R.id.topTimeLeft);
        playPauseImageView = findViewById(R.id.playPauseImageView);
        exerciseListLayout = findViewById(R.id.exerciseListLayout);
        exercise_name_layout = findViewById(R.id.exercise_name_layout);
        finishedMiddle = findViewById(R.id.finishedMiddle);
        nextExerciseLayout = findViewById(R.id.nextExerciseLayout);
        playPauseLayout = findViewById(R.id.playPauseLayout);
        bottom_buttons = findViewById(R.id.bottom_buttons);
        finishedBottomButtons = findViewById(R.id.bottom_finished);
        exercise_time_textView = findViewById(R.id.exercise_time_textView);
        konfettiView = findViewById(R.id.viewKonfetti);
        ImageView imageView_info = findViewById(R.id.infoImage);


        // Starts at the stored position, so a session reopened part-way shows the exercise it
        // stopped at. Both rings are scaled to that exercise's full length in seconds.
        currentExercisePos = sharedPreferences.getInt("currentExercisePosition",0);
        storiesProgressView = findViewById(R.id.storiesProgressView);

        storiesProgressView.setStoriesListener(this);
        storiesProgressView.setStoriesCount(exercises.size());
        circularSeekBar = findViewById(R.id.circularSeekBar);
        circularProgressBar = findViewById(R.id.circularProgressBar);

        circularSeekBar.setMax((int) exercises.get(sharedPreferences.getInt("currentExercisePosition",currentExercisePos)).getDuration());
        circularProgressBar.setProgressMax((int) exercises.get(sharedPreferences.getInt("currentExercisePosition",currentExercisePos)).getDuration());

        try {

            if(imageUrl!=null) {
                if (!imageUrl.equals("")) {
                    sharedPreferences.edit().putString("imageUrl",imageUrl).apply();
                    Glide.with(this).load(imageUrl).circleCrop().placeholder(R.drawable.tile_default).into(packImageView);
                }
            }

            if(pack_name!=null){
                packTextView.setText(pack_name);
            }

            TextView packTextView2 = findViewById(R.id.packTextView2);

            // While a following exercise exists, its title is shown under Next Exercise. On the
            // last exercise the current title is repeated and the label reads Last Exercise.
            if(sharedPreferences.getInt("currentExercisePosition",currentExercisePos)+1<exercises.size()) {
                nextExerciseTextView.setText(exercises.get(sharedPreferences.getInt("currentExercisePosition", currentExercisePos)+1).getTitle());
                nextTextView.setVisibility(View.VISIBLE);
                nextExerciseTextView.setVisibility(View.VISIBLE);
                packTextView2.setText("Next Exercise");
            } else {
                nextTextView.setVisibility(View.GONE);
                nextExerciseTextView.setText(exercises.get(sharedPreferences.getInt("currentExercisePosition", currentExercisePos)).getTitle());
                packTextView2.setText("Last Exercise");
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        try {

            // With more than one exercise the stored position is used; a single exercise always
            // uses index 0, and an empty list takes neither branch.
            if (exercises.size()>1) {
                currentExercise = exercises.get(currentExercisePos).getTitle();
                duration = exercises.get(currentExercisePos).getDuration();
                currentExerciseTextView.setText(exercises.get(currentExercisePos).getTitle());

                currentDuration = (int) exercises.get(currentExercisePos).getDuration();
                sharedPreferences.edit().putInt("currentDuration",currentDuration).apply();


                int[] totalSecs = new int[]{(int)exercises.get(currentExercisePos).getDuration()};

                // These are minutes and seconds: the hour part is stripped off. For
                // example, 125 seconds shows as 02:05, and anything from an hour up wraps around.
                int minutes = totalSecs[0] % 3600 / 60;
                int secs = totalSecs[0] % 60;

                if(secs == 0) {
                    exercise_time_textView.setText(
                            String.format(Locale.getDefault(), "%02d:%02d",
                                    (totalSecs[0] % 3600) / 60, (totalSecs[0] % 60)));
                } else {
                    exercise_time_textView.setText(
                            String.format(Locale.getDefault(), "%02d:%02d",
                                    (totalSecs[0] % 3600) / 60, (totalSecs[0] % 60)));
                }

            } else if (exercises.size()==1) {
                currentExercise = exercises.get(0).getTitle();
                duration = exercises.get(0).getDuration();
                currentExerciseTextView.setText(exercises.get(0).getTitle());

                currentDuration = (int) exercises.get(0).getDuration();

                Log.d("awegolhe","currentDuration 1 beginning: "+currentDuration);
                sharedPreferences.edit().putInt("currentDuration",currentDuration).apply();

                int[] totalSecs = new int[]{(int)exercises.get(0).getDuration()};

                int minutes = totalSecs[0] % 3600 / 60;
                int secs = totalSecs[0] % 60;

                if(secs == 0) {
                    exercise_time_textView.setText(
                            String.format(Locale.getDefault(), "%02d:%02d",
                                    (totalSecs[0] % 3600) / 60, (totalSecs[0] % 60)));
                } else {
                    exercise_time_textView.setText(
                            String.format(Locale.getDefault(), "%02d:%02d",
                                    (totalSecs[0] % 3600) / 60, (totalSecs[0] % 60)));
                }


            }

        }catch (Exception e){
            e.printStackTrace();
        }

        try {

            // Shown in whole minutes: 450 seconds gives 7. Below 60 seconds the label keeps its
            // existing text.
            if(totalDuration >= 60) {
                timeLeftTextView.setText(""+totalDuration/60);
            }

            // When the session came from the bottom sheet, the time-left figure and its minute
            // unit are hidden.
            if( sharedPreferences.getBoolean("fromBottomSheet",false)) {
                timeLeftTextView.setVisibility(View.INVISIBLE);
                timeLeftMin.setVisibility(View.INVISIBLE);
            }

        }catch (Exception e){
            Log.e("timetime", "3->"+e.getMessage());
            e.printStackTrace();
        }

        try {
            // The literal string "null" counts as a missing description, like null or empty.
            if(exercises.get(sharedPreferences.getInt("currentExercisePosition",currentExercisePos)).getDesc()==null ||
                    exercises.get(sharedPreferences.getInt("currentExercisePosition", currentExercisePos)).getDesc().equals("") ||
                    exercises.get(sharedPreferences.getInt("currentExercisePosition", currentExercisePos)).getDesc().equals("null")){

                // hide the info icon when there is no description
                imageView_info.setVisibility(View.INVISIBLE);

            }
            // The info icon, the title and both progress rings all open the same description
            // dialog.
            imageView_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDescription();
                }
            });

            currentExerciseTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDescription();
                }
            });

            circularProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDescription();
                }
            });

            circularSeekBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDescription();
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }

        // Builds the speech engine used for the halfway cue. Its language comes from the device
        // default language through langKeyWords and langValues.
        tts=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                try {


                    if(Arrays.asList(langKeyWords).contains(Locale.getDefault().getLanguage())) {
                        tts.setLanguage(langValues[Arrays.asList(langKeyWords).indexOf(Locale.getDefault().getLanguage())]);
                    }else {
                        tts.setLanguage(Locale.UK);
                    }

                    // The progress listener is attached only after a successful init, and its
                    // callbacks do nothing.
                    if(status == TextToSpeech.SUCCESS){
                        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                            @Override
                            public void onStart(String s) {

                            }

                            @Override
                            public void onDone(String s) {
                            }

                            @Override
                            public void onError(String s) {

                            }
                        });
                    }


                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        try {
            // Only a launch marked exerciseStart at position 0 gets an opening clip and the
            // automatic first announcement; other launches don't auto-start here.
            if (getIntent().getBooleanExtra("exerciseStart", false)  && sharedPreferences.getInt("currentExercisePosition", 0) == 0) {
                Random random = new Random();
                // nextInt(6) gives 0 to 5. Values 1 to 5 pick clips 2 to 6 and 0 falls to the
                // default clip 1, so each clip is equally likely.
                int h = random.nextInt(6);
                switch (h){
                    case 1:
                        mediaPlayer = MediaPlayer.create(ExerciseActivity.this, R.raw.day_start2);
                        break;
                    case 2:
                        mediaPlayer = MediaPlayer.create(ExerciseActivity.this, R.raw.day_start3);
                        break;
                    case 3:
                        mediaPlayer = MediaPlayer.create(ExerciseActivity.this, R.raw.day_start4);
                        break;
                    case 4:
                        mediaPlayer = MediaPlayer.create(ExerciseActivity.this, R.raw.day_start5);
                        break;
                    case 5:
                        mediaPlayer = MediaPlayer.create(ExerciseActivity.this, R.raw.day_start6);
                        break;
                    default:
                        mediaPlayer = MediaPlayer.create(ExerciseActivity.this, R.raw.day_start1);
                        break;
                }


                // Opening clips play only when the app language is English.
                if(getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("lang","en").equals("en")) {
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }

                // After 3 seconds the first exercise is announced, unless playback has already
                // begun or the exerciseExit flag is false. That flag reads true when never
                // written, and onDestroy writes it false.
                final Handler handler  = new Handler();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if ( sharedPreferences.getBoolean("exerciseExit",true)) {
                                if( !sharedPreferences.getBoolean("isPlaying",false)) {
                                   announceExercise();

                                   sharedPreferences.edit().putBoolean("isPlaying",true).apply();
                                   playPauseImageView.setImageResource(R.drawable.ic_pause_black);
                                   storiesProgressView.resume();

                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                };

                handler.postDelayed(runnable, 3000L);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Sets enabled on the view and, for a ViewGroup, on every descendant by recursion. Each call
     * also sets the list icon to full opacity or 0.3.
     */
    public void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        ImageView exerciseListIcon = findViewById(R.id.imageView13);

        if(enabled){
            exerciseListIcon.setAlpha(1f);
        } else {
            exerciseListIcon.setAlpha(0.3f);
        }
        if ( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup)view;

            for ( int idx = 0 ; idx < group.getChildCount() ; idx++ ) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Removes any pending re-enable first so only one is queued, applies stat to the bar button,
     * then re-enables it after 8000 ms whatever stat was. Repeated taps therefore restart the
     * 8-second lockout.
     */
    public void enableListWorkoutButton(Boolean stat) {

        try {
            enableHandler.removeCallbacksAndMessages(null);
        } catch (Exception e){
        }

        if(!stat){
            Log.e("dfjhsfkjl","disabled");
        }

        barBtnPrevWorkout=findViewById(R.id.barBtnPrevWorkout);
        enableDisableView(barBtnPrevWorkout,stat);

        enableHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enableDisableView(barBtnPrevWorkout,true);
                Log.e("dfjhsfkjl","enabled");
            }
        },8000);
    }

    /**
     * Locks the list button for 8 seconds and shows the bottom sheet of exercises.
     */
    public void exerciseList(View view) {
        enableListWorkoutButton(false);
        try {
            Intent intent = new Intent(this, BottomSheetDialogItem.class);
            intent.putExtra("exercises",Exercise.Companion.toExerciseArrayString(exercises));
            intent.putExtra("loop",loop);
            BottomSheetDialogItem bottomSheetDialogItem = new BottomSheetDialogItem(this);
            bottomSheetDialogItem.show(getSupportFragmentManager(),bottomSheetDialogItem.getTag());

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Skip handler. It stops the service and both timers so the current exercise can't also finish
     * on its own. It then adds the elapsed part to the tallies and either opens the finished page
     * or advances to and announces the next exercise.
     */
    public void NextExercise(View view) {
        Log.e("adjhlk","NextExercise->");

        try{
            // Runs before the tally below, so the label shows the sum without the exercise being
            // skipped.
            showTotalCaloriesBurned();
        } catch (Exception e){
            e.printStackTrace();
        }

        try{
            if(serviceStarted) {
                stopService();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            if(exerciseTimer!=null) {
                exerciseTimer.cancel();
            }
            if(countTimer!=null) {
                countTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            // On the last exercise the tally is followed by the finished page instead of an
            // advance.
            if(sharedPreferences.getInt("currentExercisePosition",currentExercisePos) == exercises.size()-1) {

                String lang = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("lang","en");
                if(!lang.equals("en")){

                } else {

                }

                List<String> WorkOutList = Arrays.asList(workouts);
                int workoutValue = -5;

                try {
                    workoutValue=WorkOutList.indexOf(exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getTitle());
                }catch (Exception e){
                    e.printStackTrace();
                }

                // The formula is BMR × MET / 24 for kcal per hour, times elapsed seconds over
                // 3600. With 1493 and MET 3.5 over 300 seconds, it adds 1493 × 3.5 / 24 × 300 /
                // 3600 ≈ 18.1. When no sum is stored, the read falls back to defaultMet.
                float currentMETValue = sharedPreferences.getFloat("metValueSum",defaultMet);
                // Elapsed seconds are the full length minus the remaining seconds the tick stored.
                // A skip before any tick gives 0, which adds no calories.
                long realDuration = exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getDuration() - sharedPreferences.getInt("currentDuration", currentDuration);
                if (realDuration > 0) {
                    if (workoutValue > -1 && workoutValue < met_values.length) {
                        Log.e("adjhlk","realDuration > 0) "+defaultMet);
                        try {
                            currentMETValue = currentMETValue + ((defaultBmr * met_values[workoutValue]/24)* realDuration)/3600;
                        } catch (Exception e){
                            currentMETValue = currentMETValue + ((defaultBmr * defaultMet/24)* realDuration)/3600;
                        }
                    } else {
                        Log.e("adjhlk","else { -> "+defaultMet);
                        currentMETValue = currentMETValue + ((defaultBmr * defaultMet/24)* realDuration)/3600;
                    }
                    sharedPreferences.edit().putFloat("metValueSum", currentMETValue).apply();
                    Log.e("asjhdjs", "1259 -> " + currentMETValue);
                }
                // Total workout time grows by the same elapsed seconds, outside the positive
                // check, so a 0 adds nothing.
                long workoutTotalValue = sharedPreferences.getLong("totalWorkoutTime", 0) + realDuration;
                sharedPreferences.edit().putLong("totalWorkoutTime", workoutTotalValue).apply();

                ShowFinishedPage();

            } else {

                Log.e("asjhdjs","000111--11"+defaultMet);

                Log.e("asjhdjs","default defaultMet->"+defaultMet);

                try {
                    List<String> WorkOutList = Arrays.asList(workouts);
                    int workoutValue = -5;

                    try {
                        workoutValue=WorkOutList.indexOf(exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getTitle());
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    long realDuration = exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getDuration() - sharedPreferences.getInt("currentDuration", currentDuration);
                    float currentMETValue = sharedPreferences.getFloat("metValueSum",defaultMet);

                    if (realDuration > 0) {

                        if (workoutValue > -1 && workoutValue < met_values.length) {
                            Log.e("adjhlk","default defaultMet HEREE->"+defaultMet);
                            try {
                                currentMETValue = currentMETValue + ((defaultBmr * met_values[workoutValue]/24)* realDuration)/3600;
                            } catch (Exception e){
                                currentMETValue = currentMETValue + ((defaultBmr * defaultMet/24)* realDuration)/3600;
                            }
                        } else {
                            Log.e("adjhlk","default defaultMet ELSE HEREE->"+defaultMet);

                            currentMETValue = currentMETValue + ((defaultBmr * defaultMet/24)* realDuration)/3600;
                        }
                        sharedPreferences.edit().putFloat("metValueSum", currentMETValue).apply();
                        Log.e("asjhdjs", "1298 -> " + currentMETValue);
                    }

                    long workoutTotalValue = sharedPreferences.getLong("totalWorkoutTime", 0) + realDuration;
                    sharedPreferences.edit().putLong("totalWorkoutTime", workoutTotalValue).apply();

                    // The full length is subtracted, not the elapsed part, so skipped time also
                    // leaves the session total.
                    totalDuration = totalDuration - exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getDuration();

                    if(totalDuration >= 60) {
                        timeLeftTextView.setText(""+totalDuration/60);
                    }

                    if( sharedPreferences.getBoolean("fromBottomSheet",false)) {
                        timeLeftTextView.setVisibility(View.INVISIBLE);
                        timeLeftMin.setVisibility(View.INVISIBLE);
                    }

                }catch (Exception e){
                    Log.e("timetime", "1->"+e.getMessage());
                    e.printStackTrace();
                }


                // The position goes up by one, and the stored remaining seconds reset to the new
                // exercise's full length. That makes announceExercise treat it as a fresh start
                // and play its title clip.
                try {
                    currentExercisePos = sharedPreferences.getInt("currentExercisePosition",currentExercisePos);
                    currentExercisePos++;
                    sharedPreferences.edit().putInt("currentExercisePosition", currentExercisePos).apply();
                    sharedPreferences.edit().putInt("currentDuration", (int)exercises.get(currentExercisePos).getDuration()).apply();
                    currentDuration = (int) exercises.get(currentExercisePos).getDuration();

                    announceExercise();

                    sharedPreferences.edit().putBoolean("isPlaying", true).apply();
                    playPauseImageView.setImageResource(R.drawable.ic_pause_black);

                } catch (Exception e) {
                    Log.e("adjhlk",""+e.getMessage());
                    e.printStackTrace();
                }
            }

        }catch (Exception e){
            Log.e("adjhlk",""+e.getMessage());
            e.printStackTrace();
        }

        // One-based position label, for example 3/8 for index 2 of eight exercises.
        try {
            ((TextView) findViewById(R.id.tvCurrentWorkOut)).setText(String.valueOf(sharedPreferences.getInt("currentExercisePosition", 0) + 1) + "/" + exercises.size());
        }catch (Exception e){
        }
        Log.e("adjhlk","end met val ->"+sharedPreferences.getFloat("metValueSum",defaultMet));

    }


    /**
     * Starts the countdown for the current exercise from the stored remaining seconds, so a paused
     * exercise picks up where it stopped. In this class it is called only from the onFinish of
     * announceExercise's delay timer.
     */
    public void startExerciseTimer(){

        try{

            int[] totalSecs = new int[]{sharedPreferences.getInt("currentDuration",currentDuration)};
            int minutes = currentDuration % 3600 / 60;
            int secs = currentDuration % 60;

            // The stories bar gets the remaining time as its segment length and starts at the
            // stored position.
            storiesProgressView.setStoryDuration(sharedPreferences.getInt("currentDuration",currentDuration)*1000);
            storiesProgressView.startStories(sharedPreferences.getInt("currentExercisePosition", 0));

            try {
                // The service is stopped and started again so its new intent carries the current
                // exercise's title.
                if(serviceStarted) {
                    stopService();
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            try {
                if(!serviceStarted) {
                    startService();
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            ArrayList<String> exerciseHalf = new ArrayList<>();

            exerciseHalf.add(0, "Halfway up");
            exerciseHalf.add(1, "Halfway more");
            exerciseHalf.add(2, "Halfway to go");
            exerciseHalf.add(3, "Halfway done");

            Random rand = new Random();
            // One halfway phrase is picked per exercise and reused by every tick.
            int randomHalfExe = rand.nextInt(exerciseHalf.size());


            Random random1 = new Random();
            int oneMinVoiceIndex = random1.nextInt(3);
            // The previous one-minute clip is released before one of three is chosen at random;
            // index 0 falls to the default clip.
            if (OneMinVoice != null) {
                OneMinVoice.release();
            }
            switch (oneMinVoiceIndex){
              case 1:
                OneMinVoice = MediaPlayer.create(ExerciseActivity.this, R.raw.one_minute_left2);
                break;
              case 2:
                  OneMinVoice = MediaPlayer.create(ExerciseActivity.this, R.raw.one_minute_left3);
                  break;
                default:
                    OneMinVoice = MediaPlayer.create(ExerciseActivity.this, R.raw.one_minute_left1);
                    break;
                }

            exercise_time_textView.setText(
                    String.format(Locale.getDefault(), "%02d:%02d",
                            (totalSecs[0] % 3600) / 60,
                            (totalSecs[0] % 60)));

            // totalSecs is a one-element array so the anonymous timer can decrement it. The timer
            // runs for the remaining seconds × 1000 ms.
            exerciseTimer = new CountDownTimer(totalSecs[0] * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    try {

                        // The calorie label is refreshed on every tick from the stored sum.
                        float currentMETValue = sharedPreferences.getFloat("metValueSum",defaultMet);
                        ((TextView) findViewById(R.id.tvCalBurned)).setText(currentMETValue+"");

                    }catch (Exception e)
                    {}


                    try {
                        // Each tick displays first, then decrements and saves. With 120 seconds
                        // left it shows 02:00 and stores 119, which is what a pause or skip reads
                        // back.
                        exercise_time_textView.setText(
                                String.format(Locale.getDefault(), "%02d:%02d",
                                        (totalSecs[0] % 3600) / 60,
                                        (totalSecs[0] % 60)));

                        totalSecs[0]--;

                        sharedPreferences.edit().putInt("currentDuration", totalSecs[0]).apply();

                        try {

                            if (tts != null) {
                                // currentDuration holds the full length here, so the one-minute
                                // clip plays only for exercises over 90 seconds, when 60 remain,
                                // and only in English.
                                if (currentDuration > 90 && totalSecs[0] == 60) {
                                    try {
                                        if(OneMinVoice!=null && getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("lang","en").equals("en")) OneMinVoice.start();

                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Halfway cue for exercises of 180 seconds or more: a 300-second
                                // exercise speaks at 150 left. Integer division rounds odd lengths
                                // down, so 181 speaks at 90.
                                if (currentDuration > 179 && totalSecs[0] == currentDuration / 2) {

                                    tts.speak(exerciseHalf.get(randomHalfExe), TextToSpeech.QUEUE_ADD, null, "exercise_half");
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try{
                            AppPref appPref = new AppPref(getApplicationContext());
                            appPref.saveTotalDuration(currentDuration);

                            String lang = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("lang","en");

                            // Description clip 30 seconds in, English only, for exercises over 60
                            // seconds. A 120-second exercise plays it when 90 remain.
                            if (lang.equals("en")) {

                                if (currentDuration > 60 && totalSecs[0] == currentDuration - 30 && exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getDesc() != null)
                                    playDescSound(exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getDesc().trim().toLowerCase());

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try {

                            // Both rings show elapsed seconds, the full length minus the remaining
                            // count.
                            circularSeekBar.setProgress(exercises.get(sharedPreferences.getInt("currentExercisePosition", currentExercisePos)).getDuration() - totalSecs[0]);
                            setProgressBarWithAnimation((float) exercises.get(sharedPreferences.getInt("currentExercisePosition", currentExercisePos)).getDuration() - totalSecs[0]);

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    } catch (Exception e){
                        Log.d("storiesProgress","seekbar error 2: "+e.getMessage());
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFinish() {

                    Log.e("askldjsld","onfinish called");
                    try{
                        if(serviceStarted){
                            stopService();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        if (sharedPreferences.getInt("currentExercisePosition", currentExercisePos) == exercises.size() - 1) {

                            String lang = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("lang","en");

                            if(!lang.equals("en")){

                            } else {

                            }
                            List<String> WorkOutList = Arrays.asList(workouts);
                            int workoutValue = -5;

                            try {
                                workoutValue=WorkOutList.indexOf(exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getTitle());
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            float currentMETValue = sharedPreferences.getFloat("metValueSum",defaultMet);
                            long realDuration = exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getDuration() - sharedPreferences.getInt("currentDuration", currentDuration);
                            if (realDuration > 0) {
                                if (workoutValue > -1 && workoutValue < met_values.length) {
                                    try {
                                        currentMETValue = currentMETValue + ((defaultBmr * met_values[workoutValue]/24)* realDuration)/3600;
                                    } catch (Exception e){
                                        currentMETValue = currentMETValue + ((defaultBmr * defaultMet/24)* realDuration)/3600;
                                    }
                                } else {
                                    currentMETValue = currentMETValue + ((defaultBmr * defaultMet/24)* realDuration)/3600;
                                }
                                sharedPreferences.edit().putFloat("metValueSum", currentMETValue).apply();
                                Log.e("asjhdjs", "968 -> " + currentMETValue);
                            }
                            long workoutTotalValue = sharedPreferences.getLong("totalWorkoutTime", 0) + realDuration;
                            sharedPreferences.edit().putLong("totalWorkoutTime", workoutTotalValue).apply();

                            ShowFinishedPage();

                        } else {

                            try {
                                List<String> WorkOutList = Arrays.asList(workouts);
                                int workoutValue = -5;

                                try {
                                    workoutValue = WorkOutList.indexOf(exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getTitle());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                float currentMETValue = sharedPreferences.getFloat("metValueSum", defaultMet);
                                // The tally runs in every language, as in NextExercise.
                                long realDuration = exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getDuration() - sharedPreferences.getInt("currentDuration", currentDuration);
                                if (realDuration > 0) {

                                    if (workoutValue > -1 && workoutValue < met_values.length) {
                                        try {
                                            currentMETValue = currentMETValue + ((defaultBmr * met_values[workoutValue] / 24) * realDuration) / 3600;
                                        } catch (Exception e) {
                                            currentMETValue = currentMETValue + ((defaultBmr * defaultMet / 24) * realDuration) / 3600;
                                        }
                                    } else {
                                        currentMETValue = currentMETValue + ((defaultBmr * defaultMet / 24) * realDuration) / 3600;
                                    }

                                    sharedPreferences.edit().putFloat("metValueSum", currentMETValue).apply();
                                    Log.e("asjhdjs", "1002 -> " + currentMETValue);
                                }
                                long workoutTotalValue = sharedPreferences.getLong("totalWorkoutTime", 0) + realDuration;
                                sharedPreferences.edit().putLong("totalWorkoutTime", workoutTotalValue).apply();


                                Log.d("totalDuration=", "" + totalDuration);
                                // As in NextExercise, the full length is taken off the session
                                // total.
                                totalDuration = totalDuration - exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getDuration();

                                if (totalDuration >= 60) {
                                    timeLeftTextView.setText("" + totalDuration / 60);
                                }
                                if (sharedPreferences.getBoolean("fromBottomSheet", false)) {
                                    timeLeftTextView.setVisibility(View.INVISIBLE);
                                    timeLeftMin.setVisibility(View.INVISIBLE);
                                }
                            }catch (Exception e){
                                Log.e("timetime", "2->"+e.getMessage());
                                e.printStackTrace();
                            }

                            // The advance mirrors NextExercise, so the next announceExercise sees
                            // a fresh start.
                            currentExercisePos = sharedPreferences.getInt("currentExercisePosition",currentExercisePos);
                            currentExercisePos++;
                            sharedPreferences.edit().putInt("currentExercisePosition", currentExercisePos).apply();
                            sharedPreferences.edit().putInt("currentDuration", (int)exercises.get(currentExercisePos).getDuration()).apply();
                            currentDuration = (int) exercises.get(currentExercisePos).getDuration();

                            announceExercise();
                            sharedPreferences.edit().putBoolean("isPlaying", true).apply();
                            playPauseImageView.setImageResource(R.drawable.ic_pause_black);

                        }
                    } catch (Exception e) {
                        Log.d("storiesProgress","seekbar error 4: "+e.getMessage());
                        e.printStackTrace();
                    }

                }
            }.start();

        }catch (Exception e){
            Log.d("storiesProgress","seekbar error 3: "+e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Refreshes the screen for the stored position, then chooses a start or continue announcement
     * by comparing the stored remaining seconds with the full length. After a delay it hands over
     * to startExerciseTimer. Every caller sets isPlaying only after it returns, so the check
     * inside sees the earlier state.
     */
    public void announceExercise(){

        try {

            if(sharedPreferences.getBoolean("fromBottomSheet",false)) {
                timeLeftTextView.setVisibility(View.INVISIBLE);
                timeLeftMin.setVisibility(View.INVISIBLE);
            }

        }catch (Exception e){
            Log.e("timetime", "4->"+e.getMessage());

            e.printStackTrace();
        }


        try{

            // While playing, a pending announcement delay is cancelled so two countdowns don't
            // both call startExerciseTimer.
            if(sharedPreferences.getBoolean("isPlaying", false)) {
                playPauseImageView.setImageResource(R.drawable.ic_pause_black);
                try {
                    if (countTimer != null) {
                        countTimer.cancel();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Resets currentDuration to the full length; the remaining seconds stay in the
            // preference.
            currentDuration = (int) exercises.get(sharedPreferences.getInt("currentExercisePosition", currentExercisePos)).getDuration();

            currentExerciseTextView.setText(exercises.get(sharedPreferences.getInt("currentExercisePosition", currentExercisePos)).getTitle());


            try {

                circularSeekBar.setMax(currentDuration);
                circularProgressBar.setProgressMax(currentDuration);

                // Progress is restored from the stored remaining seconds, so a resumed exercise
                // shows its elapsed part at once.
                circularSeekBar.setProgress(exercises.get(sharedPreferences.getInt("currentExercisePosition", currentExercisePos)).getDuration() - sharedPreferences.getInt("currentDuration", currentDuration));
                setProgressBarWithAnimation((float) (exercises.get(sharedPreferences.getInt("currentExercisePosition", currentExercisePos)).getDuration() - sharedPreferences.getInt("currentDuration", currentDuration)));

            } catch (Exception e){
                e.printStackTrace();
            }

            TextView packTextView2 = findViewById(R.id.packTextView2);

            try {
                if(sharedPreferences.getInt("currentExercisePosition",currentExercisePos)+1<exercises.size()){
                    nextExerciseTextView.setText(exercises.get(sharedPreferences.getInt("currentExercisePosition", currentExercisePos)+1).getTitle());
                    nextTextView.setVisibility(View.VISIBLE);
                    nextExerciseTextView.setVisibility(View.VISIBLE);
                    packTextView2.setText("Next Exercise");
                } else {
                    nextTextView.setVisibility(View.GONE);
                    nextExerciseTextView.setText(exercises.get(sharedPreferences.getInt("currentExercisePosition", currentExercisePos)).getTitle());
                    packTextView2.setText("Last Exercise");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            int[] totalSecs = new int[]{sharedPreferences.getInt("currentDuration",currentDuration)};

            int seconds = currentDuration;
            int minutes = seconds % 3600 / 60;

            try {
                // The clock text is set here only for a fresh start or zero remaining; otherwise
                // it keeps what the last tick displayed.
                if (sharedPreferences.getInt("currentDuration", currentDuration) == exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getDuration() ||
                        sharedPreferences.getInt("currentDuration", currentDuration) == 0) {

                    exercise_time_textView.setText(
                            String.format(Locale.getDefault(), "%02d:%02d",
                                    (totalSecs[0] % 3600) / 60,
                                    (totalSecs[0] % 60)));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            String lang = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("lang","en");
            // The delay before the timer starts is 2700 ms in English, where a title clip plays,
            // and 1200 ms otherwise. It drops to 1000 ms when continuing.
            long speakDelay = 1200;

            if (!lang.equals("en")) {
                speakDelay = 1200;
            } else {
                speakDelay = 2700;
            }

            // while switching from list workout or from exercise list, disable click events until the queue is done
            if(exercises.get(currentExercisePos)!=null) {
                exerciseListLayout.setEnabled(false);
                nextExerciseLayout.setEnabled(false);

                String exercise_name =
                        getResources().getString(R.string.starting_exercise) +" "+
                                exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getTitle();

                // Remaining time that is neither the full length nor 0 means a resume: the short
                // delay applies and no title clip plays.
                if(sharedPreferences.getInt("currentDuration", currentDuration) != exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getDuration() &&
                    sharedPreferences.getInt("currentDuration", currentDuration) != 0) {
                    exercise_name  =
                            getResources().getString(R.string.continue_exercise)+" "+
                                    exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getTitle();
                    speakDelay = 1000;
                } else {

                    try{
                        Log.d("workoutname", exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getTitle().trim());
                        // Title clips are played only for English.
                        if(lang.equals("en")) {
                            playSound(exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getTitle().trim().toLowerCase());
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }

                // The exercise timer starts only after this delay via startExerciseTimer. The list and next
                // controls stay disabled until it finishes, so the spoken announcement isn't
                // overlapped.
                countTimer =   new CountDownTimer(speakDelay, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {

                        exerciseListLayout.setEnabled(true);
                        nextExerciseLayout.setEnabled(true);

                        startExerciseTimer();

                    }
                }.start();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            ((TextView) findViewById(R.id.tvCurrentWorkOut)).setText(String.valueOf(sharedPreferences.getInt("currentExercisePosition", 0) + 1) + "/" + exercises.size());
        }catch (Exception e){
        }

    }

    /**
     * Tries the music-category launcher selector, then the MediaStore music player action, then
     * one music app's launch intent. If all three fail, nothing opens.
     */
    public void OpenMusic(View view) {

        try {
            startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC));
        } catch (Exception e){
            try{
                startActivity(new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER));
            }catch (Exception ex){
                e.printStackTrace();
                try{
                    Intent intent = new Intent();
                    intent = getPackageManager().getLaunchIntentForPackage("com.sec.android.app.music");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    startActivity(intent);
                }
                catch (Exception ignored) {
                }
            }
            e.printStackTrace();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void exitExercise(View view) {
        onBackPressed();
    }

    /**
     * Asks before leaving. The dialog isn't cancelable, so only its two buttons close it.
     */
    @Override
    public void onBackPressed()
    {

        try{
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(R.string.sure_you_want_to_exit_current_session);
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,  getResources().getString(R.string.yes),
                    (dialog, which) -> {
                        dialog.dismiss();
                        try{
                            // Leaving clears the paused-workout flag.
                            new AppPref(getApplicationContext()).setPausedWorkoutStatus(false);
                        } catch (Exception e){
                        }

                        try {
                            // Only while playing are the pending announcement delay and the
                            // service stopped here; exerciseTimer and the display timer are
                            // cancelled in onDestroy.
                            if (sharedPreferences.getBoolean("isPlaying", false)) {

                                try {
                                    if (countTimer != null) {
                                        countTimer.cancel();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try{
                                    if(serviceStarted) {
                                        stopService();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (NullPointerException e){
                            stopService();
                        } catch (Exception e){
                            stopService();
                            e.printStackTrace();
                        }
                        // As the root of its task this activity would leave the task on back, so
                        // the home screen is opened with CLEAR_TOP and SINGLE_TOP instead.
                        if (isTaskRoot()) {
                            Intent intent = new Intent(ExerciseActivity.this, HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            super.onBackPressed();
                        }

                    });

            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.no),
                    (dialog, which) -> dialog.dismiss());

            alertDialog.show();
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }

    }


    /**
     * Empty, like onPrev and onComplete, since exercise changes don't come from the stories bar.
     */
    @Override
    public void onNext() {
    }

    @Override
    public void onPrev() {
    }

    @Override
    public void onComplete() {

    }


    /**
     * exerciseExit is written false; onCreate's delayed auto-announce runs only while it is true.
     * All timers are then cancelled, the service is stopped and speech is shut down.
     */
    @Override
    protected void onDestroy() {

        try{
            sharedPreferences.edit().putBoolean("exerciseExit", false).apply();
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            if(countTimer!=null) {
                countTimer.cancel();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        try{
            if(serviceStarted) {
                stopService();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if(exerciseTimer!=null){
                exerciseTimer.cancel();
            }

            if(timerDuration!=null){
                timerDuration.cancel();
            }

            // Speech in progress is stopped before the engine is shut down.
            if(tts!=null && tts.isSpeaking()){
                tts.stop();
            }

            if(tts!=null){
                tts.shutdown();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // The description player is stopped and released here, also when it has finished;
            // so is the opening voice, which onStop has stopped.
            if(descMediaPlayers!=null){
                descMediaPlayers.stop();
                descMediaPlayers.release();
            }

            if(mediaPlayer!=null){
                mediaPlayer.release();
            }
        } catch (IllegalStateException e){
            e.printStackTrace();
        }


        super.onDestroy();
    }


    /**
     * Toggles on the stored isPlaying flag. Pausing cancels the timers and speech and leaves the
     * remaining seconds in the preference. Playing calls announceExercise, which takes the
     * continue path and 1000 ms delay when part of the exercise has already run.
     */
    public void playAndPause(View view) {

        Log.d("duration",""+exercises.get(currentExercisePos).getDuration());

        try{
            // A new tick player per tap, released by its completion listener.
            MediaPlayer tick = MediaPlayer.create(ExerciseActivity.this, R.raw.tick);
            tick.setOnCompletionListener(MediaPlayer::release);
            tick.start();
        } catch (IllegalStateException e){
            e.printStackTrace();
        }

        try{
            if(serviceStarted) {
                stopService();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_anim);
            playPauseLayout.startAnimation(animation);
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (v!=null){
                v.vibrate(VibrationEffect.createOneShot(35, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (sharedPreferences.getBoolean("isPlaying", false)) {

                // Pausing sets the paused-workout flag, which the play branch and onStop clear
                // again.
                new AppPref(getApplicationContext()).setPausedWorkoutStatus(true);

                Log.e("asdlkjsald","duration->"+duration);
                Log.e("asdlkjsald","totalDuration->"+totalDuration);
                Log.e("asdlkjsald","currentDuration->"+currentDuration);

                new AppPref(getApplicationContext())
                        .saveTotalDuration(duration);

                timerDuration.cancel();


                sharedPreferences.edit().putBoolean("isPlaying", false).apply();
                playPauseImageView.setImageResource(R.drawable.ic_play_arrow);

                if(exerciseTimer!=null){
                    exerciseTimer.cancel();
                }

                if(countTimer!=null){
                    countTimer.cancel();
                }

                if (tts != null && tts.isSpeaking()) {
                    tts.stop();
                }

                storiesProgressView.pause();

            } else {

                // announceExercise runs while isPlaying is still false, so it doesn't cancel
                // countTimer; the pause branch has cancelled it already.
                announceExercise();

                sharedPreferences.edit().putBoolean("isPlaying", true).apply();
                playPauseImageView.setImageResource(R.drawable.ic_pause_black);

                storiesProgressView.resume();
                startDisplayTimer();
                new AppPref(getApplicationContext()).setPausedWorkoutStatus(false);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Shows the stored sum with a Kcal suffix; as in the tick, a missing sum reads as defaultMet.
     */
    public void showTotalCaloriesBurned() {
        float currentMETValue = sharedPreferences.getFloat("metValueSum",defaultMet);
        ((TextView) findViewById(R.id.tvCalBurned)).setText(currentMETValue + " Kcal");

    }


    /**
     * Animates the ring to the given elapsed seconds over 500 ms.
     */
    public void setProgressBarWithAnimation(Float progress) {
        circularProgressBar.setProgressWithAnimation(progress, 500L);
    }

    /**
     * Clears isPlaying, then asks for storage write permission with request code 12 or, when it is
     * already granted, shares at once.
     */
    public void shareExercise(View view) {
        try {
            sharedPreferences.edit().putBoolean("isPlaying", false).apply();
            if (ContextCompat.checkSelfPermission(ExerciseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ExerciseActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        12);
            } else {
                ShareFinishedWorkout();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the pack image with Picasso and writes it as PNG to my_images/Image_123.png in the
     * external cache, replacing any earlier file. It then shares the file through the FileProvider
     * with a finish message; a load failure shows a toast.
     */
    public void ShareFinishedWorkout() {

        try {
            Target target=new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    try {
                        File file = new File(getExternalCacheDir(), "my_images/");
                        file.mkdirs();
                        file = new File(file, "Image_123.png");
                        FileOutputStream fOut = new FileOutputStream(file);

                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                        }

                        fOut.flush();
                        fOut.close();
                        file.setReadable(true, false);

                        // The authority is the package name plus a fixed suffix and must match the
                        // provider declared for the app, or getUriForFile throws.
                        final Uri photoURI = FileProvider.getUriForFile(ExerciseActivity.this,
                                getPackageName() + ".my.package.name.provider", file);

                        final Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The read grant lets the receiving app open the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.exercise_finish) + "\n" + getResources().getString(R.string.share_victory_text) + "\nhttps://play.google.com/store/apps/details?id=" + getResources().getString(R.string.application_id));
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, photoURI);

                        startActivity(Intent.createChooser(intent, "Share via"));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.d("shareimage","failed bitmap");
                    try {
                        Toast.makeText(ExerciseActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    } catch (Exception ee){
                        ee.printStackTrace();
                    }
                }
            };
            Picasso.get().load(imageUrl).noPlaceholder().into(target);
        } catch (Exception e){
            Log.d("shareimage","error "+e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Counts finished sessions in dateClicked and records the date as finishon plus dd/MM/yyyy. It
     * then opens the finish screen with the pack name and closes this one.
     */
    public void ShowFinishedPage() {
        try{
            int k = sharedPreferences.getInt("dateClicked", 0);
            k = k+1;
            sharedPreferences.edit().putInt("dateClicked",k).apply();
        } catch (Exception e){
            e.printStackTrace();
        }

        try{
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String strDate = sdf.format(date);
            sharedPreferences.edit().putString("workoutfinished", "finishon" + strDate).apply();
        } catch (Exception e){
            e.printStackTrace();
        }


        try {
            Intent intent = new Intent(ExerciseActivity.this, ExerciseFinishActivity.class);
            intent.putExtra("pack_name", pack_name);
            // With NEW_TASK and CLEAR_TOP, an existing finish screen in the task is brought
            // forward and the activities above it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
            startActivity(intent);
            finish();
        } catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

        try{
            ((TextView) findViewById(R.id.tvCurrentWorkOut)).setText(String.valueOf(sharedPreferences.getInt("currentExercisePosition", 0) + 1) + "/" + exercises.size());
        }catch (Exception e){
        }

        // The display ticker restarts on every resume from the saved previous duration.
        startDisplayTimer();

    }

    /**
     * Only logs; playback and timers aren't paused here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        boolean bol = sharedPreferences.getBoolean("isPlaying", false);

        if(isFinishing()){
            Log.e("dsjkfhkdjf","finishing");
        } else {
            Log.e("dsjkfhkdjf","not finishing");
        }

        Log.e("dsjkfhkdjf","onPause");
    }

    @Override
    protected void onStop() {
        // The opening clip is stopped once the screen is no longer visible, and onDestroy releases
        // it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        Log.e("dsjkfhkdjf","onStop called");

        // A playing session clears the paused-workout flag on stop.
        if (sharedPreferences.getBoolean("isPlaying", false)) {
            try {
                new AppPref(getApplicationContext()).setPausedWorkoutStatus(false);
                Log.e("dsjkfhkdjf","set pause false");
            } catch (Exception e) {
                Log.e("dsjkfhkdjf","crash"+e.getMessage());
                e.printStackTrace();
            }
        } else {
            try {
                Log.e("dsjkfhkdjf","blah blah blah");
            } catch (Exception e) {
                Log.e("dsjkfhkdjf","crash"+e.getMessage());
                e.printStackTrace();
            }
        }

        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for later reads. onCreate does not run again, so the exercise
        // list isn't reparsed.
        setIntent(intent);
    }


    /**
     * Plays the title clip from assets. Non-letters are stripped, so "warm-up" becomes
     * allworkout/warmup.wav, while "break" picks one of nextworkout/break1.wav to break12.wav at
     * random. A missing asset is logged and nothing plays.
     */
    public void playSound(final String soundFileName) {

        try{
            // A description clip still playing is stopped so it doesn't overlap the title.
            if(descMediaPlayers!=null && descMediaPlayers.isPlaying()){
                descMediaPlayers.stop();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        try {

            Log.d("workoutname",soundFileName);
            // replaceAll removes every run of non-letters, spaces included.
            String assetName =soundFileName.replaceAll("[^a-zA-Z]+", "");

            if(assetName.equals("break")){
                Random random = new Random();
                int breakNumber = random.nextInt(12)+1;
                assetName = "nextworkout/"+assetName+(breakNumber)+".wav";
            } else {
                assetName = "allworkout/"+assetName+".wav";
            }

            Log.d("workoutname","name: "+assetName);

            // The previous player is stopped and released, also when it finished on its own.
            if (mediaPlayers!=null) {
                mediaPlayers.stop();
                mediaPlayers.release();
            }
            mediaPlayers = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd(assetName);

            mediaPlayers.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayers.prepare();
            mediaPlayers.start();

        } catch (Exception e) {
            Log.d("workoutname","error: "+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as playSound but under descvoice. The trimmed, lowercased description text is
     * reduced to letters to form the file name.
     */
    public void playDescSound(final String soundFileName) {

        try {

            Log.d("workoutname",soundFileName);
            String assetName =soundFileName.replaceAll("[^a-zA-Z]+", "");

            if(assetName.equals("break")){
                Random random = new Random();
                int breakNumber = random.nextInt(12)+1;
                assetName = "nextworkout/"+assetName+(breakNumber)+".wav";
            } else {
                assetName = "descvoice/"+assetName+".wav";
            }

            Log.d("workoutname","name: "+assetName);

            if (descMediaPlayers!=null) {
                descMediaPlayers.stop();
                descMediaPlayers.release();
            }
            descMediaPlayers = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd(assetName);

            descMediaPlayers.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            descMediaPlayers.prepare();
            descMediaPlayers.start();

        } catch (Exception e) {
            Log.d("workoutname","error: "+e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Marks exerciseService in the preferences and starts the foreground service with the current
     * title as walkingName. serviceStarted is set before the start call, so it stays true even if
     * that call throws.
     */
    public void startService(){


        try {
            sharedPreferences.edit().putBoolean("exerciseService",true).apply();
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            serviceStarted=true;
            Intent serviceIntent = new Intent(ExerciseActivity.this, ForegroundService.class);

            serviceIntent.putExtra("walkingName",
                    exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getTitle()
            );
            ContextCompat.startForegroundService(ExerciseActivity.this, serviceIntent);

        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Clears exerciseService and asks the system to stop the service; the inner call is Context's
     * stopService overload that takes an Intent.
     */
    public void stopService(){

        try {
            sharedPreferences.edit().putBoolean("exerciseService",false).apply();
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            serviceStarted=false;
            stopService(new Intent(ExerciseActivity.this, ForegroundService.class));
        } catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Shows the current exercise's title and description in a dialog, only when the session has
     * more than one exercise.
     */
    public void showDescription() {


        try {
            if(exercises!=null&&exercises.size()>1){
                final Dialog flashdialog = new Dialog(ExerciseActivity.this);
                try {
                    flashdialog.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);
                    flashdialog.setCancelable(true);
                    // The window feature is requested before setContentView, which the framework
                    // requires.
                    flashdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                flashdialog.setContentView(R.layout.descriptiondialog);
                TextView workoutName = flashdialog.findViewById(R.id.workoutName);
                TextView desc_text = flashdialog.findViewById(R.id.workoutDesc);
                ImageView closeImg = flashdialog.findViewById(R.id.closeDesc);

                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flashdialog.dismiss();
                    }
                });

                workoutName.setText(exercises.get(sharedPreferences.getInt("currentExercisePosition",currentExercisePos)).getTitle());
                desc_text.setText(exercises.get(sharedPreferences.getInt("currentExercisePosition",currentExercisePos)).getDesc());
                flashdialog.show();
            }
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }
    }


    /**
     * Restarts the elapsed-time label from AppPref's saved previous duration, adding 1000 ms per
     * tick. The 2,000,000,000 ms length, about 23 days, makes it effectively open-ended. A missing
     * earlier timer is ignored by the empty catch.
     */
    public void startDisplayTimer() {

        TextView tvDuration = findViewById(R.id.tvDuration);

        try {
            timerDuration.cancel();
        }catch (Exception e){
        }

        final Long[] totalDurationHolder = {0L};

        totalDurationHolder[0] = new AppPref(
                getApplicationContext()).getTotalPrevDuration();

        timerDuration=new CountDownTimer(2000000000L, 1000) {
            @Override
            public void onTick(long interval_mil_sec) {
                // Counts ticks instead of reading millisUntilFinished, so the label moves one
                // second per tick from the saved start.
                totalDurationHolder[0] = totalDurationHolder[0] + 1000;
                tvDuration.setText(""+UtilsCKt.convertDurationToFormatWithoutHour(totalDurationHolder[0]));
            }



            @Override
            public void onFinish() {
            }
        }.start();
    }


}
