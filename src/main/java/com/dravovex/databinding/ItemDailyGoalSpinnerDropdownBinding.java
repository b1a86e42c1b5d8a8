/*
 * Binds item_daily_goal_spinner_dropdown, a layout whose root is a single TextView. bind has the
 * same shape as for the non-dropdown item: a null check, then a cast. No view is searched for by
 * id, so no missing-id error can occur here.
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

public final class ItemDailyGoalSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGoalItem;

  private ItemDailyGoalSpinnerDropdownBinding(@NonNull TextView rootView,
      @NonNull TextView tvGoalItem) {
    this.rootView = rootView;
    this.tvGoalItem = tvGoalItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyGoalSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyGoalSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and passes parent only to build layout params, so bind always
    // receives the TextView root rather than the parent.
    View root = inflater.inflate(R.layout.item_daily_goal_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyGoalSpinnerDropdownBinding bind(@NonNull View rootView) {
    // The only failure guarded against besides a wrong class; the message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvGoalItem = (TextView) rootView;

    return new ItemDailyGoalSpinnerDropdownBinding((TextView) rootView, tvGoalItem);
  }
}
