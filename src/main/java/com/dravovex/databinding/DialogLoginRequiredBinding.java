/*
 * Binds the dialog_login_required layout: close and login controls, a badge image, and title and
 * message texts, all under a ConstraintLayout root. inflate creates the tree and bind resolves the
 * children, aborting with the resource name of the first id it cannot find.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class DialogLoginRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a RelativeLayout, not a Button, so only View and ViewGroup methods are available
   * through this field.
   */
  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * dialogRoot and rootView receive the same object from bind.
   */
  private DialogLoginRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull Button btnLogin,
      @NonNull ConstraintLayout dialogRoot, @NonNull ImageView ivBadge,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.dialogRoot = dialogRoot;
    this.ivBadge = ivBadge;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params at inflation. The root is attached by addView below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginRequiredBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception.
    int id;
    // The order is btnClose, btnLogin, ivBadge, tvMessage, tvTitle, and the first miss ends the
    // block. If ivBadge is missing, the tvMessage and tvTitle lookups do not run.
    missingId: {
      id = R.id.btnClose;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // dialogRoot is the root itself, cast rather than searched, so it equals getRoot(). A
      // non-ConstraintLayout root throws ClassCastException here, before ivBadge is looked up.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLoginRequiredBinding((ConstraintLayout) rootView, btnClose, btnLogin,
          dialogRoot, ivBadge, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
