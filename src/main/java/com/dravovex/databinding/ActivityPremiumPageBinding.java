/*
 * Binds the activity_premium_page layout. inflate builds it, bind casts the root and finds the
 * single required WebView child, and getRoot returns the root. The public main field and the
 * private rootView refer to the same RelativeLayout object.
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

public final class ActivityPremiumPageBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final RelativeLayout main;

  public final WebView webView;

  private ActivityPremiumPageBinding(RelativeLayout rootView, RelativeLayout main,
      WebView webView) {
    this.rootView = rootView;
    this.main = main;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPremiumPageBinding bind( View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even when webView exists.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPremiumPageBinding((RelativeLayout) rootView, main, webView);
    }
    // This is reached only through the break above, so id is always R.id.webView here.
    // getResourceName turns it into a readable package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityPremiumPageBinding inflate( LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPremiumPageBinding inflate( LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attachment, and parent only supplies layout parameters.
    // Attachment happens just below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
