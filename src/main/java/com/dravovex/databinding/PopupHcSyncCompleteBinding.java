/*
 * Gives typed access to the views of the popup_hc_sync_complete layout, whose root is a
 * FrameLayout. An instance comes either from inflate, which builds the layout and hands it to
 * bind, or from bind called on an existing view. bind requires all seven child views, btnClose and
 * six text views, and stops at the first one that is absent by throwing an exception that names
 * it. Any binding it returns therefore has no null fields.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class PopupHcSyncCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final TextView tvCheckedLabel;

  @NonNull
  public final TextView tvCheckedValue;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdatedLabel;

  @NonNull
  public final TextView tvUpdatedValue;

  private PopupHcSyncCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull TextView tvCheckedLabel,
      @NonNull TextView tvCheckedValue, @NonNull TextView tvLine1, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdatedLabel, @NonNull TextView tvUpdatedValue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvCheckedLabel = tvCheckedLabel;
    this.tvCheckedValue = tvCheckedValue;
    this.tvLine1 = tvLine1;
    this.tvTitle = tvTitle;
    this.tvUpdatedLabel = tvUpdatedLabel;
    this.tvUpdatedValue = tvUpdatedValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHcSyncCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHcSyncCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_hc_sync_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHcSyncCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, so if several views are missing, the error names the
    // earliest one, btnClose before tvCheckedLabel and so on.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvCheckedLabel;
      TextView tvCheckedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedLabel == null) {
        break missingId;
      }

      id = R.id.tvCheckedValue;
      TextView tvCheckedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedValue == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdatedLabel;
      TextView tvUpdatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedLabel == null) {
        break missingId;
      }

      id = R.id.tvUpdatedValue;
      TextView tvUpdatedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedValue == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a FrameLayout fails
      // here with a ClassCastException, after every lookup has succeeded.
      return new PopupHcSyncCompleteBinding((FrameLayout) rootView, btnClose, tvCheckedLabel,
          tvCheckedValue, tvLine1, tvTitle, tvUpdatedLabel, tvUpdatedValue);
    }
    // Reports the missing view by its resource name, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
