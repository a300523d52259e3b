/*
 * Binds a service queue row holding a position text, a service text and an action label under a
 * ConstraintLayout root. inflate creates layout__service_queue_item detached and hands it to bind.
 * bind checks actionButton, position and service in that order and builds the binding once all
 * three are found. Otherwise it throws, naming the first missing id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutServiceQueueItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Declared as a text view, so only TextView behaviour is available through this field.
     */
    @NonNull
    public final AppCompatTextView actionButton;

    @NonNull
    public final AppCompatTextView position;

    @NonNull
    public final AppCompatTextView service;

    public LayoutServiceQueueItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView actionButton, @NonNull AppCompatTextView position,
            @NonNull AppCompatTextView service) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.position = position;
        this.service = service;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutServiceQueueItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the row comes back unattached.
        return bind(inflater.inflate(R.layout.layout__service_queue_item, null, false));
    }

    @NonNull
    public static LayoutServiceQueueItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.actionButton;
            AppCompatTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.position;
                AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
                if (position != null) {
                    id = R.id.service;
                    AppCompatTextView service = ViewBindings.findChildViewById(rootView, id);
                    if (service != null) {
                        // The root is cast only after all three children are found; another root
                        // type throws ClassCastException.
                        return new LayoutServiceQueueItemBinding((ConstraintLayout) rootView, actionButton, position, service);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name of the missing view, not its numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
