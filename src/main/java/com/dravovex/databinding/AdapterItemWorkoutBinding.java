/*
 * Ties the adapter_item_workout layout to typed references: a RelativeLayout root and twenty child
 * views. These are three RelativeLayouts, a Button, a CardView, five ImageViews, a LinearLayout
 * and nine TextViews. The inflate methods create the view and pass it to bind, which looks up all
 * twenty by id in a fixed order and only then builds the instance through the private constructor.
 * If any id is absent, bind throws, so each public field is non-null whenever an instance exists.
 * The class keeps no state beyond these references.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class AdapterItemWorkoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * buttonStart is typed as a RelativeLayout, not a Button; the Button type belongs to
     * buttonStart2. Being final, these fields let callers change the views but never swap them for
     * others.
     */
    @NonNull
    public final RelativeLayout buttonStart;

    @NonNull
    public final Button buttonStart2;

    @NonNull
    public final CardView cardMain;

    @NonNull
    public final RelativeLayout exLayout1;

    @NonNull
    public final RelativeLayout exLayout2;

    @NonNull
    public final ImageView fadingBottom;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView imgLock;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final LinearLayout topl1;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvTotalDuration;

    @NonNull
    public final TextView tvWorkout1;

    @NonNull
    public final TextView tvWorkout2;

    @NonNull
    public final TextView tvWorkout3;

    @NonNull
    public final TextView tvWorkoutTime;

    @NonNull
    public final TextView tvWorkoutTime2;

    @NonNull
    public final TextView tvWorkoutTime3;

    /**
     * Private so only bind can construct an instance; the twenty-one parameters follow the field
     * order, root first, and are stored unchanged.
     */
    private AdapterItemWorkoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout buttonStart, @NonNull Button buttonStart2,
            @NonNull CardView cardMain, @NonNull RelativeLayout exLayout1,
            @NonNull RelativeLayout exLayout2, @NonNull ImageView fadingBottom,
            @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
            @NonNull ImageView imgLock, @NonNull TextView textView23, @NonNull LinearLayout topl1,
            @NonNull TextView tvDay, @NonNull TextView tvTotalDuration,
            @NonNull TextView tvWorkout1, @NonNull TextView tvWorkout2,
            @NonNull TextView tvWorkout3, @NonNull TextView tvWorkoutTime,
            @NonNull TextView tvWorkoutTime2, @NonNull TextView tvWorkoutTime3) {
        this.rootView = rootView;
        this.buttonStart = buttonStart;
        this.buttonStart2 = buttonStart2;
        this.cardMain = cardMain;
        this.exLayout1 = exLayout1;
        this.exLayout2 = exLayout2;
        this.fadingBottom = fadingBottom;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.imgLock = imgLock;
        this.textView23 = textView23;
        this.topl1 = topl1;
        this.tvDay = tvDay;
        this.tvTotalDuration = tvTotalDuration;
        this.tvWorkout1 = tvWorkout1;
        this.tvWorkout2 = tvWorkout2;
        this.tvWorkout3 = tvWorkout3;
        this.tvWorkoutTime = tvWorkoutTime;
        this.tvWorkoutTime2 = tvWorkoutTime2;
        this.tvWorkoutTime3 = tvWorkoutTime3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false give no layout params from a container and leave the root
        // detached, so the caller must add getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemWorkoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here, because inflating with true would return the parent, not the new root
        // that bind needs. The parent only supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.adapter_item_workout, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException; the root
        // is added after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemWorkoutBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it is the id that failed.
        int id;
        // Lookups run in the order the fields are declared, and the first null ends the block, so
        // later ids are never checked. findChildViewById searches rootView's children, not
        // rootView itself.
        missingId: {
            id = R.id.buttonStart;
            RelativeLayout buttonStart = ViewBindings.findChildViewById(rootView, id);
            if (buttonStart == null) {
                break missingId;
            }

            // The generic lookup result is cast to Button on assignment, so a view with this id of
            // another type throws ClassCastException rather than taking the missing-id path.
            id = R.id.buttonStart2;
            Button buttonStart2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonStart2 == null) {
                break missingId;
            }

            id = R.id.cardMain;
            CardView cardMain = ViewBindings.findChildViewById(rootView, id);
            if (cardMain == null) {
                break missingId;
            }

            id = R.id.exLayout1;
            RelativeLayout exLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (exLayout1 == null) {
                break missingId;
            }

            id = R.id.exLayout2;
            RelativeLayout exLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (exLayout2 == null) {
                break missingId;
            }

            id = R.id.fadingBottom;
            ImageView fadingBottom = ViewBindings.findChildViewById(rootView, id);
            if (fadingBottom == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.imgLock;
            ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
            if (imgLock == null) {
                break missingId;
            }

            // Example: if both textView23 and tvDay were missing, the break here leaves id at
            // R.id.textView23, so only that name appears in the message and tvDay is never looked
            // up.
            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.topl1;
            LinearLayout topl1 = ViewBindings.findChildViewById(rootView, id);
            if (topl1 == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvTotalDuration;
            TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDuration == null) {
                break missingId;
            }

            id = R.id.tvWorkout1;
            TextView tvWorkout1 = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkout1 == null) {
                break missingId;
            }

            id = R.id.tvWorkout2;
            TextView tvWorkout2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkout2 == null) {
                break missingId;
            }

            id = R.id.tvWorkout3;
            TextView tvWorkout3 = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkout3 == null) {
                break missingId;
            }

            id = R.id.tvWorkoutTime;
            TextView tvWorkoutTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkoutTime == null) {
                break missingId;
            }

            id = R.id.tvWorkoutTime2;
            TextView tvWorkoutTime2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkoutTime2 == null) {
                break missingId;
            }

            id = R.id.tvWorkoutTime3;
            TextView tvWorkoutTime3 = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkoutTime3 == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeed. The root cast throws
            // ClassCastException if the inflated root is not a RelativeLayout, which is checked
            // only after every child.
            return new AdapterItemWorkoutBinding((RelativeLayout) rootView, buttonStart,
                    buttonStart2, cardMain, exLayout1, exLayout2, fadingBottom, img1, img2, img3,
                    imgLock, textView23, topl1, tvDay, tvTotalDuration, tvWorkout1, tvWorkout2,
                    tvWorkout3, tvWorkoutTime, tvWorkoutTime2, tvWorkoutTime3);
        }
        // getResourceName gives the full package, type and entry name of the failed id, which is
        // appended to the fixed text as the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
