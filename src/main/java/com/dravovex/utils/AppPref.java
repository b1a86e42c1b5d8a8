package com.dravovex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravovex.activities.SinglePlan;
import com.dravovex.app.BasicApp;
import com.dravovex.models.CurrentExerciseSeries;
import com.dravovex.models.LastFinishedDay;
import com.dravovex.models.WalkExercise;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;

/**
 * Typed access to "prefs.xml", the preferences file that the billing, language, streak and
 * exercise screens also read and write directly, so every key here is shared with them. Objects
 * are stored as Gson JSON; a missing or unreadable value gives a non-null default.
 */
public class AppPref {
    private static final String PREFS_NAME = "prefs.xml";

    private static final String KEY_LANGUAGE = "lang";
    private static final String KEY_LANGUAGE_CHANGED = "isLanguageChanged";
    private static final String KEY_PAUSED_WORKOUT = "pausedWorkoutStatus";
    private static final String KEY_TOTAL_PREV_DURATION = "totalPrevDuration";
    private static final String KEY_CURRENT_SELECTED_PLAN = "currentSelectedPlan";
    private static final String KEY_CURRENT_DAY_CODE = "currentDayCode";
    private static final String KEY_LAST_FINISHED_PLAN = "lastFinishedPlan";
    private static final String KEY_ITEM_CLICK_COUNT = "itemClickCount";
    private static final String KEY_TOTAL_WALKING_CALORIES = "totalWalkingCalories";
    private static final String KEY_CURRENT_WALK_DATA = "currentWalkData";

    /**
     * Entitlement flags written by GetPremium, BuyConsumePremium, MainActivity and
     * PremiumStatusUtil after the store confirms a purchase. "premiumapp" mirrors
     * "ConsumablePremiumFullApp" for the 7-day full-app pass.
     */
    private static final String[] PREMIUM_KEYS = {"purchased", "monthlySubscribed",
            "sixMonthSubscribed", "onetimeSubscribed", "ConsumablePremiumFullApp", "premiumapp"};

    /**
     * Exercise names by title index, the same walking table, in the same order, as
     * ExerciseActivity.workouts and MyForegroundService.workouts, which look these names up to
     * find an exercise's MET value.
     */
    private static final String[] WORKOUT_TITLES = {"Warm-up", "Walking with deep breathing",
            "Moderate walking", "Cool-down", "Moderate walking", "Fast walking", "Brisk walking",
            "Warm-up", "Walk at an easy pace", "Quick strolls", "Walk and breath deep", "Jogging",
            "Walking", "Quick stroll", "Walking lunges", "Break", "Cool-down", "Easy warm-ups",
            "Moderate warm-ups", "Easy walking", "Speed walking", "Full body stretching",
            "Easy warm-up", "Moderate warm-up", "Incline walking", "Incline walk - level up",
            "Incline walk - level down", "Brisk walk", "Slow to easy pace", "Cool down",
            "Brisk Walking", "High intensity walking", "Easy strolls", "Plank", "Push-up",
            "Fast Walking", "Walking with deep breath", "Uphill walking", "Downhill walking",
            "Steady walking", "Forward lunges", "Incline walk", "Walk at comfortable pace",
            "Push-ups", "Endurance walking", "Recovery walk", "Slow paced walking",
            "Walking and breath deep", "Quick walking", "High intensity walk and breath deep",
            "Steady walk", "Quick walk", "Quick walk and breath deep", "Full body strectching",
            "Fast Walking", "Moderate Walking", "Warm- up", "Easy stroll", "Walking Lunges",
            "Cool- down", "Planks", "Stroll", "Easy paced walking", "Squats", "Warm up",
            "Moderate walk", "Air squats", "Knee push ups", "Speed walk", "March in place",
            "Jog in place", "Jumping jacks", "High knees", "Butt kicks", "Mountain climber"};

    private static final Gson GSON = new Gson();

    private final SharedPreferences prefs;

    public AppPref(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // ---------------------- Plain values ----------------------

    /**
     * The stored text, or "" when the key is absent.
     */
    public String getData(String key) {
        return prefs.getString(key, "");
    }

    public void putData(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    // ---------------------- Language and premium ----------------------

    /**
     * The language code chosen on the language page ("lang"), "en" until one is chosen.
     */
    public String getDefaultLanguage() {
        return prefs.getString(KEY_LANGUAGE, "en");
    }

    public boolean isLanguageChanged() {
        return prefs.getBoolean(KEY_LANGUAGE_CHANGED, false);
    }

    public void setLanguageChanged(boolean changed) {
        prefs.edit().putBoolean(KEY_LANGUAGE_CHANGED, changed).apply();
    }

    /**
     * True when any entitlement flag stored by the billing code is set. Nothing here grants
     * premium: only the purchase handlers write these flags.
     */
    public boolean isUserHasPremium() {
        for (String key : PREMIUM_KEYS) {
            if (prefs.getBoolean(key, false)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------- Plans and days ----------------------

    /**
     * The plan chosen last. Before any choice it is an unnamed plan with no days.
     */
    public SinglePlan getCurrentSelectedPlan() {
        SinglePlan plan = fromJson(KEY_CURRENT_SELECTED_PLAN, SinglePlan.class);
        if (plan == null || plan.getName() == null || plan.getDaysJson() == null) {
            return new SinglePlan("", new JsonArray(), BasicApp.CURRENT_PACKAGE);
        }
        return plan;
    }

    public void setCurrentSelectedPlan(SinglePlan plan) {
        prefs.edit().putString(KEY_CURRENT_SELECTED_PLAN, GSON.toJson(plan)).apply();
    }

    /**
     * The code of the day opened last, "W<week>D<day>"; "W1D1" before any day is opened.
     */
    public String getCurrentDayCode() {
        return prefs.getString(KEY_CURRENT_DAY_CODE, "W1D1");
    }

    public void saveCurrentDayCode(String dayCode) {
        prefs.edit().putString(KEY_CURRENT_DAY_CODE, dayCode).apply();
    }

    /**
     * The furthest day finished; day 0 of no plan before any workout is finished.
     */
    public LastFinishedDay getLastFinishedPlan() {
        LastFinishedDay day = fromJson(KEY_LAST_FINISHED_PLAN, LastFinishedDay.class);
        return day != null ? day : new LastFinishedDay("", "", 0);
    }

    public void setLastFinishedPlan(LastFinishedDay lastFinishedDay) {
        prefs.edit().putString(KEY_LAST_FINISHED_PLAN, GSON.toJson(lastFinishedDay)).apply();
    }

    /**
     * Counts taps on plan days; the home screen shows an ad on every second one.
     */
    public void updateItemClicksCount() {
        prefs.edit().putInt(KEY_ITEM_CLICK_COUNT, getItemClickCount() + 1).apply();
    }

    public int getItemClickCount() {
        return prefs.getInt(KEY_ITEM_CLICK_COUNT, 0);
    }

    /**
     * The English exercise name for a title index of the plan data, or "" for an index outside
     * the table.
     */
    public String getTitleFromArray(int title) {
        return title >= 0 && title < WORKOUT_TITLES.length ? WORKOUT_TITLES[title] : "";
    }

    /**
     * The image URL for a plan or day image value. The plan data gives images as URLs; any other
     * value gives "", which makes the screens show their placeholder.
     */
    public String getImageFromArray(Object image) {
        String value = image == null ? "" : image.toString().trim();
        return value.startsWith("http://") || value.startsWith("https://") ? value : "";
    }

    /**
     * Same as getImageFromArray(image): the image value is the same for every plan category.
     */
    public String getImageFromArray(Object image, String appId) {
        return getImageFromArray(image);
    }

    // ---------------------- Running workout ----------------------

    /**
     * Marks whether an exercise session is paused and can be resumed.
     */
    public void setPausedWorkoutStatus(boolean paused) {
        prefs.edit().putBoolean(KEY_PAUSED_WORKOUT, paused).apply();
    }

    public void saveTotalDuration(long duration) {
        prefs.edit().putLong(KEY_TOTAL_PREV_DURATION, duration).apply();
    }

    public long getTotalPrevDuration() {
        return prefs.getLong(KEY_TOTAL_PREV_DURATION, 0L);
    }

    public float getTotalWalkingCalories() {
        return prefs.getFloat(KEY_TOTAL_WALKING_CALORIES, 0f);
    }

    public void saveTotalWalkingCalories(float calories) {
        prefs.edit().putFloat(KEY_TOTAL_WALKING_CALORIES, calories).apply();
    }

    /**
     * The walking series in progress; an empty series when none is stored.
     */
    public CurrentExerciseSeries getCurrentWalkData() {
        CurrentExerciseSeries series = fromJson(KEY_CURRENT_WALK_DATA, CurrentExerciseSeries.class);
        if (series == null || series.getExersiceList() == null) {
            return new CurrentExerciseSeries(0L, 0L, 0, new ArrayList<WalkExercise>(), false, 0f, 0L);
        }
        return series;
    }

    public void setCurrentWalkData(CurrentExerciseSeries series) {
        prefs.edit().putString(KEY_CURRENT_WALK_DATA, GSON.toJson(series)).apply();
    }

    /**
     * The exercise at the series' 1-based currentExIndex, or null when the index is outside the
     * list.
     */
    public WalkExercise getCurrentWalkExercise() {
        CurrentExerciseSeries series = getCurrentWalkData();
        int index = series.getCurrentExIndex() - 1;
        ArrayList<WalkExercise> list = series.getExersiceList();
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * Resets the session state of a finished workout: the exercise timer values the exercise
     * screens keep in this file, the walking totals and the paused flag. Callers read the totals
     * first.
     */
    public void clearAllTimerPrefs() {
        prefs.edit()
                .putBoolean("isPlaying", false)
                .putBoolean("fromBottomSheet", false)
                .putInt("currentDuration", 0)
                .putInt("currentExercisePosition", 0)
                .putLong("totalWorkoutTime", 0L)
                .putFloat("metValueSum", 0f)
                .putLong(KEY_TOTAL_PREV_DURATION, 0L)
                .putFloat(KEY_TOTAL_WALKING_CALORIES, 0f)
                .putBoolean(KEY_PAUSED_WORKOUT, false)
                .apply();
    }

    /**
     * Parses the JSON stored under key, or returns null when it is absent or unreadable.
     */
    private <T> T fromJson(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
