/*
 * A RecyclerView adapter that lists a workout's exercises in a bottom sheet, marks the row stored
 * as the current exercise, and shows each duration as minutes and seconds. Tapping a row first
 * adds the energy and time spent on the part of the current exercise already done to running
 * totals in SharedPreferences. It then stops the activity's timer, closes the sheet, saves the
 * tapped row as the new current exercise with its full duration, and asks the activity to announce
 * it. The preferences are opened in onCreateViewHolder, which runs before any bind.
 */
package com.dravovex.aravind;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovex.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class ItemNamesAdapter extends RecyclerView.Adapter<ItemNamesViewHolder> {
    /**
     * Used to inflate rows, resolve colours and strings, and read the package name that picks the
     * exercise tables.
     */
    Context context;
    /**
     * Stays null until onCreateViewHolder assigns it; every bind and click reads it.
     */
    SharedPreferences sharedPreferences;
    /**
     * Repeat count shown on the repeat-the-pack row; that row gets text only when this is
     * positive.
     */
    int loop;

    BottomSheetDialogItem bottomSheetDialogItem;
    ExerciseActivity activity;

    ItemNamesAdapter(Context context, ExerciseActivity activity, List<Exercise> exercises, int loop, BottomSheetDialogItem bottomSheetDialogItem) {
        this.context = context;
        this.exercises = exercises;

        this.loop = loop;
        this.bottomSheetDialogItem = bottomSheetDialogItem;
        this.activity = activity;
    }

    /**
     * Java runs this initializer before the constructor body whatever its place in the file, so
     * the list passed to the constructor is kept.
     */
    List<Exercise> exercises = null;
    /**
     * Titles matched against the current exercise's title; the index found selects the value at
     * the same index in met_values.
     */
    String[] workouts = {"Warm-up","Walking with deep breathing","Moderate walking","Cool-down","Moderate walking","Fast walking","Brisk walking","Warm-up","Walk at an easy pace","Quick strolls","Walk and breath deep","Jogging","Walking","Quick stroll","Walking lunges","Break","Cool-down","Easy warm-ups","Moderate warm-ups","Easy walking","Speed walking","Full body stretching","Easy warm-up","Moderate warm-up","Incline walking","Incline walk - level up","Incline walk - level down","Brisk walk","Slow to easy pace","Cool down","Brisk Walking","High intensity walking","Easy strolls","Plank","Push-up","Fast Walking","Walking with deep breath","Uphill walking","Downhill walking","Steady walking","Forward lunges","Incline walk","Walk at comfortable pace","Push-ups","Endurance walking","Recovery walk","Slow paced walking","Walking and breath deep","Quick walking","High intensity walk and breath deep","Steady walk","Quick walk","Quick walk and breath deep","Full body strectching","Fast Walking","Moderate Walking","Warm- up","Easy stroll","Walking Lunges","Cool- down","Planks","Stroll","Easy paced walking","Squats","Warm up","Moderate walk","Air squats","Knee push ups","Speed walk", "March in place","Jog in place","Jumping jacks","High knees","Butt kicks","Mountain climber"};
    float[] met_values = {2.3f,3.5f,3.5f,1.0f,3.5f,9.5f,4.3f,2.3f,2.8f,2.0f,3.5f,7.0f,2.9f,2f,3.8f,1f,1f,2.3f,3.8f,3f,8.3f,4f,2.3f,3.8f,5.3f,5.3f,3.3f,4.3f,2.5f,1f,4.3f,4f,2f,3f,8f,9.5f,3.5f,5.3f,3.3f,3f,3.8f,5.3f,2f,8f,8f,6f,2f,3.5f,7f,8.3f,3f,7f,7f,4f,7f,3.5f,2.3f,2f,3.8f,1f,3f,2f,2.5f,5f,2.3f,3.5f,8f,6f,6.5f,4.5f,8f,8f,6.5f,3.8f,8f};
    /**
     * Used when a title has no entry in the tables, and as the starting total when metValueSum has
     * never been stored.
     */
    float defaultMet = 4.3f;
    float defaultBmr = 1493f;


    private String convertExerciseDurationToMinutes(Exercise exercise) {
        // Keeps only the seconds within the hour, as minutes: 150 seconds gives 2.5 and 3720
        // seconds gives 2.0.
        float exerciseTime = exercise.getDuration() % 3600L / 60.0f;
        String exerciseTimeText = exerciseTime + "";
        try {
            String[] time = exerciseTimeText.split("\\.");
            // A zero fraction such as "2.0" keeps only the whole part, giving "2"; a nonzero one,
            // as in 2.5, rounds up to one significant digit, giving "3".
            if (Integer.parseInt(exerciseTimeText.split("\\.")[1]) == 0) {
                exerciseTimeText = time[0] + "";
            } else {
                BigDecimal bigDecimal = new BigDecimal(exerciseTime);
                exerciseTimeText = bigDecimal.round(new MathContext(1, RoundingMode.UP)).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any split or parse failure makes the result "0".
            exerciseTimeText = "0";
        }
        return exerciseTimeText + "";
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public void onBindViewHolder(ItemNamesViewHolder holder, int position) {

        // Highlights the row whose index equals the stored current position, or 0 if none is
        // stored.
        if (position == sharedPreferences.getInt("currentExercisePosition", 0)) {

            holder.exerciseCardView.setCardBackgroundColor(context.getResources().getColor(R.color.card_background_color));
        } else {
            holder.exerciseCardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // An index at the end of the list is treated as the repeat-the-pack row rather than an
        // exercise.
        if (position >= exercises.size()) {
            if (position == exercises.size()) {

                if (loop > 0) {
                    holder.titleTextView.setText(context.getString(R.string.repeat_the_pack));
                    holder.durationTextView.setText(context.getResources().getQuantityString(R.plurals.times, loop, loop));

                }
            }
        } else {
            Exercise exercise = exercises.get(position);
            holder.titleTextView.setText(exercises.get(position).getTitle());
            // Durations are seconds: 120 shows "2 min", 90 shows "1 min 30 sec", 45 shows "45
            // sec", and 0 shows "0 min".
            if (exercises.get(position).getDuration() % 60 == 0) {
                holder.durationTextView.setText("" + exercises.get(position).getDuration() / 60 + " min" );
            }else if ((int)exercises.get(position).getDuration() > 60){
                holder.durationTextView.setText( "" + exercises.get(position).getDuration()  / 60 + " min " +exercises.get(position).getDuration() % 60 + " sec" );
            }
            else {
                holder.durationTextView.setText(""+exercises.get(position).getDuration() % 60+ " sec" );
            }


        }

        // The listener captures this row's position, which becomes the new current exercise once
        // the totals for the old one are updated.
        holder.exerciseCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the title and value tables and the fallback value when the package name
                // contains a given substring; the swap persists in the fields for later clicks.
                try {
                    if (context.getPackageName().contains("running.workout.weightloss")) {
                        workouts = new String[]{"Warm-up", "Moderate walking", "Cool-down", "Mid-intensity running", "Walking with deep breathing", "Moderate Walking", "Mid-Intensity running", "Low-Intensity Running", "Low-intensity running", "Brisk walking", "High-intensity running", "Jogging", "Brisk Walking", "Low-intensity Running", "Standing Knee to Chest", "Quad stretch", "Cross touch and reach", "Walking", "Warm up", "Break", "Squats", "Spot Jogging", "Mid-intense jogging", "Steps run", "Mid-intense run", "Joggting", "Moderate Running", "Moderate running", "Brisk-walking", "Mid-Intensity Running", "High-Intensity Running", "Low intensity running", "Moderate Walk", "Mid Intensity Run", "Mid-intense Run", "Mid-Intense Run", "Intense Intense Run", "Warm Up", "Intense Jogging", "Intense Run", "Mid-Intense Jogging", "Stairs Run"};
                        met_values = new float[]{2.3f, 3.5f, 1.0f, 11.8f, 3.5f, 3.5f, 11.8f, 6f, 6f, 4.3f, 18.0f, 7.0f, 4.3f, 6f, 3.5f, 2.3f, 3.5f, 2.9f, 2.3f, 1f, 3.5f, 8f, 7f, 15f, 12.5f, 7f, 9.8f, 9.8f, 4.3f, 11.5f, 18f, 8f, 3.5f, 12.5f, 12.5f, 12.5f, 23f, 2.3f, 8f, 18.0f, 7f, 15f};
                        defaultMet = 9.0f;
                    }
                    if (context.getPackageName().contains("jogging.workout.weightloss")) {
                        workouts = new String[]{"Warm-up", "Brisk walking", "Cool-down", "Running", "Incline running", "Easy running", "Strength-training", "Slow running", "Cycling/Swimming", "Moderate running", "Light jogging", "Slow jogging", "Jogging", "Slow Jogging", "Incline walking", "Full-body stretching", "Cycling", "Walking", "Full-body stretch", "Moderate jogging", "Slow-jogging", "Brisk walking", "Runner's stretch", "Cool down", "Sprint", "Jogging", "Sprint", "Moderate Jogging"};
                        met_values = new float[]{2.3f, 4.3f, 1f, 9.8f, 5.3f, 8f, 8f, 6f, 10f, 9.8f, 4.5f, 6f, 7f, 6f, 5.3f, 2.5f, 7f, 2.9f, 2.5f, 7f, 6f, 4.3f, 2.5f, 1f, 3.5f, 7f, 3.5f, 7f};
                        defaultMet = 5.5f;
                    }
                    if (context.getPackageName().contains("cycling.tracker.weightloss")) {
                        workouts = new String[]{"Warm-up", "Pedal hard", "Break", "Pedal easy", "Cool-down", "Stretching", "Out of saddle climb", "In the saddle climb", "Pedal all out", "Sprint all out"};
                        met_values =new float[]{2.3f, 10.0f, 1f, 6.8f, 1f, 2.3f, 9f, 8.5f, 7f, 12f};
                        defaultMet = 8.0f;
                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }
                // This block reads the old current position, so it has to run before that position
                // is overwritten below; its own try keeps a failure here from stopping the switch.
                try {


                    // An unknown title gives -1, so the fallback value is used instead.
                    int pos = Arrays.asList(workouts).indexOf(exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getTitle());
                    boolean knownExercise = pos >= 0 && pos < met_values.length;

                    // Elapsed seconds are the full duration minus the remaining seconds stored
                    // under currentDuration.
                    long completedDuration = exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getDuration() - sharedPreferences.getInt("currentDuration", 0);
                    Float metvalue = sharedPreferences.getFloat("metValueSum", defaultMet);

                    // Add the energy spent on the elapsed part of the current exercise
                    if (completedDuration > 0) {
                        // Energy added is defaultBmr times the value, over 24, times elapsed
                        // seconds over 3600: with value 2.3 and 600 seconds, 1493 times 2.3 is
                        // 3433.9, over 24 about 143.08, and times 600 over 3600 about 23.85.
                        if (knownExercise)
                            metvalue = metvalue + defaultBmr * met_values[pos] / 24f * completedDuration / 3600f;
                        else {
                            metvalue = metvalue + defaultBmr * defaultMet / 24f * completedDuration / 3600f;

                        }
                        // Stored only when some time has elapsed, so a zero or negative span
                        // leaves the sum unchanged.
                        sharedPreferences.edit().putFloat("metValueSum", metvalue).apply();

                    }

                    Log.d("dataMetVa", "currentExercisePos: " + sharedPreferences.getInt("currentExercisePosition", 0) + " exercise name: " + exercises.get(sharedPreferences.getInt("currentExercisePosition", 0)).getTitle());

                    Log.d("dataMetVa", "met val individual: " + (knownExercise ? met_values[pos] : defaultMet));
                    Log.d("dataMetVa", "exercise duration: " + completedDuration);
                    Log.d("dataMetVa", "metvalue: " + sharedPreferences.getFloat("metValueSum", defaultMet));


                    // Unlike the energy sum, the elapsed span is added here with no positive
                    // check.
                    long totalWorkoutTime = sharedPreferences.getLong("totalWorkoutTime", 0);
                    totalWorkoutTime = totalWorkoutTime + completedDuration;
                    sharedPreferences.edit().putLong("totalWorkoutTime", totalWorkoutTime).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Log.d("bottomsheetdata", " position in adapter : " +position);
                    // The timer is cancelled before the new exercise starts so the old countdown
                    // cannot keep running alongside it.
                    if (activity.exerciseTimer != null) {
                        activity.exerciseTimer.cancel();
                    }
                    bottomSheetDialogItem.dismiss();
                    // The new position and its full duration are written before announceExercise
                    // is called, and the full duration becomes the remaining time for the next
                    // tap's elapsed-time calculation.
                    sharedPreferences.edit().putInt("currentExercisePosition", position).apply();
                    sharedPreferences.edit().putInt("currentDuration", (int) exercises.get(position).getDuration()).apply();
                    sharedPreferences.edit().putBoolean("isPlaying", true).apply();
                    // Records that the switch came from this sheet instead of the normal exercise
                    // sequence.
                    sharedPreferences.edit().putBoolean("fromBottomSheet", true).apply();
                    activity.announceExercise();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    @Override
    public ItemNamesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_item_layout, parent, false);
        // The preferences are opened here, so binding depends on at least one holder having been
        // created first.
        sharedPreferences = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE);
        return new ItemNamesViewHolder(view);
    }
}
