/*
 * Binds the popup_walking_service_exists layout: a RelativeLayout root holding two buttons,
 * buttonResume and buttonStartNew, plus an image view and a text view. inflate builds the layout
 * and passes it to bind, which finds the four children in order and throws on the first one
 * missing, naming its resource. Callers then use the public fields directly, and getRoot gives the
 * container to show.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class PopupWalkingServiceExistsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonResume;

  @NonNull
  public final Button buttonStartNew;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView19;

  private PopupWalkingServiceExistsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonResume, @NonNull Button buttonStartNew, @NonNull ImageView imageView,
      @NonNull TextView textView19) {
    this.rootView = rootView;
    this.buttonResume = buttonResume;
    this.buttonStartNew = buttonStartNew;
    this.imageView = imageView;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWalkingServiceExistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWalkingServiceExistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is attached only through addView below; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.popup_walking_service_exists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWalkingServiceExistsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which id is reported; for example, if buttonStartNew and
    // textView19 are both missing, the error names buttonStartNew.
    missingId: {
      id = R.id.buttonResume;
      Button buttonResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonResume == null) {
        break missingId;
      }

      id = R.id.buttonStartNew;
      Button buttonStartNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartNew == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a RelativeLayout fails
      // here.
      return new PopupWalkingServiceExistsBinding((RelativeLayout) rootView, buttonResume,
          buttonStartNew, imageView, textView19);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
