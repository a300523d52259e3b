/*
 * Binds the display-font settings layout to typed fields. inflate builds the layout detached and
 * hands its root to bind. bind runs fourteen lookups in a fixed order and throws, naming the first
 * ID it cannot find. Only eleven of those views reach the constructor, because three are checked
 * for presence and then dropped. A successful bind therefore means the whole layout shape is
 * present, not just the exposed views.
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

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsSeekBar;
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.ui.views.ButtonView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsDisplayFontBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the supplied root to RelativeLayout, so a different root type
   * fails with ClassCastException.
   */
  public final RelativeLayout rootView;

  public final TextView aa1;

  public final TextView aa2;

  public final ButtonView dialogFontSizeButton;

  public final TextView dialogFontSizeDesc;

  public final LinearLayout dialogFontSizeLayout;

  public final SettingsSeekBar dialogFontSizeSeekBar;

  public final SettingsSeekBar fontSizeSeekBar;

  public final SettingsSeekBar timerFontSizeSeekBar;

  public final TextView timerFontValue;

  public final SettingsToolbarView toolbarView;

  public final TextView totalTextView;

  /**
   * Takes eleven views plus the root and stores them without null checks. The parameter order
   * matches both the field order and the argument order in bind.
   */
  public FragmentSettingsDisplayFontBinding(RelativeLayout rootView, TextView aa1,
      TextView aa2, ButtonView dialogFontSizeButton,
      TextView dialogFontSizeDesc, LinearLayout dialogFontSizeLayout,
      SettingsSeekBar dialogFontSizeSeekBar, SettingsSeekBar fontSizeSeekBar,
      SettingsSeekBar timerFontSizeSeekBar, TextView timerFontValue,
      SettingsToolbarView toolbarView, TextView totalTextView) {
    this.rootView = rootView;
    this.aa1 = aa1;
    this.aa2 = aa2;
    this.dialogFontSizeButton = dialogFontSizeButton;
    this.dialogFontSizeDesc = dialogFontSizeDesc;
    this.dialogFontSizeLayout = dialogFontSizeLayout;
    this.dialogFontSizeSeekBar = dialogFontSizeSeekBar;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.timerFontSizeSeekBar = timerFontSizeSeekBar;
    this.timerFontValue = timerFontValue;
    this.toolbarView = toolbarView;
    this.totalTextView = totalTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSettingsDisplayFontBinding inflate(LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the root is not attached anywhere and the
    // caller must add it.
    return bind(inflater.inflate(R.layout.fragment__settings_display_font, null, false));
  }

  public static FragmentSettingsDisplayFontBinding bind(View rootView) {
    // id always holds the ID of the lookup in progress, which is what the error path after the
    // block reports.
    int id;
    // Any failed lookup breaks out of this block. Only the return at its end skips the throw.
    missingId: {
      id = R.id.aa1;
      TextView aa1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aa1 == null) {
        break missingId;
      }

      id = R.id.aa2;
      TextView aa2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aa2 == null) {
        break missingId;
      }

      id = R.id.dialogFontSizeButton;
      // If a view with this ID exists but is not a ButtonView, the cast throws ClassCastException
      // rather than reaching the missing-view message.
      ButtonView dialogFontSizeButton = (ButtonView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFontSizeButton == null) {
        break missingId;
      }

      id = R.id.dialogFontSizeDesc;
      TextView dialogFontSizeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFontSizeDesc == null) {
        break missingId;
      }

      id = R.id.dialogFontSizeLayout;
      LinearLayout dialogFontSizeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogFontSizeLayout == null) {
        break missingId;
      }

      id = R.id.dialogFontSizeSeekBar;
      SettingsSeekBar dialogFontSizeSeekBar = (SettingsSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (dialogFontSizeSeekBar == null) {
        break missingId;
      }

      // dialogFontSizeTitle must be present for bind to succeed, yet no field or constructor
      // parameter holds it. Deleting it from the layout breaks binding even though callers never
      // touch it.
      id = R.id.dialogFontSizeTitle;
      TextView dialogFontSizeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFontSizeTitle == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBar;
      SettingsSeekBar fontSizeSeekBar = (SettingsSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      // timerFontImage and timerFontLayout follow the same rule: their presence is required but
      // their references are not kept.
      id = R.id.timerFontImage;
      // The cast requires the view under this ID to be an AppCompatImageView or a subclass of it.
      AppCompatImageView timerFontImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (timerFontImage == null) {
        break missingId;
      }

      id = R.id.timerFontLayout;
      LinearLayout timerFontLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timerFontLayout == null) {
        break missingId;
      }

      id = R.id.timerFontSizeSeekBar;
      SettingsSeekBar timerFontSizeSeekBar = (SettingsSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (timerFontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.timerFontValue;
      TextView timerFontValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerFontValue == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbarView = (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The three presence-only views are left
      // out of the constructor call.
      return new FragmentSettingsDisplayFontBinding((RelativeLayout) rootView, aa1, aa2,
          dialogFontSizeButton, dialogFontSizeDesc, dialogFontSizeLayout, dialogFontSizeSeekBar,
          fontSizeSeekBar, timerFontSizeSeekBar, timerFontValue, toolbarView, totalTextView);
    }
    // Example: if timerFontLayout is missing, the nine lookups from aa1 through timerFontImage
    // pass, the tenth breaks, and id is R.id.timerFontLayout, whose resource name goes into the
    // message. Later views are never looked up, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
