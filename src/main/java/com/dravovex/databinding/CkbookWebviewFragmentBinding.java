/*
 * Binds the ckbook_webview_fragment layout, a RelativeLayout root holding a ProgressWheel and a
 * WebView. inflate builds the tree and hands it to bind, which resolves the two children and fails
 * with the resource name of the first one it cannot find.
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

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dravovex.R;

public final class CkbookWebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RelativeLayout webContainer;

  @NonNull
  public final WebView webViewMain;

  private CkbookWebviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressWheel progressWheel, @NonNull RelativeLayout webContainer,
      @NonNull WebView webViewMain) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
    this.webContainer = webContainer;
    this.webViewMain = webViewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CkbookWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkbookWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below, only
    // when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.ckbook_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkbookWebviewFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception.
    int id;
    // progress_wheel is checked before webView_main, so when both are absent the exception names
    // progress_wheel.
    missingId: {
      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // webContainer is not looked up: it is the root cast to RelativeLayout, the same object
      // getRoot() returns. A root of another type throws ClassCastException.
      RelativeLayout webContainer = (RelativeLayout) rootView;

      id = R.id.webView_main;
      WebView webViewMain = ViewBindings.findChildViewById(rootView, id);
      if (webViewMain == null) {
        break missingId;
      }

      return new CkbookWebviewFragmentBinding((RelativeLayout) rootView, progressWheel,
          webContainer, webViewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
