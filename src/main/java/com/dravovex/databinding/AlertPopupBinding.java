/*
 * Ties the alert_popup layout to typed references: a RelativeLayout root, a LinearLayout
 * clickCancel, three TextViews and a plain View. The inflate methods create the view and pass it
 * to bind, which finds the five children by id and builds the instance only if all are present, so
 * no field is null. A missing id makes bind throw with its resource name.
 */
package com.dravovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovex.R;

/**
 * 弹框
 */
public final class AlertPopupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout clickCancel;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView tvALertMessage;

    @NonNull
    public final TextView tvAlertTItle;

    @NonNull
    public final View view2;

    /**
     * Private, so every instance comes through bind with all five views found.
     */
    private AlertPopupBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout clickCancel, @NonNull TextView textView24,
            @NonNull TextView tvALertMessage, @NonNull TextView tvAlertTItle, @NonNull View view2) {
        this.rootView = rootView;
        this.clickCancel = clickCancel;
        this.textView24 = textView24;
        this.tvALertMessage = tvALertMessage;
        this.tvAlertTItle = tvAlertTItle;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false, so the returned view is the popup root that bind needs. When
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.alert_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertPopupBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first; the first null breaks out with id naming that view, and the
        // checks after it are skipped.
        missingId: {
            id = R.id.clickCancel;
            LinearLayout clickCancel = ViewBindings.findChildViewById(rootView, id);
            if (clickCancel == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.tvALertMessage;
            TextView tvALertMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvALertMessage == null) {
                break missingId;
            }

            id = R.id.tvAlertTItle;
            TextView tvAlertTItle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertTItle == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Only reached when clickCancel, textView24, tvALertMessage, tvAlertTItle and view2
            // were all found; the root must be a RelativeLayout or the cast throws.
            return new AlertPopupBinding((RelativeLayout) rootView, clickCancel, textView24,
                    tvALertMessage, tvAlertTItle, view2);
        }
        // Example: a layout lacking tvALertMessage leaves id at R.id.tvALertMessage, so its full
        // resource name ends the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
