/*
 * Binds the widget_streak_layout resource to typed fields: inflate creates the views and passes
 * them to bind, which requires five children by id, uses the RelativeLayout root as widget2Root
 * and reports the first absent child with a NullPointerException.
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

public final class WidgetStreakLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView widget2BadgeIcon;

  @NonNull
  public final TextView widget2BadgeText;

  @NonNull
  public final ImageView widget2Image;

  @NonNull
  public final TextView widget2MainText;

  /**
   * Refers to the same RelativeLayout as getRoot(), because bind assigns it from the cast root,
   * not from a child lookup.
   */
  @NonNull
  public final RelativeLayout widget2Root;

  @NonNull
  public final LinearLayout widget2TopRightBadge;

  private WidgetStreakLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView widget2BadgeIcon, @NonNull TextView widget2BadgeText,
      @NonNull ImageView widget2Image, @NonNull TextView widget2MainText,
      @NonNull RelativeLayout widget2Root, @NonNull LinearLayout widget2TopRightBadge) {
    this.rootView = rootView;
    this.widget2BadgeIcon = widget2BadgeIcon;
    this.widget2BadgeText = widget2BadgeText;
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
  public static WidgetStreakLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStreakLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams suited to that
    // parent without attaching it; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.widget_streak_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStreakLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the failed id. If
    // widget2BadgeText is missing, for instance, id is R.id.widget2BadgeText when control reaches
    // the throw.
    missingId: {
      id = R.id.widget2BadgeIcon;
      ImageView widget2BadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (widget2BadgeIcon == null) {
        break missingId;
      }

      id = R.id.widget2BadgeText;
      // The generic lookup result is cast to TextView here, so a view of another class under this
      // id throws ClassCastException instead of reaching the missing-id message.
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

      // The root itself cannot be found through findChildViewById, which searches only children,
      // so it is cast directly; a top element other than RelativeLayout throws ClassCastException
      // at this point.
      RelativeLayout widget2Root = (RelativeLayout) rootView;

      id = R.id.widget2TopRightBadge;
      LinearLayout widget2TopRightBadge = ViewBindings.findChildViewById(rootView, id);
      if (widget2TopRightBadge == null) {
        break missingId;
      }

      return new WidgetStreakLayoutBinding((RelativeLayout) rootView, widget2BadgeIcon,
          widget2BadgeText, widget2Image, widget2MainText, widget2Root, widget2TopRightBadge);
    }
    // getResourceName gives the full name, of the form package:type/entry, so the message shows
    // which id was absent rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
