/*
 * Binds the info settings screen layout, a LinearLayout holding a tab layout, a toolbar and a
 * ViewPager2, to typed fields. inflate builds the layout detached and passes it to bind. bind
 * fetches the three children in order and throws with the resource name of the first one missing.
 * Otherwise it casts the root and constructs the binding.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.ui.views.CustomTabLayout;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSettingsInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. The layout's root must be a LinearLayout, or the cast in bind throws
   * ClassCastException.
   */
  public final LinearLayout rootView;

  public final CustomTabLayout tabLayout;

  public final SettingsToolbarView toolbarView;

  public final ViewPager2 viewPager;

  public FragmentSettingsInfoBinding(LinearLayout rootView,
      CustomTabLayout tabLayout, SettingsToolbarView toolbarView,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarView = toolbarView;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSettingsInfoBinding inflate(LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached, so the caller must add it to a
    // hierarchy.
    return bind(inflater.inflate(R.layout.fragment__settings_info, null, false));
  }

  public static FragmentSettingsInfoBinding bind(View rootView) {
    // Set before each lookup so the error path can report which ID was not found.
    int id;
    missingId: {
      id = R.id.tabLayout;
      CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      SettingsToolbarView toolbarView = (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The cast requires the view under this ID to be a ViewPager2.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups return a view.
      return new FragmentSettingsInfoBinding((LinearLayout) rootView, tabLayout, toolbarView,
          viewPager);
    }
    // Example: if viewPager is absent, tabLayout and toolbarView are found, id is R.id.viewPager,
    // and its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
