/*
 * Binds the activity_splash layout. inflate builds the view tree and passes its root to bind,
 * which looks up three required children by id and either returns a holder of final references or
 * throws, naming the first one absent.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSplash;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  /**
   * Called only by bind once all three lookups succeed; it stores the references without further
   * checks.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageSplash,
      @NonNull ImageView imageView3, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageSplash = imageSplash;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching happens on the next lines, so
    // root stays the inflated layout, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Checked in the order imageSplash, imageView3, textView3; with both imageView3 and
      // textView3 absent, the error names imageView3.
      id = R.id.imageSplash;
      ImageView imageSplash = ViewBindings.findChildViewById(rootView, id);
      if (imageSplash == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, imageSplash, imageView3,
          textView3);
    }
    // Here id holds the failed lookup's id, which becomes a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
