/*
 * Binds the activity_streaks_activity layout, whose root is exposed as main alongside one required
 * WebView. inflate produces the tree, and bind checks for the WebView, then builds the holder or
 * throws.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivityStreaksActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind assigns it by casting the root, with no lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final WebView webview;

  private ActivityStreaksActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull WebView webview) {
    this.rootView = rootView;
    this.main = main;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreaksActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreaksActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout; attaching happens next and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_streaks_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreaksActivityBinding bind(@NonNull View rootView) {
    // The root view itself is the "main" layout.
    RelativeLayout main = (RelativeLayout) rootView;

    int id;
    // With only one required child, this block either returns or breaks with id set to
    // R.id.webview.
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView goes in twice, as the private root and as main. A root that is not a
      // RelativeLayout has already failed with ClassCastException at the earlier cast, before the
      // WebView lookup.
      return new ActivityStreaksActivityBinding((RelativeLayout) rootView, main, webview);
    }
    // Reached only when the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
