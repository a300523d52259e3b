/*
 * Verifies that a settings check-box view holds its check-box image and its text view, then wraps
 * the view as root without keeping either child. There is no inflate, so bind takes an existing
 * view. A missing child makes bind throw a NullPointerException naming that child's ID.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewSettingsCheckBoxBinding implements ViewBinding {
  public final View rootView;

  public ViewSettingsCheckBoxBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSettingsCheckBoxBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.systemSettingsCheckBox_checkBoxImageView;
      AppCompatImageView systemSettingsCheckBoxCheckBoxImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (systemSettingsCheckBoxCheckBoxImageView == null) {
        break missingId;
      }

      id = R.id.systemSettingsCheckBox_textView;
      // The cast is to the base TextView class, so an AppCompatTextView or any other TextView
      // subclass with this ID is accepted.
      TextView systemSettingsCheckBoxTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (systemSettingsCheckBoxTextView == null) {
        break missingId;
      }

      // The root is stored uncast as View, so only the two children constrain what view bind
      // accepts.
      return new ViewSettingsCheckBoxBinding(view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
