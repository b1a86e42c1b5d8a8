/*
 * Ties the adapter_item_report_workout layout to typed references: a RelativeLayout root and ten
 * child views in public final fields. Both inflate methods end in bind, which looks up every child
 * by id and only then calls the private constructor. An instance therefore exists only when all
 * ten views were found, and no field is null. A missing id makes bind throw instead of returning a
 * partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

public final class AdapterItemReportWorkoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final View line;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView tvCalBurned;

    @NonNull
    public final TextView tvCalBurned2;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDuration;

    /**
     * Private so instances come only from bind, after each argument was checked non-null.
     */
    private AdapterItemReportWorkoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ImageView imageView6,
            @NonNull RelativeLayout leftLayout, @NonNull View line,
            @NonNull TextView textView12, @NonNull TextView tvCalBurned,
            @NonNull TextView tvCalBurned2, @NonNull TextView tvCode, @NonNull TextView tvDate,
            @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView6 = imageView6;
        this.leftLayout = leftLayout;
        this.line = line;
        this.textView12 = textView12;
        this.tvCalBurned = tvCalBurned;
        this.tvCalBurned2 = tvCalBurned2;
        this.tvCode = tvCode;
        this.tvDate = tvDate;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemReportWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // stays detached until the caller adds getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemReportWorkoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with false, because inflating with true would return the parent instead
        // of the new root that bind needs. The parent still supplies layout params, and attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.adapter_item_report_workout, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemReportWorkoutBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Each step sets id before the lookup, so a null result reports that id and only the first
        // missing one in this order is named. findChildViewById searches rootView's children, not
        // rootView itself.
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.leftLayout;
            RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.tvCalBurned;
            TextView tvCalBurned = ViewBindings.findChildViewById(rootView, id);
            if (tvCalBurned == null) {
                break missingId;
            }

            id = R.id.tvCalBurned2;
            TextView tvCalBurned2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCalBurned2 == null) {
                break missingId;
            }

            id = R.id.tvCode;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new AdapterItemReportWorkoutBinding((RelativeLayout) rootView, contentLayout,
                    imageView6, leftLayout, line, textView12, tvCalBurned, tvCalBurned2, tvCode,
                    tvDate, tvDuration);
        }
        // Example: without tvCode in the layout, the break leaves id at R.id.tvCode, and the
        // message ends with its full name as getResourceName returns it, with package, type and
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
