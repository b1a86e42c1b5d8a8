/*
 * Binds the activity_widget_preview_2 layout to thirty-six typed fields. main is the
 * RelativeLayout root, and the other thirty-five are children found by id. inflate builds the tree
 * and passes its root to bind. bind checks every id in a fixed order, casts the root partway
 * through, and hands all references by position to the private constructor. The first id that
 * cannot be found stops the search, and its resource name goes into a NullPointerException. A view
 * that is found but has the wrong class throws ClassCastException instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;
import com.dravovex.widget.streakw.AnimatedBorderButton;

public final class ActivityWidgetPreview2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup is typed to AnimatedBorderButton, so the view with the id btnAddWidget must be that
   * class or a subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final AnimatedBorderButton btnAddWidget;

  @NonNull
  public final RelativeLayout clickClose;

  /**
   * This is a LinearLayout found by the id col1. The type is checked only at bind time, when the
   * lookup result is assigned.
   */
  @NonNull
  public final LinearLayout col1;

  @NonNull
  public final CardView colCard1;

  @NonNull
  public final CardView colCard2;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final CardView featureCard1;

  @NonNull
  public final CardView featureCard2;

  @NonNull
  public final CardView featureCard3;

  @NonNull
  public final CardView featureCard4;

  /**
   * The three row fields are found by id from the root, just like the cards. bind never checks
   * that a given card sits inside a given row, so changing the layout's nesting leaves binding
   * unaffected as long as every id still exists.
   */
  @NonNull
  public final ConstraintLayout featureRowPrimary;

  @NonNull
  public final ConstraintLayout featureRowSecondary;

  @NonNull
  public final ConstraintLayout featureRowThird;

  @NonNull
  public final CardView featureSecondaryCard1;

  @NonNull
  public final CardView featureSecondaryCard2;

  @NonNull
  public final CardView featureSecondaryCard3;

  @NonNull
  public final CardView featureSecondaryCard4;

  @NonNull
  public final CardView featureThirdCard1;

  @NonNull
  public final CardView featureThirdCard2;

  @NonNull
  public final CardView featureThirdCard3;

  @NonNull
  public final CardView featureThirdCard4;

  /**
   * This is the same object as rootView, taken by a cast and not by an id lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CardView previewImage;

  @NonNull
  public final LinearLayout previewRow;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView widget2BadgeIcon;

  @NonNull
  public final TextView widget2BadgeText;

  @NonNull
  public final LinearLayout widget2CenterInfo;

  @NonNull
  public final TextView widget2DayText;

  @NonNull
  public final ImageView widget2Image;

  @NonNull
  public final TextView widget2MainText;

  /**
   * Its declared type is plain View, so any view class carrying this id is accepted. Code that
   * needs a particular subclass has to cast it.
   */
  @NonNull
  public final View widget2Overlay;

  @NonNull
  public final TextView widget2SecondaryText;

  @NonNull
  public final TextView widget2StepsText;

  @NonNull
  public final LinearLayout widget2TopRightBadge;

  /**
   * The parameters are positional and fifteen of them share the CardView type. Swapping two card
   * arguments here or in bind's call still compiles, but it silently binds each field to the wrong
   * view.
   */
  private ActivityWidgetPreview2Binding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedBorderButton btnAddWidget, @NonNull RelativeLayout clickClose,
      @NonNull LinearLayout col1, @NonNull CardView colCard1, @NonNull CardView colCard2,
      @NonNull LinearLayout contentContainer, @NonNull CardView featureCard1,
      @NonNull CardView featureCard2, @NonNull CardView featureCard3,
      @NonNull CardView featureCard4, @NonNull ConstraintLayout featureRowPrimary,
      @NonNull ConstraintLayout featureRowSecondary, @NonNull ConstraintLayout featureRowThird,
      @NonNull CardView featureSecondaryCard1, @NonNull CardView featureSecondaryCard2,
      @NonNull CardView featureSecondaryCard3, @NonNull CardView featureSecondaryCard4,
      @NonNull CardView featureThirdCard1, @NonNull CardView featureThirdCard2,
      @NonNull CardView featureThirdCard3, @NonNull CardView featureThirdCard4,
      @NonNull RelativeLayout main, @NonNull CardView previewImage,
      @NonNull LinearLayout previewRow, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull ImageView widget2BadgeIcon, @NonNull TextView widget2BadgeText,
      @NonNull LinearLayout widget2CenterInfo, @NonNull TextView widget2DayText,
      @NonNull ImageView widget2Image, @NonNull TextView widget2MainText,
      @NonNull View widget2Overlay, @NonNull TextView widget2SecondaryText,
      @NonNull TextView widget2StepsText, @NonNull LinearLayout widget2TopRightBadge) {
    this.rootView = rootView;
    this.btnAddWidget = btnAddWidget;
    this.clickClose = clickClose;
    this.col1 = col1;
    this.colCard1 = colCard1;
    this.colCard2 = colCard2;
    this.contentContainer = contentContainer;
    this.featureCard1 = featureCard1;
    this.featureCard2 = featureCard2;
    this.featureCard3 = featureCard3;
    this.featureCard4 = featureCard4;
    this.featureRowPrimary = featureRowPrimary;
    this.featureRowSecondary = featureRowSecondary;
    this.featureRowThird = featureRowThird;
    this.featureSecondaryCard1 = featureSecondaryCard1;
    this.featureSecondaryCard2 = featureSecondaryCard2;
    this.featureSecondaryCard3 = featureSecondaryCard3;
    this.featureSecondaryCard4 = featureSecondaryCard4;
    this.featureThirdCard1 = featureThirdCard1;
    this.featureThirdCard2 = featureThirdCard2;
    this.featureThirdCard3 = featureThirdCard3;
    this.featureThirdCard4 = featureThirdCard4;
    this.main = main;
    this.previewImage = previewImage;
    this.previewRow = previewRow;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.widget2BadgeIcon = widget2BadgeIcon;
    this.widget2BadgeText = widget2BadgeText;
    this.widget2CenterInfo = widget2CenterInfo;
    this.widget2DayText = widget2DayText;
    this.widget2Image = widget2Image;
    this.widget2MainText = widget2MainText;
    this.widget2Overlay = widget2Overlay;
    this.widget2SecondaryText = widget2SecondaryText;
    this.widget2StepsText = widget2StepsText;
    this.widget2TopRightBadge = widget2TopRightBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the root that bind received, which is also the object stored in main.
    return rootView;
  }

  @NonNull
  public static ActivityWidgetPreview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached here, so inflate returns the new root
    // rather than parent. A true attachToParent with a null parent throws NullPointerException on
    // the next line.
    View root = inflater.inflate(R.layout.activity_widget_preview_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetPreview2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from any lookup below skips to the error code after this block. Only a run in which
    // every view is found reaches the return inside it.
    missingId: {
      // The checks run alphabetically by id, so an error names the alphabetically first id that is
      // missing. For example, with featureCard2 and tvTitle both gone, the message names
      // featureCard2.
      id = R.id.btnAddWidget;
      AnimatedBorderButton btnAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWidget == null) {
        break missingId;
      }

      id = R.id.clickClose;
      RelativeLayout clickClose = ViewBindings.findChildViewById(rootView, id);
      if (clickClose == null) {
        break missingId;
      }

      id = R.id.col1;
      LinearLayout col1 = ViewBindings.findChildViewById(rootView, id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.colCard1;
      CardView colCard1 = ViewBindings.findChildViewById(rootView, id);
      if (colCard1 == null) {
        break missingId;
      }

      id = R.id.colCard2;
      CardView colCard2 = ViewBindings.findChildViewById(rootView, id);
      if (colCard2 == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The feature cards, then the rows, then the secondary and third cards are each looked up on
      // their own. A missing card stops binding even when its row is present.
      id = R.id.featureCard1;
      CardView featureCard1 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard1 == null) {
        break missingId;
      }

      id = R.id.featureCard2;
      CardView featureCard2 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard2 == null) {
        break missingId;
      }

      id = R.id.featureCard3;
      CardView featureCard3 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard3 == null) {
        break missingId;
      }

      id = R.id.featureCard4;
      CardView featureCard4 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard4 == null) {
        break missingId;
      }

      // Rows are ConstraintLayout, so a layout change that gives any of these ids another
      // container class makes bind throw ClassCastException at the assignment.
      id = R.id.featureRowPrimary;
      ConstraintLayout featureRowPrimary = ViewBindings.findChildViewById(rootView, id);
      if (featureRowPrimary == null) {
        break missingId;
      }

      id = R.id.featureRowSecondary;
      ConstraintLayout featureRowSecondary = ViewBindings.findChildViewById(rootView, id);
      if (featureRowSecondary == null) {
        break missingId;
      }

      id = R.id.featureRowThird;
      ConstraintLayout featureRowThird = ViewBindings.findChildViewById(rootView, id);
      if (featureRowThird == null) {
        break missingId;
      }

      id = R.id.featureSecondaryCard1;
      CardView featureSecondaryCard1 = ViewBindings.findChildViewById(rootView, id);
      if (featureSecondaryCard1 == null) {
        break missingId;
      }

      id = R.id.featureSecondaryCard2;
      CardView featureSecondaryCard2 = ViewBindings.findChildViewById(rootView, id);
      if (featureSecondaryCard2 == null) {
        break missingId;
      }

      id = R.id.featureSecondaryCard3;
      CardView featureSecondaryCard3 = ViewBindings.findChildViewById(rootView, id);
      if (featureSecondaryCard3 == null) {
        break missingId;
      }

      id = R.id.featureSecondaryCard4;
      CardView featureSecondaryCard4 = ViewBindings.findChildViewById(rootView, id);
      if (featureSecondaryCard4 == null) {
        break missingId;
      }

      // The third-row cards are the last of twenty-one lookups that come before the cast of the
      // root.
      id = R.id.featureThirdCard1;
      CardView featureThirdCard1 = ViewBindings.findChildViewById(rootView, id);
      if (featureThirdCard1 == null) {
        break missingId;
      }

      id = R.id.featureThirdCard2;
      CardView featureThirdCard2 = ViewBindings.findChildViewById(rootView, id);
      if (featureThirdCard2 == null) {
        break missingId;
      }

      id = R.id.featureThirdCard3;
      CardView featureThirdCard3 = ViewBindings.findChildViewById(rootView, id);
      if (featureThirdCard3 == null) {
        break missingId;
      }

      id = R.id.featureThirdCard4;
      CardView featureThirdCard4 = ViewBindings.findChildViewById(rootView, id);
      if (featureThirdCard4 == null) {
        break missingId;
      }

      // The root is cast only after twenty-one children have been found. A root of the wrong type
      // surfaces as ClassCastException only when none of those ids is missing.
      RelativeLayout main = (RelativeLayout) rootView;

      // Fourteen more lookups follow the cast, starting with previewImage and ending with
      // widget2TopRightBadge.
      id = R.id.previewImage;
      CardView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.previewRow;
      LinearLayout previewRow = ViewBindings.findChildViewById(rootView, id);
      if (previewRow == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.widget2BadgeIcon;
      ImageView widget2BadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (widget2BadgeIcon == null) {
        break missingId;
      }

      id = R.id.widget2BadgeText;
      TextView widget2BadgeText = ViewBindings.findChildViewById(rootView, id);
      if (widget2BadgeText == null) {
        break missingId;
      }

      id = R.id.widget2CenterInfo;
      LinearLayout widget2CenterInfo = ViewBindings.findChildViewById(rootView, id);
      if (widget2CenterInfo == null) {
        break missingId;
      }

      id = R.id.widget2DayText;
      TextView widget2DayText = ViewBindings.findChildViewById(rootView, id);
      if (widget2DayText == null) {
        break missingId;
      }

      id = R.id.widget2Image;
      ImageView widget2Image = ViewBindings.findChildViewById(rootView, id);
      if (widget2Image == null) {
        break missingId;
      }

      id = R.id.widget2MainText;
      TextView widget2MainText = ViewBindings.findChildViewById(rootView, id);
      if (widget2MainText == null) {
        break missingId;
      }

      // The type check always passes here because the target is View. Only a missing id can fail
      // this step.
      id = R.id.widget2Overlay;
      View widget2Overlay = ViewBindings.findChildViewById(rootView, id);
      if (widget2Overlay == null) {
        break missingId;
      }

      id = R.id.widget2SecondaryText;
      TextView widget2SecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (widget2SecondaryText == null) {
        break missingId;
      }

      id = R.id.widget2StepsText;
      TextView widget2StepsText = ViewBindings.findChildViewById(rootView, id);
      if (widget2StepsText == null) {
        break missingId;
      }

      id = R.id.widget2TopRightBadge;
      LinearLayout widget2TopRightBadge = ViewBindings.findChildViewById(rootView, id);
      if (widget2TopRightBadge == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. main and the cast
      // rootView are the same object and are passed twice.
      return new ActivityWidgetPreview2Binding((RelativeLayout) rootView, btnAddWidget, clickClose,
          col1, colCard1, colCard2, contentContainer, featureCard1, featureCard2, featureCard3,
          featureCard4, featureRowPrimary, featureRowSecondary, featureRowThird,
          featureSecondaryCard1, featureSecondaryCard2, featureSecondaryCard3, featureSecondaryCard4,
          featureThirdCard1, featureThirdCard2, featureThirdCard3, featureThirdCard4, main,
          previewImage, previewRow, tvSubtitle, tvTitle, widget2BadgeIcon, widget2BadgeText,
          widget2CenterInfo, widget2DayText, widget2Image, widget2MainText, widget2Overlay,
          widget2SecondaryText, widget2StepsText, widget2TopRightBadge);
    }
    // id holds the last id assigned before the break. With widget2StepsText missing, for example,
    // the message ends in the resource name for widget2StepsText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
