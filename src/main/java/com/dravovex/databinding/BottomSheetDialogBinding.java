/*
 * Binds the bottom_sheet_dialog layout: a NestedScrollView root and one RecyclerView inside it.
 * The inflate overloads pass the new root to bind, which can also be called on a root inflated
 * elsewhere. bind uses the root itself as bottomSheetDialog and looks up the RecyclerView by ID.
 * If the RecyclerView is missing, bind throws with its resource name.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as the root, because bind assigns the root view here instead of looking it up.
   */
  @NonNull
  public final NestedScrollView bottomSheetDialog;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  private BottomSheetDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheetDialog, @NonNull RecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetDialog = bottomSheetDialog;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachment is left to the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than by lookup because findChildViewById does not match rootView
      // itself; the layout's top element must therefore be a NestedScrollView.
      NestedScrollView bottomSheetDialog = (NestedScrollView) rootView;

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      return new BottomSheetDialogBinding((NestedScrollView) rootView, bottomSheetDialog,
          itemsRecyclerView);
    }
    // Only one lookup can fail here, so id always names itemsRecyclerView at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
