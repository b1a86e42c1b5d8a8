/*
 * Gives typed access to the views of the activity_exercise_new layout, so callers need no repeated
 * ID lookups. An instance comes from one of the inflate overloads, which inflate that layout and
 * hand its root to bind, or from calling bind directly on a root that is already inflated. bind
 * looks up each child ID in a fixed order. Only when every lookup succeeds does it call the
 * private constructor, which stores the views in final fields. A single missing view stops binding
 * with a NullPointerException that names its ID, so a returned instance never holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ncorti.slidetoact.SlideToActView;
import com.dravovex.R;
import com.dravovex.aravind.CircularSeekBar;
import com.dravovex.ui.stories.StoriesProgressView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Instances are immutable once built. Every field is final and is set exactly once in the private
 * constructor. The only way to build one is through bind.
 */
public final class ActivityExerciseNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed LinearLayout because bind casts the view
   * it is given to that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the other public view fields are guaranteed non-null only because bind refuses
   * to construct an instance while any of their lookups returns null.
   */
  @NonNull
  public final RelativeLayout barBtnNextWorkout;

  @NonNull
  public final RelativeLayout barBtnPause;

  @NonNull
  public final RelativeLayout barBtnPlay;

  @NonNull
  public final RelativeLayout barBtnPrevWorkout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final LinearLayout bottomFinished;

  @NonNull
  public final RelativeLayout btnLockScreen;

  /**
   * Typed with a class from an outside progress-bar library. If the layout declared a different
   * view class for this ID, the implicit cast in bind would fail with a ClassCastException rather
   * than a null.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * Typed with the app's own CircularSeekBar class. As with every field, the view found under the
   * matching ID must be an instance of this type, or bind throws when assigning it.
   */
  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final TextView congratsTextView;

  @NonNull
  public final TextView currentExerciseTextView;

  /**
   * Fields ending in Old are bound from IDs ending in _old. For example,
   * R.id.currentExerciseTextView_old feeds this field.
   */
  @NonNull
  public final TextView currentExerciseTextViewOld;

  @NonNull
  public final LinearLayout exerciseListLayout;

  @NonNull
  public final ConstraintLayout exerciseNameLayout;

  @NonNull
  public final TextView exerciseTimeTextView;

  @NonNull
  public final TextView exerciseTimeTextViewOld;

  @NonNull
  public final LinearLayout finishedMiddle;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  /**
   * The field name follows the ID R.id.imageView14dfdf exactly, since the two must correspond one
   * to one.
   */
  @NonNull
  public final ImageView imageView14dfdf;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final RelativeLayout imgMusicPlayer;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout lockedView;

  @NonNull
  public final LinearLayout nextExerciseLayout;

  /**
   * The name uses the digit zero, matching R.id.nextExerciseLayout0ld. The field is typed
   * ImageView, so the view behind that ID must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView nextExerciseLayout0ld;

  /**
   * The spelling matches R.id.nextExetciseTextView. Renaming the field alone would break nothing,
   * but renaming the ID requires changing the lookup in bind as well.
   */
  @NonNull
  public final TextView nextExetciseTextView;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final ImageView packImageView;

  @NonNull
  public final ImageView packImageView2;

  @NonNull
  public final TextView packTextView;

  @NonNull
  public final TextView packTextView2;

  @NonNull
  public final ImageView playPauseBackGround;

  @NonNull
  public final ImageView playPauseBackGroundOld;

  @NonNull
  public final ImageView playPauseImageView;

  @NonNull
  public final ImageView playPauseImageViewOld;

  @NonNull
  public final RelativeLayout playPauseLayout;

  @NonNull
  public final RelativeLayout playPauseLayoutOld;

  @NonNull
  public final SlideToActView slideToActView;

  /**
   * Typed with the app's StoriesProgressView class. bind requires that view to exist under
   * R.id.storiesProgressView.
   */
  @NonNull
  public final StoriesProgressView storiesProgressView;

  /**
   * Bound from R.id.test like any other required view, so a layout without that ID cannot be bound
   * at all.
   */
  @NonNull
  public final LinearLayout test;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView timeLeftMin;

  @NonNull
  public final TextView timeLeftText;

  @NonNull
  public final CardView topCardView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout topTimeLeft;

  @NonNull
  public final TextView tvCalBurned;

  @NonNull
  public final TextView tvCurrentWorkOut;

  @NonNull
  public final TextView tvDuration;

  /**
   * Typed with a class from an outside confetti library, looked up under R.id.viewKonfetti.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  @NonNull
  public final ImageView youtubeImageView;

  /**
   * Private, so bind is the only caller. Many parameters share a type, such as the many ImageView
   * and TextView ones. Swapping two arguments of the same type would still compile but would
   * silently wire a field to the wrong view, so the argument order in bind must match this
   * parameter list exactly.
   */
  private ActivityExerciseNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout barBtnNextWorkout, @NonNull RelativeLayout barBtnPause,
      @NonNull RelativeLayout barBtnPlay, @NonNull RelativeLayout barBtnPrevWorkout,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout bottomButtons,
      @NonNull LinearLayout bottomFinished, @NonNull RelativeLayout btnLockScreen,
      @NonNull CircularProgressBar circularProgressBar, @NonNull CircularSeekBar circularSeekBar,
      @NonNull TextView congratsTextView, @NonNull TextView currentExerciseTextView,
      @NonNull TextView currentExerciseTextViewOld, @NonNull LinearLayout exerciseListLayout,
      @NonNull ConstraintLayout exerciseNameLayout, @NonNull TextView exerciseTimeTextView,
      @NonNull TextView exerciseTimeTextViewOld, @NonNull LinearLayout finishedMiddle,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView14dfdf, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull ImageView imageView21,
      @NonNull ImageView imageView23, @NonNull RelativeLayout imgMusicPlayer,
      @NonNull ImageView imgPrev, @NonNull ImageView infoImage, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout lockedView, @NonNull LinearLayout nextExerciseLayout,
      @NonNull ImageView nextExerciseLayout0ld, @NonNull TextView nextExetciseTextView,
      @NonNull ImageView nextImageView, @NonNull TextView nextTextView,
      @NonNull ImageView packImageView, @NonNull ImageView packImageView2,
      @NonNull TextView packTextView, @NonNull TextView packTextView2,
      @NonNull ImageView playPauseBackGround, @NonNull ImageView playPauseBackGroundOld,
      @NonNull ImageView playPauseImageView, @NonNull ImageView playPauseImageViewOld,
      @NonNull RelativeLayout playPauseLayout, @NonNull RelativeLayout playPauseLayoutOld,
      @NonNull SlideToActView slideToActView, @NonNull StoriesProgressView storiesProgressView,
      @NonNull LinearLayout test, @NonNull TextView textView25, @NonNull TextView timeLeftMin,
      @NonNull TextView timeLeftText, @NonNull CardView topCardView,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout topTimeLeft,
      @NonNull TextView tvCalBurned, @NonNull TextView tvCurrentWorkOut,
      @NonNull TextView tvDuration, @NonNull KonfettiView viewKonfetti,
      @NonNull ImageView youtubeImageView) {
    // Plain assignments with no checks. The non-null guarantee rests entirely on bind having
    // rejected every missing view before calling here.
    this.rootView = rootView;
    this.barBtnNextWorkout = barBtnNextWorkout;
    this.barBtnPause = barBtnPause;
    this.barBtnPlay = barBtnPlay;
    this.barBtnPrevWorkout = barBtnPrevWorkout;
    this.bottomBar = bottomBar;
    this.bottomButtons = bottomButtons;
    this.bottomFinished = bottomFinished;
    this.btnLockScreen = btnLockScreen;
    this.circularProgressBar = circularProgressBar;
    this.circularSeekBar = circularSeekBar;
    this.congratsTextView = congratsTextView;
    this.currentExerciseTextView = currentExerciseTextView;
    this.currentExerciseTextViewOld = currentExerciseTextViewOld;
    this.exerciseListLayout = exerciseListLayout;
    this.exerciseNameLayout = exerciseNameLayout;
    this.exerciseTimeTextView = exerciseTimeTextView;
    this.exerciseTimeTextViewOld = exerciseTimeTextViewOld;
    this.finishedMiddle = finishedMiddle;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView14dfdf = imageView14dfdf;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView21 = imageView21;
    this.imageView23 = imageView23;
    this.imgMusicPlayer = imgMusicPlayer;
    this.imgPrev = imgPrev;
    this.infoImage = infoImage;
    this.layoutTop = layoutTop;
    this.lockedView = lockedView;
    this.nextExerciseLayout = nextExerciseLayout;
    this.nextExerciseLayout0ld = nextExerciseLayout0ld;
    this.nextExetciseTextView = nextExetciseTextView;
    this.nextImageView = nextImageView;
    this.nextTextView = nextTextView;
    this.packImageView = packImageView;
    this.packImageView2 = packImageView2;
    this.packTextView = packTextView;
    this.packTextView2 = packTextView2;
    this.playPauseBackGround = playPauseBackGround;
    this.playPauseBackGroundOld = playPauseBackGroundOld;
    this.playPauseImageView = playPauseImageView;
    this.playPauseImageViewOld = playPauseImageViewOld;
    this.playPauseLayout = playPauseLayout;
    this.playPauseLayoutOld = playPauseLayoutOld;
    this.slideToActView = slideToActView;
    this.storiesProgressView = storiesProgressView;
    this.test = test;
    this.textView25 = textView25;
    this.timeLeftMin = timeLeftMin;
    this.timeLeftText = timeLeftText;
    this.topCardView = topCardView;
    this.topLayout = topLayout;
    this.topTimeLeft = topTimeLeft;
    this.tvCalBurned = tvCalBurned;
    this.tvCurrentWorkOut = tvCurrentWorkOut;
    this.tvDuration = tvDuration;
    this.viewKonfetti = viewKonfetti;
    this.youtubeImageView = youtubeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, now typed as LinearLayout to satisfy the
    // ViewBinding contract with a narrower return type.
    return rootView;
  }

  @NonNull
  public static ActivityExerciseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The inflated root is therefore detached, and the
    // caller must add it to a hierarchy, for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, even when the caller asked for
    // attachment. With attachment, LayoutInflater would return the parent rather than the layout's
    // own root, and bind needs that root. Passing the parent still lets the root's layout
    // parameters be built against it.
    View root = inflater.inflate(R.layout.activity_exercise_new, parent, false);
    // Attachment is done by hand after inflation so that root stays the layout root. If
    // attachToParent is true while parent is null, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any root that has these child IDs, whether it came from inflate or from elsewhere.
   * The root itself must be a LinearLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityExerciseNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID still in "id" for the error message.
    int id;
    // Every successful path returns from inside this labeled block. The statements after it
    // therefore run only when a break leaves the block because a lookup returned null.
    missingId: {
      // id is assigned before each lookup, not after. That way a break leaves it holding the ID
      // that failed, not the one before it.
      id = R.id.barBtnNextWorkout;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment. A view of the wrong class under this ID throws ClassCastException here rather
      // than being reported as missing.
      RelativeLayout barBtnNextWorkout = ViewBindings.findChildViewById(rootView, id);
      if (barBtnNextWorkout == null) {
        break missingId;
      }

      id = R.id.barBtnPause;
      RelativeLayout barBtnPause = ViewBindings.findChildViewById(rootView, id);
      if (barBtnPause == null) {
        break missingId;
      }

      id = R.id.barBtnPlay;
      RelativeLayout barBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (barBtnPlay == null) {
        break missingId;
      }

      id = R.id.barBtnPrevWorkout;
      RelativeLayout barBtnPrevWorkout = ViewBindings.findChildViewById(rootView, id);
      if (barBtnPrevWorkout == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Underscored IDs map to camelCase names, so R.id.bottom_buttons becomes bottomButtons. The
      // lookup must use the ID as written in the layout resource.
      id = R.id.bottom_buttons;
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.bottom_finished;
      LinearLayout bottomFinished = ViewBindings.findChildViewById(rootView, id);
      if (bottomFinished == null) {
        break missingId;
      }

      id = R.id.btnLockScreen;
      RelativeLayout btnLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnLockScreen == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.circularSeekBar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.congratsTextView;
      TextView congratsTextView = ViewBindings.findChildViewById(rootView, id);
      if (congratsTextView == null) {
        break missingId;
      }

      id = R.id.currentExerciseTextView;
      TextView currentExerciseTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentExerciseTextView == null) {
        break missingId;
      }

      id = R.id.currentExerciseTextView_old;
      TextView currentExerciseTextViewOld = ViewBindings.findChildViewById(rootView, id);
      if (currentExerciseTextViewOld == null) {
        break missingId;
      }

      id = R.id.exerciseListLayout;
      LinearLayout exerciseListLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseListLayout == null) {
        break missingId;
      }

      // The lookup order follows the field order, not the layout structure. If both
      // exercise_name_layout and a later ID were missing, only exercise_name_layout would be
      // reported, because the first break ends the block.
      id = R.id.exercise_name_layout;
      ConstraintLayout exerciseNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameLayout == null) {
        break missingId;
      }

      id = R.id.exercise_time_textView;
      TextView exerciseTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimeTextView == null) {
        break missingId;
      }

      id = R.id.exercise_time_textView_old;
      TextView exerciseTimeTextViewOld = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimeTextViewOld == null) {
        break missingId;
      }

      id = R.id.finishedMiddle;
      LinearLayout finishedMiddle = ViewBindings.findChildViewById(rootView, id);
      if (finishedMiddle == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView14dfdf;
      ImageView imageView14dfdf = ViewBindings.findChildViewById(rootView, id);
      if (imageView14dfdf == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imgMusicPlayer;
      RelativeLayout imgMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicPlayer == null) {
        break missingId;
      }

      id = R.id.imgPrev;
      ImageView imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lockedView;
      RelativeLayout lockedView = ViewBindings.findChildViewById(rootView, id);
      if (lockedView == null) {
        break missingId;
      }

      id = R.id.nextExerciseLayout;
      LinearLayout nextExerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextExerciseLayout == null) {
        break missingId;
      }

      id = R.id.nextExerciseLayout0ld;
      ImageView nextExerciseLayout0ld = ViewBindings.findChildViewById(rootView, id);
      if (nextExerciseLayout0ld == null) {
        break missingId;
      }

      id = R.id.nextExetciseTextView;
      TextView nextExetciseTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextExetciseTextView == null) {
        break missingId;
      }

      id = R.id.nextImageView;
      ImageView nextImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.packImageView;
      ImageView packImageView = ViewBindings.findChildViewById(rootView, id);
      if (packImageView == null) {
        break missingId;
      }

      id = R.id.packImageView2;
      ImageView packImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (packImageView2 == null) {
        break missingId;
      }

      id = R.id.packTextView;
      TextView packTextView = ViewBindings.findChildViewById(rootView, id);
      if (packTextView == null) {
        break missingId;
      }

      id = R.id.packTextView2;
      TextView packTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (packTextView2 == null) {
        break missingId;
      }

      // The ID keeps its underscore and capital G, R.id.play_pause_backGround, while the field
      // becomes playPauseBackGround.
      id = R.id.play_pause_backGround;
      ImageView playPauseBackGround = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBackGround == null) {
        break missingId;
      }

      id = R.id.play_pause_backGround_old;
      ImageView playPauseBackGroundOld = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBackGroundOld == null) {
        break missingId;
      }

      id = R.id.playPauseImageView;
      ImageView playPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (playPauseImageView == null) {
        break missingId;
      }

      id = R.id.playPauseImageView_old;
      ImageView playPauseImageViewOld = ViewBindings.findChildViewById(rootView, id);
      if (playPauseImageViewOld == null) {
        break missingId;
      }

      id = R.id.playPauseLayout;
      RelativeLayout playPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (playPauseLayout == null) {
        break missingId;
      }

      id = R.id.playPauseLayout_old;
      RelativeLayout playPauseLayoutOld = ViewBindings.findChildViewById(rootView, id);
      if (playPauseLayoutOld == null) {
        break missingId;
      }

      // Typed with a class from an outside slide-to-confirm library. Like every other view here it
      // is required, so its absence stops binding.
      id = R.id.slideToActView;
      SlideToActView slideToActView = ViewBindings.findChildViewById(rootView, id);
      if (slideToActView == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.test;
      LinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.timeLeftMin;
      TextView timeLeftMin = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftMin == null) {
        break missingId;
      }

      id = R.id.timeLeftText;
      TextView timeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      // R.id.top_cardView maps to topCardView. The view must be an androidx CardView or a subclass
      // of it.
      id = R.id.top_cardView;
      CardView topCardView = ViewBindings.findChildViewById(rootView, id);
      if (topCardView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topTimeLeft;
      RelativeLayout topTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (topTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvCalBurned;
      TextView tvCalBurned = ViewBindings.findChildViewById(rootView, id);
      if (tvCalBurned == null) {
        break missingId;
      }

      id = R.id.tvCurrentWorkOut;
      TextView tvCurrentWorkOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWorkOut == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every earlier lookup produced a
      // non-null view.
      id = R.id.youtubeImageView;
      ImageView youtubeImageView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every child lookup has passed.
      // A root of the wrong class therefore still gets all its children checked first, and then
      // fails with ClassCastException. The argument order must match the constructor's parameter
      // order exactly.
      return new ActivityExerciseNewBinding((LinearLayout) rootView, barBtnNextWorkout, barBtnPause,
          barBtnPlay, barBtnPrevWorkout, bottomBar, bottomButtons, bottomFinished, btnLockScreen,
          circularProgressBar, circularSeekBar, congratsTextView, currentExerciseTextView,
          currentExerciseTextViewOld, exerciseListLayout, exerciseNameLayout, exerciseTimeTextView,
          exerciseTimeTextViewOld, finishedMiddle, imageView12, imageView13, imageView14,
          imageView14dfdf, imageView15, imageView16, imageView21, imageView23, imgMusicPlayer,
          imgPrev, infoImage, layoutTop, lockedView, nextExerciseLayout, nextExerciseLayout0ld,
          nextExetciseTextView, nextImageView, nextTextView, packImageView, packImageView2,
          packTextView, packTextView2, playPauseBackGround, playPauseBackGroundOld, playPauseImageView,
          playPauseImageViewOld, playPauseLayout, playPauseLayoutOld, slideToActView,
          storiesProgressView, test, textView25, timeLeftMin, timeLeftText, topCardView, topLayout,
          topTimeLeft, tvCalBurned, tvCurrentWorkOut, tvDuration, viewKonfetti, youtubeImageView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable. For example, if tvDuration were absent, id would still hold R.id.tvDuration when
    // the block ended, and the message would end with the resource name for that ID, including its
    // package and the type id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported. Later lookups are never attempted once a break has
    // happened, so fixing one missing view may expose the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
