/*
 * Binds the display settings layout, which has a RelativeLayout root, four menu rows and a
 * settings toolbar. bind checks eighteen ids under the root in order: each row's layout, icon,
 * arrow and label, plus an items container and the toolbar. It keeps only the four row layouts and
 * the toolbar as fields. Any missing view ends bind with a NullPointerException that names it.
 * inflate creates the layout with no parent and binds it.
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

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsDisplayBinding implements ViewBinding {

  public final RelativeLayout rootView;

  /**
   * The four row layouts are the only row views kept; bind requires their icons, arrows and labels
   * but does not store them.
   */
  public final RelativeLayout buttonsLayout;

  public final RelativeLayout fontsLayout;

  public final RelativeLayout miscellaneousLayout;

  public final RelativeLayout startMenuLayout;

  public final SettingsToolbarView toolbarView;

  /**
   * Takes the five child views positionally, and four of them are RelativeLayout, so mixing up the
   * row arguments compiles and binds the wrong rows.
   */
  public FragmentSettingsDisplayBinding(RelativeLayout rootView,
      RelativeLayout buttonsLayout, RelativeLayout fontsLayout,
      RelativeLayout miscellaneousLayout, RelativeLayout startMenuLayout,
      SettingsToolbarView toolbarView) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.fontsLayout = fontsLayout;
    this.miscellaneousLayout = miscellaneousLayout;
    this.startMenuLayout = startMenuLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Every lookup here must succeed, including those whose results are discarded, so removing an
   * icon, arrow, label or itemsLayout from the layout makes bind throw.
   */
  public static FragmentSettingsDisplayBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups follow alphabetical id order: within a row they go arrow, icon, layout, text, and
      // itemsLayout falls between the fonts and miscellaneous rows.
      id = R.id.buttonsArrowImageView;
      AppCompatImageView buttonsArrowImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonsArrowImageView == null) {
        break missingId;
      }

      id = R.id.buttonsImageView;
      AppCompatImageView buttonsImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonsImageView == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      RelativeLayout buttonsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.buttonsTextView;
      TextView buttonsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonsTextView == null) {
        break missingId;
      }

      id = R.id.fontsArrowImageView;
      AppCompatImageView fontsArrowImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fontsArrowImageView == null) {
        break missingId;
      }

      id = R.id.fontsImageView;
      AppCompatImageView fontsImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fontsImageView == null) {
        break missingId;
      }

      id = R.id.fontsLayout;
      RelativeLayout fontsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fontsLayout == null) {
        break missingId;
      }

      id = R.id.fontsTextView;
      TextView fontsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fontsTextView == null) {
        break missingId;
      }

      // itemsLayout is required like the rows, but no field keeps it; bind only checks that it is
      // present.
      id = R.id.itemsLayout;
      LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.miscellaneousArrowImageView;
      AppCompatImageView miscellaneousArrowImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (miscellaneousArrowImageView == null) {
        break missingId;
      }

      id = R.id.miscellaneousImageView;
      AppCompatImageView miscellaneousImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (miscellaneousImageView == null) {
        break missingId;
      }

      // If both fontsTextView and miscellaneousLayout were missing, the search would stop at
      // fontsTextView and the message would name only that id.
      id = R.id.miscellaneousLayout;
      RelativeLayout miscellaneousLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (miscellaneousLayout == null) {
        break missingId;
      }

      id = R.id.miscellaneousTextView;
      TextView miscellaneousTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (miscellaneousTextView == null) {
        break missingId;
      }

      id = R.id.startMenuArrowImageView;
      AppCompatImageView startMenuArrowImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (startMenuArrowImageView == null) {
        break missingId;
      }

      id = R.id.startMenuImageView;
      AppCompatImageView startMenuImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (startMenuImageView == null) {
        break missingId;
      }

      id = R.id.startMenuLayout;
      RelativeLayout startMenuLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (startMenuLayout == null) {
        break missingId;
      }

      id = R.id.startMenuTextView;
      TextView startMenuTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startMenuTextView == null) {
        break missingId;
      }

      // The toolbar is searched last, so any missing row view is reported ahead of a missing
      // toolbar.
      id = R.id.toolbarView;
      SettingsToolbarView toolbarView =
          (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Only now is the root cast to RelativeLayout; all eighteen lookups ran on the uncast View.
      return new FragmentSettingsDisplayBinding((RelativeLayout) rootView, buttonsLayout,
          fontsLayout, miscellaneousLayout, startMenuLayout, toolbarView);
    }
    // id holds the one id whose lookup returned null, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSettingsDisplayBinding inflate(LayoutInflater inflater) {
    // The inflated root is not attached to a parent, so the caller must add getRoot() to one.
    return bind(inflater.inflate(R.layout.fragment__settings_display, null, false));
  }
}
