/*
 * Binds the fragment_home layout to typed fields for its image views, layouts, two recycler views,
 * a card, a WebView and text views. Callers get an instance from an inflate overload, which
 * inflates the layout and hands the root to bind, or they call bind on a view they already have.
 * bind looks up all fourteen children by id in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws on the first gap, so each public field of an instance is
 * non-null.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.omega_r.libs.omegarecyclerview.viewpager.OmegaPagerRecyclerView;
import com.dravovex.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is not looked up by id, only cast from the view
   * given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clickWalking;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout editPlan;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final LinearLayout layoutTop2;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView rcViewindex;

  /**
   * Typed as OmegaPagerRecyclerView, so the view under this id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final OmegaPagerRecyclerView recyclerview;

  @NonNull
  public final CardView streakCard;

  @NonNull
  public final WebView streakWebView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView titleCurrentPlan;

  @NonNull
  public final TextView tvWeekNum;

  /**
   * Only bind calls this, after checking all fourteen views for null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clickWalking,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout editPlan,
      @NonNull ImageView imageView11, @NonNull LinearLayout layoutTop2,
      @NonNull LinearLayout loadingLayout, @NonNull RecyclerView rcViewindex,
      @NonNull OmegaPagerRecyclerView recyclerview, @NonNull CardView streakCard,
      @NonNull WebView streakWebView, @NonNull TextView textView20, @NonNull TextView textView28,
      @NonNull TextView titleCurrentPlan, @NonNull TextView tvWeekNum) {
    this.rootView = rootView;
    this.clickWalking = clickWalking;
    this.contentLayout = contentLayout;
    this.editPlan = editPlan;
    this.imageView11 = imageView11;
    this.layoutTop2 = layoutTop2;
    this.loadingLayout = loadingLayout;
    this.rcViewindex = rcViewindex;
    this.recyclerview = recyclerview;
    this.streakCard = streakCard;
    this.streakWebView = streakWebView;
    this.textView20 = textView20;
    this.textView28 = textView28;
    this.titleCurrentPlan = titleCurrentPlan;
    this.tvWeekNum = tvWeekNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params. The caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's root rather than the parent.
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labelled block: each failed lookup breaks to the throw, leaving id on the view that was not
    // found.
    missingId: {
      // The resource id is click_walking while the field is clickWalking. Only the id decides the
      // match.
      id = R.id.click_walking;
      ImageView clickWalking = ViewBindings.findChildViewById(rootView, id);
      if (clickWalking == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editPlan;
      RelativeLayout editPlan = ViewBindings.findChildViewById(rootView, id);
      if (editPlan == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.layoutTop2;
      LinearLayout layoutTop2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop2 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rcViewindex;
      RecyclerView rcViewindex = ViewBindings.findChildViewById(rootView, id);
      if (rcViewindex == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // findChildViewById is generic, so the type is checked at this assignment. A view of another
      // class under this id throws ClassCastException, not the missing-view exception.
      OmegaPagerRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.streakCard;
      CardView streakCard = ViewBindings.findChildViewById(rootView, id);
      if (streakCard == null) {
        break missingId;
      }

      id = R.id.streakWebView;
      // A WebView under this id is bound here like any other child. This binding does not
      // configure it.
      WebView streakWebView = ViewBindings.findChildViewById(rootView, id);
      if (streakWebView == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.titleCurrentPlan;
      TextView titleCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (titleCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvWeekNum;
      TextView tvWeekNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Many share a type, such as the ImageViews and
      // TextViews, so a swapped argument would still compile.
      return new FragmentHomeBinding((RelativeLayout) rootView, clickWalking, contentLayout,
          editPlan, imageView11, layoutTop2, loadingLayout, rcViewindex, recyclerview, streakCard,
          streakWebView, textView20, textView28, titleCurrentPlan, tvWeekNum);
    }
    // Example: if streakCard is missing, the eight lookups before it succeed and id stays
    // R.id.streakCard. The thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
