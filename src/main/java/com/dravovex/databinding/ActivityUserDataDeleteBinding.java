/*
 * Binds the activity_user_data_delete layout, exposing a button and two LinearLayouts under a
 * RelativeLayout root. inflate builds the view tree and passes the root to bind. bind finds
 * btnDeleteAll, loadingLayout and mainLayout in that order, then returns a holder of final
 * references or throws, naming the first one absent.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivityUserDataDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeleteAll;

  /**
   * Only referenced here; this class sets no visibility on it or on mainLayout, so any switching
   * between them is left to the caller.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout mainLayout;

  private ActivityUserDataDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeleteAll, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.btnDeleteAll = btnDeleteAll;
    this.loadingLayout = loadingLayout;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDataDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDataDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies LayoutParams only; the root is attached on the following lines
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_data_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDataDeleteBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // If loadingLayout and mainLayout were both absent, the exception would name loadingLayout,
      // because the search stops at the first failure.
      id = R.id.btnDeleteAll;
      Button btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // All three were found; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityUserDataDeleteBinding((RelativeLayout) rootView, btnDeleteAll,
          loadingLayout, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
