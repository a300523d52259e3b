/*
 * Binds the settings layout to typed references for a RecyclerView and a settings toolbar. bind
 * finds both under the root in that order and either returns an instance or throws, naming the
 * first missing id. inflate builds the layout without a parent before binding it.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final SettingsToolbarView toolbarView;

  public FragmentSettingsBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      SettingsToolbarView toolbarView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root must itself be a ConstraintLayout, because the final constructor call casts it to
   * that type.
   */
  public static FragmentSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbarView =
          (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, recyclerView, toolbarView);
    }
    // getResourceName turns the numeric id into its full resource name, so the error names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__settings, null, false));
  }
}
