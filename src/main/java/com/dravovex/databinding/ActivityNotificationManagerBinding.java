/*
 * Wraps the activity_notification_manager layout, whose root ConstraintLayout is its only bound
 * view. bind therefore looks up no children and rejects only a null root.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravovex.R;

public final class ActivityNotificationManagerBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  private ActivityNotificationManagerBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityNotificationManagerBinding bind( View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new ActivityNotificationManagerBinding((ConstraintLayout) rootView);
  }

  public static ActivityNotificationManagerBinding inflate( LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationManagerBinding inflate( LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_notification_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
