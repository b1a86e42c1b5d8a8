/*
 * Binds the dialog_backup_overwrite_confirm layout, a CardView root with cancel and restore
 * buttons and title and subtitle texts. inflate produces the view tree and bind resolves the four
 * children by id. Callers then reach them through the public fields or take the whole card from
 * getRoot().
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class DialogBackupOverwriteConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private DialogBackupOverwriteConfirmBinding(@NonNull CardView rootView,
      @NonNull Button btnCancel, @NonNull Button btnRestore, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRestore = btnRestore;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackupOverwriteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackupOverwriteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so layout params can come from parent. Attaching is a
    // separate addView, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_backup_overwrite_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackupOverwriteConfirmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception.
    int id;
    // The buttons are checked before the texts, so a layout lacking both btnRestore and txtTitle
    // reports btnRestore.
    missingId: {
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

      return new DialogBackupOverwriteConfirmBinding((CardView) rootView, btnCancel, btnRestore,
          txtSubtitle, txtTitle);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
