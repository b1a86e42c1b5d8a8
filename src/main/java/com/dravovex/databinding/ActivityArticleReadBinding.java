/*
 * Wraps R.layout.activity_article_read, whose ConstraintLayout root must contain a
 * FragmentContainerView with id article_reader_fragment. bind checks that single child and either
 * returns the binding or throws with the name of the missing id.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivityArticleReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView articleReaderFragment;

  private ActivityArticleReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView articleReaderFragment) {
    this.rootView = rootView;
    this.articleReaderFragment = articleReaderFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_article_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id uses underscores, so a failure message names article_reader_fragment
      // rather than the field name.
      id = R.id.article_reader_fragment;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment.
      FragmentContainerView articleReaderFragment = ViewBindings.findChildViewById(rootView, id);
      if (articleReaderFragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityArticleReadBinding((ConstraintLayout) rootView, articleReaderFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
