/*
 * Binds the connections settings layout to typed references for a requirements view group, two
 * info rows with their text views, and a settings toolbar. bind walks six ids in a fixed order
 * under the root and builds an instance only if every lookup succeeds. The first null ends the
 * walk with a NullPointerException that names that id. inflate creates the layout with no parent
 * and binds it.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.ui.views.AppSystemRequirementViewGroup;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsConnectionsBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final AppSystemRequirementViewGroup appConditionsView;

  public final LinearLayout applicationInfoLayout;

  public final AppCompatTextView applicationInfoTextView;

  public final LinearLayout serverInfoLayout;

  public final AppCompatTextView serverInfoTextView;

  public final SettingsToolbarView toolbarView;

  /**
   * All seven arguments are positional and two pairs share a type, so swapping the applicationInfo
   * and serverInfo arguments still compiles but binds the wrong rows.
   */
  public FragmentSettingsConnectionsBinding(ConstraintLayout rootView,
      AppSystemRequirementViewGroup appConditionsView, LinearLayout applicationInfoLayout,
      AppCompatTextView applicationInfoTextView, LinearLayout serverInfoLayout,
      AppCompatTextView serverInfoTextView, SettingsToolbarView toolbarView) {
    this.rootView = rootView;
    this.appConditionsView = appConditionsView;
    this.applicationInfoLayout = applicationInfoLayout;
    this.applicationInfoTextView = applicationInfoTextView;
    this.serverInfoLayout = serverInfoLayout;
    this.serverInfoTextView = serverInfoTextView;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSettingsConnectionsBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; for a layout missing both
      // serverInfoLayout and toolbarView, id is left at R.id.serverInfoLayout.
      id = R.id.appConditionsView;
      AppSystemRequirementViewGroup appConditionsView =
          (AppSystemRequirementViewGroup) ViewBindings.findChildViewById(rootView, id);
      if (appConditionsView == null) {
        break missingId;
      }

      // applicationInfoLayout and applicationInfoTextView are looked up separately under the root,
      // so each id must exist in the layout even if one view sits inside the other.
      id = R.id.applicationInfoLayout;
      LinearLayout applicationInfoLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (applicationInfoLayout == null) {
        break missingId;
      }

      id = R.id.applicationInfoTextView;
      AppCompatTextView applicationInfoTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (applicationInfoTextView == null) {
        break missingId;
      }

      id = R.id.serverInfoLayout;
      LinearLayout serverInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (serverInfoLayout == null) {
        break missingId;
      }

      id = R.id.serverInfoTextView;
      AppCompatTextView serverInfoTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (serverInfoTextView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbarView =
          (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new FragmentSettingsConnectionsBinding((ConstraintLayout) rootView, appConditionsView,
          applicationInfoLayout, applicationInfoTextView, serverInfoLayout, serverInfoTextView,
          toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSettingsConnectionsBinding inflate(LayoutInflater inflater) {
    // The inflated root has no parent, so callers attach getRoot() themselves.
    return bind(inflater.inflate(R.layout.fragment__settings_connections, null, false));
  }
}
