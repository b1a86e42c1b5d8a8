/*
 * Wraps a view tree built from the fragment_me layout and exposes each required child as a typed,
 * final field so callers avoid repeated lookups. Both inflate overloads end in bind, which looks
 * up every child by its R.id constant in a fixed order and only then calls the private
 * constructor. If any lookup returns null, bind throws a NullPointerException that names the
 * missing resource instead of returning a partial binding. An instance holds no state beyond these
 * references, all set once during construction.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that guarantees every field passed the null checks in bind.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to RelativeLayout; getRoot returns it, so the layout's top
   * element must be a RelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here down holds the child found under the R.id constant of the same
   * spelling; renaming an ID in the layout without renaming the field breaks compilation of bind,
   * not just behavior at run time.
   */
  @NonNull
  public final RelativeLayout clickAccountAndSync;

  @NonNull
  public final RelativeLayout clickBackup;

  @NonNull
  public final RelativeLayout clickBackupSteps;

  @NonNull
  public final RelativeLayout clickChangeLang;

  @NonNull
  public final RelativeLayout clickChangePref;

  /**
   * Unlike the other click fields this one is a LinearLayout; the declared type must match the
   * element in the layout, since the generic lookup result is cast on assignment in bind and a
   * mismatch surfaces as a ClassCastException there.
   */
  @NonNull
  public final LinearLayout clickClearStreaks;

  @NonNull
  public final RelativeLayout clickDeleteUserData;

  @NonNull
  public final RelativeLayout clickGetPremium;

  @NonNull
  public final RelativeLayout clickLogin;

  @NonNull
  public final RelativeLayout clickPrivacyPolicy;

  @NonNull
  public final RelativeLayout clickRateUs;

  @NonNull
  public final RelativeLayout clickStreak;

  @NonNull
  public final RelativeLayout clickStreakWidget;

  @NonNull
  public final RelativeLayout clickSyncSteps;

  @NonNull
  public final RelativeLayout clickTellAFriend;

  @NonNull
  public final RelativeLayout clickTermsOfUse;

  /**
   * The ImageView fields from here through img88sdsd are matched to IDs purely by spelling, so
   * their names carry no meaning beyond that match.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img322;

  @NonNull
  public final ImageView img3223;

  @NonNull
  public final ImageView img32233;

  @NonNull
  public final ImageView img3223w;

  @NonNull
  public final ImageView img322sd;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img5687;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img7565;

  @NonNull
  public final ImageView img76;

  @NonNull
  public final ImageView img78;

  @NonNull
  public final ImageView img7e34;

  @NonNull
  public final ImageView img88;

  @NonNull
  public final ImageView img88sdsd;

  /**
   * The LinearLayout fields from here through test are located the same way; their declared type
   * has to agree with the layout just as for the click fields.
   */
  @NonNull
  public final LinearLayout layoutAccountAndSync;

  @NonNull
  public final LinearLayout layoutBackupSteps;

  @NonNull
  public final LinearLayout layoutStreakWidget;

  @NonNull
  public final LinearLayout layoutSyncSteps;

  @NonNull
  public final LinearLayout layoutViewStreak;

  @NonNull
  public final LinearLayout premiumCard;

  /**
   * The only ProgressBar in the binding; it must be a ProgressBar or a subclass of it in the
   * layout.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout settingsList;

  @NonNull
  public final LinearLayout test;

  /**
   * The TextView fields from here to the end are the last lookups bind performs, so a missing one
   * is reported only after all earlier IDs resolved.
   */
  @NonNull
  public final TextView textLoginLogout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Parameter order must match the argument order in the return statement of bind; many neighbors
   * share a type, so swapping two of them still compiles but wires the wrong view to a field.
   */
  private FragmentMeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickAccountAndSync, @NonNull RelativeLayout clickBackup,
      @NonNull RelativeLayout clickBackupSteps, @NonNull RelativeLayout clickChangeLang,
      @NonNull RelativeLayout clickChangePref, @NonNull LinearLayout clickClearStreaks,
      @NonNull RelativeLayout clickDeleteUserData, @NonNull RelativeLayout clickGetPremium,
      @NonNull RelativeLayout clickLogin, @NonNull RelativeLayout clickPrivacyPolicy,
      @NonNull RelativeLayout clickRateUs, @NonNull RelativeLayout clickStreak,
      @NonNull RelativeLayout clickStreakWidget, @NonNull RelativeLayout clickSyncSteps,
      @NonNull RelativeLayout clickTellAFriend, @NonNull RelativeLayout clickTermsOfUse,
      @NonNull ImageView img1, @NonNull ImageView img3, @NonNull ImageView img322,
      @NonNull ImageView img3223, @NonNull ImageView img32233, @NonNull ImageView img3223w,
      @NonNull ImageView img322sd, @NonNull ImageView img5, @NonNull ImageView img5687,
      @NonNull ImageView img6, @NonNull ImageView img7, @NonNull ImageView img7565,
      @NonNull ImageView img76, @NonNull ImageView img78, @NonNull ImageView img7e34,
      @NonNull ImageView img88, @NonNull ImageView img88sdsd,
      @NonNull LinearLayout layoutAccountAndSync, @NonNull LinearLayout layoutBackupSteps,
      @NonNull LinearLayout layoutStreakWidget, @NonNull LinearLayout layoutSyncSteps,
      @NonNull LinearLayout layoutViewStreak, @NonNull LinearLayout premiumCard,
      @NonNull ProgressBar progressBar2, @NonNull LinearLayout progressLayout,
      @NonNull LinearLayout settingsList, @NonNull LinearLayout test,
      @NonNull TextView textLoginLogout, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView27, @NonNull TextView tvAppVersion) {
    // Plain reference assignment; the constructor does no checking because bind has already
    // rejected null views.
    this.rootView = rootView;
    this.clickAccountAndSync = clickAccountAndSync;
    this.clickBackup = clickBackup;
    this.clickBackupSteps = clickBackupSteps;
    this.clickChangeLang = clickChangeLang;
    this.clickChangePref = clickChangePref;
    this.clickClearStreaks = clickClearStreaks;
    this.clickDeleteUserData = clickDeleteUserData;
    this.clickGetPremium = clickGetPremium;
    this.clickLogin = clickLogin;
    this.clickPrivacyPolicy = clickPrivacyPolicy;
    this.clickRateUs = clickRateUs;
    this.clickStreak = clickStreak;
    this.clickStreakWidget = clickStreakWidget;
    this.clickSyncSteps = clickSyncSteps;
    this.clickTellAFriend = clickTellAFriend;
    this.clickTermsOfUse = clickTermsOfUse;
    this.img1 = img1;
    this.img3 = img3;
    this.img322 = img322;
    this.img3223 = img3223;
    this.img32233 = img32233;
    this.img3223w = img3223w;
    this.img322sd = img322sd;
    this.img5 = img5;
    this.img5687 = img5687;
    this.img6 = img6;
    this.img7 = img7;
    this.img7565 = img7565;
    this.img76 = img76;
    this.img78 = img78;
    this.img7e34 = img7e34;
    this.img88 = img88;
    this.img88sdsd = img88sdsd;
    this.layoutAccountAndSync = layoutAccountAndSync;
    this.layoutBackupSteps = layoutBackupSteps;
    this.layoutStreakWidget = layoutStreakWidget;
    this.layoutSyncSteps = layoutSyncSteps;
    this.layoutViewStreak = layoutViewStreak;
    this.premiumCard = premiumCard;
    this.progressBar2 = progressBar2;
    this.progressLayout = progressLayout;
    this.settingsList = settingsList;
    this.test = test;
    this.textLoginLogout = textLoginLogout;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView27 = textView27;
    this.tvAppVersion = tvAppVersion;
  }

  /**
   * Satisfies ViewBinding so generic code can reach the top view without knowing this class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // When inflate attached the view to a parent, this is still the inflated view, not the parent.
    return rootView;
  }

  /**
   * Convenience form for inflating with no parent; no parent means the root's own layout_
   * attributes get no LayoutParams from a container.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required here: attaching with a null parent would reach parent.addView and
    // throw.
    return inflate(inflater, null, false);
  }

  /**
   * A caller that asks to attach must pass a non-null parent; with attachToParent false the parent
   * may be null and is only used by the inflater.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the inflater never attaches itself; a non-null parent still lets
    // LayoutInflater build matching LayoutParams for the root, and attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // Attaching after inflation keeps root as the inflated view rather than the parent, which is
    // what bind needs to search.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone gives no typed references; bind validates and collects them.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains every listed ID, not only on a view produced by
   * inflate, so it suits a view that was inflated elsewhere.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it is exactly the ID that
    // failed.
    int id;
    // Labeled block: every break jumps past the return to the error path below, which keeps each
    // check to one line and the failing ID in the variable id.
    missingId: {
      // Lookup order decides which ID an error names: if clickBackup and tvAppVersion were both
      // absent, the break happens at clickBackup while id still equals R.id.clickBackup, so only
      // that name appears in the message.
      id = R.id.clickAccountAndSync;
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing matches, which is what the null check relies on.
      RelativeLayout clickAccountAndSync = ViewBindings.findChildViewById(rootView, id);
      if (clickAccountAndSync == null) {
        break missingId;
      }

      id = R.id.clickBackup;
      RelativeLayout clickBackup = ViewBindings.findChildViewById(rootView, id);
      if (clickBackup == null) {
        break missingId;
      }

      id = R.id.clickBackupSteps;
      RelativeLayout clickBackupSteps = ViewBindings.findChildViewById(rootView, id);
      if (clickBackupSteps == null) {
        break missingId;
      }

      id = R.id.clickChangeLang;
      RelativeLayout clickChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (clickChangeLang == null) {
        break missingId;
      }

      id = R.id.clickChangePref;
      RelativeLayout clickChangePref = ViewBindings.findChildViewById(rootView, id);
      if (clickChangePref == null) {
        break missingId;
      }

      id = R.id.clickClearStreaks;
      // The cast to LinearLayout happens on assignment, so a view of another type under this ID
      // throws ClassCastException here rather than taking the missing-ID path.
      LinearLayout clickClearStreaks = ViewBindings.findChildViewById(rootView, id);
      if (clickClearStreaks == null) {
        break missingId;
      }

      id = R.id.clickDeleteUserData;
      RelativeLayout clickDeleteUserData = ViewBindings.findChildViewById(rootView, id);
      if (clickDeleteUserData == null) {
        break missingId;
      }

      id = R.id.clickGetPremium;
      RelativeLayout clickGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (clickGetPremium == null) {
        break missingId;
      }

      id = R.id.clickLogin;
      RelativeLayout clickLogin = ViewBindings.findChildViewById(rootView, id);
      if (clickLogin == null) {
        break missingId;
      }

      id = R.id.clickPrivacyPolicy;
      RelativeLayout clickPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clickPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clickRateUs;
      RelativeLayout clickRateUs = ViewBindings.findChildViewById(rootView, id);
      if (clickRateUs == null) {
        break missingId;
      }

      id = R.id.clickStreak;
      RelativeLayout clickStreak = ViewBindings.findChildViewById(rootView, id);
      if (clickStreak == null) {
        break missingId;
      }

      id = R.id.clickStreakWidget;
      RelativeLayout clickStreakWidget = ViewBindings.findChildViewById(rootView, id);
      if (clickStreakWidget == null) {
        break missingId;
      }

      id = R.id.clickSyncSteps;
      RelativeLayout clickSyncSteps = ViewBindings.findChildViewById(rootView, id);
      if (clickSyncSteps == null) {
        break missingId;
      }

      id = R.id.clickTellAFriend;
      RelativeLayout clickTellAFriend = ViewBindings.findChildViewById(rootView, id);
      if (clickTellAFriend == null) {
        break missingId;
      }

      id = R.id.clickTermsOfUse;
      RelativeLayout clickTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (clickTermsOfUse == null) {
        break missingId;
      }

      // The image lookups follow the same pattern; each one that is absent stops the search at
      // that point.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img322;
      ImageView img322 = ViewBindings.findChildViewById(rootView, id);
      if (img322 == null) {
        break missingId;
      }

      id = R.id.img3223;
      ImageView img3223 = ViewBindings.findChildViewById(rootView, id);
      if (img3223 == null) {
        break missingId;
      }

      id = R.id.img32233;
      ImageView img32233 = ViewBindings.findChildViewById(rootView, id);
      if (img32233 == null) {
        break missingId;
      }

      id = R.id.img3223w;
      ImageView img3223w = ViewBindings.findChildViewById(rootView, id);
      if (img3223w == null) {
        break missingId;
      }

      id = R.id.img322sd;
      ImageView img322sd = ViewBindings.findChildViewById(rootView, id);
      if (img322sd == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img5687;
      ImageView img5687 = ViewBindings.findChildViewById(rootView, id);
      if (img5687 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img7565;
      ImageView img7565 = ViewBindings.findChildViewById(rootView, id);
      if (img7565 == null) {
        break missingId;
      }

      id = R.id.img76;
      ImageView img76 = ViewBindings.findChildViewById(rootView, id);
      if (img76 == null) {
        break missingId;
      }

      id = R.id.img78;
      ImageView img78 = ViewBindings.findChildViewById(rootView, id);
      if (img78 == null) {
        break missingId;
      }

      id = R.id.img7e34;
      ImageView img7e34 = ViewBindings.findChildViewById(rootView, id);
      if (img7e34 == null) {
        break missingId;
      }

      id = R.id.img88;
      ImageView img88 = ViewBindings.findChildViewById(rootView, id);
      if (img88 == null) {
        break missingId;
      }

      id = R.id.img88sdsd;
      ImageView img88sdsd = ViewBindings.findChildViewById(rootView, id);
      if (img88sdsd == null) {
        break missingId;
      }

      id = R.id.layoutAccountAndSync;
      LinearLayout layoutAccountAndSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountAndSync == null) {
        break missingId;
      }

      id = R.id.layoutBackupSteps;
      LinearLayout layoutBackupSteps = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupSteps == null) {
        break missingId;
      }

      id = R.id.layoutStreakWidget;
      LinearLayout layoutStreakWidget = ViewBindings.findChildViewById(rootView, id);
      if (layoutStreakWidget == null) {
        break missingId;
      }

      id = R.id.layoutSyncSteps;
      LinearLayout layoutSyncSteps = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyncSteps == null) {
        break missingId;
      }

      id = R.id.layoutViewStreak;
      LinearLayout layoutViewStreak = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStreak == null) {
        break missingId;
      }

      id = R.id.premiumCard;
      LinearLayout premiumCard = ViewBindings.findChildViewById(rootView, id);
      if (premiumCard == null) {
        break missingId;
      }

      // A view found under this ID that is not a ProgressBar fails on the cast, not on the null
      // check.
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.settingsList;
      LinearLayout settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.test;
      LinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.textLoginLogout;
      TextView textLoginLogout = ViewBindings.findChildViewById(rootView, id);
      if (textLoginLogout == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // Last required lookup; passing it means every field argument below is non-null.
      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The cast of rootView is unchecked until this point, so a non-RelativeLayout root with
      // every ID present still fails here with ClassCastException.
      return new FragmentMeBinding((RelativeLayout) rootView, clickAccountAndSync, clickBackup,
          clickBackupSteps, clickChangeLang, clickChangePref, clickClearStreaks,
          clickDeleteUserData, clickGetPremium, clickLogin, clickPrivacyPolicy, clickRateUs,
          clickStreak, clickStreakWidget, clickSyncSteps, clickTellAFriend, clickTermsOfUse, img1,
          img3, img322, img3223, img32233, img3223w, img322sd, img5, img5687, img6, img7, img7565,
          img76, img78, img7e34, img88, img88sdsd, layoutAccountAndSync, layoutBackupSteps,
          layoutStreakWidget, layoutSyncSteps, layoutViewStreak, premiumCard, progressBar2,
          progressLayout, settingsList, test, textLoginLogout, textView13, textView14, textView27,
          tvAppVersion);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // form and itself throws Resources.NotFoundException if the ID is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the non-null contract of the fields; the message names one
    // missing ID, the first in lookup order, not all absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
