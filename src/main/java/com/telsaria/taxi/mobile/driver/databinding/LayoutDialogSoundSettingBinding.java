/*
 * Binds a dialog layout with a LinearLayout root that holds two SettingsCheckBox children, one for
 * sound and one for vibration. inflate creates the tree without a parent and hands it to bind.
 * bind checks the two ids in order and either builds the binding or throws an exception naming the
 * missing id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsCheckBox;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogSoundSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SettingsCheckBox soundCheckBox;

  @NonNull
  public final SettingsCheckBox vibrationCheckBox;

  public LayoutDialogSoundSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsCheckBox soundCheckBox, @NonNull SettingsCheckBox vibrationCheckBox) {
    this.rootView = rootView;
    this.soundCheckBox = soundCheckBox;
    this.vibrationCheckBox = vibrationCheckBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root still has to be placed by
    // the caller.
    return bind(inflater.inflate(R.layout.layout__dialog_sound_setting, null, false));
  }

  @NonNull
  public static LayoutDialogSoundSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Sound is looked up before vibration, so if both are absent only soundCheckBox is reported.
      id = R.id.soundCheckBox;
      SettingsCheckBox soundCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (soundCheckBox == null) {
        break missingId;
      }

      id = R.id.vibrationCheckBox;
      SettingsCheckBox vibrationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (vibrationCheckBox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast even when both children were found.
      return new LayoutDialogSoundSettingBinding((LinearLayout) rootView, soundCheckBox,
          vibrationCheckBox);
    }
    // Example: soundCheckBox is found but vibrationCheckBox is not, so id is
    // R.id.vibrationCheckBox and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
