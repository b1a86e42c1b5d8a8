/*
 * Binds the workout page layout: it inflates a view tree or accepts one that already exists, looks
 * up each required child by ID, and passes them all to a private constructor that keeps them in
 * final fields. Callers use inflate, or bind when the tree already exists; both paths end in bind,
 * which either returns a fully populated instance or throws, naming the first absent ID. No state
 * is shared between instances, and the references never change after construction, so one binding
 * stays tied to one view tree.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ncorti.slidetoact.SlideToActView;
import com.dravovex.R;

/**
 * Holds one reference per required child view; every field is non-null because bind refuses to
 * construct an instance while any lookup fails.
 */
public final class ActivityWorkoutPageBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same cast root view here as in the public rootView field, so
   * the two always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout barBtnNextWorkout;

  @NonNull
  public final RelativeLayout barBtnPause;

  @NonNull
  public final RelativeLayout barBtnPlay;

  @NonNull
  public final RelativeLayout barBtnPrevWorkout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout btnLockScreen;

  @NonNull
  public final ImageView buttonPause;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView14dfdf;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final RelativeLayout imgMusicPlayer;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout lockedView;

  /**
   * Refers to the root layout itself, the same object getRoot returns, not a child found by
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SlideToActView slideToActView;

  @NonNull
  public final LinearLayout test;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvBigTimer;

  @NonNull
  public final TextView tvCalBurned;

  @NonNull
  public final TextView tvCurrentWorkOut;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is ever null; the
   * parameters follow the same order as the fields.
   */
  private ActivityWorkoutPageBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout barBtnNextWorkout, @NonNull RelativeLayout barBtnPause,
      @NonNull RelativeLayout barBtnPlay, @NonNull RelativeLayout barBtnPrevWorkout,
      @NonNull LinearLayout bottomBar, @NonNull RelativeLayout btnLockScreen,
      @NonNull ImageView buttonPause, @NonNull ImageView buttonPlay,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView14dfdf, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull ImageView imageView21,
      @NonNull ImageView imageView23, @NonNull RelativeLayout imgMusicPlayer,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrev, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout lockedView, @NonNull RelativeLayout rootView,
      @NonNull SlideToActView slideToActView, @NonNull LinearLayout test,
      @NonNull TextView textView25, @NonNull TextView tvBigTimer, @NonNull TextView tvCalBurned,
      @NonNull TextView tvCurrentWorkOut, @NonNull TextView tvDuration, @NonNull TextView tvExTitle) {
    this.rootView_ = rootView_;
    this.barBtnNextWorkout = barBtnNextWorkout;
    this.barBtnPause = barBtnPause;
    this.barBtnPlay = barBtnPlay;
    this.barBtnPrevWorkout = barBtnPrevWorkout;
    this.bottomBar = bottomBar;
    this.btnLockScreen = btnLockScreen;
    this.buttonPause = buttonPause;
    this.buttonPlay = buttonPlay;
    this.circularProgressBar = circularProgressBar;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView14dfdf = imageView14dfdf;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView21 = imageView21;
    this.imageView23 = imageView23;
    this.imgMusicPlayer = imgMusicPlayer;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.layoutTop = layoutTop;
    this.lockedView = lockedView;
    this.rootView = rootView;
    this.slideToActView = slideToActView;
    this.test = test;
    this.textView25 = textView25;
    this.tvBigTimer = tvBigTimer;
    this.tvCalBurned = tvCalBurned;
    this.tvCurrentWorkOut = tvCurrentWorkOut;
    this.tvDuration = tvDuration;
    this.tvExTitle = tvExTitle;
  }

  /**
   * Returns the top-level RelativeLayout that bind received, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it, for example through setContentView.
   */
  @NonNull
  public static ActivityWorkoutPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching needs a non-null parent: with attachToParent true and parent null, the addView call
   * throws.
   */
  @NonNull
  public static ActivityWorkoutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater use parent to build matching
    // layout params for the root, while the explicit addView below decides whether it is actually
    // added.
    View root = inflater.inflate(R.layout.activity_workout_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required ID fails at inflation time
    // rather than later, when a field is used.
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere; rootView must be a RelativeLayout, since it is cast
   * to one before construction.
   */
  @NonNull
  public static ActivityWorkoutPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labelled block lets any failed lookup break out past the return to the error path after
    // the block, with id still holding the ID that failed.
    missingId: {
      id = R.id.barBtnNextWorkout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null if rootView is not a ViewGroup; in that case the very first lookup fails and
      // barBtnNextWorkout is the ID reported.
      RelativeLayout barBtnNextWorkout = ViewBindings.findChildViewById(rootView, id);
      if (barBtnNextWorkout == null) {
        break missingId;
      }

      id = R.id.barBtnPause;
      RelativeLayout barBtnPause = ViewBindings.findChildViewById(rootView, id);
      if (barBtnPause == null) {
        break missingId;
      }

      id = R.id.barBtnPlay;
      RelativeLayout barBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (barBtnPlay == null) {
        break missingId;
      }

      id = R.id.barBtnPrevWorkout;
      RelativeLayout barBtnPrevWorkout = ViewBindings.findChildViewById(rootView, id);
      if (barBtnPrevWorkout == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnLockScreen;
      RelativeLayout btnLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnLockScreen == null) {
        break missingId;
      }

      id = R.id.buttonPause;
      ImageView buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView14dfdf;
      ImageView imageView14dfdf = ViewBindings.findChildViewById(rootView, id);
      if (imageView14dfdf == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imgMusicPlayer;
      RelativeLayout imgMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicPlayer == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrev;
      ImageView imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lockedView;
      RelativeLayout lockedView = ViewBindings.findChildViewById(rootView, id);
      if (lockedView == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error, once the earlier lookups have
      // passed.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.slideToActView;
      SlideToActView slideToActView = ViewBindings.findChildViewById(rootView, id);
      if (slideToActView == null) {
        break missingId;
      }

      id = R.id.test;
      LinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tvBigTimer;
      TextView tvBigTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTimer == null) {
        break missingId;
      }

      id = R.id.tvCalBurned;
      TextView tvCalBurned = ViewBindings.findChildViewById(rootView, id);
      if (tvCalBurned == null) {
        break missingId;
      }

      id = R.id.tvCurrentWorkOut;
      TextView tvCurrentWorkOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWorkOut == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvExTitle;
      TextView tvExTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExTitle == null) {
        break missingId;
      }

      // The first argument fills rootView_ and the local rootView_ fills the public rootView
      // field; both are the same cast object.
      return new ActivityWorkoutPageBinding((RelativeLayout) rootView, barBtnNextWorkout,
          barBtnPause, barBtnPlay, barBtnPrevWorkout, bottomBar, btnLockScreen, buttonPause,
          buttonPlay, circularProgressBar, imageView12, imageView13, imageView14, imageView14dfdf,
          imageView15, imageView16, imageView21, imageView23, imgMusicPlayer, imgNext, imgPrev,
          layoutTop, lockedView, rootView_, slideToActView, test, textView25, tvBigTimer, tvCalBurned,
          tvCurrentWorkOut, tvDuration, tvExTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; for example, a
    // missing tvDuration is reported by a name ending in id/tvDuration, which is easier to trace
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning, so callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
