/*
 * Binds the Bluetooth device selection settings layout to typed fields. inflate builds the layout
 * detached and passes its root to bind. bind fetches the content container, message text and
 * toolbar in order and throws with the resource name of the first one missing. When all three are
 * present, it casts the root to ConstraintLayout and constructs the binding.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsSelectBluetoothDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot. The layout's root must be a ConstraintLayout, or the cast in bind throws
   * ClassCastException.
   */
  public final ConstraintLayout rootView;

  /**
   * Must be a FrameLayout in the layout, or the cast in bind fails.
   */
  public final FrameLayout contentContainer;

  public final TextView messageTextView;

  public final SettingsToolbarView toolbarView;

  public FragmentSettingsSelectBluetoothDeviceBinding(ConstraintLayout rootView,
      FrameLayout contentContainer, TextView messageTextView,
      SettingsToolbarView toolbarView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.messageTextView = messageTextView;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSettingsSelectBluetoothDeviceBinding inflate(
      LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the caller receives a detached root.
    return bind(inflater.inflate(R.layout.fragment__settings_select_bluetooth_device, null,
        false));
  }

  public static FragmentSettingsSelectBluetoothDeviceBinding bind(View rootView) {
    // Set before each lookup, so the error path reports the ID that was not found.
    int id;
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbarView = (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new FragmentSettingsSelectBluetoothDeviceBinding((ConstraintLayout) rootView,
          contentContainer, messageTextView, toolbarView);
    }
    // Example: if messageTextView is absent, contentContainer is found, id is
    // R.id.messageTextView, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
