/*
 * Binding base type for fragment_step_counter_02, holding the five views other code reaches by
 * field and the view model. inflate runs ViewDataBinding.inflateInternal and bind wraps a view
 * already inflated; both use the default binding component, and the concrete class comes from the
 * data-binding mapper, which checks the root's layout tag. Views the layout binds but does not
 * expose here stay private to the subclass.
 */
package com.sellelor.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.pedometer.R;
import com.sellelor.pedometer.ui.stepcounter.StepCounterViewModel;

/**
 * Data-binding base type of fragment_step_counter_02, with the variable viewModel; instances come
 * from inflate or bind, which build the Impl subclass.
 */
public abstract class FragmentStepCounter02Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView rcViewProgress;

  @NonNull
  public final TextView tvPauseTitle;

  @NonNull
  public final TextView tvTodayDate;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns whatever was last stored.
   */
  @Nullable
  protected StepCounterViewModel mViewModel;

  protected FragmentStepCounter02Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPause, ImageView ivPlay, RecyclerView rcViewProgress,
      TextView tvPauseTitle, TextView tvTodayDate) {
    // _localFieldCount is how many observable fields the subclass tracks;
    // FragmentStepCounter02BindingImpl passes 6.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.rcViewProgress = rcViewProgress;
    this.tvPauseTitle = tvPauseTitle;
    this.tvTodayDate = tvTodayDate;
  }

  public abstract void setViewModel(@Nullable StepCounterViewModel viewModel);

  @Nullable
  public StepCounterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStepCounter02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentStepCounter02Binding>inflateInternal(inflater,
        R.layout.fragment_step_counter_02, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStepCounter02Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentStepCounter02Binding bind(@NonNull View view) {
    // The view must be the layout's root still carrying its layout tag; otherwise the mapper
    // throws, with a RuntimeException when the tag is missing and IllegalArgumentException when it
    // differs.
    return (FragmentStepCounter02Binding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_step_counter_02);
  }
}
