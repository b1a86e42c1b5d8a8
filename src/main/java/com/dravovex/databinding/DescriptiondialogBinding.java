/*
 * Binds the descriptiondialog layout, exposing a close image and two text views under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind resolves closeDesc,
 * workoutDesc and workoutName in that order and builds the binding only when all three are found.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class DescriptiondialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeDesc;

  @NonNull
  public final TextView workoutDesc;

  @NonNull
  public final TextView workoutName;

  private DescriptiondialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeDesc,
      @NonNull TextView workoutDesc, @NonNull TextView workoutName) {
    this.rootView = rootView;
    this.closeDesc = closeDesc;
    this.workoutDesc = workoutDesc;
    this.workoutName = workoutName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptiondialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptiondialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving parent lets the root take parent's layout params. The
    // addView below attaches it only on request and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.descriptiondialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptiondialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception.
    int id;
    // Each failed lookup leaves id set to the view being searched. A layout missing workoutDesc
    // yields an exception naming workoutDesc's resource, and workoutName is never checked.
    missingId: {
      id = R.id.closeDesc;
      ImageView closeDesc = ViewBindings.findChildViewById(rootView, id);
      if (closeDesc == null) {
        break missingId;
      }

      id = R.id.workoutDesc;
      TextView workoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (workoutDesc == null) {
        break missingId;
      }

      id = R.id.workoutName;
      TextView workoutName = ViewBindings.findChildViewById(rootView, id);
      if (workoutName == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a RelativeLayout throws
      // ClassCastException after all children were found.
      return new DescriptiondialogBinding((RelativeLayout) rootView, closeDesc, workoutDesc,
          workoutName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
