/*
 * Binds R.layout.activity_choose_workout to twenty-two public view references, one of which is the
 * root itself, plus a private copy of the root that getRoot returns. inflate builds the tree and
 * delegates to bind. bind looks up each id in a fixed order and stops at the first one it cannot
 * find, so a finished instance never holds null. All references are final and are set once, in the
 * private constructor.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivityChooseWorkoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind stores the same object here and in the public rootView
   * field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final RelativeLayout buttonOutDoor;

  @NonNull
  public final RelativeLayout buttonStart;

  @NonNull
  public final RelativeLayout buttonTreadmill;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final RecyclerView rcViewExercise;

  /**
   * Not looked up by id; bind fills it with the root view it was given, so it is the same
   * reference that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvDaysCode;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final RelativeLayout viewShadeBg;

  /**
   * Private, so only bind creates instances. rootLayout and rootView receive the same object.
   */
  private ActivityChooseWorkoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout bottomBar, @NonNull RelativeLayout buttonOutDoor,
      @NonNull RelativeLayout buttonStart, @NonNull RelativeLayout buttonTreadmill,
      @NonNull ImageView imageView10, @NonNull ImageView imageView4, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView imgBack, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull RecyclerView rcViewExercise,
      @NonNull RelativeLayout rootView, @NonNull TextView textView10, @NonNull TextView textView29,
      @NonNull TextView textView9, @NonNull LinearLayout topBar, @NonNull TextView tvDaysCode,
      @NonNull TextView tvIn, @NonNull TextView tvMessage, @NonNull TextView tvOut,
      @NonNull RelativeLayout viewShadeBg) {
    this.rootLayout = rootLayout;
    this.bottomBar = bottomBar;
    this.buttonOutDoor = buttonOutDoor;
    this.buttonStart = buttonStart;
    this.buttonTreadmill = buttonTreadmill;
    this.imageView10 = imageView10;
    this.imageView4 = imageView4;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imgBack = imgBack;
    this.line1 = line1;
    this.line2 = line2;
    this.rcViewExercise = rcViewExercise;
    this.rootView = rootView;
    this.textView10 = textView10;
    this.textView29 = textView29;
    this.textView9 = textView9;
    this.topBar = topBar;
    this.tvDaysCode = tvDaysCode;
    this.tvIn = tvIn;
    this.tvMessage = tvMessage;
    this.tvOut = tvOut;
    this.viewShadeBg = viewShadeBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootLayout, the field that is narrowed to RelativeLayout for callers.
    return rootLayout;
  }

  @NonNull
  public static ActivityChooseWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root, not the parent. Attaching
    // is done just below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWorkoutBinding bind(@NonNull View rootView) {
    // Held outside the labeled block so the code after it knows which lookup failed.
    int id;
    // Reaching the return inside this block means all twenty-one id lookups succeeded; any failure
    // breaks to the exception below.
    missingId: {
      // Order matters for error reporting: if bottomBar is present but buttonOutDoor is missing,
      // the search stops here and later views are never checked. A view of the wrong class under
      // an id throws ClassCastException at its assignment instead.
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

      id = R.id.buttonStart;
      RelativeLayout buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.buttonTreadmill;
      RelativeLayout buttonTreadmill = ViewBindings.findChildViewById(rootView, id);
      if (buttonTreadmill == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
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

      // This cast runs partway through the lookups. For example, if the root is a LinearLayout and
      // textView10 is also missing, ClassCastException is thrown here, and the missing textView10
      // is never reported.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvDaysCode;
      TextView tvDaysCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysCode == null) {
        break missingId;
      }

      id = R.id.tvIn;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      // The first argument casts the same root again, so rootLayout and rootView end up as one
      // reference.
      return new ActivityChooseWorkoutBinding((RelativeLayout) rootView, bottomBar, buttonOutDoor,
          buttonStart, buttonTreadmill, imageView10, imageView4, imageView8, imageView9, imgBack,
          line1, line2, rcViewExercise, rootView1, textView10, textView29, textView9, topBar,
          tvDaysCode, tvIn, tvMessage, tvOut, viewShadeBg);
    }
    // getResourceName gives the "package:type/entry" form, so a missing tvOut produces a message
    // ending in "id/tvOut".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
