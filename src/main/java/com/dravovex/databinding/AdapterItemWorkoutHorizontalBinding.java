/*
 * Ties the adapter_item_workout_horizontal layout to typed references: a RelativeLayout root,
 * three ImageViews, a RelativeLayout named premiumOverlay and two TextViews. Inflation and binding
 * meet in bind, which finds all six children by id before calling the private constructor. An
 * instance therefore never has a null field, and any missing id ends in an exception naming it.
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

public final class AdapterItemWorkoutHorizontalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView18;

    @NonNull
    public final ImageView imageView25;

    @NonNull
    public final ImageView imgImage;

    @NonNull
    public final RelativeLayout premiumOverlay;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, after checking every argument.
     */
    private AdapterItemWorkoutHorizontalBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageView18, @NonNull ImageView imageView25,
            @NonNull ImageView imgImage, @NonNull RelativeLayout premiumOverlay,
            @NonNull TextView tvDay, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imageView18 = imageView18;
        this.imageView25 = imageView25;
        this.imgImage = imgImage;
        this.premiumOverlay = premiumOverlay;
        this.tvDay = tvDay;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemWorkoutHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemWorkoutHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so bind gets the new root, not the parent. Attaching, when asked,
        // happens by hand and then needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_item_workout_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemWorkoutHorizontalBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and kept after a break, so it names the first of the six
        // ids, in this order, that findChildViewById did not find among rootView's children.
        missingId: {
            id = R.id.imageView18;
            ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
            if (imageView18 == null) {
                break missingId;
            }

            id = R.id.imageView25;
            ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
            if (imageView25 == null) {
                break missingId;
            }

            id = R.id.imgImage;
            ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
            if (imgImage == null) {
                break missingId;
            }

            id = R.id.premiumOverlay;
            RelativeLayout premiumOverlay = ViewBindings.findChildViewById(rootView, id);
            if (premiumOverlay == null) {
                break missingId;
            }

            // Example: with both tvDay and tvTime missing, the break here leaves id at R.id.tvDay,
            // and tvTime is never looked up.
            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all six lookups, throwing ClassCastException
            // for another root type.
            return new AdapterItemWorkoutHorizontalBinding((RelativeLayout) rootView, imageView18,
                    imageView25, imgImage, premiumOverlay, tvDay, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
