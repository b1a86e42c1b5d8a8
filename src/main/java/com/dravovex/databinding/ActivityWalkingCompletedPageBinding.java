/*
 * Binds the activity_walking_completed_page layout, which has no child lookups, so the holder
 * wraps only the ConstraintLayout root that inflate returns or the caller passes to bind.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravovex.R;

public final class ActivityWalkingCompletedPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWalkingCompletedPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkingCompletedPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkingCompletedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_walking_completed_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkingCompletedPageBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only validation: a null root throws NullPointerException
    // with the message rootView instead of being stored as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ActivityWalkingCompletedPageBinding((ConstraintLayout) rootView);
  }
}
