/*
 * Binds the views of the activity_single_plan_view layout to typed fields, so callers can reach
 * them without their own findViewById calls. Callers either use an inflate method, which inflates
 * the layout and hands its root to bind, or call bind on a view tree they already have. bind looks
 * up twenty-one child views by id in a fixed order. It then builds a holder whose fields are
 * final, or throws on the first view it can't find.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

/**
 * Each instance refers to the views of one inflated tree, and the private constructor sets every
 * field once. The only ways to get an instance are inflate and bind.
 */
public final class ActivitySinglePlanViewBinding implements ViewBinding {
  /**
   * The root of the bound tree, the same object passed to bind. It stays private and is exposed
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView MainPurchaseImageView;

  /**
   * Declared as a plain View, so only View methods are available without a cast; the same holds
   * for flowView, flowViewBottom and textLineLayout.
   */
  @NonNull
  public final View MainpurchaseBackground;

  @NonNull
  public final TextView carbCardTextView;

  @NonNull
  public final LinearLayout clickCurrentPlan;

  @NonNull
  public final TextView dayWalkTotalTime;

  @NonNull
  public final TextView exerciseNameText;

  @NonNull
  public final TextView exerciseShortText;

  @NonNull
  public final View flowView;

  @NonNull
  public final View flowViewBottom;

  /**
   * Only found and stored here; no adapter or layout manager is set, so the list shows nothing
   * until the caller configures it.
   */
  @NonNull
  public final RecyclerView rcViewPlanDays;

  @NonNull
  public final RelativeLayout selectCurrentPlan;

  @NonNull
  public final TextView startWorkoutButton;

  @NonNull
  public final View textLineLayout;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvCurrentPlanTitle;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView workOutImageNameText;

  @NonNull
  public final CardView workoutCardView;

  @NonNull
  public final ImageView workoutImageView;

  @NonNull
  public final TextView workoutTimeTextView;

  @NonNull
  public final TextView workoutUnitTextView;

  /**
   * Reached only from bind after every lookup succeeded, so each argument is non-null; the
   * constructor stores them and does no checks of its own.
   */
  private ActivitySinglePlanViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView MainPurchaseImageView, @NonNull View MainpurchaseBackground,
      @NonNull TextView carbCardTextView, @NonNull LinearLayout clickCurrentPlan,
      @NonNull TextView dayWalkTotalTime, @NonNull TextView exerciseNameText,
      @NonNull TextView exerciseShortText, @NonNull View flowView, @NonNull View flowViewBottom,
      @NonNull RecyclerView rcViewPlanDays, @NonNull RelativeLayout selectCurrentPlan,
      @NonNull TextView startWorkoutButton, @NonNull View textLineLayout,
      @NonNull TextView textView21, @NonNull TextView tvCurrentPlanTitle,
      @NonNull TextView tvPlanTitle, @NonNull TextView workOutImageNameText,
      @NonNull CardView workoutCardView, @NonNull ImageView workoutImageView,
      @NonNull TextView workoutTimeTextView, @NonNull TextView workoutUnitTextView) {
    this.rootView = rootView;
    this.MainPurchaseImageView = MainPurchaseImageView;
    this.MainpurchaseBackground = MainpurchaseBackground;
    this.carbCardTextView = carbCardTextView;
    this.clickCurrentPlan = clickCurrentPlan;
    this.dayWalkTotalTime = dayWalkTotalTime;
    this.exerciseNameText = exerciseNameText;
    this.exerciseShortText = exerciseShortText;
    this.flowView = flowView;
    this.flowViewBottom = flowViewBottom;
    this.rcViewPlanDays = rcViewPlanDays;
    this.selectCurrentPlan = selectCurrentPlan;
    this.startWorkoutButton = startWorkoutButton;
    this.textLineLayout = textLineLayout;
    this.textView21 = textView21;
    this.tvCurrentPlanTitle = tvCurrentPlanTitle;
    this.tvPlanTitle = tvPlanTitle;
    this.workOutImageNameText = workOutImageNameText;
    this.workoutCardView = workoutCardView;
    this.workoutImageView = workoutImageView;
    this.workoutTimeTextView = workoutTimeTextView;
    this.workoutUnitTextView = workoutUnitTextView;
  }

  /**
   * Returns the root passed to bind; the override narrows ViewBinding's View return type to
   * RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no LayoutParams from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySinglePlanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePlanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies LayoutParams for the root, and attaching happens below, so root is the inflated
    // layout rather than the parent that LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_single_plan_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere; rootView must be a
   * RelativeLayout containing every required id, or bind throws.
   */
  @NonNull
  public static ActivitySinglePlanViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Lookups stop at the first absent view, so only that one is reported. If flowView and
      // tvPlanTitle were both absent, the exception would name flowView, and tvPlanTitle would
      // never be searched.
      id = R.id.MainPurchaseImageView;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // that is not an ImageView fails with ClassCastException instead of the missing-view error.
      ImageView MainPurchaseImageView = ViewBindings.findChildViewById(rootView, id);
      if (MainPurchaseImageView == null) {
        break missingId;
      }

      id = R.id.MainpurchaseBackground;
      View MainpurchaseBackground = ViewBindings.findChildViewById(rootView, id);
      if (MainpurchaseBackground == null) {
        break missingId;
      }

      id = R.id.carbCardTextView;
      TextView carbCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbCardTextView == null) {
        break missingId;
      }

      id = R.id.clickCurrentPlan;
      LinearLayout clickCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (clickCurrentPlan == null) {
        break missingId;
      }

      id = R.id.dayWalkTotalTime;
      TextView dayWalkTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (dayWalkTotalTime == null) {
        break missingId;
      }

      id = R.id.exerciseNameText;
      TextView exerciseNameText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameText == null) {
        break missingId;
      }

      id = R.id.exerciseShortText;
      TextView exerciseShortText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseShortText == null) {
        break missingId;
      }

      id = R.id.flowView;
      View flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.flowViewBottom;
      View flowViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (flowViewBottom == null) {
        break missingId;
      }

      id = R.id.rcViewPlanDays;
      RecyclerView rcViewPlanDays = ViewBindings.findChildViewById(rootView, id);
      if (rcViewPlanDays == null) {
        break missingId;
      }

      id = R.id.selectCurrentPlan;
      RelativeLayout selectCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (selectCurrentPlan == null) {
        break missingId;
      }

      id = R.id.startWorkoutButton;
      TextView startWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (startWorkoutButton == null) {
        break missingId;
      }

      id = R.id.textLineLayout;
      View textLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLineLayout == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tvCurrentPlanTitle;
      TextView tvCurrentPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.workOutImageNameText;
      TextView workOutImageNameText = ViewBindings.findChildViewById(rootView, id);
      if (workOutImageNameText == null) {
        break missingId;
      }

      id = R.id.workoutCardView;
      CardView workoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (workoutCardView == null) {
        break missingId;
      }

      id = R.id.workoutImageView;
      ImageView workoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (workoutImageView == null) {
        break missingId;
      }

      id = R.id.workoutTimeTextView;
      TextView workoutTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeTextView == null) {
        break missingId;
      }

      id = R.id.workoutUnitTextView;
      TextView workoutUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutUnitTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivitySinglePlanViewBinding((RelativeLayout) rootView, MainPurchaseImageView,
          MainpurchaseBackground, carbCardTextView, clickCurrentPlan, dayWalkTotalTime,
          exerciseNameText, exerciseShortText, flowView, flowViewBottom, rcViewPlanDays,
          selectCurrentPlan, startWorkoutButton, textLineLayout, textView21, tvCurrentPlanTitle,
          tvPlanTitle, workOutImageNameText, workoutCardView, workoutImageView, workoutTimeTextView,
          workoutUnitTextView);
    }
    // Runs only after a break, while id still holds the id that failed. getResourceName turns it
    // into a name of the form package:id/entry, for example ending in id/tvPlanTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view, not a null argument; the message carries the
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
