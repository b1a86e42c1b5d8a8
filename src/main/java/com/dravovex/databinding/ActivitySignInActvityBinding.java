/*
 * Binds the activity_sign_in_actvity layout. A ConstraintLayout root holds two required children,
 * loadingImg and loadingLayout. bind checks them in turn and throws on the first one missing, and
 * inflate feeds a freshly inflated tree into bind.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivitySignInActvityBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ImageView loadingImg;

  public final RelativeLayout loadingLayout;

  private ActivitySignInActvityBinding(ConstraintLayout rootView, ImageView loadingImg,
      RelativeLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingImg = loadingImg;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySignInActvityBinding bind( View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when both views are missing the exception names loadingImg
      // only.
      id = R.id.loadingImg;
      ImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root cast comes after both lookups succeed, so a non-ConstraintLayout root surfaces as
      // ClassCastException only once both children exist.
      return new ActivitySignInActvityBinding((ConstraintLayout) rootView, loadingImg,
          loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivitySignInActvityBinding inflate( LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySignInActvityBinding inflate( LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only if requested. A null parent
    // combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_sign_in_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
