/*
 * Binds one exercise list item whose root is a LinearLayout: inflate builds the tree and passes it
 * to bind, which looks up five child views by ID and keeps them in final fields. Any absent ID
 * makes bind throw, naming that ID, so an instance always has every field set.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class AdapterItemExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final TextView tvExDuration;

  @NonNull
  public final TextView tvExTitle;

  private AdapterItemExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView5, @NonNull ImageView img1, @NonNull LinearLayout line3,
      @NonNull TextView tvExDuration, @NonNull TextView tvExTitle) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.img1 = img1;
    this.line3 = line3;
    this.tvExDuration = tvExDuration;
    this.tvExTitle = tvExTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // container; attaching is then left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemExerciseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming it; so if both img1
    // and tvExTitle are absent, only img1 is reported.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tvExDuration;
      TextView tvExDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvExDuration == null) {
        break missingId;
      }

      id = R.id.tvExTitle;
      TextView tvExTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException here
      // after all lookups pass.
      return new AdapterItemExerciseBinding((LinearLayout) rootView, imageView5, img1, line3,
          tvExDuration, tvExTitle);
    }
    // Reports the full resource name, not the bare integer, so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
