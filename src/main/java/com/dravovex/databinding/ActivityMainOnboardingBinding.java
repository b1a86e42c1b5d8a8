/*
 * Binds the views of the activity_main_onboarding layout to typed fields. inflate builds the view
 * tree and bind looks up each required child by id, throwing if any is absent. getRoot hands back
 * the top view. The root is held twice, in the private rootView_ that getRoot returns and in the
 * public rootView field, and both point at the same RelativeLayout.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivityMainOnboardingBinding implements ViewBinding {

  private final RelativeLayout rootView_;
  public final Button checkInternetButton;
  public final TextView checkInternetText;
  public final RelativeLayout rootView;
  public final WebView webView;

  private ActivityMainOnboardingBinding(RelativeLayout rootView_,
      Button checkInternetButton, TextView checkInternetText, RelativeLayout rootView,
      WebView webView) {
    this.rootView_ = rootView_;
    this.checkInternetButton = checkInternetButton;
    this.checkInternetText = checkInternetText;
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView_;
  }

  public static ActivityMainOnboardingBinding bind( View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds that missing view's id for the error message below.
    missingId: {
      id = R.id.checkInternetButton;
      Button checkInternetButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInternetButton == null) {
        break missingId;
      }

      id = R.id.checkInternetText;
      TextView checkInternetText = ViewBindings.findChildViewById(rootView, id);
      if (checkInternetText == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, before webView is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityMainOnboardingBinding((RelativeLayout) rootView, checkInternetButton,
          checkInternetText, root, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityMainOnboardingBinding inflate( LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainOnboardingBinding inflate( LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from it
    // without attaching. Attaching is done separately below, so a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
