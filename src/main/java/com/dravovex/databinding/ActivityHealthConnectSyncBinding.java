/*
 * Gives typed, ready-made references to the views of the activity_health_connect_sync layout, so
 * callers need no lookups of their own. Both inflate methods build the view tree and pass its root
 * to bind. bind looks up each required child by id in a fixed order and, when all are found,
 * returns a fully filled binding; otherwise it throws. Every field is final and set once in the
 * private constructor, so an instance never changes after bind returns it.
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

/**
 * Instances come only from bind, so any binding a caller holds has every view field non-null.
 */
public final class ActivityHealthConnectSyncBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout. getRoot hands it out with its RelativeLayout type, so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final Button btnSyncFromHealthConnect;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar progressSync;

  /**
   * This is not looked up by id. bind fills it by casting the root itself, so rootLayout and
   * getRoot() are one and the same view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private so that bind is the only way to create an instance, which keeps the
   * guarantee that every field is non-null.
   */
  private ActivityHealthConnectSyncBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull Button btnSyncFromHealthConnect,
      @NonNull CardView card, @NonNull ProgressBar progressSync,
      @NonNull RelativeLayout rootLayout, @NonNull TextView txtDescription,
      @NonNull TextView txtPrivacy, @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSyncFromHealthConnect = btnSyncFromHealthConnect;
    this.card = card;
    this.progressSync = progressSync;
    this.rootLayout = rootLayout;
    this.txtDescription = txtDescription;
    this.txtPrivacy = txtPrivacy;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthConnectSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout_* attributes on the layout's root
    // have no parent to be turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthConnectSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent.
    // The parent is still passed so the root gets layout params built for it. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_health_connect_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthConnectSyncBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSyncFromHealthConnect;
      Button btnSyncFromHealthConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncFromHealthConnect == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.progressSync;
      ProgressBar progressSync = ViewBindings.findChildViewById(rootView, id);
      if (progressSync == null) {
        break missingId;
      }

      // The cast runs in check order. A root that is not a RelativeLayout throws
      // ClassCastException here, before txtDescription and the later ids are checked, even if one
      // of them is missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the private rootView and once as the public
      // rootLayout.
      return new ActivityHealthConnectSyncBinding((RelativeLayout) rootView, btnBack,
          btnSyncFromHealthConnect, card, progressSync, rootLayout, txtDescription, txtPrivacy,
          txtStatus, txtTitle);
    }
    // Only the first missing view in check order is reported. If btnBack is absent, the message
    // ends with a name such as "com.dravovex:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
