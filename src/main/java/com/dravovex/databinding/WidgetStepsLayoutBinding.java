/*
 * Binds the widget_steps_layout resource to typed fields: the inflate methods build the view tree
 * and pass it to bind, which checks five required children, takes the RelativeLayout root as
 * widget2Root and throws a NullPointerException naming the first absent id.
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

public final class WidgetStepsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWidgetSteps;

  @NonNull
  public final ImageView widget2BadgeIcon;

  @NonNull
  public final ImageView widget2Image;

  @NonNull
  public final TextView widget2MainText;

  /**
   * Holds the root view itself, the same object that getRoot() returns, since bind fills it by a
   * cast rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout widget2Root;

  @NonNull
  public final LinearLayout widget2TopRightBadge;

  private WidgetStepsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvWidgetSteps,
      @NonNull ImageView widget2BadgeIcon, @NonNull ImageView widget2Image,
      @NonNull TextView widget2MainText, @NonNull RelativeLayout widget2Root,
      @NonNull LinearLayout widget2TopRightBadge) {
    this.rootView = rootView;
    this.tvWidgetSteps = tvWidgetSteps;
    this.widget2BadgeIcon = widget2BadgeIcon;
    this.widget2Image = widget2Image;
    this.widget2MainText = widget2MainText;
    this.widget2Root = widget2Root;
    this.widget2TopRightBadge = widget2TopRightBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStepsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStepsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams because attachToRoot stays false; a true
    // attachToParent adds the view just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_steps_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStepsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this block with id still set to the value that failed, for
    // example R.id.widget2Image when that child is absent. The code after the block turns that id
    // into the error message.
    missingId: {
      id = R.id.tvWidgetSteps;
      // The found view is cast to TextView at this assignment, so a different widget class under
      // this id throws ClassCastException rather than the missing-id error.
      TextView tvWidgetSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSteps == null) {
        break missingId;
      }

      id = R.id.widget2BadgeIcon;
      ImageView widget2BadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (widget2BadgeIcon == null) {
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

      // findChildViewById never matches the root itself, so the root is cast instead. A root that
      // is not a RelativeLayout throws ClassCastException here, after the first four lookups have
      // passed.
      RelativeLayout widget2Root = (RelativeLayout) rootView;

      id = R.id.widget2TopRightBadge;
      LinearLayout widget2TopRightBadge = ViewBindings.findChildViewById(rootView, id);
      if (widget2TopRightBadge == null) {
        break missingId;
      }

      // The cast root fills both the private rootView and widget2Root, so those two fields always
      // refer to the same view.
      return new WidgetStepsLayoutBinding((RelativeLayout) rootView, tvWidgetSteps, widget2BadgeIcon,
          widget2Image, widget2MainText, widget2Root, widget2TopRightBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
