/*
 * Wraps the view tree of R.layout.activity_accounts_and_sync in one object that holds the root
 * RelativeLayout and typed references to sixteen of its descendants. Callers either call inflate,
 * which builds the tree and passes its root to bind, or call bind directly on a tree that already
 * exists. bind looks up every required child by id and builds the object only once all sixteen are
 * found, so a finished instance never holds a null view. All references are final and are set
 * once, in the private constructor.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivityAccountsAndSyncBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root through the
   * ViewBinding contract rather than a field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickBackupSteps;

  @NonNull
  public final RelativeLayout clickDeleteUserData;

  @NonNull
  public final RelativeLayout clickLogout;

  @NonNull
  public final RelativeLayout clickSyncSteps;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img322;

  @NonNull
  public final ImageView img88;

  @NonNull
  public final ImageView img88ss;

  @NonNull
  public final LinearLayout layoutViewStreak;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout settingsList;

  @NonNull
  public final TextView textLoginLogout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView27;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAccountsAndSyncBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickBackupSteps, @NonNull RelativeLayout clickDeleteUserData,
      @NonNull RelativeLayout clickLogout, @NonNull RelativeLayout clickSyncSteps,
      @NonNull ImageView img3, @NonNull ImageView img322, @NonNull ImageView img88,
      @NonNull ImageView img88ss, @NonNull LinearLayout layoutViewStreak,
      @NonNull ProgressBar progressBar2, @NonNull LinearLayout progressLayout,
      @NonNull LinearLayout settingsList, @NonNull TextView textLoginLogout,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView27) {
    this.rootView = rootView;
    this.clickBackupSteps = clickBackupSteps;
    this.clickDeleteUserData = clickDeleteUserData;
    this.clickLogout = clickLogout;
    this.clickSyncSteps = clickSyncSteps;
    this.img3 = img3;
    this.img322 = img322;
    this.img88 = img88;
    this.img88ss = img88ss;
    this.layoutViewStreak = layoutViewStreak;
    this.progressBar2 = progressBar2;
    this.progressLayout = progressLayout;
    this.settingsList = settingsList;
    this.textLoginLogout = textLoginLogout;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountsAndSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached, and the inflater has no parent from which to
    // build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsAndSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachToRoot
    // stays false; with true the inflater would return the parent rather than the layout's own
    // root, and bind must receive the layout's root.
    View root = inflater.inflate(R.layout.activity_accounts_and_sync, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the root is added after the parent's
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsAndSyncBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any failed lookup breaks to the code after this block, so the return inside is reached only
    // when every view was found.
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported: if clickLogout
      // and textView27 are both absent, the search stops at clickLogout. A view that exists under
      // an id but is of another class fails with ClassCastException at the assignment, not with
      // the missing-view message.
      id = R.id.clickBackupSteps;
      RelativeLayout clickBackupSteps = ViewBindings.findChildViewById(rootView, id);
      if (clickBackupSteps == null) {
        break missingId;
      }

      id = R.id.clickDeleteUserData;
      RelativeLayout clickDeleteUserData = ViewBindings.findChildViewById(rootView, id);
      if (clickDeleteUserData == null) {
        break missingId;
      }

      id = R.id.clickLogout;
      RelativeLayout clickLogout = ViewBindings.findChildViewById(rootView, id);
      if (clickLogout == null) {
        break missingId;
      }

      id = R.id.clickSyncSteps;
      RelativeLayout clickSyncSteps = ViewBindings.findChildViewById(rootView, id);
      if (clickSyncSteps == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img322;
      ImageView img322 = ViewBindings.findChildViewById(rootView, id);
      if (img322 == null) {
        break missingId;
      }

      id = R.id.img88;
      ImageView img88 = ViewBindings.findChildViewById(rootView, id);
      if (img88 == null) {
        break missingId;
      }

      id = R.id.img88ss;
      ImageView img88ss = ViewBindings.findChildViewById(rootView, id);
      if (img88ss == null) {
        break missingId;
      }

      id = R.id.layoutViewStreak;
      LinearLayout layoutViewStreak = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStreak == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.settingsList;
      LinearLayout settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.textLoginLogout;
      TextView textLoginLogout = ViewBindings.findChildViewById(rootView, id);
      if (textLoginLogout == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; any other root class throws ClassCastException here,
      // after all the lookups have succeeded.
      return new ActivityAccountsAndSyncBinding((RelativeLayout) rootView, clickBackupSteps,
          clickDeleteUserData, clickLogout, clickSyncSteps, img3, img322, img88, img88ss,
          layoutViewStreak, progressBar2, progressLayout, settingsList, textLoginLogout, textView13,
          textView14, textView27);
    }
    // getResourceName gives the "package:type/entry" form, so a missing clickLogout yields a name
    // ending in "id/clickLogout".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is this fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
