/*
 * The constructor maps the layout's views into a 12-slot array by id, hands five to the base class
 * and keeps the rest, then invalidateAll marks every flag dirty and requests the first bind.
 * setViewModel sets FLAG_VIEW_MODEL, and a LiveData change reaches onFieldChange, which sets the
 * bit of that field's id. executeBindings takes and clears the flags, then re-registers and reads
 * each LiveData whose own bit or the view-model bit is set. mDirtyFlags is read and written under
 * synchronized(this), since changes and binds may come from different threads.
 */
package com.sellelor.pedometer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.sellelor.pedometer.BR;
import com.sellelor.pedometer.R;
import com.sellelor.pedometer.ui.stepcounter.StepCounterViewModel;

/**
 * Shows the view model's LiveData: steps count and ring, distance, calories, walking time and daily
 * average. Each LiveData is observed with the binding's lifecycle owner, and a change marks its
 * flag dirty and rebinds.
 */
public class FragmentStepCounter02BindingImpl extends FragmentStepCounter02Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings; slot 0 is the root, so 12 slots
        // in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTodayDate, 1);
        sViewsWithIds.put(R.id.stepsProgress, 2);
        sViewsWithIds.put(R.id.tvSteps, 3);
        sViewsWithIds.put(R.id.ivPlay, 4);
        sViewsWithIds.put(R.id.ivPause, 5);
        sViewsWithIds.put(R.id.tvPauseTitle, 6);
        sViewsWithIds.put(R.id.tvMiles, 7);
        sViewsWithIds.put(R.id.tvCalories, 8);
        sViewsWithIds.put(R.id.tvWalkingTime, 9);
        sViewsWithIds.put(R.id.tvDailyAverage, 10);
        sViewsWithIds.put(R.id.rcViewProgress, 11);
    }

    // Local field ids of the observed LiveData, and their dirty flags.
    private static final int FIELD_NO_OF_STEPS = 0;
    private static final int FIELD_NO_OF_STEPS_PROGRESS = 1;
    private static final int FIELD_MILES = 2;
    private static final int FIELD_CALORIES = 3;
    private static final int FIELD_WALKING_TIME = 4;
    private static final int FIELD_DAILY_AVERAGE = 5;
    /**
     * FLAG_VIEW_MODEL is bit 6, just past the field bits 0 to 5, and FLAG_ALL 0x7f sets all seven.
     */
    private static final long FLAG_VIEW_MODEL = 0x40L;
    private static final long FLAG_ALL = 0x7fL;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final CircularProgressBar stepsProgress;
    @NonNull
    private final TextView tvSteps;
    @NonNull
    private final TextView tvMiles;
    @NonNull
    private final TextView tvCalories;
    @NonNull
    private final TextView tvWalkingTime;
    @NonNull
    private final TextView tvDailyAverage;

    public FragmentStepCounter02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentStepCounter02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 matches the field ids 0 to 5; the slot numbers follow sViewsWithIds, e.g. 5 is ivPause
        // and 1 is tvTodayDate.
        super(bindingComponent, root, 6
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The layout tag the mapper checked is cleared, and setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.stepsProgress = (CircularProgressBar) bindings[2];
        this.tvSteps = (TextView) bindings[3];
        this.tvMiles = (TextView) bindings[7];
        this.tvCalories = (TextView) bindings[8];
        this.tvWalkingTime = (TextView) bindings[9];
        this.tvDailyAverage = (TextView) bindings[10];
        setRootTag(root);
        // The first bind runs all six blocks, so every LiveData gets registered and shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = FLAG_ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a bind is queued and not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((StepCounterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StepCounterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= FLAG_VIEW_MODEL;
        }
        // Observers of the binding's own viewModel property are told first, then a rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the six LiveData fields with fieldId BR._all count; anything else returns false and
        // no rebind follows. A change of field 2, the miles, sets bit 0x4.
        if (localFieldId < FIELD_NO_OF_STEPS || localFieldId > FIELD_DAILY_AVERAGE || fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a change arriving mid-bind sets fresh bits
            // and gets a bind of its own rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StepCounterViewModel viewModel = mViewModel;
        // A new view model forces all six blocks, which also moves every registration off the old
        // model's LiveData.
        boolean viewModelChanged = (dirtyFlags & FLAG_VIEW_MODEL) != 0;

        if (viewModelChanged || (dirtyFlags & (1L << FIELD_NO_OF_STEPS)) != 0) {
            LiveData<String> value = viewModel != null ? viewModel.getNoOfSteps() : null;
            // updateLiveDataRegistration switches the observer to the current LiveData, or drops
            // it on null, so later changes reach onFieldChange with this field id.
            updateLiveDataRegistration(FIELD_NO_OF_STEPS, value);
            // With no view model or no value yet the text is cleared.
            setText(this.tvSteps,
                    value != null ? value.getValue() : null);
        }
        if (viewModelChanged || (dirtyFlags & (1L << FIELD_NO_OF_STEPS_PROGRESS)) != 0) {
            LiveData<Integer> value = viewModel != null ? viewModel.getNoOfStepsProgress() : null;
            updateLiveDataRegistration(FIELD_NO_OF_STEPS_PROGRESS, value);
            Integer progress = value != null ? value.getValue() : null;
            // A missing view model or value leaves the ring at 0.
            this.stepsProgress.setProgress(progress != null ? progress : 0);
        }
        if (viewModelChanged || (dirtyFlags & (1L << FIELD_MILES)) != 0) {
            LiveData<String> value = viewModel != null ? viewModel.getMiles() : null;
            updateLiveDataRegistration(FIELD_MILES, value);
            setText(this.tvMiles,
                    value != null ? value.getValue() : null);
        }
        if (viewModelChanged || (dirtyFlags & (1L << FIELD_CALORIES)) != 0) {
            LiveData<String> value = viewModel != null ? viewModel.getCalories() : null;
            updateLiveDataRegistration(FIELD_CALORIES, value);
            setText(this.tvCalories,
                    value != null ? value.getValue() : null);
        }
        if (viewModelChanged || (dirtyFlags & (1L << FIELD_WALKING_TIME)) != 0) {
            LiveData<String> value = viewModel != null ? viewModel.getWalkingTime() : null;
            updateLiveDataRegistration(FIELD_WALKING_TIME, value);
            setText(this.tvWalkingTime,
                    value != null ? value.getValue() : null);
        }
        if (viewModelChanged || (dirtyFlags & (1L << FIELD_DAILY_AVERAGE)) != 0) {
            LiveData<String> value = viewModel != null ? viewModel.getDailyAverage() : null;
            updateLiveDataRegistration(FIELD_DAILY_AVERAGE, value);
            setText(this.tvDailyAverage,
                    value != null ? value.getValue() : null);
        }
    }

    /** Sets the text unless the view already shows it. */
    private static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Comparing as strings keeps an equal text of another CharSequence type from being set
        // again: old "1,234" and new "1,234" cause no setText, and two nulls match through ==.
        if (text == old || (text != null && text.toString().equals(old == null ? null : old.toString()))) {
            return;
        }
        view.setText(text);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to FLAG_ALL.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
