/*
 * Wraps the RelativeLayout root of the layout__item_info_license layout after bind confirms six
 * children: a content layout, two image views and three text views. inflate builds the tree
 * without a parent and delegates to bind. The children are only checked for presence and are not
 * stored, so the binding exposes just the root.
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

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemInfoLicenseBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public LayoutItemInfoLicenseBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutItemInfoLicenseBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root's layout_ attributes unresolved until
    // a parent adds the view.
    return bind(inflater.inflate(R.layout.layout__item_info_license, null, false));
  }

  public static LayoutItemInfoLicenseBinding bind(View rootView) {
    // Every required child view must exist; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, so a break leaves the missing view's id in place. For
    // example, if the content layout and image are found but infoLicenseItem_numberTextView is
    // not, the exception names infoLicenseItem_numberTextView, and the later three lookups never
    // run.
    missingId: {
      id = R.id.infoLicenseItem_content;
      LinearLayout infoLicenseItemContent = ViewBindings.findChildViewById(rootView, id);
      if (infoLicenseItemContent == null) {
        break missingId;
      }

      id = R.id.infoLicenseItem_imageView;
      AppCompatImageView infoLicenseItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoLicenseItemImageView == null) {
        break missingId;
      }

      id = R.id.infoLicenseItem_numberTextView;
      TextView infoLicenseItemNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoLicenseItemNumberTextView == null) {
        break missingId;
      }

      id = R.id.infoLicenseItem_settingsMore;
      AppCompatImageView infoLicenseItemSettingsMore = ViewBindings.findChildViewById(rootView, id);
      if (infoLicenseItemSettingsMore == null) {
        break missingId;
      }

      id = R.id.infoLicenseItem_typeTextView;
      TextView infoLicenseItemTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoLicenseItemTypeTextView == null) {
        break missingId;
      }

      id = R.id.infoLicenseItem_validDateTextView;
      TextView infoLicenseItemValidDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoLicenseItemValidDateTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutItemInfoLicenseBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
