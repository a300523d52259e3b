/*
 * Binds the system settings screen's layout to a holder of typed view references. inflate builds
 * the view tree and passes it to bind, which checks 14 child ids in alphabetical order and stops
 * at the first null, reporting that id by resource name in a NullPointerException. Ten of the
 * found views become fields next to the root. The other four, two arrow images and two text views,
 * must exist but are not kept. The containers are a mix of RelativeLayout and LinearLayout, and
 * each declared type must match the layout, or the lookup fails with a cast error.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsCheckBox;
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsSystemBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so the layout's top element must be a RelativeLayout.
   */
  public final RelativeLayout rootLayout;

  public final RelativeLayout defaultNavigatorLayout;

  public final TextView defaultNavigatorValue;

  /**
   * Declared as LinearLayout, unlike the RelativeLayout rows. Changing the element type in the
   * layout means changing this field, the constructor and bind together.
   */
  public final LinearLayout repairModeLayout;

  public final LinearLayout resetSettingsLayout;

  /**
   * Shares its type with showTrafficCheckBox and voiceControlCheckBox, so mixing up their
   * constructor arguments compiles and binds the wrong check box.
   */
  public final SettingsCheckBox runNavigatorOnJobAcceptCheckBox;

  public final SettingsCheckBox showTrafficCheckBox;

  public final RelativeLayout sumupLayout;

  public final SettingsToolbarView toolbarView;

  public final SettingsCheckBox voiceControlCheckBox;

  public final LinearLayout voiceControlLayout;

  public FragmentSettingsSystemBinding(RelativeLayout rootLayout,
      RelativeLayout defaultNavigatorLayout, TextView defaultNavigatorValue,
      LinearLayout repairModeLayout, LinearLayout resetSettingsLayout,
      SettingsCheckBox runNavigatorOnJobAcceptCheckBox,
      SettingsCheckBox showTrafficCheckBox, RelativeLayout sumupLayout,
      SettingsToolbarView toolbarView,
      SettingsCheckBox voiceControlCheckBox,
      LinearLayout voiceControlLayout) {
    this.rootLayout = rootLayout;
    this.defaultNavigatorLayout = defaultNavigatorLayout;
    this.defaultNavigatorValue = defaultNavigatorValue;
    this.repairModeLayout = repairModeLayout;
    this.resetSettingsLayout = resetSettingsLayout;
    this.runNavigatorOnJobAcceptCheckBox = runNavigatorOnJobAcceptCheckBox;
    this.showTrafficCheckBox = showTrafficCheckBox;
    this.sumupLayout = sumupLayout;
    this.toolbarView = toolbarView;
    this.voiceControlCheckBox = voiceControlCheckBox;
    this.voiceControlLayout = voiceControlLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static FragmentSettingsSystemBinding inflate(LayoutInflater inflater) {
    // The returned root has no parent. The caller must place getRoot() in a container before it is
    // shown.
    return bind(inflater.inflate(R.layout.fragment__settings_system, null, false));
  }

  public static FragmentSettingsSystemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.defaultNavigatorArrowImage;
      // The arrow image is only checked for presence: a layout without it fails here, even though
      // the binding never exposes it.
      AppCompatImageView defaultNavigatorArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultNavigatorArrowImage == null) {
        break missingId;
      }

      id = R.id.defaultNavigatorLayout;
      RelativeLayout defaultNavigatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultNavigatorLayout == null) {
        break missingId;
      }

      id = R.id.defaultNavigatorTitle;
      TextView defaultNavigatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultNavigatorTitle == null) {
        break missingId;
      }

      id = R.id.defaultNavigatorValue;
      TextView defaultNavigatorValue = ViewBindings.findChildViewById(rootView, id);
      if (defaultNavigatorValue == null) {
        break missingId;
      }

      id = R.id.repairModeLayout;
      LinearLayout repairModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairModeLayout == null) {
        break missingId;
      }

      id = R.id.resetSettingsLayout;
      LinearLayout resetSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetSettingsLayout == null) {
        break missingId;
      }

      id = R.id.runNavigatorOnJobAcceptCheckBox;
      SettingsCheckBox runNavigatorOnJobAcceptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (runNavigatorOnJobAcceptCheckBox == null) {
        break missingId;
      }

      id = R.id.showTrafficCheckBox;
      SettingsCheckBox showTrafficCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showTrafficCheckBox == null) {
        break missingId;
      }

      // This arrow image and the text view looked up two steps later are required like every other
      // lookup, but are not passed to the constructor.
      id = R.id.sumupArrowImageView;
      AppCompatImageView sumupArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (sumupArrowImageView == null) {
        break missingId;
      }

      id = R.id.sumupLayout;
      RelativeLayout sumupLayout = ViewBindings.findChildViewById(rootView, id);
      if (sumupLayout == null) {
        break missingId;
      }

      id = R.id.sumupTextView;
      TextView sumupTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumupTextView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.voiceControlCheckBox;
      SettingsCheckBox voiceControlCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (voiceControlCheckBox == null) {
        break missingId;
      }

      id = R.id.voiceControlLayout;
      LinearLayout voiceControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceControlLayout == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which equals the constructor's parameter order, and
      // every one is non-null by now.
      return new FragmentSettingsSystemBinding((RelativeLayout) rootView, defaultNavigatorLayout,
          defaultNavigatorValue, repairModeLayout, resetSettingsLayout,
          runNavigatorOnJobAcceptCheckBox, showTrafficCheckBox, sumupLayout, toolbarView,
          voiceControlCheckBox, voiceControlLayout);
    }
    // Only a break reaches this line, with id left at the absent view. For example, if
    // repairModeLayout is missing, the four default-navigator lookups have passed and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
