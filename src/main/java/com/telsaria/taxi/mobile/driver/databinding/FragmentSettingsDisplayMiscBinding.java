/*
 * Binds the miscellaneous display settings layout to typed fields. inflate builds the layout
 * detached and passes its root to bind. bind fetches seven children by ID in field order and
 * breaks out at the first missing one. It then throws a NullPointerException carrying that ID's
 * resource name. When every view is found, it casts the root to RelativeLayout and builds the
 * binding, whose final fields never change afterwards.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsCheckBox;
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsRadioButton;
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsSeekBar;
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.ui.views.QuanetroView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsDisplayMiscBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means the layout's root element must be a RelativeLayout
   * or a subclass of it.
   */
  public final RelativeLayout rootView;

  public final SettingsRadioButton autoModeButton;

  public final SettingsRadioButton dayModeButton;

  public final SettingsRadioButton nightModeButton;

  public final SettingsCheckBox overlayWidgetEnableCheckBox;

  public final QuanetroView quanetroExampleView;

  public final SettingsSeekBar quanetroSeekBar;

  public final SettingsToolbarView toolbarView;

  /**
   * Stores the eight references exactly as passed, without null checks. Only bind ensures each one
   * was found.
   */
  public FragmentSettingsDisplayMiscBinding(RelativeLayout rootView,
      SettingsRadioButton autoModeButton, SettingsRadioButton dayModeButton,
      SettingsRadioButton nightModeButton,
      SettingsCheckBox overlayWidgetEnableCheckBox,
      QuanetroView quanetroExampleView, SettingsSeekBar quanetroSeekBar,
      SettingsToolbarView toolbarView) {
    this.rootView = rootView;
    this.autoModeButton = autoModeButton;
    this.dayModeButton = dayModeButton;
    this.nightModeButton = nightModeButton;
    this.overlayWidgetEnableCheckBox = overlayWidgetEnableCheckBox;
    this.quanetroExampleView = quanetroExampleView;
    this.quanetroSeekBar = quanetroSeekBar;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSettingsDisplayMiscBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root has to be attached by
    // the caller.
    return bind(inflater.inflate(R.layout.fragment__settings_display_misc, null, false));
  }

  public static FragmentSettingsDisplayMiscBinding bind(View rootView) {
    // Updated before every lookup, so when a lookup fails it still identifies the missing view.
    int id;
    // A break from anywhere in this block lands on the error path after it. Only the return at its
    // end avoids that path.
    missingId: {
      // The lookups run in field order. That order decides which ID is reported when more than one
      // view is missing.
      id = R.id.autoModeButton;
      SettingsRadioButton autoModeButton = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (autoModeButton == null) {
        break missingId;
      }

      id = R.id.dayModeButton;
      SettingsRadioButton dayModeButton = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dayModeButton == null) {
        break missingId;
      }

      id = R.id.nightModeButton;
      SettingsRadioButton nightModeButton = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (nightModeButton == null) {
        break missingId;
      }

      id = R.id.overlayWidgetEnableCheckBox;
      SettingsCheckBox overlayWidgetEnableCheckBox = (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (overlayWidgetEnableCheckBox == null) {
        break missingId;
      }

      id = R.id.quanetroExampleView;
      // A view found under this ID but of another type makes the cast throw ClassCastException,
      // not the missing-view error.
      QuanetroView quanetroExampleView = (QuanetroView) ViewBindings.findChildViewById(rootView, id);
      if (quanetroExampleView == null) {
        break missingId;
      }

      id = R.id.quanetroSeekBar;
      SettingsSeekBar quanetroSeekBar = (SettingsSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (quanetroSeekBar == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbarView = (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentSettingsDisplayMiscBinding((RelativeLayout) rootView, autoModeButton,
          dayModeButton, nightModeButton, overlayWidgetEnableCheckBox, quanetroExampleView,
          quanetroSeekBar, toolbarView);
    }
    // The resource name has the form "package:type/entry", e.g. "<package>:id/quanetroSeekBar".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if overlayWidgetEnableCheckBox is absent, the three mode buttons are found, id is
    // R.id.overlayWidgetEnableCheckBox, and the exception names it. A caller that catches only
    // ClassCastException will not catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
