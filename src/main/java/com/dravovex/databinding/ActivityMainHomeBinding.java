/*
 * Binds the activity_main_home layout, whose RelativeLayout root is exposed both through getRoot
 * and as drawerLayout. bind checks bottomNav, imgLoading, loadingLayout, mainLayout and mainView
 * under the root in that order, casting the root between the first and second checks. It returns a
 * binding only if every view is found. Both inflate methods end in bind, so any instance returned
 * always has every field set.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dravovex.R;

public final class ActivityMainHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Holds the root view itself, cast to RelativeLayout, rather than a child found by id.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ImageView imgLoading;

  /**
   * Looked up by its own id, so it is a different view from drawerLayout even though both are
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ActivityMainHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull RelativeLayout drawerLayout,
      @NonNull ImageView imgLoading, @NonNull RelativeLayout loadingLayout,
      @NonNull FrameLayout mainLayout, @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.drawerLayout = drawerLayout;
    this.imgLoading = imgLoading;
    this.loadingLayout = loadingLayout;
    this.mainLayout = mainLayout;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached, and its layout_* attributes produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root, never the parent. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // Because this cast sits between the bottomNav and imgLoading checks, a root of the wrong
      // class throws ClassCastException only once bottomNav is found. If bottomNav is missing, the
      // missing-view exception comes first.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.imgLoading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // rootView and drawerLayout receive the same object here.
      return new ActivityMainHomeBinding((RelativeLayout) rootView, bottomNav, drawerLayout,
          imgLoading, loadingLayout, mainLayout, mainView);
    }
    // If mainLayout is the first view not found, the message ends with a name such as
    // "com.dravovex:id/mainLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
