/*
 * Binds the fragment_report layout, whose root is a RelativeLayout, to typed view references.
 * inflate builds the tree detached, attaches it only on request and then calls bind. bind searches
 * for each required child by id and builds the binding only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id. The resulting fields are final and
 * all come from the single tree passed to bind.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.omega_r.libs.omegarecyclerview.viewpager.OmegaPagerRecyclerView;
import com.dravovex.R;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartWalking;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgNoReportIcon;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout layoutTop2;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView rcViewWorkouts;

  @NonNull
  public final OmegaPagerRecyclerView recyclerview;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCaloriesBurnedSum;

  @NonNull
  public final TextView tvDurationSum;

  @NonNull
  public final TextView tvNoReportsData;

  @NonNull
  public final TextView tvTotalWorkouts;

  private FragmentReportBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStartWalking,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imgNoReportIcon,
      @NonNull LinearLayout layoutNoData, @NonNull LinearLayout layoutTop2,
      @NonNull LinearLayout loadingLayout, @NonNull RecyclerView rcViewWorkouts,
      @NonNull OmegaPagerRecyclerView recyclerview, @NonNull TextView textView4,
      @NonNull TextView tvCaloriesBurnedSum, @NonNull TextView tvDurationSum,
      @NonNull TextView tvNoReportsData, @NonNull TextView tvTotalWorkouts) {
    this.rootView = rootView;
    this.btnStartWalking = btnStartWalking;
    this.contentLayout = contentLayout;
    this.imgNoReportIcon = imgNoReportIcon;
    this.layoutNoData = layoutNoData;
    this.layoutTop2 = layoutTop2;
    this.loadingLayout = loadingLayout;
    this.rcViewWorkouts = rcViewWorkouts;
    this.recyclerview = recyclerview;
    this.textView4 = textView4;
    this.tvCaloriesBurnedSum = tvCaloriesBurnedSum;
    this.tvDurationSum = tvDurationSum;
    this.tvNoReportsData = tvNoReportsData;
    this.tvTotalWorkouts = tvTotalWorkouts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses parent only for layout params, so bind receives the root even
    // when attachToParent is true; the parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups follow field order, from btnStartWalking to tvTotalWorkouts, and stop at the first
    // failure. For example, if only loadingLayout is missing, id holds its value when the block is
    // left, and rcViewWorkouts onward are never searched.
    missingId: {
      id = R.id.btnStartWalking;
      Button btnStartWalking = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWalking == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imgNoReportIcon;
      ImageView imgNoReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNoReportIcon == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutTop2;
      LinearLayout layoutTop2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop2 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rcViewWorkouts;
      RecyclerView rcViewWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (rcViewWorkouts == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      OmegaPagerRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvCaloriesBurnedSum;
      TextView tvCaloriesBurnedSum = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesBurnedSum == null) {
        break missingId;
      }

      id = R.id.tvDurationSum;
      TextView tvDurationSum = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationSum == null) {
        break missingId;
      }

      id = R.id.tvNoReportsData;
      TextView tvNoReportsData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReportsData == null) {
        break missingId;
      }

      id = R.id.tvTotalWorkouts;
      TextView tvTotalWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWorkouts == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the root is taken by cast rather
      // than by lookup.
      return new FragmentReportBinding((RelativeLayout) rootView, btnStartWalking, contentLayout,
          imgNoReportIcon, layoutNoData, layoutTop2, loadingLayout, rcViewWorkouts, recyclerview,
          textView4, tvCaloriesBurnedSum, tvDurationSum, tvNoReportsData, tvTotalWorkouts);
    }
    // The message carries the full package:type/entry name of the missing id, not only the short
    // field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
