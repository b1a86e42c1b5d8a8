/*
 * Binds R.layout.activity_article to typed references: a progress bar, a RecyclerView, a heading
 * TextView and a plain View, all under a RelativeLayout root. inflate builds the tree and
 * delegates to bind, which checks the four ids in a fixed order and throws with the name of the
 * first id it cannot find.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar articleProgress;

  @NonNull
  public final RecyclerView articleRecyclerView;

  @NonNull
  public final TextView mainSetTextViewHead;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View mainSetView;

  private ActivityArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar articleProgress, @NonNull RecyclerView articleRecyclerView,
      @NonNull TextView mainSetTextViewHead, @NonNull View mainSetView) {
    this.rootView = rootView;
    this.articleProgress = articleProgress;
    this.articleRecyclerView = articleRecyclerView;
    this.mainSetTextViewHead = mainSetTextViewHead;
    this.mainSetView = mainSetView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root, not the parent, is returned and
    // bound. Attaching is done just below, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the view it was looking for, which the
    // code after this block turns into the exception message.
    missingId: {
      id = R.id.articleProgress;
      ProgressBar articleProgress = ViewBindings.findChildViewById(rootView, id);
      if (articleProgress == null) {
        break missingId;
      }

      id = R.id.articleRecyclerView;
      RecyclerView articleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articleRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainSetTextViewHead;
      TextView mainSetTextViewHead = ViewBindings.findChildViewById(rootView, id);
      if (mainSetTextViewHead == null) {
        break missingId;
      }

      id = R.id.mainSetView;
      // Because the declared type is View, this lookup can fail only through absence, never
      // through a class mismatch.
      View mainSetView = ViewBindings.findChildViewById(rootView, id);
      if (mainSetView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityArticleBinding((RelativeLayout) rootView, articleProgress,
          articleRecyclerView, mainSetTextViewHead, mainSetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
