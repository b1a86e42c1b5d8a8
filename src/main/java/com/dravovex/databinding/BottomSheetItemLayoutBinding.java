/*
 * Wraps a view tree inflated from the bottom_sheet_item_layout resource and exposes its title,
 * duration, expand/collapse icon and top bar as typed fields. Both inflate overloads end in bind,
 * which looks up each child under the root. The private constructor is reached only from bind, so
 * every instance has all fields filled.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class BottomSheetItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final CardView exerciseCardView;

  @NonNull
  public final ImageView expandCollapseIconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout topBarLayout;

  /**
   * Stores views that are already resolved; exerciseCardView and rootView receive the same object
   * from bind.
   */
  private BottomSheetItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView durationTextView,
      @NonNull CardView exerciseCardView, @NonNull ImageView expandCollapseIconImageView,
      @NonNull TextView titleTextView, @NonNull ConstraintLayout topBarLayout) {
    this.rootView = rootView;
    this.durationTextView = durationTextView;
    this.exerciseCardView = exerciseCardView;
    this.expandCollapseIconImageView = expandCollapseIconImageView;
    this.titleTextView = titleTextView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being added
    // to it. The addView below attaches it only when asked, and attachToParent true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.bottom_sheet_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception.
    int id;
    // Lookups run in this order and stop at the first miss, so only one missing id is ever
    // reported. For example, if titleTextView is absent, id still holds R.id.titleTextView when
    // the block is left.
    missingId: {
      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      // The card is the root itself, cast rather than searched, so getRoot() and exerciseCardView
      // return the same view. A root of any other type throws ClassCastException here.
      CardView exerciseCardView = (CardView) rootView;

      id = R.id.expandCollapseIconImageView;
      ImageView expandCollapseIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      return new BottomSheetItemLayoutBinding((CardView) rootView, durationTextView,
          exerciseCardView, expandCollapseIconImageView, titleTextView, topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
