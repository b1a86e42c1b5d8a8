/*
 * Gives typed, non-null access to the views of the activity_login_popup layout, whose root is a
 * ConstraintLayout. Both inflate methods create the tree and hand its root to bind. bind resolves
 * 26 child ids one after another and casts the root itself to fill main. It either returns a
 * binding with all 27 public fields set or throws, so callers never see a partly filled object.
 * Fields are final and the constructor is private, so an instance never changes after bind returns
 * it.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;
import com.dravovex.widget.streakw.AnimatedBorderButton;

/**
 * Carries only references into an inflated view tree and holds no other state.
 */
public final class ActivityLoginPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomArea;

  /**
   * The view with this id must inflate to AnimatedBorderButton or a subclass of it. Otherwise bind
   * fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final AnimatedBorderButton btnLogin;

  @NonNull
  public final FrameLayout clickClose;

  @NonNull
  public final LinearLayout itemBackup;

  @NonNull
  public final LinearLayout itemSteps;

  @NonNull
  public final LinearLayout itemStreak;

  @NonNull
  public final LinearLayout itemStreakWidget;

  @NonNull
  public final ImageView ivBackup;

  @NonNull
  public final ImageView ivSteps;

  @NonNull
  public final ImageView ivStreak;

  @NonNull
  public final ImageView ivStreakWidget;

  @NonNull
  public final ImageView ivTopIcon;

  /**
   * loginCard and loginTopIcon are both CardView and differ only by id, so swapping their ids in
   * the layout would still bind without error, just onto the other field.
   */
  @NonNull
  public final CardView loginCard;

  @NonNull
  public final CardView loginTopIcon;

  /**
   * This is not found by id. bind sets it to the root view, so main and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvItem1Sub;

  @NonNull
  public final TextView tvItem1Title;

  @NonNull
  public final TextView tvItem2Sub;

  @NonNull
  public final TextView tvItem2Title;

  @NonNull
  public final TextView tvItem3Sub;

  @NonNull
  public final TextView tvItem3Title;

  @NonNull
  public final TextView tvItemWidgetSub;

  @NonNull
  public final TextView tvItemWidgetTitle;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the argument order in bind's return statement. Neighbours often
   * share a type (ten TextViews, five ImageViews, five LinearLayouts), so a mismatch would still
   * compile but put views in the wrong fields.
   */
  private ActivityLoginPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomArea, @NonNull AnimatedBorderButton btnLogin,
      @NonNull FrameLayout clickClose, @NonNull LinearLayout itemBackup,
      @NonNull LinearLayout itemSteps, @NonNull LinearLayout itemStreak,
      @NonNull LinearLayout itemStreakWidget, @NonNull ImageView ivBackup,
      @NonNull ImageView ivSteps, @NonNull ImageView ivStreak, @NonNull ImageView ivStreakWidget,
      @NonNull ImageView ivTopIcon, @NonNull CardView loginCard, @NonNull CardView loginTopIcon,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView scrollContent,
      @NonNull TextView tvItem1Sub, @NonNull TextView tvItem1Title, @NonNull TextView tvItem2Sub,
      @NonNull TextView tvItem2Title, @NonNull TextView tvItem3Sub, @NonNull TextView tvItem3Title,
      @NonNull TextView tvItemWidgetSub, @NonNull TextView tvItemWidgetTitle,
      @NonNull TextView tvNotNow, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.btnLogin = btnLogin;
    this.clickClose = clickClose;
    this.itemBackup = itemBackup;
    this.itemSteps = itemSteps;
    this.itemStreak = itemStreak;
    this.itemStreakWidget = itemStreakWidget;
    this.ivBackup = ivBackup;
    this.ivSteps = ivSteps;
    this.ivStreak = ivStreak;
    this.ivStreakWidget = ivStreakWidget;
    this.ivTopIcon = ivTopIcon;
    this.loginCard = loginCard;
    this.loginTopIcon = loginTopIcon;
    this.main = main;
    this.scrollContent = scrollContent;
    this.tvItem1Sub = tvItem1Sub;
    this.tvItem1Title = tvItem1Title;
    this.tvItem2Sub = tvItem2Sub;
    this.tvItem2Title = tvItem2Title;
    this.tvItem3Sub = tvItem3Sub;
    this.tvItem3Title = tvItem3Title;
    this.tvItemWidgetSub = tvItemWidgetSub;
    this.tvItemWidgetTitle = tvItemWidgetTitle;
    this.tvNotNow = tvNotNow;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent. The root stays detached, and its layout_*
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. attachToRoot is false so
    // the inflater returns the root, not the parent, which means bind receives the view it
    // expects.
    View root = inflater.inflate(R.layout.activity_login_popup, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so any
    // caller that asks to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in field-name order, and the first missing view ends the search, so ids after
      // it are never checked.
      id = R.id.bottomArea;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      // The generic lookup returns whatever View carries this id, and the typed assignment casts
      // it. A view of another class with this id throws ClassCastException here.
      AnimatedBorderButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.clickClose;
      FrameLayout clickClose = ViewBindings.findChildViewById(rootView, id);
      if (clickClose == null) {
        break missingId;
      }

      id = R.id.itemBackup;
      LinearLayout itemBackup = ViewBindings.findChildViewById(rootView, id);
      if (itemBackup == null) {
        break missingId;
      }

      id = R.id.itemSteps;
      LinearLayout itemSteps = ViewBindings.findChildViewById(rootView, id);
      if (itemSteps == null) {
        break missingId;
      }

      id = R.id.itemStreak;
      LinearLayout itemStreak = ViewBindings.findChildViewById(rootView, id);
      if (itemStreak == null) {
        break missingId;
      }

      id = R.id.itemStreakWidget;
      LinearLayout itemStreakWidget = ViewBindings.findChildViewById(rootView, id);
      if (itemStreakWidget == null) {
        break missingId;
      }

      id = R.id.ivBackup;
      ImageView ivBackup = ViewBindings.findChildViewById(rootView, id);
      if (ivBackup == null) {
        break missingId;
      }

      id = R.id.ivSteps;
      ImageView ivSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivSteps == null) {
        break missingId;
      }

      id = R.id.ivStreak;
      ImageView ivStreak = ViewBindings.findChildViewById(rootView, id);
      if (ivStreak == null) {
        break missingId;
      }

      id = R.id.ivStreakWidget;
      ImageView ivStreakWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivStreakWidget == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.loginCard;
      CardView loginCard = ViewBindings.findChildViewById(rootView, id);
      if (loginCard == null) {
        break missingId;
      }

      id = R.id.loginTopIcon;
      CardView loginTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginTopIcon == null) {
        break missingId;
      }

      // The root carries the main id itself, so it is cast rather than searched for. A root that
      // is not a ConstraintLayout fails here with ClassCastException, before scrollContent and the
      // later ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvItem1Sub;
      TextView tvItem1Sub = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Sub == null) {
        break missingId;
      }

      id = R.id.tvItem1Title;
      TextView tvItem1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Title == null) {
        break missingId;
      }

      id = R.id.tvItem2Sub;
      TextView tvItem2Sub = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Sub == null) {
        break missingId;
      }

      id = R.id.tvItem2Title;
      TextView tvItem2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Title == null) {
        break missingId;
      }

      id = R.id.tvItem3Sub;
      TextView tvItem3Sub = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3Sub == null) {
        break missingId;
      }

      id = R.id.tvItem3Title;
      TextView tvItem3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3Title == null) {
        break missingId;
      }

      id = R.id.tvItemWidgetSub;
      TextView tvItemWidgetSub = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWidgetSub == null) {
        break missingId;
      }

      id = R.id.tvItemWidgetTitle;
      TextView tvItemWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWidgetTitle == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The root is passed twice, as rootView
      // and as main.
      return new ActivityLoginPopupBinding((ConstraintLayout) rootView, bottomArea, btnLogin,
          clickClose, itemBackup, itemSteps, itemStreak, itemStreakWidget, ivBackup, ivSteps,
          ivStreak, ivStreakWidget, ivTopIcon, loginCard, loginTopIcon, main, scrollContent,
          tvItem1Sub, tvItem1Title, tvItem2Sub, tvItem2Title, tvItem3Sub, tvItem3Title,
          tvItemWidgetSub, tvItemWidgetTitle, tvNotNow, tvSubtitle, tvTitle);
    }
    // Only the first missing view in check order is named. If tvNotNow is absent but everything
    // before it is found, the message ends with a name such as "com.dravovex:id/tvNotNow".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a mismatch between
    // layout and binding. Only the "Missing required view with ID: " prefix marks this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
