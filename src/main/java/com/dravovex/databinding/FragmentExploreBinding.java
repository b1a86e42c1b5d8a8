/*
 * Binds the fragment_explore layout, a RelativeLayout root holding a progress bar and a WebView,
 * to typed fields. Both inflate overloads inflate the layout and pass the root to bind, which
 * finds each child by id and throws naming the first one it cannot find.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final WebView webview;

  private FragmentExploreBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar3, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressBar3 = progressBar3;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the root view itself is returned. With attachToParent true,
    // a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labelled block: a failed lookup breaks to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. If the root is not a RelativeLayout, the cast
      // throws ClassCastException.
      return new FragmentExploreBinding((RelativeLayout) rootView, progressBar3, webview);
    }
    // Example: if webview is absent, id is R.id.webview and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
