/*
 * Binds the views of the activity_exercise_finish layout to typed final fields: seven day text and
 * tick pairs, totals for time and calories, share and start buttons, card views and a
 * KonfettiView. The two inflate overloads inflate the layout and pass its root to bind, which can
 * also be called on any view that is already inflated. bind checks every required child in a fixed
 * order, casts the root to RelativeLayout, and only after every lookup succeeds passes them all to
 * the private constructor. A missing child ends the lookups with a NullPointerException that names
 * the resource of the first absent id, so no instance is ever built with a null field.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and the
 * views themselves stay owned by the inflated hierarchy rooted at rootView.
 */
public final class ActivityExerciseFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView caloriesBurned;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * The day views come in text and tick pairs for days one to seven, declared alphabetically by
   * name, so the field order here is not the order of the days.
   */
  @NonNull
  public final TextView dayFiveText;

  @NonNull
  public final ImageView dayFiveTick;

  @NonNull
  public final TextView dayFourText;

  @NonNull
  public final ImageView dayFourTick;

  @NonNull
  public final TextView dayOneText;

  @NonNull
  public final ImageView dayOneTick;

  @NonNull
  public final TextView daySevenText;

  @NonNull
  public final ImageView daySevenTick;

  @NonNull
  public final TextView daySixText;

  @NonNull
  public final ImageView daySixTick;

  @NonNull
  public final TextView dayThreeText;

  @NonNull
  public final ImageView dayThreeTick;

  @NonNull
  public final TextView dayTwoText;

  @NonNull
  public final ImageView dayTwoTick;

  @NonNull
  public final CardView doneCardView;

  /**
   * Not looked up by id: bind casts the root view into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final ImageView imageView2;

  /**
   * A view from the Konfetti library; bind requires it like any other child, so a layout without
   * it fails with the missing-view exception.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final LinearLayout layoutweekshow;

  @NonNull
  public final TextView minTotal;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final CardView shareCardView;

  @NonNull
  public final Button startWorkoutButton;

  @NonNull
  public final LinearLayout streakLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textViewPack;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout totalCalorieLayout;

  @NonNull
  public final LinearLayout totalTimeLayout;

  @NonNull
  public final TextView totalWorkoutTime;

  /**
   * Private, so bind is the only caller. Many arguments share a type and sit next to each other,
   * for example dayFiveText and dayFourText are both TextView, so a swap in bind's call still
   * compiles but binds each field to the other's view; keep this order and the call in bind in
   * step.
   */
  private ActivityExerciseFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView caloriesBurned,
      @NonNull LinearLayout dataLayout, @NonNull TextView dayFiveText,
      @NonNull ImageView dayFiveTick, @NonNull TextView dayFourText, @NonNull ImageView dayFourTick,
      @NonNull TextView dayOneText, @NonNull ImageView dayOneTick, @NonNull TextView daySevenText,
      @NonNull ImageView daySevenTick, @NonNull TextView daySixText, @NonNull ImageView daySixTick,
      @NonNull TextView dayThreeText, @NonNull ImageView dayThreeTick, @NonNull TextView dayTwoText,
      @NonNull ImageView dayTwoTick, @NonNull CardView doneCardView,
      @NonNull RelativeLayout finishLayout, @NonNull ImageView imageView2,
      @NonNull KonfettiView konfettiView, @NonNull LinearLayout layoutweekshow,
      @NonNull TextView minTotal, @NonNull Button shareButton, @NonNull CardView shareCardView,
      @NonNull Button startWorkoutButton, @NonNull LinearLayout streakLayout,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textViewPack,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout totalCalorieLayout,
      @NonNull LinearLayout totalTimeLayout, @NonNull TextView totalWorkoutTime) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.caloriesBurned = caloriesBurned;
    this.dataLayout = dataLayout;
    this.dayFiveText = dayFiveText;
    this.dayFiveTick = dayFiveTick;
    this.dayFourText = dayFourText;
    this.dayFourTick = dayFourTick;
    this.dayOneText = dayOneText;
    this.dayOneTick = dayOneTick;
    this.daySevenText = daySevenText;
    this.daySevenTick = daySevenTick;
    this.daySixText = daySixText;
    this.daySixTick = daySixTick;
    this.dayThreeText = dayThreeText;
    this.dayThreeTick = dayThreeTick;
    this.dayTwoText = dayTwoText;
    this.dayTwoTick = dayTwoTick;
    this.doneCardView = doneCardView;
    this.finishLayout = finishLayout;
    this.imageView2 = imageView2;
    this.konfettiView = konfettiView;
    this.layoutweekshow = layoutweekshow;
    this.minTotal = minTotal;
    this.shareButton = shareButton;
    this.shareCardView = shareCardView;
    this.startWorkoutButton = startWorkoutButton;
    this.streakLayout = streakLayout;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textViewPack = textViewPack;
    this.topLayout = topLayout;
    this.totalCalorieLayout = totalCalorieLayout;
    this.totalTimeLayout = totalTimeLayout;
    this.totalWorkoutTime = totalWorkoutTime;
  }

  /**
   * Returns the stored root rather than searching again, so it costs nothing and always yields the
   * view that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout root itself; a
    // non-null parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.activity_exercise_finish, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing view in the lookup order below is the one reported, even if others are
   * missing too. Each result is cast to the local variable's type, so a view of the wrong class
   * under a matching id throws ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ActivityExerciseFinishBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.caloriesBurned;
      TextView caloriesBurned = ViewBindings.findChildViewById(rootView, id);
      if (caloriesBurned == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      // The day views are checked in alphabetical order (Five, Four, One, Seven, Six, Three, Two),
      // so if both dayFiveText and dayOneTick are absent, the exception names dayFiveText.
      id = R.id.dayFiveText;
      TextView dayFiveText = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveText == null) {
        break missingId;
      }

      id = R.id.dayFiveTick;
      ImageView dayFiveTick = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveTick == null) {
        break missingId;
      }

      id = R.id.dayFourText;
      TextView dayFourText = ViewBindings.findChildViewById(rootView, id);
      if (dayFourText == null) {
        break missingId;
      }

      id = R.id.dayFourTick;
      ImageView dayFourTick = ViewBindings.findChildViewById(rootView, id);
      if (dayFourTick == null) {
        break missingId;
      }

      id = R.id.dayOneText;
      TextView dayOneText = ViewBindings.findChildViewById(rootView, id);
      if (dayOneText == null) {
        break missingId;
      }

      id = R.id.dayOneTick;
      ImageView dayOneTick = ViewBindings.findChildViewById(rootView, id);
      if (dayOneTick == null) {
        break missingId;
      }

      id = R.id.daySevenText;
      TextView daySevenText = ViewBindings.findChildViewById(rootView, id);
      if (daySevenText == null) {
        break missingId;
      }

      id = R.id.daySevenTick;
      ImageView daySevenTick = ViewBindings.findChildViewById(rootView, id);
      if (daySevenTick == null) {
        break missingId;
      }

      id = R.id.daySixText;
      TextView daySixText = ViewBindings.findChildViewById(rootView, id);
      if (daySixText == null) {
        break missingId;
      }

      id = R.id.daySixTick;
      ImageView daySixTick = ViewBindings.findChildViewById(rootView, id);
      if (daySixTick == null) {
        break missingId;
      }

      id = R.id.dayThreeText;
      TextView dayThreeText = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeText == null) {
        break missingId;
      }

      id = R.id.dayThreeTick;
      ImageView dayThreeTick = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeTick == null) {
        break missingId;
      }

      id = R.id.dayTwoText;
      TextView dayTwoText = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoText == null) {
        break missingId;
      }

      id = R.id.dayTwoTick;
      ImageView dayTwoTick = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoTick == null) {
        break missingId;
      }

      id = R.id.doneCardView;
      CardView doneCardView = ViewBindings.findChildViewById(rootView, id);
      if (doneCardView == null) {
        break missingId;
      }

      // The root view is finishLayout, so it is cast instead of looked up; a root of any other
      // class throws ClassCastException here, after the earlier lookups have already passed.
      RelativeLayout finishLayout = (RelativeLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The lookup is generic, so the result is cast to KonfettiView at this assignment; a plain
      // view with this id would throw ClassCastException here.
      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.layoutweekshow;
      LinearLayout layoutweekshow = ViewBindings.findChildViewById(rootView, id);
      if (layoutweekshow == null) {
        break missingId;
      }

      id = R.id.minTotal;
      TextView minTotal = ViewBindings.findChildViewById(rootView, id);
      if (minTotal == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareCardView;
      CardView shareCardView = ViewBindings.findChildViewById(rootView, id);
      if (shareCardView == null) {
        break missingId;
      }

      id = R.id.startWorkoutButton;
      Button startWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (startWorkoutButton == null) {
        break missingId;
      }

      id = R.id.streakLayout;
      LinearLayout streakLayout = ViewBindings.findChildViewById(rootView, id);
      if (streakLayout == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textViewPack;
      TextView textViewPack = ViewBindings.findChildViewById(rootView, id);
      if (textViewPack == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.totalCalorieLayout;
      LinearLayout totalCalorieLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalCalorieLayout == null) {
        break missingId;
      }

      id = R.id.totalTimeLayout;
      LinearLayout totalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeLayout == null) {
        break missingId;
      }

      id = R.id.totalWorkoutTime;
      TextView totalWorkoutTime = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkoutTime == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is passed twice, once as rootView
      // and once as finishLayout, and the argument order must match the constructor.
      return new ActivityExerciseFinishBinding((RelativeLayout) rootView, buttonLayout,
          caloriesBurned, dataLayout, dayFiveText, dayFiveTick, dayFourText, dayFourTick,
          dayOneText, dayOneTick, daySevenText, daySevenTick, daySixText, daySixTick, dayThreeText,
          dayThreeTick, dayTwoText, dayTwoTick, doneCardView, finishLayout, imageView2, konfettiView,
          layoutweekshow, minTotal, shareButton, shareCardView, startWorkoutButton, streakLayout,
          textView5, textView6, textViewPack, topLayout, totalCalorieLayout, totalTimeLayout,
          totalWorkoutTime);
    }
    // Reached only by a break, with id still holding the last id tried. For example, if
    // totalWorkoutTime is absent, id is R.id.totalWorkoutTime and the message ends with that id's
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
