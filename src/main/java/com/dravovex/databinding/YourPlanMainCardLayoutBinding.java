/*
 * Binds the your_plan_main_card_layout resource to typed fields for a card that holds workout
 * text, images and a start control. The inflate methods create the view tree and pass it to bind,
 * which requires sixteen children by id and uses the RelativeLayout root as todayCardLayout. Only
 * then does it call the private constructor, so every public field is non-null on a returned
 * instance. If any child is absent, bind throws a NullPointerException with that child's resource
 * name instead of returning.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class YourPlanMainCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView MainPurchaseImageView;

  /**
   * Typed as plain View, as are flowView, flowViewBottom and textLineLayout, so any widget class
   * at this id passes bind; callers who need class-specific methods must cast the view themselves.
   */
  @NonNull
  public final View MainpurchaseBackground;

  @NonNull
  public final TextView carbCardTextView;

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
   * Declared as TextView, so the element under this id must be a TextView or a subclass such as
   * Button.
   */
  @NonNull
  public final TextView startWorkoutButton;

  @NonNull
  public final View textLineLayout;

  /**
   * The same object as getRoot(): bind sets it by casting the root, not by looking up an id.
   */
  @NonNull
  public final RelativeLayout todayCardLayout;

  @NonNull
  public final TextView workOutDayCountText;

  @NonNull
  public final TextView workOutImageNameText;

  /**
   * The element under this id must be an androidx CardView or a subclass; any other class fails at
   * the cast in bind.
   */
  @NonNull
  public final CardView workoutCardView;

  @NonNull
  public final ImageView workoutImageView;

  @NonNull
  public final TextView workoutTimeTextView;

  @NonNull
  public final TextView workoutUnitTextView;

  /**
   * bind is the only caller. Several parameters share a type (eight TextViews, four Views, two
   * ImageViews), so the argument order in bind must match this list exactly, because a swap would
   * still compile.
   */
  private YourPlanMainCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView MainPurchaseImageView, @NonNull View MainpurchaseBackground,
      @NonNull TextView carbCardTextView, @NonNull TextView dayWalkTotalTime,
      @NonNull TextView exerciseNameText, @NonNull TextView exerciseShortText,
      @NonNull View flowView, @NonNull View flowViewBottom, @NonNull TextView startWorkoutButton,
      @NonNull View textLineLayout, @NonNull RelativeLayout todayCardLayout,
      @NonNull TextView workOutDayCountText, @NonNull TextView workOutImageNameText,
      @NonNull CardView workoutCardView, @NonNull ImageView workoutImageView,
      @NonNull TextView workoutTimeTextView, @NonNull TextView workoutUnitTextView) {
    this.rootView = rootView;
    this.MainPurchaseImageView = MainPurchaseImageView;
    this.MainpurchaseBackground = MainpurchaseBackground;
    this.carbCardTextView = carbCardTextView;
    this.dayWalkTotalTime = dayWalkTotalTime;
    this.exerciseNameText = exerciseNameText;
    this.exerciseShortText = exerciseShortText;
    this.flowView = flowView;
    this.flowViewBottom = flowViewBottom;
    this.startWorkoutButton = startWorkoutButton;
    this.textLineLayout = textLineLayout;
    this.todayCardLayout = todayCardLayout;
    this.workOutDayCountText = workOutDayCountText;
    this.workOutImageNameText = workOutImageNameText;
    this.workoutCardView = workoutCardView;
    this.workoutImageView = workoutImageView;
    this.workoutTimeTextView = workoutTimeTextView;
    this.workoutUnitTextView = workoutUnitTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourPlanMainCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourPlanMainCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the LayoutParams; when attachToParent is
    // true, the view is added next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.your_plan_main_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourPlanMainCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this block with id still set to the failed value. If flowView
    // is absent, for instance, id is R.id.flowView when the code after the block builds the
    // message.
    missingId: {
      id = R.id.MainPurchaseImageView;
      ImageView MainPurchaseImageView = ViewBindings.findChildViewById(rootView, id);
      if (MainPurchaseImageView == null) {
        break missingId;
      }

      id = R.id.MainpurchaseBackground;
      // Because the declared type is View, this lookup can never fail its cast; only an absent id
      // leads to the break.
      View MainpurchaseBackground = ViewBindings.findChildViewById(rootView, id);
      if (MainpurchaseBackground == null) {
        break missingId;
      }

      id = R.id.carbCardTextView;
      TextView carbCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbCardTextView == null) {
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

      // findChildViewById searches only children, so the root is cast directly. A top element that
      // is not a RelativeLayout throws ClassCastException here, after the first ten lookups have
      // passed.
      RelativeLayout todayCardLayout = (RelativeLayout) rootView;

      id = R.id.workOutDayCountText;
      TextView workOutDayCountText = ViewBindings.findChildViewById(rootView, id);
      if (workOutDayCountText == null) {
        break missingId;
      }

      id = R.id.workOutImageNameText;
      TextView workOutImageNameText = ViewBindings.findChildViewById(rootView, id);
      if (workOutImageNameText == null) {
        break missingId;
      }

      id = R.id.workoutCardView;
      // The generic result is cast to CardView at this assignment, so another view class under
      // this id throws ClassCastException rather than the missing-id error.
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

      // The first argument and todayCardLayout are the same cast root, so the private rootView and
      // the public todayCardLayout always match.
      return new YourPlanMainCardLayoutBinding((RelativeLayout) rootView, MainPurchaseImageView,
          MainpurchaseBackground, carbCardTextView, dayWalkTotalTime, exerciseNameText,
          exerciseShortText, flowView, flowViewBottom, startWorkoutButton, textLineLayout,
          todayCardLayout, workOutDayCountText, workOutImageNameText, workoutCardView,
          workoutImageView, workoutTimeTextView, workoutUnitTextView);
    }
    // getResourceName converts the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull result of bind: a caller gets either
    // a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
