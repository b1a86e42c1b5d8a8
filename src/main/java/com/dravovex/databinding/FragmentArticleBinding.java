/*
 * Binds the fragment_article layout to typed fields for a content container, a progress bar, a
 * RecyclerView, a heading text view and a plain View. The inflate overloads inflate the layout and
 * pass the root to bind, and bind can also wrap a view that is already inflated. bind looks up all
 * five children by id and builds an instance only when each is present. Otherwise it throws,
 * naming the first missing id.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class FragmentArticleBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it, so the layout root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout articleContentLayout;

  @NonNull
  public final ProgressBar articleProgressBar;

  @NonNull
  public final RecyclerView articleRecyclerView;

  @NonNull
  public final TextView mainSetTextViewHead;

  @NonNull
  public final View mainSetView;

  /**
   * Private constructor: bind is the single place that builds an instance, and it has already
   * null-checked every argument.
   */
  private FragmentArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout articleContentLayout, @NonNull ProgressBar articleProgressBar,
      @NonNull RecyclerView articleRecyclerView, @NonNull TextView mainSetTextViewHead,
      @NonNull View mainSetView) {
    this.rootView = rootView;
    this.articleContentLayout = articleContentLayout;
    this.articleProgressBar = articleProgressBar;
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
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must attach the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root comes back, not the parent. The parent is
    // used only for layout params unless attachToParent adds the root to it, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labelled block: any break lands after the return, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.articleContentLayout;
      LinearLayout articleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleContentLayout == null) {
        break missingId;
      }

      id = R.id.articleProgressBar;
      ProgressBar articleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (articleProgressBar == null) {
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
      View mainSetView = ViewBindings.findChildViewById(rootView, id);
      if (mainSetView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentArticleBinding((RelativeLayout) rootView, articleContentLayout,
          articleProgressBar, articleRecyclerView, mainSetTextViewHead, mainSetView);
    }
    // Example: if articleRecyclerView is missing, the first two lookups succeed and id stays
    // R.id.articleRecyclerView. That id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
