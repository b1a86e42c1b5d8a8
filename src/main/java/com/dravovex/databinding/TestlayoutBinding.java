/*
 * Wraps the views of the testlayout layout resource in one object, so callers reach each child
 * through a typed final field instead of looking it up again. Callers start with one of the two
 * inflate methods or with bind on a view that is already inflated. Both inflate methods end in
 * bind, and bind is the only path to the private constructor. bind checks every required child
 * before it builds anything, so a returned instance never holds a null field. A layout that lacks
 * any of these ids fails with a NullPointerException naming the missing id.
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

public final class TestlayoutBinding implements ViewBinding {
  /**
   * Same object as the public rootView field: bind passes the cast root for both constructor
   * parameters, so getRoot() and rootView return one view.
   */
  @NonNull
  private final RelativeLayout rootView_;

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
  public final RelativeLayout ctrlNextWorkout;

  @NonNull
  public final RelativeLayout ctrlPrevWorkout;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout lockedView;

  /**
   * Not filled by an id lookup: bind sets it by casting the root view itself, so it always equals
   * getRoot().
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
  public final TextView tvExTitle;

  /**
   * Only bind calls this, after it has checked every argument for null. The parameter order must
   * match the argument list in bind exactly, because many parameters share a type (eight
   * ImageViews, five TextViews), and a swap would still compile.
   */
  private TestlayoutBinding(@NonNull RelativeLayout rootView_, @NonNull LinearLayout bottomBar,
      @NonNull RelativeLayout btnLockScreen, @NonNull ImageView buttonPause,
      @NonNull ImageView buttonPlay, @NonNull CircularProgressBar circularProgressBar,
      @NonNull RelativeLayout ctrlNextWorkout, @NonNull RelativeLayout ctrlPrevWorkout,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull ImageView imageView21, @NonNull ImageView imageView23,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrev, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout lockedView, @NonNull RelativeLayout rootView,
      @NonNull SlideToActView slideToActView, @NonNull LinearLayout test,
      @NonNull TextView textView25, @NonNull TextView tvBigTimer, @NonNull TextView tvCalBurned,
      @NonNull TextView tvCurrentWorkOut, @NonNull TextView tvExTitle) {
    this.rootView_ = rootView_;
    this.bottomBar = bottomBar;
    this.btnLockScreen = btnLockScreen;
    this.buttonPause = buttonPause;
    this.buttonPlay = buttonPlay;
    this.circularProgressBar = circularProgressBar;
    this.ctrlNextWorkout = ctrlNextWorkout;
    this.ctrlPrevWorkout = ctrlPrevWorkout;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView21 = imageView21;
    this.imageView23 = imageView23;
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
    this.tvExTitle = tvExTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * With a null parent, the inflater does not turn the layout_ attributes on the root element into
   * LayoutParams; use the three-argument form when the view will go into a known container.
   */
  @NonNull
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit that
    // parent while the view stays detached; any adding happens just below.
    View root = inflater.inflate(R.layout.testlayout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestlayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, while id still holds the
    // value that failed. For example, if buttonPause is absent, id is R.id.buttonPause when
    // control reaches the code after the block.
    missingId: {
      id = R.id.bottomBar;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type at this assignment. A child with the right id but a different widget class
      // throws ClassCastException here, not the missing-id error.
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

      id = R.id.ctrlNextWorkout;
      RelativeLayout ctrlNextWorkout = ViewBindings.findChildViewById(rootView, id);
      if (ctrlNextWorkout == null) {
        break missingId;
      }

      id = R.id.ctrlPrevWorkout;
      RelativeLayout ctrlPrevWorkout = ViewBindings.findChildViewById(rootView, id);
      if (ctrlPrevWorkout == null) {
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

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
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

      // The root is cast rather than looked up, because findChildViewById only searches the root's
      // children and never matches the root itself. The cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout, and it does so after the earlier lookups
      // have passed.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.slideToActView;
      // The element under this id must be a SlideToActView or a subclass; any other class fails at
      // this assignment.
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

      id = R.id.tvExTitle;
      TextView tvExTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExTitle == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same cast root, which fills both the private root
      // and the public rootView field. The remaining arguments follow the constructor's parameter
      // order one for one.
      return new TestlayoutBinding((RelativeLayout) rootView, bottomBar, btnLockScreen, buttonPause,
          buttonPlay, circularProgressBar, ctrlNextWorkout, ctrlPrevWorkout, imageView12,
          imageView13, imageView14, imageView15, imageView21, imageView23, imgNext, imgPrev,
          layoutTop, lockedView, rootView_, slideToActView, test, textView25, tvBigTimer,
          tvCalBurned, tvCurrentWorkOut, tvExTitle);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract: a caller gets either a
    // fully bound instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
