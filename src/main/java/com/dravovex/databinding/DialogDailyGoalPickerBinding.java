/*
 * Binds the dialog_daily_goal_picker layout, exposing nine child views under a ConstraintLayout
 * root: two buttons, a custom goal EditText, a grid of options, an estimate container and four
 * text views. inflate builds the tree and passes it to bind, which resolves each child by id in a
 * fixed order and only then calls the private constructor, so a built binding never holds a null
 * field. A layout that lacks any of the nine fails as a whole with a NullPointerException naming
 * the first missing id.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class DialogDailyGoalPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCustomGoal;

  @NonNull
  public final GridLayout gridOptions;

  @NonNull
  public final LinearLayout layoutEstimate;

  @NonNull
  public final TextView tvCustomLabel;

  @NonNull
  public final TextView tvGoalEstimate;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order bind finds them; the fields are final and set once here.
   */
  private DialogDailyGoalPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull EditText etCustomGoal,
      @NonNull GridLayout gridOptions, @NonNull LinearLayout layoutEstimate,
      @NonNull TextView tvCustomLabel, @NonNull TextView tvGoalEstimate,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etCustomGoal = etCustomGoal;
    this.gridOptions = gridOptions;
    this.layoutEstimate = layoutEstimate;
    this.tvCustomLabel = tvCustomLabel;
    this.tvGoalEstimate = tvGoalEstimate;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyGoalPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is free-standing and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyGoalPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater create layout params for the root from
    // parent. The root is then attached with addView only if requested, and a true flag with a
    // null parent throws at that call.
    View root = inflater.inflate(R.layout.dialog_daily_goal_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyGoalPickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception.
    int id;
    // With nine sequential checks, one missing view stops the rest. For example, if layoutEstimate
    // is absent, the four lookups after it never run and id still holds R.id.layoutEstimate.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etCustomGoal;
      EditText etCustomGoal = ViewBindings.findChildViewById(rootView, id);
      if (etCustomGoal == null) {
        break missingId;
      }

      id = R.id.gridOptions;
      GridLayout gridOptions = ViewBindings.findChildViewById(rootView, id);
      if (gridOptions == null) {
        break missingId;
      }

      id = R.id.layoutEstimate;
      LinearLayout layoutEstimate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimate == null) {
        break missingId;
      }

      id = R.id.tvCustomLabel;
      TextView tvCustomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomLabel == null) {
        break missingId;
      }

      id = R.id.tvGoalEstimate;
      TextView tvGoalEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalEstimate == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new DialogDailyGoalPickerBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          etCustomGoal, gridOptions, layoutEstimate, tvCustomLabel, tvGoalEstimate, tvSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
