/*
 * Wraps the article_recycler_view layout, exposing its root LinearLayout, a RecyclerView, a
 * TextView and one plain View as typed fields. The inflate overloads lead into bind, and bind can
 * also be called on a root inflated elsewhere. bind takes the root itself as articleLayout and
 * looks up the other three views by ID. If any of them is missing, it throws with the first
 * missing name.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ArticleRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, since bind assigns the root view to this field rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final RecyclerView articleRv;

  @NonNull
  public final TextView headText;

  @NonNull
  public final View mainSetView;

  private ArticleRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleLayout, @NonNull RecyclerView articleRv,
      @NonNull TextView headText, @NonNull View mainSetView) {
    this.rootView = rootView;
    this.articleLayout = articleLayout;
    this.articleRv = articleRv;
    this.headText = headText;
    this.mainSetView = mainSetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the new root and parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.article_recycler_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast instead of lookup because findChildViewById searches only below rootView,
      // not rootView itself; the cast needs the layout's top element to be a LinearLayout.
      LinearLayout articleLayout = (LinearLayout) rootView;

      // Checked in the order articleRv, headText, mainSetView; the first one that is missing stops
      // the search and is the only one reported.
      id = R.id.articleRv;
      RecyclerView articleRv = ViewBindings.findChildViewById(rootView, id);
      if (articleRv == null) {
        break missingId;
      }

      id = R.id.headText;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.mainSetView;
      View mainSetView = ViewBindings.findChildViewById(rootView, id);
      if (mainSetView == null) {
        break missingId;
      }

      return new ArticleRecyclerViewBinding((LinearLayout) rootView, articleLayout, articleRv,
          headText, mainSetView);
    }
    // Turns the ID held in id into its resource name for the message; this call throws if the ID
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
