/*
 * Binds the views of the activity_cloud_backup layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, which can also be called
 * directly on a view that is already inflated. bind finds each child by its R.id value in a fixed
 * order, casts the root to RelativeLayout and hands everything to the private constructor. The
 * first id with no matching view stops the lookups and raises a NullPointerException naming it, so
 * a finished instance never holds a null field.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivityCloudBackupBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same RelativeLayout object as rootLayout, because bind takes
   * both from its one rootView argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final Button btnBackupNow;

  @NonNull
  public final Button btnFetchBackup;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar progressBackup;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtLastCloudBackup;

  @NonNull
  public final TextView txtLastCloudRestore;

  @NonNull
  public final TextView txtLocalSummary;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and several
   * share a type, so their order must match the call in bind: swapping two TextView arguments
   * still compiles but wires each field to the other's view.
   */
  private ActivityCloudBackupBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull Button btnBackupNow, @NonNull Button btnFetchBackup, @NonNull CardView card,
      @NonNull ProgressBar progressBackup, @NonNull RelativeLayout rootLayout,
      @NonNull TextView txtHint, @NonNull TextView txtLastCloudBackup,
      @NonNull TextView txtLastCloudRestore, @NonNull TextView txtLocalSummary,
      @NonNull TextView txtStatus, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackupNow = btnBackupNow;
    this.btnFetchBackup = btnFetchBackup;
    this.card = card;
    this.progressBackup = progressBackup;
    this.rootLayout = rootLayout;
    this.txtHint = txtHint;
    this.txtLastCloudBackup = txtLastCloudBackup;
    this.txtLastCloudRestore = txtLastCloudRestore;
    this.txtLocalSummary = txtLocalSummary;
    this.txtStatus = txtStatus;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the call returns the layout root, not the
    // parent; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_cloud_backup, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so when several views are absent only the first one in that
   * order is reported. Each findChildViewById result is cast to the variable's type, so a view of
   * another class under the same id fails with a ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static ActivityCloudBackupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackupNow;
      Button btnBackupNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupNow == null) {
        break missingId;
      }

      id = R.id.btnFetchBackup;
      Button btnFetchBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnFetchBackup == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.progressBackup;
      ProgressBar progressBackup = ViewBindings.findChildViewById(rootView, id);
      if (progressBackup == null) {
        break missingId;
      }

      // The root view itself is rootLayout, so it is cast rather than looked up; a root that is
      // not a RelativeLayout throws ClassCastException here, after the earlier lookups have
      // already passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txtHint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txtLastCloudBackup;
      TextView txtLastCloudBackup = ViewBindings.findChildViewById(rootView, id);
      if (txtLastCloudBackup == null) {
        break missingId;
      }

      id = R.id.txtLastCloudRestore;
      TextView txtLastCloudRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtLastCloudRestore == null) {
        break missingId;
      }

      id = R.id.txtLocalSummary;
      TextView txtLocalSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalSummary == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityCloudBackupBinding((RelativeLayout) rootView, btnBack, btnBackupNow,
          btnFetchBackup, card, progressBackup, rootLayout, txtHint, txtLastCloudBackup,
          txtLastCloudRestore, txtLocalSummary, txtStatus, txtSubtitle, txtTitle);
    }
    // Reached only through a break. For example, if txtStatus is absent, id holds R.id.txtStatus
    // and the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
