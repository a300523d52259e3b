/*
 * Binds the sounds settings screen's layout to typed view references. inflate builds the view tree
 * from the layout resource and hands it to bind, which looks up the required children one at a
 * time and wraps the root and three of them in a holder with final fields. Views that are looked
 * up but have no field must still be present. The first missing id stops the lookups and is
 * reported in a NullPointerException, so a caller gets either a fully filled binding or an
 * exception, never a partial one.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsSeekBar;
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsSoundsBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to RelativeLayout, so the layout's top element must
   * be that type or bind throws ClassCastException.
   */
  public final RelativeLayout rootLayout;

  public final RelativeLayout notificationSettingsLayout;

  public final SettingsToolbarView toolbarView;

  public final SettingsSeekBar volumeSoundsSeekBar;

  public FragmentSettingsSoundsBinding(RelativeLayout rootLayout,
      RelativeLayout notificationSettingsLayout,
      SettingsToolbarView toolbarView, SettingsSeekBar volumeSoundsSeekBar) {
    this.rootLayout = rootLayout;
    this.notificationSettingsLayout = notificationSettingsLayout;
    this.toolbarView = toolbarView;
    this.volumeSoundsSeekBar = volumeSoundsSeekBar;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static FragmentSettingsSoundsBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the layout's own top view, not
    // attached to anything; the caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.fragment__settings_sounds, null, false));
  }

  public static FragmentSettingsSoundsBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.notificationSettingsImage;
      // The image only has to exist: a null here ends the bind even though no field keeps it.
      AppCompatImageView notificationSettingsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsImage == null) {
        break missingId;
      }

      id = R.id.notificationSettingsLayout;
      RelativeLayout notificationSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsLayout == null) {
        break missingId;
      }

      id = R.id.notificationSettingsTitle;
      TextView notificationSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsTitle == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.volumeSoundsSeekBar;
      SettingsSeekBar volumeSoundsSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSoundsSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeSoundsTextView;
      TextView volumeSoundsTextView = ViewBindings.findChildViewById(rootView, id);
      if (volumeSoundsTextView == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all fields of the new binding are non-null.
      return new FragmentSettingsSoundsBinding((RelativeLayout) rootView,
          notificationSettingsLayout, toolbarView, volumeSoundsSeekBar);
    }
    // Only a break reaches this line, so id still holds the lookup that failed. For example, if
    // the title is absent, the image and layout lookups have passed, id is
    // R.id.notificationSettingsTitle, and the toolbar and seek bar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
