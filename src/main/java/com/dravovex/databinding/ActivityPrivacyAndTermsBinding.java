/*
 * Binds the activity_privacy_and_terms layout, whose one required child is a WebView. inflate
 * builds the tree and bind resolves the WebView, throwing NullPointerException with the resource
 * name when it is absent. getRoot returns the RelativeLayout root.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivityPrivacyAndTermsBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final WebView privacyandtermsWebview;

  private ActivityPrivacyAndTermsBinding(RelativeLayout rootView,
      WebView privacyandtermsWebview) {
    this.rootView = rootView;
    this.privacyandtermsWebview = privacyandtermsWebview;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacyAndTermsBinding bind( View rootView) {
    int id;
    missingId: {
      id = R.id.privacyandtermsWebview;
      WebView privacyandtermsWebview = ViewBindings.findChildViewById(rootView, id);
      if (privacyandtermsWebview == null) {
        break missingId;
      }

      // The root is cast only after the WebView is found, so a missing view is reported before a
      // wrong root type would be.
      return new ActivityPrivacyAndTermsBinding((RelativeLayout) rootView,
          privacyandtermsWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityPrivacyAndTermsBinding inflate( LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPrivacyAndTermsBinding inflate( LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_privacy_and_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
