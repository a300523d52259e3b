/*
 * Binds the repair-mode settings layout, with two AppCompatButtons and a toolbar, to typed fields.
 * inflate builds the layout detached and hands its root to bind. bind looks up the three children
 * in order and throws, naming the first missing ID. When all three are found, it casts the root to
 * ConstraintLayout and stores everything in final fields.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsRepairModeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the layout's root to be a ConstraintLayout, or the cast
   * throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final AppCompatButton clearDataButton;

  public final AppCompatButton forceCloseButton;

  public final SettingsToolbarView toolbarView;

  public FragmentSettingsRepairModeBinding(ConstraintLayout rootView,
      AppCompatButton clearDataButton, AppCompatButton forceCloseButton,
      SettingsToolbarView toolbarView) {
    this.rootView = rootView;
    this.clearDataButton = clearDataButton;
    this.forceCloseButton = forceCloseButton;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSettingsRepairModeBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is unattached.
    return bind(inflater.inflate(R.layout.fragment__settings_repair_mode, null, false));
  }

  public static FragmentSettingsRepairModeBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.clearDataButton;
      // A view with this ID that is not an AppCompatButton makes the cast fail with
      // ClassCastException.
      AppCompatButton clearDataButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (clearDataButton == null) {
        break missingId;
      }

      id = R.id.forceCloseButton;
      AppCompatButton forceCloseButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (forceCloseButton == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbarView = (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new FragmentSettingsRepairModeBinding((ConstraintLayout) rootView, clearDataButton,
          forceCloseButton, toolbarView);
    }
    // Example: if forceCloseButton is missing, clearDataButton is found, id is
    // R.id.forceCloseButton, and the exception names that ID. toolbarView is never checked in that
    // case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
