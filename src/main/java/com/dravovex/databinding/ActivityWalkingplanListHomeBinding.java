/*
 * Binds the views of the activity_walkingplan_list_home layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up four required children by id, casts the root
 * itself, and returns an instance holding all of them. The constructor is private, so instances
 * come only from bind, and a missing child ends in a NullPointerException that names its id.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dravovex.R;

public final class ActivityWalkingplanListHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * This is the same object as rootView. bind casts the root instead of looking it up, so
   * drawerLayout and getRoot() give back one view.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LinearLayout mainView;

  private ActivityWalkingplanListHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bottomLayout, @NonNull BottomNavigationView bottomNav,
      @NonNull RelativeLayout drawerLayout, @NonNull FrameLayout mainLayout,
      @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomNav = bottomNav;
    this.drawerLayout = drawerLayout;
    this.mainLayout = mainLayout;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkingplanListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkingplanListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params that suit it. attachToParent is forced to
    // false here so that inflate returns the inflated root itself, not parent, and bind receives
    // the right view; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_walkingplan_list_home, parent, false);
    // Passing true needs a non-null parent, because parent.addView would otherwise throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkingplanListHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break jumps to the code after this block. The normal path returns from inside the
    // block, so the error code below runs only when a required view was not found.
    missingId: {
      id = R.id.bottomLayout;
      CardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException at this point, and only after bottomLayout and bottomNav have already
      // been found.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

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

      return new ActivityWalkingplanListHomeBinding((RelativeLayout) rootView, bottomLayout,
          bottomNav, drawerLayout, mainLayout, mainView);
    }
    // The id is turned into its resource name, which has the form package:id/entry, so a missing
    // mainView is reported under the name mainView rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
