/*
 * Binds the dialog_milestone_popup layout, exposing a close image, the milestone image, title and
 * description, a streak count text and its container, and a view-streaks row, all beneath a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves seven
 * children in a fixed order and constructs the binding only when all are present. A missing child
 * aborts with a NullPointerException naming that child's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class DialogMilestonePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView milestoneDescription;

  @NonNull
  public final ImageView milestoneImage;

  @NonNull
  public final TextView milestoneTitle;

  /**
   * streakCountContainer and streakCountText come from separate lookups under the root, so the
   * text is not reached through this field.
   */
  @NonNull
  public final LinearLayout streakCountContainer;

  @NonNull
  public final TextView streakCountText;

  @NonNull
  public final LinearLayout viewStreaksLayout;

  private DialogMilestonePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView milestoneDescription,
      @NonNull ImageView milestoneImage, @NonNull TextView milestoneTitle,
      @NonNull LinearLayout streakCountContainer, @NonNull TextView streakCountText,
      @NonNull LinearLayout viewStreaksLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.milestoneDescription = milestoneDescription;
    this.milestoneImage = milestoneImage;
    this.milestoneTitle = milestoneTitle;
    this.streakCountContainer = streakCountContainer;
    this.streakCountText = streakCountText;
    this.viewStreaksLayout = viewStreaksLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMilestonePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMilestonePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and false passed, the root gets layout params from parent but is not
    // added. addView below adds it only when attachToParent is true, and would throw on a null
    // parent.
    View root = inflater.inflate(R.layout.dialog_milestone_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMilestonePopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception.
    int id;
    // Checks run from close_button to view_streaks_layout. If streak_count_text is missing, id
    // holds R.id.streak_count_text when the block is left and view_streaks_layout is never
    // searched.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.milestone_description;
      TextView milestoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (milestoneDescription == null) {
        break missingId;
      }

      id = R.id.milestone_image;
      ImageView milestoneImage = ViewBindings.findChildViewById(rootView, id);
      if (milestoneImage == null) {
        break missingId;
      }

      id = R.id.milestone_title;
      TextView milestoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (milestoneTitle == null) {
        break missingId;
      }

      id = R.id.streak_count_container;
      LinearLayout streakCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (streakCountContainer == null) {
        break missingId;
      }

      id = R.id.streak_count_text;
      TextView streakCountText = ViewBindings.findChildViewById(rootView, id);
      if (streakCountText == null) {
        break missingId;
      }

      id = R.id.view_streaks_layout;
      LinearLayout viewStreaksLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStreaksLayout == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type gives
      // ClassCastException, not the missing-view message.
      return new DialogMilestonePopupBinding((ConstraintLayout) rootView, closeButton,
          milestoneDescription, milestoneImage, milestoneTitle, streakCountContainer,
          streakCountText, viewStreaksLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
