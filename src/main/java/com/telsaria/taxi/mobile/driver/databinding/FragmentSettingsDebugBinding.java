/*
 * Binds the debug settings layout to typed references for an emulate-app-kill row, fourteen
 * SettingsCheckBox toggles and a settings toolbar, all under a RelativeLayout root. bind looks up
 * sixteen ids one after another and stops at the first null, throwing a NullPointerException that
 * names it. Only when every view is found does bind cast the root and build the instance. inflate
 * creates the layout without a parent and passes it to bind. Fields and constructor parameters
 * share one order, which is also the lookup order.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsCheckBox;
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsDebugBinding implements ViewBinding {

  /**
   * Unlike most bindings here, the root is a RelativeLayout; bind casts to that type, so the
   * layout root must stay one.
   */
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.emulateAppKill, not from an id named after this field.
   */
  public final LinearLayout emulateAppKillLayout;

  /**
   * Each checkbox field is non-null when the instance comes from bind, since bind throws before
   * construction if any lookup fails.
   */
  public final SettingsCheckBox extendedMeterLoggingCheckBox;

  public final SettingsCheckBox mockQuanetroByEmulatorCheckBox;

  public final SettingsCheckBox mockQuanetroLicenseServerCheckBox;

  public final SettingsCheckBox showAtDropOffRadiusCheckBox;

  public final SettingsCheckBox showAtPickUpRadiusCheckBox;

  public final SettingsCheckBox showAwayFromDropRadiusCheckBox;

  public final SettingsCheckBox showDropIn5RadiusCheckBox;

  public final SettingsCheckBox showFarAwayFromPickUpRadiusCheckBox;

  public final SettingsCheckBox showFinishAllowanceMaxRadiusCheckBox;

  public final SettingsCheckBox showFinishAllowanceMinRadiusCheckBox;

  public final SettingsCheckBox showManualSWRadiusCheckBox;

  public final SettingsCheckBox showOutOfPickUpRadiusCheckBox;

  public final SettingsCheckBox showResumeJourneyRadiusCheckBox;

  public final SettingsCheckBox showStopAndWaitRadiusCheckBox;

  /**
   * Bound from R.id.toolbarView and cast to SettingsToolbarView, so a view of another type under
   * that id makes bind throw ClassCastException.
   */
  public final SettingsToolbarView toolbarView;

  /**
   * Fourteen parameters share the SettingsCheckBox type, so passing two of them in swapped order
   * compiles and quietly ties each field to the other box.
   */
  public FragmentSettingsDebugBinding(RelativeLayout rootView, LinearLayout emulateAppKillLayout,
      SettingsCheckBox extendedMeterLoggingCheckBox, SettingsCheckBox mockQuanetroByEmulatorCheckBox,
      SettingsCheckBox mockQuanetroLicenseServerCheckBox,
      SettingsCheckBox showAtDropOffRadiusCheckBox, SettingsCheckBox showAtPickUpRadiusCheckBox,
      SettingsCheckBox showAwayFromDropRadiusCheckBox,
      SettingsCheckBox showDropIn5RadiusCheckBox,
      SettingsCheckBox showFarAwayFromPickUpRadiusCheckBox,
      SettingsCheckBox showFinishAllowanceMaxRadiusCheckBox,
      SettingsCheckBox showFinishAllowanceMinRadiusCheckBox,
      SettingsCheckBox showManualSWRadiusCheckBox,
      SettingsCheckBox showOutOfPickUpRadiusCheckBox,
      SettingsCheckBox showResumeJourneyRadiusCheckBox,
      SettingsCheckBox showStopAndWaitRadiusCheckBox, SettingsToolbarView toolbarView) {
    // These are plain assignments with no null checks, so a caller that builds the binding
    // directly is responsible for passing real views.
    this.rootView = rootView;
    this.emulateAppKillLayout = emulateAppKillLayout;
    this.extendedMeterLoggingCheckBox = extendedMeterLoggingCheckBox;
    this.mockQuanetroByEmulatorCheckBox = mockQuanetroByEmulatorCheckBox;
    this.mockQuanetroLicenseServerCheckBox = mockQuanetroLicenseServerCheckBox;
    this.showAtDropOffRadiusCheckBox = showAtDropOffRadiusCheckBox;
    this.showAtPickUpRadiusCheckBox = showAtPickUpRadiusCheckBox;
    this.showAwayFromDropRadiusCheckBox = showAwayFromDropRadiusCheckBox;
    this.showDropIn5RadiusCheckBox = showDropIn5RadiusCheckBox;
    this.showFarAwayFromPickUpRadiusCheckBox = showFarAwayFromPickUpRadiusCheckBox;
    this.showFinishAllowanceMaxRadiusCheckBox = showFinishAllowanceMaxRadiusCheckBox;
    this.showFinishAllowanceMinRadiusCheckBox = showFinishAllowanceMinRadiusCheckBox;
    this.showManualSWRadiusCheckBox = showManualSWRadiusCheckBox;
    this.showOutOfPickUpRadiusCheckBox = showOutOfPickUpRadiusCheckBox;
    this.showResumeJourneyRadiusCheckBox = showResumeJourneyRadiusCheckBox;
    this.showStopAndWaitRadiusCheckBox = showStopAndWaitRadiusCheckBox;
    this.toolbarView = toolbarView;
  }

  /**
   * The declared return type is View; callers that need the RelativeLayout type can read rootView
   * instead.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Expects the root of the inflated debug layout; each lookup searches under that root by id.
   */
  public static FragmentSettingsDebugBinding bind(View rootView) {
    int id;
    missingId: {
      // If this row is missing, nothing else is looked up, so the error names emulateAppKill even
      // when later checkboxes are also absent.
      id = R.id.emulateAppKill;
      LinearLayout emulateAppKillLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emulateAppKillLayout == null) {
        break missingId;
      }

      // Each SettingsCheckBox lookup from here on follows the same pattern: id is assigned first,
      // so a failure leaves it pointing at this view, then the code breaks out on null.
      id = R.id.extendedMeterLoggingCheckBox;
      SettingsCheckBox extendedMeterLoggingCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (extendedMeterLoggingCheckBox == null) {
        break missingId;
      }

      id = R.id.mockQuanetroByEmulatorCheckBox;
      SettingsCheckBox mockQuanetroByEmulatorCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (mockQuanetroByEmulatorCheckBox == null) {
        break missingId;
      }

      id = R.id.mockQuanetroLicenseServerCheckBox;
      SettingsCheckBox mockQuanetroLicenseServerCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (mockQuanetroLicenseServerCheckBox == null) {
        break missingId;
      }

      // The eleven show…RadiusCheckBox lookups run in alphabetical order, as do the fields, so a
      // new one must go at the same position in the constructor call.
      id = R.id.showAtDropOffRadiusCheckBox;
      SettingsCheckBox showAtDropOffRadiusCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showAtDropOffRadiusCheckBox == null) {
        break missingId;
      }

      id = R.id.showAtPickUpRadiusCheckBox;
      SettingsCheckBox showAtPickUpRadiusCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showAtPickUpRadiusCheckBox == null) {
        break missingId;
      }

      id = R.id.showAwayFromDropRadiusCheckBox;
      SettingsCheckBox showAwayFromDropRadiusCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showAwayFromDropRadiusCheckBox == null) {
        break missingId;
      }

      id = R.id.showDropIn5RadiusCheckBox;
      SettingsCheckBox showDropIn5RadiusCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showDropIn5RadiusCheckBox == null) {
        break missingId;
      }

      id = R.id.showFarAwayFromPickUpRadiusCheckBox;
      SettingsCheckBox showFarAwayFromPickUpRadiusCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showFarAwayFromPickUpRadiusCheckBox == null) {
        break missingId;
      }

      id = R.id.showFinishAllowanceMaxRadiusCheckBox;
      SettingsCheckBox showFinishAllowanceMaxRadiusCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showFinishAllowanceMaxRadiusCheckBox == null) {
        break missingId;
      }

      id = R.id.showFinishAllowanceMinRadiusCheckBox;
      SettingsCheckBox showFinishAllowanceMinRadiusCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showFinishAllowanceMinRadiusCheckBox == null) {
        break missingId;
      }

      // For example, with showManualSWRadiusCheckBox missing, id is
      // R.id.showManualSWRadiusCheckBox when the break lands, and the remaining three checkboxes
      // and the toolbar are never searched.
      id = R.id.showManualSWRadiusCheckBox;
      SettingsCheckBox showManualSWRadiusCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showManualSWRadiusCheckBox == null) {
        break missingId;
      }

      id = R.id.showOutOfPickUpRadiusCheckBox;
      SettingsCheckBox showOutOfPickUpRadiusCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showOutOfPickUpRadiusCheckBox == null) {
        break missingId;
      }

      id = R.id.showResumeJourneyRadiusCheckBox;
      SettingsCheckBox showResumeJourneyRadiusCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showResumeJourneyRadiusCheckBox == null) {
        break missingId;
      }

      id = R.id.showStopAndWaitRadiusCheckBox;
      SettingsCheckBox showStopAndWaitRadiusCheckBox =
          (SettingsCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showStopAndWaitRadiusCheckBox == null) {
        break missingId;
      }

      // The toolbar is the last required view, so reaching the return below means all sixteen
      // lookups found their views.
      id = R.id.toolbarView;
      SettingsToolbarView toolbarView =
          (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Casting here rather than at the start means a missing view is reported before a wrong root
      // type would raise ClassCastException.
      return new FragmentSettingsDebugBinding((RelativeLayout) rootView, emulateAppKillLayout,
          extendedMeterLoggingCheckBox, mockQuanetroByEmulatorCheckBox,
          mockQuanetroLicenseServerCheckBox, showAtDropOffRadiusCheckBox,
          showAtPickUpRadiusCheckBox, showAwayFromDropRadiusCheckBox, showDropIn5RadiusCheckBox,
          showFarAwayFromPickUpRadiusCheckBox, showFinishAllowanceMaxRadiusCheckBox,
          showFinishAllowanceMinRadiusCheckBox, showManualSWRadiusCheckBox,
          showOutOfPickUpRadiusCheckBox, showResumeJourneyRadiusCheckBox,
          showStopAndWaitRadiusCheckBox, toolbarView);
    }
    // id can only hold the last id assigned before a break, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSettingsDebugBinding inflate(LayoutInflater inflater) {
    // Returns the binding of a detached root; the caller adds getRoot() to a container.
    return bind(inflater.inflate(R.layout.fragment__settings_debug, null, false));
  }
}
