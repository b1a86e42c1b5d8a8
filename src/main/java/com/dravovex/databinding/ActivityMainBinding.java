/*
 * Binds the activity_main layout, giving direct references to checkInternetButton,
 * checkInternetText and webView under a RelativeLayout root. inflate creates the tree and bind
 * looks up the three ids in that order. bind returns a binding only when all three are present;
 * otherwise it throws with the resource name of the first one missing. Fields are final, so a
 * binding always points at the tree it was made from.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button checkInternetButton;

  @NonNull
  public final TextView checkInternetText;

  @NonNull
  public final WebView webView;

  /**
   * Private. bind is its only caller, so each field is already non-null when any caller sees it.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull Button checkInternetButton, @NonNull TextView checkInternetText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.checkInternetButton = checkInternetButton;
    this.checkInternetText = checkInternetText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. If attachToParent is
    // set, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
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

      id = R.id.webView;
      // A view with the webView id that is not a WebView throws ClassCastException from this typed
      // assignment, not the missing-view exception.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. Unlike the children, this is
      // checked only here, after all three lookups succeed.
      return new ActivityMainBinding((RelativeLayout) rootView, checkInternetButton,
          checkInternetText, webView);
    }
    // If webView is the first view not found, the message ends with a name such as
    // "com.dravovex:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
