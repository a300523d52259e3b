/*
 * Builds or wraps the settings seek bar layout: inflate creates it from its layout resource and
 * passes it to bind, which finds the seek bar and scale container under the root and throws if
 * either is absent.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewSettingsSeekbarBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatSeekBar settingsSeekBar;

  public final LinearLayout settingsSeekBarScaleContainer;

  public ViewSettingsSeekbarBinding(RelativeLayout rootView,
      AppCompatSeekBar settingsSeekBar, LinearLayout settingsSeekBarScaleContainer
      ) {
    this.rootView = rootView;
    this.settingsSeekBar = settingsSeekBar;
    this.settingsSeekBarScaleContainer = settingsSeekBarScaleContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container
   * itself.
   */
  public static ViewSettingsSeekbarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view__settings_seekbar, null, false));
  }

  public static ViewSettingsSeekbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.settingsSeekBar;
      AppCompatSeekBar settingsSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (settingsSeekBar == null) {
        break missingId;
      }

      id = R.id.settingsSeekBar_scaleContainer;
      LinearLayout settingsSeekBarScaleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsSeekBarScaleContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      return new ViewSettingsSeekbarBinding((RelativeLayout) rootView, settingsSeekBar,
          settingsSeekBarScaleContainer);
    }
    // id holds the failed lookup, e.g. R.id.settingsSeekBar_scaleContainer when only the container
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
