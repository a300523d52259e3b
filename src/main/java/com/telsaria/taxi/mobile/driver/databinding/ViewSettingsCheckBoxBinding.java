package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import b6.a_2;
import b6.b_2;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewSettingsCheckBoxBinding implements a_2 {
  public final View rootView;

  public ViewSettingsCheckBoxBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Both the image and text children must exist but are not stored, and the root is kept as a
   * plain View. The first missing child is named in the thrown NullPointerException.
   */
  public static ViewSettingsCheckBoxBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.systemSettingsCheckBox_checkBoxImageView;
      AppCompatImageView systemSettingsCheckBoxCheckBoxImageView = (AppCompatImageView) b_2.b(view, id);
      if (systemSettingsCheckBoxCheckBoxImageView == null) {
        break missingId;
      }

      id = R.id.systemSettingsCheckBox_textView;
      TextView systemSettingsCheckBoxTextView = (TextView) b_2.b(view, id);
      if (systemSettingsCheckBoxTextView == null) {
        break missingId;
      }

      return new ViewSettingsCheckBoxBinding(view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
