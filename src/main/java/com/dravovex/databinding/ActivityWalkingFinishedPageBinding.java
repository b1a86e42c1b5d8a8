/*
 * Binds the activity_walking_finished_page layout to sixteen typed fields under a RelativeLayout
 * root. inflate builds the view tree and hands its root to bind, which looks up each required
 * child by id in a fixed order. When all are found, bind returns a holder whose fields are final.
 * When one is absent, it stops there and throws a NullPointerException naming that id.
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

import com.dravovex.R;

/**
 * Instances exist only through inflate or bind, and each refers to the views of a single tree;
 * binding another tree means calling bind again for a new instance.
 */
public final class ActivityWalkingFinishedPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * clickShare, closePage, gpsButton and topLayout are typed as RelativeLayout; this class
   * attaches no listeners to them, so any click handling is set up by the caller.
   */
  @NonNull
  public final RelativeLayout clickShare;

  @NonNull
  public final RelativeLayout closePage;

  @NonNull
  public final RelativeLayout gpsButton;

  /**
   * Numbered names such as imageView20 and textView11 are used as they stand; each matches the
   * R.id entry of the same name.
   */
  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvCaloriesBurned;

  @NonNull
  public final TextView tvWeekDayCode;

  @NonNull
  public final TextView tvWorkoutDuration;

  /**
   * Called only from bind once all sixteen lookups succeeded; it copies each reference into the
   * matching final field without checks.
   */
  private ActivityWalkingFinishedPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickShare, @NonNull RelativeLayout closePage,
      @NonNull RelativeLayout gpsButton, @NonNull ImageView imageView20,
      @NonNull ImageView imageView24, @NonNull ImageView imageView7,
      @NonNull LinearLayout shareView, @NonNull TextView textView11, @NonNull TextView textView15,
      @NonNull TextView textView18, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvCaloriesBurned,
      @NonNull TextView tvWeekDayCode, @NonNull TextView tvWorkoutDuration) {
    this.rootView = rootView;
    this.clickShare = clickShare;
    this.closePage = closePage;
    this.gpsButton = gpsButton;
    this.imageView20 = imageView20;
    this.imageView24 = imageView24;
    this.imageView7 = imageView7;
    this.shareView = shareView;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.topLayout = topLayout;
    this.tvCaloriesBurned = tvCaloriesBurned;
    this.tvWeekDayCode = tvWeekDayCode;
    this.tvWorkoutDuration = tvWorkoutDuration;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout through the narrowed override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment to the three-argument inflate.
   */
  @NonNull
  public static ActivityWalkingFinishedPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkingFinishedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is always the inflated layout; the
    // parent, if any, only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_walking_finished_page, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are only found here, not created, so the binding shares them with whatever else holds
   * the tree; rootView must be a RelativeLayout holding all sixteen ids.
   */
  @NonNull
  public static ActivityWalkingFinishedPageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Order matters for error reporting: if closePage and tvWorkoutDuration were both absent,
      // the message would name closePage, and no lookup after it would run.
      id = R.id.clickShare;
      // The generic result is cast at this assignment, so a view with this id that is not a
      // RelativeLayout throws ClassCastException, not the missing-view error.
      RelativeLayout clickShare = ViewBindings.findChildViewById(rootView, id);
      if (clickShare == null) {
        break missingId;
      }

      id = R.id.closePage;
      RelativeLayout closePage = ViewBindings.findChildViewById(rootView, id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.gpsButton;
      RelativeLayout gpsButton = ViewBindings.findChildViewById(rootView, id);
      if (gpsButton == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.shareView;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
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

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvCaloriesBurned;
      TextView tvCaloriesBurned = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesBurned == null) {
        break missingId;
      }

      id = R.id.tvWeekDayCode;
      TextView tvWeekDayCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDayCode == null) {
        break missingId;
      }

      id = R.id.tvWorkoutDuration;
      TextView tvWorkoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDuration == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast throws ClassCastException if the layout's root is not
      // a RelativeLayout.
      return new ActivityWalkingFinishedPageBinding((RelativeLayout) rootView, clickShare,
          closePage, gpsButton, imageView20, imageView24, imageView7, shareView, textView11,
          textView15, textView18, textView5, textView6, topLayout, tvCaloriesBurned, tvWeekDayCode,
          tvWorkoutDuration);
    }
    // Reached only by a break, when id is the first id not found. getResourceName gives a name
    // ending in id/entry, for example id/tvWeekDayCode when that view was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the failing view can be
    // read straight from the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
