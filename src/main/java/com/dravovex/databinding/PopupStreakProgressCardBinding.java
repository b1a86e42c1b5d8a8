/*
 * Binds the popup_streak_progress_card layout, whose root is a CardView. bind looks up the Lottie
 * animation view and two text views by id, and throws for the first one that is absent. The
 * streakCard field is the root itself, cast rather than found, so it and getRoot refer to the same
 * view.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravovex.R;

public final class PopupStreakProgressCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView lottieFire;

  /**
   * Same CardView instance as the private rootView.
   */
  @NonNull
  public final CardView streakCard;

  @NonNull
  public final TextView streakEmoji;

  @NonNull
  public final TextView streakProgressText;

  private PopupStreakProgressCardBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView lottieFire, @NonNull CardView streakCard,
      @NonNull TextView streakEmoji, @NonNull TextView streakProgressText) {
    this.rootView = rootView;
    this.lottieFire = lottieFire;
    this.streakCard = streakCard;
    this.streakEmoji = streakEmoji;
    this.streakProgressText = streakProgressText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStreakProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStreakProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params only and adds the view itself when asked; a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.popup_streak_progress_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStreakProgressCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids in this layout use underscores, such as lottie_fire, while the fields use camelCase.
      id = R.id.lottie_fire;
      LottieAnimationView lottieFire = ViewBindings.findChildViewById(rootView, id);
      if (lottieFire == null) {
        break missingId;
      }

      // No lookup and no null check here. The root itself is used, and a root that is not a
      // CardView throws a ClassCastException at this line.
      CardView streakCard = (CardView) rootView;

      id = R.id.streak_emoji;
      TextView streakEmoji = ViewBindings.findChildViewById(rootView, id);
      if (streakEmoji == null) {
        break missingId;
      }

      id = R.id.streak_progress_text;
      TextView streakProgressText = ViewBindings.findChildViewById(rootView, id);
      if (streakProgressText == null) {
        break missingId;
      }

      return new PopupStreakProgressCardBinding((CardView) rootView, lottieFire, streakCard,
          streakEmoji, streakProgressText);
    }
    // A failed lookup reports its resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
