/*
 * Ties the adapter_item_walking_pack_content layout to typed references with a CardView root. The
 * inflate methods create the view and hand it to bind, which finds five children by id. Unlike the
 * other fields, packListLayout is taken to be the root itself, so packListLayout and getRoot refer
 * to one object. A missing child makes bind throw, so every field is non-null in any instance.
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

public final class AdapterItemWalkingPackContentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView imageCardView;

    @NonNull
    public final ImageView packImageView;

    /**
     * Same object as rootView; bind fills it with the cast root, not with an id lookup.
     */
    @NonNull
    public final CardView packListLayout;

    @NonNull
    public final TextView packNameTextView;

    @NonNull
    public final RelativeLayout packRelativeLayout;

    @NonNull
    public final TextView totalDaysText;

    private AdapterItemWalkingPackContentBinding(@NonNull CardView rootView,
            @NonNull CardView imageCardView, @NonNull ImageView packImageView,
            @NonNull CardView packListLayout, @NonNull TextView packNameTextView,
            @NonNull RelativeLayout packRelativeLayout, @NonNull TextView totalDaysText) {
        this.rootView = rootView;
        this.imageCardView = imageCardView;
        this.packImageView = packImageView;
        this.packListLayout = packListLayout;
        this.packNameTextView = packNameTextView;
        this.packRelativeLayout = packRelativeLayout;
        this.totalDaysText = totalDaysText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemWalkingPackContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemWalkingPackContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the returned view is the new root for bind rather than the
        // parent. With attachToParent true, the parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.adapter_item_walking_pack_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemWalkingPackContentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and survives the break, so the exception below names the
        // first missing id in this order.
        missingId: {
            id = R.id.imageCardView;
            CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
            if (imageCardView == null) {
                break missingId;
            }

            // findChildViewById looks only among rootView's children, so the root card could never
            // be found by id and is taken directly after this step.
            id = R.id.packImageView;
            ImageView packImageView = ViewBindings.findChildViewById(rootView, id);
            if (packImageView == null) {
                break missingId;
            }

            // The root view itself is the packListLayout card
            CardView packListLayout = (CardView) rootView;

            // The root cast just above runs before this lookup, so a root that is not a CardView
            // fails with ClassCastException before the remaining ids are checked.
            id = R.id.packNameTextView;
            TextView packNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (packNameTextView == null) {
                break missingId;
            }

            id = R.id.packRelativeLayout;
            RelativeLayout packRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (packRelativeLayout == null) {
                break missingId;
            }

            id = R.id.totalDaysText;
            TextView totalDaysText = ViewBindings.findChildViewById(rootView, id);
            if (totalDaysText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root is passed both as rootView and
            // as packListLayout.
            return new AdapterItemWalkingPackContentBinding((CardView) rootView, imageCardView,
                    packImageView, packListLayout, packNameTextView, packRelativeLayout,
                    totalDaysText);
        }
        // Example: a layout missing totalDaysText leaves id at R.id.totalDaysText, and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
