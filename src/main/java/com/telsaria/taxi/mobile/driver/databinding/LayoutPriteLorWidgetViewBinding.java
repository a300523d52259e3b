/*
 * Holds typed references to five child views of a message widget (a title, a description, an
 * image, and a negative and a positive button) found under one already-inflated root view. Callers
 * get an instance only through bind. bind looks each child up by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. getRoot returns the same
 * root object that was passed to bind. There is no inflate method here, so the caller must inflate
 * the layout.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutPriteLorWidgetViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView messageDesc;

    @NonNull
    public final AppCompatImageView messageImage;

    @NonNull
    public final AppCompatTextView messageTitle;

    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final AppCompatButton positiveButton;

    /**
     * Stores the views as given without checking them; bind is the path that ensures each one was
     * actually found.
     */
    public LayoutPriteLorWidgetViewBinding(@NonNull View rootView,
            @NonNull AppCompatTextView messageDesc, @NonNull AppCompatImageView messageImage,
            @NonNull AppCompatTextView messageTitle, @NonNull AppCompatButton negativeButton,
            @NonNull AppCompatButton positiveButton) {
        this.rootView = rootView;
        this.messageDesc = messageDesc;
        this.messageImage = messageImage;
        this.messageTitle = messageTitle;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is kept as a plain View and never cast, so any root type is accepted.
        return rootView;
    }

    @NonNull
    public static LayoutPriteLorWidgetViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.messageDesc;
            AppCompatTextView messageDesc = ViewBindings.findChildViewById(rootView, id);
            if (messageDesc != null) {
                id = R.id.messageImage;
                AppCompatImageView messageImage = ViewBindings.findChildViewById(rootView, id);
                if (messageImage != null) {
                    id = R.id.messageTitle;
                    AppCompatTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
                    if (messageTitle != null) {
                        id = R.id.negativeButton;
                        AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
                        if (negativeButton != null) {
                            id = R.id.positiveButton;
                            AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
                            if (positiveButton != null) {
                                // Reached only when all five lookups returned a view.
                                return new LayoutPriteLorWidgetViewBinding(rootView, messageDesc, messageImage, messageTitle, negativeButton, positiveButton);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // id still holds the failing lookup, because each step assigns it before searching;
        // getResourceName turns it into the package:type/entry form shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
