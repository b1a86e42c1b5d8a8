/*
 * Binds the dialog_restore_confirm layout to typed fields so callers can reach its card, two
 * buttons, two boxes and text views without repeated lookups. Either inflate overload inflates the
 * layout and passes the root to bind. A caller can also call bind directly on a view that is
 * already inflated. bind looks up each child by resource id and builds an instance only when every
 * view is found, so every public field is non-null once an instance exists. All fields are final
 * and are set once, in the private constructor.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class DialogRestoreConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind stores the same object in
   * dialogCard as well.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout boxSteps;

  @NonNull
  public final LinearLayout boxWorkouts;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final CardView dialogCard;

  @NonNull
  public final TextView txtCreatedAt;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtStepsCount;

  @NonNull
  public final TextView txtStepsRange;

  @NonNull
  public final TextView txtStepsTitle;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWorkoutsCount;

  @NonNull
  public final TextView txtWorkoutsRange;

  @NonNull
  public final TextView txtWorkoutsTitle;

  /**
   * Private, so instances come only from bind, after each view argument has passed its null check
   * there.
   */
  private DialogRestoreConfirmBinding(@NonNull CardView rootView, @NonNull LinearLayout boxSteps,
      @NonNull LinearLayout boxWorkouts, @NonNull Button btnCancel, @NonNull Button btnRestore,
      @NonNull CardView dialogCard, @NonNull TextView txtCreatedAt, @NonNull TextView txtNote,
      @NonNull TextView txtStepsCount, @NonNull TextView txtStepsRange,
      @NonNull TextView txtStepsTitle, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle,
      @NonNull TextView txtWorkoutsCount, @NonNull TextView txtWorkoutsRange,
      @NonNull TextView txtWorkoutsTitle) {
    this.rootView = rootView;
    this.boxSteps = boxSteps;
    this.boxWorkouts = boxWorkouts;
    this.btnCancel = btnCancel;
    this.btnRestore = btnRestore;
    this.dialogCard = dialogCard;
    this.txtCreatedAt = txtCreatedAt;
    this.txtNote = txtNote;
    this.txtStepsCount = txtStepsCount;
    this.txtStepsRange = txtStepsRange;
    this.txtStepsTitle = txtStepsTitle;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtWorkoutsCount = txtWorkoutsCount;
    this.txtWorkoutsRange = txtWorkoutsRange;
    this.txtWorkoutsTitle = txtWorkoutsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached. The caller must add it to whatever shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that the call returns the inflated root rather than the
    // parent. The parent is still passed so the root's layout params are built for that container.
    // If attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_restore_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout that lacks any bound id fails at inflation time, not
    // later when a field is used.
    return bind(root);
  }

  @NonNull
  public static DialogRestoreConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labelled block: each failed lookup breaks out past the return and falls through to the throw
    // below. At that point id still holds the id that was tried last.
    missingId: {
      id = R.id.boxSteps;
      LinearLayout boxSteps = ViewBindings.findChildViewById(rootView, id);
      if (boxSteps == null) {
        break missingId;
      }

      id = R.id.boxWorkouts;
      LinearLayout boxWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (boxWorkouts == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      // The root view itself carries this id, so it is taken by a cast rather than a child lookup,
      // which searches only below the root. If the root is not a CardView, this line throws
      // ClassCastException.
      CardView dialogCard = (CardView) rootView;

      id = R.id.txtCreatedAt;
      TextView txtCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedAt == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtStepsCount;
      TextView txtStepsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtStepsCount == null) {
        break missingId;
      }

      id = R.id.txtStepsRange;
      TextView txtStepsRange = ViewBindings.findChildViewById(rootView, id);
      if (txtStepsRange == null) {
        break missingId;
      }

      id = R.id.txtStepsTitle;
      TextView txtStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStepsTitle == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWorkoutsCount;
      TextView txtWorkoutsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkoutsCount == null) {
        break missingId;
      }

      id = R.id.txtWorkoutsRange;
      TextView txtWorkoutsRange = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkoutsRange == null) {
        break missingId;
      }

      id = R.id.txtWorkoutsTitle;
      TextView txtWorkoutsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkoutsTitle == null) {
        break missingId;
      }

      // Casts rootView again for the root field, so rootView and dialogCard hold the same object.
      return new DialogRestoreConfirmBinding((CardView) rootView, boxSteps, boxWorkouts, btnCancel,
          btnRestore, dialogCard, txtCreatedAt, txtNote, txtStepsCount, txtStepsRange, txtStepsTitle,
          txtSubtitle, txtTitle, txtWorkoutsCount, txtWorkoutsRange, txtWorkoutsTitle);
    }
    // Example: if txtNote is absent, the five lookups before it succeed and id is left as
    // R.id.txtNote. The message then ends with that id's full resource name, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
