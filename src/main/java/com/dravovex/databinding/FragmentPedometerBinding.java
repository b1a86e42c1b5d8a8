/*
 * Binds the fragment_pedometer layout to typed view references so callers can use its views
 * without their own findViewById calls. inflate builds the view tree and always ends in bind.
 * Callers can also call bind directly on a tree they inflated themselves. bind looks up each
 * required child by id, and only when all are found does the private constructor store them in
 * final public fields. A binding therefore never holds a partial set of views, and a missing child
 * aborts with a NullPointerException that names its id.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dravovex.R;

/**
 * Once built, the fields are final and tied to one inflated tree; binding a new tree needs a new
 * bind call.
 */
public final class FragmentPedometerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goalClickArea;

  @NonNull
  public final RelativeLayout goalClickArea0;

  @NonNull
  public final LinearLayout goalContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RoundCornerProgressBar progressCarbs;

  @NonNull
  public final RecyclerView rcViewProgress;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RelativeLayout stepsLayout;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView titleStepsView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvCaloriesValue;

  @NonNull
  public final TextView tvDailyAverage;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final TextView tvStepsValue;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTitleGoal;

  @NonNull
  public final TextView tvTodattv;

  @NonNull
  public final TextView tvTodayDate;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every view
   * argument.
   */
  private FragmentPedometerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goalClickArea, @NonNull RelativeLayout goalClickArea0,
      @NonNull LinearLayout goalContainer, @NonNull ImageView imageView,
      @NonNull ImageView imageView3, @NonNull RoundCornerProgressBar progressCarbs,
      @NonNull RecyclerView rcViewProgress, @NonNull LinearLayout rootLayout,
      @NonNull ScrollView scrollview, @NonNull RelativeLayout stepsLayout,
      @NonNull TextView textView17, @NonNull TextView titleStepsView,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvCaloriesValue,
      @NonNull TextView tvDailyAverage, @NonNull TextView tvDistanceValue,
      @NonNull TextView tvGoalValue, @NonNull TextView tvStepsValue, @NonNull TextView tvTimeValue,
      @NonNull TextView tvTitleGoal, @NonNull TextView tvTodattv, @NonNull TextView tvTodayDate) {
    this.rootView = rootView;
    this.goalClickArea = goalClickArea;
    this.goalClickArea0 = goalClickArea0;
    this.goalContainer = goalContainer;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.progressCarbs = progressCarbs;
    this.rcViewProgress = rcViewProgress;
    this.rootLayout = rootLayout;
    this.scrollview = scrollview;
    this.stepsLayout = stepsLayout;
    this.textView17 = textView17;
    this.titleStepsView = titleStepsView;
    this.topLayout = topLayout;
    this.tvCaloriesValue = tvCaloriesValue;
    this.tvDailyAverage = tvDailyAverage;
    this.tvDistanceValue = tvDistanceValue;
    this.tvGoalValue = tvGoalValue;
    this.tvStepsValue = tvStepsValue;
    this.tvTimeValue = tvTimeValue;
    this.tvTitleGoal = tvTitleGoal;
    this.tvTodattv = tvTodattv;
    this.tvTodayDate = tvTodayDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPedometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only to build the root's layout params. With
    // attach set to true, inflate would return the parent instead of the root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_pedometer, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPedometerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order and id is overwritten before each one, so after a break it holds
    // the first id that was not found. For example, if goalClickArea and goalClickArea0 are found
    // but goalContainer is not, the message names goalContainer and no later view is searched.
    missingId: {
      id = R.id.goalClickArea;
      RelativeLayout goalClickArea = ViewBindings.findChildViewById(rootView, id);
      if (goalClickArea == null) {
        break missingId;
      }

      id = R.id.goalClickArea0;
      RelativeLayout goalClickArea0 = ViewBindings.findChildViewById(rootView, id);
      if (goalClickArea0 == null) {
        break missingId;
      }

      id = R.id.goalContainer;
      LinearLayout goalContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.progressCarbs;
      RoundCornerProgressBar progressCarbs = ViewBindings.findChildViewById(rootView, id);
      if (progressCarbs == null) {
        break missingId;
      }

      id = R.id.rcViewProgress;
      RecyclerView rcViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcViewProgress == null) {
        break missingId;
      }

      // The root is taken by cast rather than by a child lookup; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.stepsLayout;
      RelativeLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.titleStepsView;
      TextView titleStepsView = ViewBindings.findChildViewById(rootView, id);
      if (titleStepsView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvCaloriesValue;
      TextView tvCaloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesValue == null) {
        break missingId;
      }

      id = R.id.tvDailyAverage;
      TextView tvDailyAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAverage == null) {
        break missingId;
      }

      id = R.id.tvDistanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvGoalValue;
      TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalValue == null) {
        break missingId;
      }

      id = R.id.tvStepsValue;
      TextView tvStepsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsValue == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tvTitleGoal;
      TextView tvTitleGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGoal == null) {
        break missingId;
      }

      id = R.id.tvTodattv;
      TextView tvTodattv = ViewBindings.findChildViewById(rootView, id);
      if (tvTodattv == null) {
        break missingId;
      }

      id = R.id.tvTodayDate;
      TextView tvTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDate == null) {
        break missingId;
      }

      // Reached only if every lookup above succeeded, so no constructor argument is null.
      return new FragmentPedometerBinding((LinearLayout) rootView, goalClickArea, goalClickArea0,
          goalContainer, imageView, imageView3, progressCarbs, rcViewProgress, rootLayout,
          scrollview, stepsLayout, textView17, titleStepsView, topLayout, tvCaloriesValue,
          tvDailyAverage, tvDistanceValue, tvGoalValue, tvStepsValue, tvTimeValue, tvTitleGoal,
          tvTodattv, tvTodayDate);
    }
    // getResourceName returns the full package:type/entry form, for example ending in
    // id/goalContainer. An id unknown to the resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
