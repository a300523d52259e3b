/*
 * Binds a Bluetooth device picker made of a device RecyclerView, a discovery progress bar, and an
 * error container with a message text under a RelativeLayout root. inflate creates
 * layout__select_bluetooth_device detached and passes it to bind. bind checks the four children in
 * order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent child.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutSelectBluetoothDeviceBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView devicesRecycler;

    @NonNull
    public final ProgressBar discoveryProgress;

    @NonNull
    public final LinearLayout errorMessageContainer;

    @NonNull
    public final AppCompatTextView messageTextView;

    /**
     * Parameters follow field order, starting with the root.
     */
    public LayoutSelectBluetoothDeviceBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RecyclerView devicesRecycler, @NonNull ProgressBar discoveryProgress,
            @NonNull LinearLayout errorMessageContainer, @NonNull AppCompatTextView messageTextView) {
        this.rootLayout = rootLayout;
        this.devicesRecycler = devicesRecycler;
        this.discoveryProgress = discoveryProgress;
        this.errorMessageContainer = errorMessageContainer;
        this.messageTextView = messageTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutSelectBluetoothDeviceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The inflated root has no parent, so the caller must add it to a view hierarchy.
        return bind(inflater.inflate(R.layout.layout__select_bluetooth_device, null, false));
    }

    @NonNull
    public static LayoutSelectBluetoothDeviceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.devicesRecycler;
            RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (devicesRecycler == null) {
                break missingId;
            }

            id = R.id.discoveryProgress;
            ProgressBar discoveryProgress = ViewBindings.findChildViewById(rootView, id);
            if (discoveryProgress == null) {
                break missingId;
            }

            id = R.id.errorMessageContainer;
            LinearLayout errorMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageContainer == null) {
                break missingId;
            }

            id = R.id.messageTextView;
            AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView != null) {
                // The root is cast only at this point, after all four children were found; a
                // non-RelativeLayout root throws ClassCastException.
                return new LayoutSelectBluetoothDeviceBinding((RelativeLayout) rootView, devicesRecycler, discoveryProgress, errorMessageContainer, messageTextView);
            }
        }
        // Builds the error text from the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
