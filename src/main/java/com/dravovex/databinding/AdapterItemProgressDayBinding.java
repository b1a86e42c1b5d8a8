/*
 * Declares the data-binding form of the progress-day item, which holds its day label and circular
 * progress bar as final fields. Each static factory resolves a binding component, defaulting to
 * the one DataBindingUtil provides, and defers to ViewDataBinding to inflate or bind the layout.
 * ViewDataBinding then creates the concrete subclass, which fills these fields through the
 * protected constructor.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dravovex.R;

public abstract class AdapterItemProgressDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView stepsDay;

  @NonNull
  public final CircularProgressBar stepsProgressBar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes zero.
   */
  protected AdapterItemProgressDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView stepsDay, CircularProgressBar stepsProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepsDay = stepsDay;
    this.stepsProgressBar = stepsProgressBar;
  }

  @NonNull
  public static AdapterItemProgressDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemProgressDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemProgressDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to it; root and
    // attachToRoot go straight through to the inflater.
    return ViewDataBinding.<AdapterItemProgressDayBinding>inflateInternal(inflater, R.layout.adapter_item_progress_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterItemProgressDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterItemProgressDayBinding>inflateInternal(inflater, R.layout.adapter_item_progress_day, null, false, component);
  }

  public static AdapterItemProgressDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemProgressDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding class to create for the view, and the
    // result is cast to this type.
    return (AdapterItemProgressDayBinding)bind(component, view, R.layout.adapter_item_progress_day);
  }
}
