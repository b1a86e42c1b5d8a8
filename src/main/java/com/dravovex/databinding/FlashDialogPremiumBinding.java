/*
 * Binds the flash_dialog_premium layout to typed fields for its cards, image, price and label text
 * views and a plain View. Callers get an instance from either inflate overload, which inflate the
 * layout and pass the root to bind, or they call bind on a view they already hold. bind resolves
 * each child by resource id, in a fixed order, and throws on the first one it cannot find. A
 * returned instance therefore has every field set, and none of them can change afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class FlashDialogPremiumBinding implements ViewBinding {
  /**
   * Same object as maincardview, because the layout's root both is the binding root and carries
   * that id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goldIcon;

  /**
   * Typed as plain View, so the layout may use any view class under this id without the lookup
   * failing.
   */
  @NonNull
  public final View goldView;

  @NonNull
  public final RelativeLayout imgBox;

  @NonNull
  public final RelativeLayout maincardview;

  @NonNull
  public final CardView premiumcardImage;

  @NonNull
  public final CardView premiumcardview;

  @NonNull
  public final RelativeLayout relprice;

  @NonNull
  public final TextView textFlash;

  @NonNull
  public final TextView textFlash2;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceOFF;

  @NonNull
  public final TextView textPriceOFFpercentage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView topchiptext;

  /**
   * Reachable only through bind, which supplies each argument only after its null check.
   */
  private FlashDialogPremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView goldIcon, @NonNull View goldView, @NonNull RelativeLayout imgBox,
      @NonNull RelativeLayout maincardview, @NonNull CardView premiumcardImage,
      @NonNull CardView premiumcardview, @NonNull RelativeLayout relprice,
      @NonNull TextView textFlash, @NonNull TextView textFlash2, @NonNull TextView textPrice,
      @NonNull TextView textPriceOFF, @NonNull TextView textPriceOFFpercentage,
      @NonNull TextView textView, @NonNull TextView topchiptext) {
    this.rootView = rootView;
    this.goldIcon = goldIcon;
    this.goldView = goldView;
    this.imgBox = imgBox;
    this.maincardview = maincardview;
    this.premiumcardImage = premiumcardImage;
    this.premiumcardview = premiumcardview;
    this.relprice = relprice;
    this.textFlash = textFlash;
    this.textFlash2 = textFlash2;
    this.textPrice = textPrice;
    this.textPriceOFF = textPriceOFF;
    this.textPriceOFFpercentage = textPriceOFFpercentage;
    this.textView = textView;
    this.topchiptext = topchiptext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashDialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params. The caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashDialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root itself. Attaching is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.flash_dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashDialogPremiumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labelled block: a break skips the constructor call and reaches the throw with id set to the
    // lookup that failed.
    missingId: {
      // The resource ids here use underscores while the fields use camelCase. The lookup depends
      // only on the id.
      id = R.id.gold_icon;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.gold_view;
      View goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      id = R.id.imgBox;
      RelativeLayout imgBox = ViewBindings.findChildViewById(rootView, id);
      if (imgBox == null) {
        break missingId;
      }

      // The root carries this id, and a child lookup does not search the root, so a cast is used
      // instead. A root of another type fails here with ClassCastException.
      RelativeLayout maincardview = (RelativeLayout) rootView;

      id = R.id.premiumcardImage;
      CardView premiumcardImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumcardImage == null) {
        break missingId;
      }

      id = R.id.premiumcardview;
      CardView premiumcardview = ViewBindings.findChildViewById(rootView, id);
      if (premiumcardview == null) {
        break missingId;
      }

      id = R.id.relprice;
      RelativeLayout relprice = ViewBindings.findChildViewById(rootView, id);
      if (relprice == null) {
        break missingId;
      }

      id = R.id.textFlash;
      TextView textFlash = ViewBindings.findChildViewById(rootView, id);
      if (textFlash == null) {
        break missingId;
      }

      id = R.id.textFlash2;
      TextView textFlash2 = ViewBindings.findChildViewById(rootView, id);
      if (textFlash2 == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPriceOFF;
      TextView textPriceOFF = ViewBindings.findChildViewById(rootView, id);
      if (textPriceOFF == null) {
        break missingId;
      }

      id = R.id.textPriceOFFpercentage;
      TextView textPriceOFFpercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPriceOFFpercentage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topchiptext;
      TextView topchiptext = ViewBindings.findChildViewById(rootView, id);
      if (topchiptext == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several arguments share a
      // type, so a swap would still compile.
      return new FlashDialogPremiumBinding((RelativeLayout) rootView, goldIcon, goldView, imgBox,
          maincardview, premiumcardImage, premiumcardview, relprice, textFlash, textFlash2,
          textPrice, textPriceOFF, textPriceOFFpercentage, textView, topchiptext);
    }
    // Example: if textPrice is missing, id is still R.id.textPrice here, and the exception text
    // names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
