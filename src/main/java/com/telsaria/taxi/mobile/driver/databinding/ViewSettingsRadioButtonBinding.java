/*
 * Binds the settings radio-button layout: inflate creates it detached, and bind confirms that the
 * radioButton image view and the text view exist. Only the LinearLayout root is kept. A missing
 * child throws a NullPointerException with its ID's name, and a root of another type throws
 * ClassCastException.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewSettingsRadioButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ViewSettingsRadioButtonBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSettingsRadioButtonBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and left unattached, so it is up to the caller to
    // place getRoot in a container.
    return bind(inflater.inflate(R.layout.view__settings_radio_button, null, false));
  }

  public static ViewSettingsRadioButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.settingsRadioButton_radioButton;
      AppCompatImageView settingsRadioButtonRadioButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsRadioButtonRadioButton == null) {
        break missingId;
      }

      id = R.id.settingsRadioButton_textView;
      TextView settingsRadioButtonTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsRadioButtonTextView == null) {
        break missingId;
      }

      // This cast runs only after both lookups pass, so a missing child is reported before a wrong
      // root type.
      return new ViewSettingsRadioButtonBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
