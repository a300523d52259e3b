/*
 * Binds the start-menu display settings layout to typed fields. inflate builds the layout detached
 * and hands its root to bind. bind runs twelve lookups in a fixed order and throws on the first ID
 * it cannot find. Only six of those views reach the constructor, so the rest are checked for
 * presence and then discarded. Several field names differ from the layout IDs that fill them.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsRadioButton;
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsDisplayStartMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.offline, not from an ID named offlineButton. onBreakButton and onlineButton
   * likewise come from R.id.onBreak and R.id.online.
   */
  public final SettingsRadioButton offlineButton;

  public final LinearLayout offlineRadioButtonLayout;

  public final SettingsRadioButton onBreakButton;

  public final LinearLayout onBreakRadioButtonLayout;

  public final SettingsRadioButton onlineButton;

  public final SettingsToolbarView toolbarView;

  /**
   * Stores the references without null checks. The parameter order matches the argument order used
   * in bind.
   */
  public FragmentSettingsDisplayStartMenuBinding(RelativeLayout rootView,
      SettingsRadioButton offlineButton, LinearLayout offlineRadioButtonLayout,
      SettingsRadioButton onBreakButton, LinearLayout onBreakRadioButtonLayout,
      SettingsRadioButton onlineButton, SettingsToolbarView toolbarView) {
    this.rootView = rootView;
    this.offlineButton = offlineButton;
    this.offlineRadioButtonLayout = offlineRadioButtonLayout;
    this.onBreakButton = onBreakButton;
    this.onBreakRadioButtonLayout = onBreakRadioButtonLayout;
    this.onlineButton = onlineButton;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSettingsDisplayStartMenuBinding inflate(LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the root detached for the caller to attach.
    return bind(inflater.inflate(R.layout.fragment__settings_display_start_menu, null, false));
  }

  public static FragmentSettingsDisplayStartMenuBinding bind(View rootView) {
    // Holds the ID of the current lookup, so after a failed lookup it names the missing view.
    int id;
    missingId: {
      // dashboard is required for bind to succeed, like map, the two title texts, prebookedJobs
      // and scheduledJobs, but none of these six is stored.
      id = R.id.dashboard;
      SettingsRadioButton dashboard = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.initiatingScreenTitle;
      TextView initiatingScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (initiatingScreenTitle == null) {
        break missingId;
      }

      id = R.id.initiatingStatusTitle;
      TextView initiatingStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (initiatingStatusTitle == null) {
        break missingId;
      }

      id = R.id.map;
      SettingsRadioButton map = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // A rename in the layout has to be matched here, because this lookup uses the ID offline
      // while the field is offlineButton.
      id = R.id.offline;
      SettingsRadioButton offlineButton = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (offlineButton == null) {
        break missingId;
      }

      id = R.id.offlineRadioButtonLayout;
      LinearLayout offlineRadioButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (offlineRadioButtonLayout == null) {
        break missingId;
      }

      id = R.id.onBreak;
      SettingsRadioButton onBreakButton = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (onBreakButton == null) {
        break missingId;
      }

      id = R.id.onBreakRadioButtonLayout;
      LinearLayout onBreakRadioButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (onBreakRadioButtonLayout == null) {
        break missingId;
      }

      id = R.id.online;
      SettingsRadioButton onlineButton = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (onlineButton == null) {
        break missingId;
      }

      id = R.id.prebookedJobs;
      SettingsRadioButton prebookedJobs = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (prebookedJobs == null) {
        break missingId;
      }

      id = R.id.scheduledJobs;
      SettingsRadioButton scheduledJobs = (SettingsRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (scheduledJobs == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbarView = (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. Only the six stored views and the cast root
      // are passed.
      return new FragmentSettingsDisplayStartMenuBinding((RelativeLayout) rootView, offlineButton,
          offlineRadioButtonLayout, onBreakButton, onBreakRadioButtonLayout, onlineButton,
          toolbarView);
    }
    // Example: if prebookedJobs is missing, the nine lookups before it pass, id is
    // R.id.prebookedJobs, and the message names a view the binding has no field for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
