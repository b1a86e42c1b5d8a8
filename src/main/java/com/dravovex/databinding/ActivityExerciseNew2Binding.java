/*
 * Binds the activity_exercise_new_2 layout to typed references. The static inflate methods build
 * the view tree, and bind walks that tree looking up each required child by id. The private
 * constructor then stores each view bind found in a final field. Callers reach the views through
 * the public fields and reach the tree's top through getRoot. The lookups run in a fixed order
 * inside one labeled block, and the first id not found ends the search with a NullPointerException
 * naming that resource, so a binding either has every view or is never created.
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
 * Holds one reference per required view of the layout. Every field is final and is set only by the
 * private constructor, and the only caller shown is bind, which passes views it has already
 * checked. So an instance never holds a null field.
 */
public final class ActivityExerciseNew2Binding implements ViewBinding {
  /**
   * Top of the tree, kept private and handed out by getRoot. It is the same object bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the layout id it is named after. Ids written with
   * underscores map to camel case, e.g. bottom_buttons becomes bottomButtons, and a mixed-case
   * part is kept as written, so play_pause_backGround becomes playPauseBackGround. Every one of
   * these views is required: if any is absent from the layout, bind throws.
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

  @NonNull
  public final ImageView buttonPause;

  @NonNull
  public final ImageView buttonPlay;

  /**
   * Declared as the library's CircularProgressBar type, so the view under this id in the layout
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * Declared with the app's own CircularSeekBar type from com.dravovex.aravind. As with the other
   * custom types here, the view under the id must match it.
   */
  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final TextView congratsTextView;

  @NonNull
  public final TextView currentExerciseTextView;

  @NonNull
  public final LinearLayout exerciseListLayout;

  /**
   * The only ConstraintLayout among the fields. If the layout changes this view's class, the
   * field, the constructor parameter and the local in bind must all change together.
   */
  @NonNull
  public final ConstraintLayout exerciseNameLayout;

  @NonNull
  public final TextView exerciseTimeTextView;

  @NonNull
  public final LinearLayout finishedMiddle;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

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
  /**
   * Declared as a RelativeLayout, not an ImageView, so bind requires a RelativeLayout under this
   * id.
   */
  @NonNull
  public final RelativeLayout imgMusicPlayer;

  @NonNull
  public final ImageView imgNext;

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

  @NonNull
  public final TextView nextExetciseTextView;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final ImageView packImageView;

  @NonNull
  public final TextView packTextView;

  @NonNull
  public final ImageView playPauseBackGround;

  @NonNull
  public final ImageView playPauseImageView;

  @NonNull
  public final RelativeLayout playPauseLayout;

  /**
   * Typed as the library SlideToActView. Bind assigns the lookup result to this type, so a
   * different class under the id fails there rather than later.
   */
  @NonNull
  public final SlideToActView slideToActView;

  /**
   * Uses the app's StoriesProgressView class from its ui.stories package.
   */
  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final LinearLayout test;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView timeLeftMin;

  @NonNull
  public final TextView timeLeftText;

  /**
   * The only CardView field, so the id top_cardView must stay on a CardView or a subclass of it.
   */
  @NonNull
  public final CardView topCardView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout topTimeLeft;

  @NonNull
  public final TextView tvBigTimer;

  @NonNull
  public final TextView tvCalBurned;

  @NonNull
  public final TextView tvCurrentWorkOut;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExTitle;

  /**
   * Typed as the konfetti library's KonfettiView from its xml module.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  @NonNull
  public final ImageView youtubeImageView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Parameters are positional and match the order of the call in bind one for one. Adding or
   * removing a view therefore means editing the field list, this parameter list, the assignments
   * and that call in the same position.
   */
  private ActivityExerciseNew2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout barBtnNextWorkout, @NonNull RelativeLayout barBtnPause,
      @NonNull RelativeLayout barBtnPlay, @NonNull RelativeLayout barBtnPrevWorkout,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout bottomButtons,
      @NonNull LinearLayout bottomFinished, @NonNull RelativeLayout btnLockScreen,
      @NonNull ImageView buttonPause, @NonNull ImageView buttonPlay,
      @NonNull CircularProgressBar circularProgressBar, @NonNull CircularSeekBar circularSeekBar,
      @NonNull TextView congratsTextView, @NonNull TextView currentExerciseTextView,
      @NonNull LinearLayout exerciseListLayout, @NonNull ConstraintLayout exerciseNameLayout,
      @NonNull TextView exerciseTimeTextView, @NonNull LinearLayout finishedMiddle,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imageView14dfdf,
      @NonNull ImageView imageView15,
      @NonNull ImageView imageView16,
      @NonNull ImageView imageView21,
      @NonNull ImageView imageView23, @NonNull RelativeLayout imgMusicPlayer,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrev, @NonNull ImageView infoImage,
      @NonNull RelativeLayout layoutTop, @NonNull RelativeLayout lockedView,
      @NonNull LinearLayout nextExerciseLayout, @NonNull TextView nextExetciseTextView,
      @NonNull ImageView nextImageView, @NonNull TextView nextTextView,
      @NonNull ImageView packImageView, @NonNull TextView packTextView,
      @NonNull ImageView playPauseBackGround, @NonNull ImageView playPauseImageView,
      @NonNull RelativeLayout playPauseLayout, @NonNull SlideToActView slideToActView,
      @NonNull StoriesProgressView storiesProgressView, @NonNull LinearLayout test,
      @NonNull TextView textView25, @NonNull TextView timeLeftMin, @NonNull TextView timeLeftText,
      @NonNull CardView topCardView, @NonNull RelativeLayout topLayout,
      @NonNull RelativeLayout topTimeLeft, @NonNull TextView tvBigTimer,
      @NonNull TextView tvCalBurned, @NonNull TextView tvCurrentWorkOut,
      @NonNull TextView tvDuration, @NonNull TextView tvExTitle,
      @NonNull KonfettiView viewKonfetti, @NonNull ImageView youtubeImageView) {
    // Plain stores with no checks of their own. The non-null guarantee for each field comes
    // entirely from bind.
    this.rootView = rootView;
    this.barBtnNextWorkout = barBtnNextWorkout;
    this.barBtnPause = barBtnPause;
    this.barBtnPlay = barBtnPlay;
    this.barBtnPrevWorkout = barBtnPrevWorkout;
    this.bottomBar = bottomBar;
    this.bottomButtons = bottomButtons;
    this.bottomFinished = bottomFinished;
    this.btnLockScreen = btnLockScreen;
    this.buttonPause = buttonPause;
    this.buttonPlay = buttonPlay;
    this.circularProgressBar = circularProgressBar;
    this.circularSeekBar = circularSeekBar;
    this.congratsTextView = congratsTextView;
    this.currentExerciseTextView = currentExerciseTextView;
    this.exerciseListLayout = exerciseListLayout;
    this.exerciseNameLayout = exerciseNameLayout;
    this.exerciseTimeTextView = exerciseTimeTextView;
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
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.infoImage = infoImage;
    this.layoutTop = layoutTop;
    this.lockedView = lockedView;
    this.nextExerciseLayout = nextExerciseLayout;
    this.nextExetciseTextView = nextExetciseTextView;
    this.nextImageView = nextImageView;
    this.nextTextView = nextTextView;
    this.packImageView = packImageView;
    this.packTextView = packTextView;
    this.playPauseBackGround = playPauseBackGround;
    this.playPauseImageView = playPauseImageView;
    this.playPauseLayout = playPauseLayout;
    this.slideToActView = slideToActView;
    this.storiesProgressView = storiesProgressView;
    this.test = test;
    this.textView25 = textView25;
    this.timeLeftMin = timeLeftMin;
    this.timeLeftText = timeLeftText;
    this.topCardView = topCardView;
    this.topLayout = topLayout;
    this.topTimeLeft = topTimeLeft;
    this.tvBigTimer = tvBigTimer;
    this.tvCalBurned = tvCalBurned;
    this.tvCurrentWorkOut = tvCurrentWorkOut;
    this.tvDuration = tvDuration;
    this.tvExTitle = tvExTitle;
    this.viewKonfetti = viewKonfetti;
    this.youtubeImageView = youtubeImageView;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The return type is narrowed to
   * LinearLayout, which Java allows because overriding methods may return a subtype.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, the root's own layout attributes get no container to
   * be read against, and nothing is added anywhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityExerciseNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent before binding. Any required view missing
   * from the inflated layout makes this throw, just as bind does.
   */
  @NonNull
  public static ActivityExerciseNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that LayoutInflater returns the layout's own root
    // instead of parent. When parent is given, it only supplies the LayoutParams type used to read
    // the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_exercise_new_2, parent, false);
    // Attaching is done here by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the same root is passed to bind whether or not it now
    // sits inside parent.
    return bind(root);
  }

  /**
   * Can be used on a tree inflated elsewhere, e.g. by setContentView. The view passed must be the
   * layout's LinearLayout root itself, not a container around it, because the cast at the end
   * needs a LinearLayout.
   */
  @NonNull
  public static ActivityExerciseNew2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, and the code after the block can name it.
    int id;
    // A labeled block serves as the single exit for every failed lookup. Each break skips the
    // remaining lookups and the return, and lands on the throw after the block. The label shares
    // its name with the String local declared below, which is allowed because Java keeps labels
    // and variables in separate namespaces.
    missingId: {
      // Each step sets id before searching, so whichever lookup fails, id already holds that
      // lookup's id. ViewBindings.findChildViewById searches the children of rootView and their
      // subtrees, returns null when no view has the id, and does not match rootView's own id.
      id = R.id.barBtnNextWorkout;
      // The generic result is assigned without an explicit cast. If the view under this id is some
      // other class, a ClassCastException is thrown here instead of the NullPointerException used
      // for absent ids.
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

      // Snake_case ids such as bottom_buttons are looked up by their layout name but stored under
      // the camel-case field name. The same holds for bottom_finished, exercise_name_layout and
      // the others below.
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

      id = R.id.buttonPause;
      ImageView buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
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

      id = R.id.exerciseListLayout;
      LinearLayout exerciseListLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseListLayout == null) {
        break missingId;
      }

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

      id = R.id.finishedMiddle;
      LinearLayout finishedMiddle = ViewBindings.findChildViewById(rootView, id);
      if (finishedMiddle == null) {
        break missingId;
      }

      // The order of checks decides which id is reported. If both imageView12 and youtubeImageView
      // were absent, the break here fires first, so the message names imageView12 and the later
      // lookups never run.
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

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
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

      id = R.id.packTextView;
      TextView packTextView = ViewBindings.findChildViewById(rootView, id);
      if (packTextView == null) {
        break missingId;
      }

      // The id play_pause_backGround keeps its capital G in the field name playPauseBackGround,
      // since only the underscores are dropped.
      id = R.id.play_pause_backGround;
      ImageView playPauseBackGround = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBackGround == null) {
        break missingId;
      }

      id = R.id.playPauseImageView;
      ImageView playPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (playPauseImageView == null) {
        break missingId;
      }

      id = R.id.playPauseLayout;
      RelativeLayout playPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (playPauseLayout == null) {
        break missingId;
      }

      // Past this point the lookups continue in the same fixed order, so a layout missing several
      // views still reports only the earliest one in this sequence.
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

      id = R.id.tvBigTimer;
      TextView tvBigTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTimer == null) {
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

      id = R.id.tvExTitle;
      TextView tvExTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExTitle == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // The last of the 57 lookups. Passing this check means every required view was found.
      id = R.id.youtubeImageView;
      ImageView youtubeImageView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImageView == null) {
        break missingId;
      }

      // Reached only when all 57 lookups found a view. The arguments follow the constructor's
      // parameter order exactly. The cast of rootView to LinearLayout is the one condition not
      // covered by the null checks, so a root of another type throws ClassCastException here even
      // when every child was found.
      return new ActivityExerciseNew2Binding((LinearLayout) rootView, barBtnNextWorkout,
          barBtnPause, barBtnPlay, barBtnPrevWorkout, bottomBar, bottomButtons, bottomFinished,
          btnLockScreen, buttonPause, buttonPlay, circularProgressBar, circularSeekBar,
          congratsTextView, currentExerciseTextView, exerciseListLayout, exerciseNameLayout,
          exerciseTimeTextView, finishedMiddle, imageView12, imageView13, imageView14,
          imageView14dfdf, imageView15, imageView16, imageView21, imageView23, imgMusicPlayer,
          imgNext, imgPrev, infoImage, layoutTop, lockedView, nextExerciseLayout,
          nextExetciseTextView, nextImageView, nextTextView, packImageView, packTextView,
          playPauseBackGround, playPauseImageView, playPauseLayout, slideToActView,
          storiesProgressView, test, textView25, timeLeftMin, timeLeftText, topCardView, topLayout,
          topTimeLeft, tvBigTimer, tvCalBurned, tvCurrentWorkOut, tvDuration, tvExTitle,
          viewKonfetti, youtubeImageView);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns that
    // numeric id into its full package:type/entry name, so the message shows the id's name rather
    // than a number. If the id is unknown to these resources, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException whose text ends with the resource name.
    // For example, if buttonPlay were removed from the layout, the message would end in
    // id/buttonPlay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
