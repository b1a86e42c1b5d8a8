/*
 * Binds the activity_single_day_walk_view layout, exposing sixteen required children plus the root
 * through public final fields. bind finds each child by id in a fixed order inside a labelled
 * block and breaks out on the first null. The exception then names that view's resource. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind. The private rootView_,
 * which getRoot returns, and the public rootView are the same RelativeLayout.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivitySingleDayWalkViewBinding implements ViewBinding {

  /**
   * Returned by getRoot. The public rootView field below receives the same object, cast separately
   * in bind.
   */
  private final RelativeLayout rootView_;

  public final RelativeLayout bottomBar;

  public final RelativeLayout buttonOutDoor;

  public final RelativeLayout buttonTreadmill;

  public final ImageView imageView17;

  public final ImageView imgLockSign;

  public final LinearLayout line2;

  public final RecyclerView rcViewExercise;

  public final RelativeLayout rootView;

  public final RelativeLayout startWorkout;

  public final TextView textView10;

  public final TextView textView21;

  public final TextView textView32;

  public final TextView textView9;

  public final RelativeLayout topBar;

  public final TextView tvIn;

  public final TextView tvOut;

  public final RelativeLayout viewShadeBg;

  /**
   * Arguments are positional and many share a type, so swapping two RelativeLayout or TextView
   * arguments would still compile but bind the wrong views.
   */
  private ActivitySingleDayWalkViewBinding(RelativeLayout rootView_,
      RelativeLayout bottomBar, RelativeLayout buttonOutDoor, RelativeLayout buttonTreadmill,
      ImageView imageView17, ImageView imgLockSign, LinearLayout line2,
      RecyclerView rcViewExercise, RelativeLayout rootView, RelativeLayout startWorkout,
      TextView textView10, TextView textView21, TextView textView32, TextView textView9,
      RelativeLayout topBar, TextView tvIn, TextView tvOut, RelativeLayout viewShadeBg) {
    this.rootView_ = rootView_;
    this.bottomBar = bottomBar;
    this.buttonOutDoor = buttonOutDoor;
    this.buttonTreadmill = buttonTreadmill;
    this.imageView17 = imageView17;
    this.imgLockSign = imgLockSign;
    this.line2 = line2;
    this.rcViewExercise = rcViewExercise;
    this.rootView = rootView;
    this.startWorkout = startWorkout;
    this.textView10 = textView10;
    this.textView21 = textView21;
    this.textView32 = textView32;
    this.textView9 = textView9;
    this.topBar = topBar;
    this.tvIn = tvIn;
    this.tvOut = tvOut;
    this.viewShadeBg = viewShadeBg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Sixteen children are looked up one at a time. The first missing one ends the scan, so only its
   * id is reported and later lookups are never attempted.
   */
  public static ActivitySingleDayWalkViewBinding bind( View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.buttonOutDoor;
      RelativeLayout buttonOutDoor = ViewBindings.findChildViewById(rootView, id);
      if (buttonOutDoor == null) {
        break missingId;
      }

      id = R.id.buttonTreadmill;
      RelativeLayout buttonTreadmill = ViewBindings.findChildViewById(rootView, id);
      if (buttonTreadmill == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imgLockSign;
      ImageView imgLockSign = ViewBindings.findChildViewById(rootView, id);
      if (imgLockSign == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rcViewExercise;
      RecyclerView rcViewExercise = ViewBindings.findChildViewById(rootView, id);
      if (rcViewExercise == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a RelativeLayout throws
      // ClassCastException only if bottomBar through rcViewExercise were all found; otherwise a
      // missing-view NullPointerException is thrown first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.startWorkout;
      RelativeLayout startWorkout = ViewBindings.findChildViewById(rootView, id);
      if (startWorkout == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvIn;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tvOut;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.viewShadeBg;
      RelativeLayout viewShadeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShadeBg == null) {
        break missingId;
      }

      // The argument order mirrors the constructor. The first cast becomes rootView_ for getRoot,
      // and root becomes the public rootView, so both hold the same object.
      return new ActivitySingleDayWalkViewBinding((RelativeLayout) rootView, bottomBar,
          buttonOutDoor, buttonTreadmill, imageView17, imgLockSign, line2, rcViewExercise, root,
          startWorkout, textView10, textView21, textView32, textView9, topBar, tvIn, tvOut,
          viewShadeBg);
    }
    // id holds the lookup that failed. For example, if tvIn is null, every earlier lookup
    // succeeded, id equals R.id.tvIn, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivitySingleDayWalkViewBinding inflate( LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static ActivitySingleDayWalkViewBinding inflate( LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false. The attachToParent flag is honoured by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_day_walk_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
