/*
 * Binds the activity_widget_preaview layout to typed fields: a RelativeLayout root exposed as
 * main, and eight children found by id. inflate builds the tree and passes its root to bind. bind
 * checks the eight ids one at a time in a fixed order and builds the instance only when all are
 * found. The first missing id stops the search and is named in a NullPointerException, so a single
 * error shows at most one absent view even when several are gone.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivityWidgetPreaviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a child looked up by the id col1. It is a separate view from main and rootView, even
   * though it has the same RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout col1;

  /**
   * This holds the same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CardView previewImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView widget2BadgeIcon;

  @NonNull
  public final TextView widget2BadgeText;

  @NonNull
  public final ImageView widget2Image;

  @NonNull
  public final TextView widget2MainText;

  @NonNull
  public final LinearLayout widget2TopRightBadge;

  /**
   * Assigns the references without any checks. Its only caller is bind, which has already checked
   * every argument for null.
   */
  private ActivityWidgetPreaviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout col1, @NonNull RelativeLayout main, @NonNull CardView previewImage,
      @NonNull TextView tvTitle, @NonNull ImageView widget2BadgeIcon,
      @NonNull TextView widget2BadgeText, @NonNull ImageView widget2Image,
      @NonNull TextView widget2MainText, @NonNull LinearLayout widget2TopRightBadge) {
    this.rootView = rootView;
    this.col1 = col1;
    this.main = main;
    this.previewImage = previewImage;
    this.tvTitle = tvTitle;
    this.widget2BadgeIcon = widget2BadgeIcon;
    this.widget2BadgeText = widget2BadgeText;
    this.widget2Image = widget2Image;
    this.widget2MainText = widget2MainText;
    this.widget2TopRightBadge = widget2TopRightBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetPreaviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetPreaviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is held back here so that bind gets the inflated root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_widget_preaview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetPreaviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in order: col1, previewImage, tvTitle, widget2BadgeIcon, widget2BadgeText,
    // widget2Image, widget2MainText, widget2TopRightBadge. For example, if tvTitle and
    // widget2Image are both missing, the break at tvTitle is taken and only tvTitle is reported.
    missingId: {
      id = R.id.col1;
      RelativeLayout col1 = ViewBindings.findChildViewById(rootView, id);
      if (col1 == null) {
        break missingId;
      }

      // The root is cast after col1 has been found. So when col1 is missing, the result is the
      // NullPointerException, not a ClassCastException, even if the root has the wrong type.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.previewImage;
      CardView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.widget2BadgeIcon;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id but a class other than ImageView throws ClassCastException instead of taking the
      // missing-id path.
      ImageView widget2BadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (widget2BadgeIcon == null) {
        break missingId;
      }

      id = R.id.widget2BadgeText;
      TextView widget2BadgeText = ViewBindings.findChildViewById(rootView, id);
      if (widget2BadgeText == null) {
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

      id = R.id.widget2TopRightBadge;
      LinearLayout widget2TopRightBadge = ViewBindings.findChildViewById(rootView, id);
      if (widget2TopRightBadge == null) {
        break missingId;
      }

      return new ActivityWidgetPreaviewBinding((RelativeLayout) rootView, col1, main, previewImage,
          tvTitle, widget2BadgeIcon, widget2BadgeText, widget2Image, widget2MainText,
          widget2TopRightBadge);
    }
    // id still holds the value of the failed lookup, because each step sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
