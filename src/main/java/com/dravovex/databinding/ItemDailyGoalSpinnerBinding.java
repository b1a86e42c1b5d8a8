/*
 * Binds item_daily_goal_spinner, whose root is itself a TextView. bind therefore performs no child
 * lookup and never reports a missing view; it only checks for null and casts.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravovex.R;

public final class ItemDailyGoalSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGoalItem;

  private ItemDailyGoalSpinnerBinding(@NonNull TextView rootView, @NonNull TextView tvGoalItem) {
    this.rootView = rootView;
    this.tvGoalItem = tvGoalItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyGoalSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyGoalSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_goal_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyGoalSpinnerBinding bind(@NonNull View rootView) {
    // With no id lookup to fail, this check is the only guard, and it throws with the plain
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView throws ClassCastException here.
    TextView tvGoalItem = (TextView) rootView;

    return new ItemDailyGoalSpinnerBinding((TextView) rootView, tvGoalItem);
  }
}
