package com.sellelor.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.sellelor.pedometer.R;

/**
 * Binding for one day cell of the weekly grid: a ring and the day's label.
 */
public final class AdapterItemProgressDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView stepsDay;

  @NonNull
  public final CircularProgressBar stepsProgressBar;

  private AdapterItemProgressDayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView stepsDay, @NonNull CircularProgressBar stepsProgressBar) {
    this.rootView = rootView;
    this.stepsDay = stepsDay;
    this.stepsProgressBar = stepsProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemProgressDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemProgressDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_progress_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemProgressDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stepsDay;
      TextView stepsDay = ViewBindings.findChildViewById(rootView, id);
      if (stepsDay == null) {
        break missingId;
      }

      id = R.id.stepsProgressBar;
      CircularProgressBar stepsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepsProgressBar == null) {
        break missingId;
      }

      return new AdapterItemProgressDayBinding((RelativeLayout) rootView, stepsDay,
          stepsProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
