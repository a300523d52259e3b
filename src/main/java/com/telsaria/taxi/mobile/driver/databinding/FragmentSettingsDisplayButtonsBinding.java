/*
 * Binds the display-buttons settings layout to typed fields so code can reach its views without
 * calling findViewById itself. inflate builds the layout with no parent and passes the root to
 * bind. bind looks up each required child by ID in a fixed order, stops at the first one it cannot
 * find and throws with that ID's resource name. If every lookup succeeds, it casts the root to
 * RelativeLayout and calls the constructor. All fields are final, so a binding keeps pointing at
 * the views it found when bind ran.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsRadioButton;
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsDisplayButtonsBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the view it is given to RelativeLayout, so a layout whose
   * root is any other type fails with ClassCastException rather than the missing-view error.
   */
  public final RelativeLayout rootView;

  public final SettingsRadioButton pushAndHoldModeButton;

  public final SettingsRadioButton pushAndHoldModeJobActionButton;

  public final SettingsRadioButton shortClickModeButton;

  public final SettingsRadioButton shortClickModeJobActionButton;

  public final SettingsRadioButton swipeModeButton;

  public final SettingsToolbarView toolbarView;

  /**
   * Stores the references exactly as given and checks none of them for null. Only bind guarantees
   * that every argument was actually found in the layout.
   */
  public FragmentSettingsDisplayButtonsBinding(RelativeLayout rootView,
      SettingsRadioButton pushAndHoldModeButton,
      SettingsRadioButton pushAndHoldModeJobActionButton,
      SettingsRadioButton shortClickModeButton,
      SettingsRadioButton shortClickModeJobActionButton,
      SettingsRadioButton swipeModeButton, SettingsToolbarView toolbarView) {
    this.rootView = rootView;
    this.pushAndHoldModeButton = pushAndHoldModeButton;
    this.pushAndHoldModeJobActionButton = pushAndHoldModeJobActionButton;
    this.shortClickModeButton = shortClickModeButton;
    this.shortClickModeJobActionButton = shortClickModeJobActionButton;
    this.swipeModeButton = swipeModeButton;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSettingsDisplayButtonsBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // add it to a hierarchy itself.
    return bind(inflater.inflate(R.layout.fragment__settings_display_buttons, null, false));
  }

  public static FragmentSettingsDisplayButtonsBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labelled block. Only the return at its end avoids the
    // throw that follows it.
    missingId: {
      id = R.id.pushAndHoldModeButton;
      // A missing view yields null and is reported by name below. A view that has this ID but is
      // not a SettingsRadioButton makes the cast throw ClassCastException instead.
      SettingsRadioButton pushAndHoldModeButton = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (pushAndHoldModeButton == null) {
        break missingId;
      }

      id = R.id.pushAndHoldModeJobActionButton;
      SettingsRadioButton pushAndHoldModeJobActionButton = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (pushAndHoldModeJobActionButton == null) {
        break missingId;
      }

      id = R.id.shortClickModeButton;
      SettingsRadioButton shortClickModeButton = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (shortClickModeButton == null) {
        break missingId;
      }

      id = R.id.shortClickModeJobActionButton;
      SettingsRadioButton shortClickModeJobActionButton = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (shortClickModeJobActionButton == null) {
        break missingId;
      }

      id = R.id.swipeModeButton;
      SettingsRadioButton swipeModeButton = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (swipeModeButton == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbarView = (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. Arguments are passed in the same order
      // as the fields.
      return new FragmentSettingsDisplayButtonsBinding((RelativeLayout) rootView,
          pushAndHoldModeButton, pushAndHoldModeJobActionButton, shortClickModeButton,
          shortClickModeJobActionButton, swipeModeButton, toolbarView);
    }
    // Example: if only toolbarView is absent, the first five lookups pass, id is left as
    // R.id.toolbarView, and its resource name ends the message. When several views are missing,
    // only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
