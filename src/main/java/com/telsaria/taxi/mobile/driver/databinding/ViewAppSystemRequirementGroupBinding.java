/*
 * Validates a requirement panel with four rows: Google services, GPS, network and rooted device.
 * Each row is made of a RelativeLayout, a check box image view and a title. `bind` looks up all
 * twelve children in row order but keeps only the root. Success therefore means every row is
 * intact, and callers must find the children themselves. No inflate method exists, so the view has
 * to be created before `bind` is called.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewAppSystemRequirementGroupBinding implements ViewBinding {
  /**
   * rootView is the only field, so the binding acts as a presence check over the twelve children
   * rather than a holder of them.
   */
  @NonNull
  public final View rootView;

  public ViewAppSystemRequirementGroupBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppSystemRequirementGroupBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one found missing.
    int id;
    missingId: {
      // Within each row the image is checked before its layout and title. Across rows the order is
      // Google services, GPS, network, rooted device, and this order decides which id is reported.
      id = R.id.appSystemRequirementViewGroup_googleServicesCheckBox;
      AppCompatImageView appSystemRequirementViewGroupGoogleServicesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (appSystemRequirementViewGroupGoogleServicesCheckBox == null) {
        break missingId;
      }

      id = R.id.appSystemRequirementViewGroup_googleServicesLayout;
      RelativeLayout appSystemRequirementViewGroupGoogleServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSystemRequirementViewGroupGoogleServicesLayout == null) {
        break missingId;
      }

      id = R.id.appSystemRequirementViewGroup_googleServicesTitle;
      TextView appSystemRequirementViewGroupGoogleServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (appSystemRequirementViewGroupGoogleServicesTitle == null) {
        break missingId;
      }

      id = R.id.appSystemRequirementViewGroup_gpsCheckBox;
      AppCompatImageView appSystemRequirementViewGroupGpsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (appSystemRequirementViewGroupGpsCheckBox == null) {
        break missingId;
      }

      id = R.id.appSystemRequirementViewGroup_gpsLayout;
      RelativeLayout appSystemRequirementViewGroupGpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSystemRequirementViewGroupGpsLayout == null) {
        break missingId;
      }

      id = R.id.appSystemRequirementViewGroup_gpsTitle;
      TextView appSystemRequirementViewGroupGpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (appSystemRequirementViewGroupGpsTitle == null) {
        break missingId;
      }

      id = R.id.appSystemRequirementViewGroup_networkCheckBox;
      AppCompatImageView appSystemRequirementViewGroupNetworkCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (appSystemRequirementViewGroupNetworkCheckBox == null) {
        break missingId;
      }

      id = R.id.appSystemRequirementViewGroup_networkLayout;
      RelativeLayout appSystemRequirementViewGroupNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSystemRequirementViewGroupNetworkLayout == null) {
        break missingId;
      }

      id = R.id.appSystemRequirementViewGroup_networkTitle;
      TextView appSystemRequirementViewGroupNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (appSystemRequirementViewGroupNetworkTitle == null) {
        break missingId;
      }

      // The three TextView title lookups accept any TextView subclass. This rooted device title is
      // assigned to an AppCompatTextView, so its element must be an AppCompatTextView or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.appSystemRequirementViewGroup_rootedDeviceCheckBox;
      AppCompatImageView appSystemRequirementViewGroupRootedDeviceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (appSystemRequirementViewGroupRootedDeviceCheckBox == null) {
        break missingId;
      }

      id = R.id.appSystemRequirementViewGroup_rootedDeviceLayout;
      RelativeLayout appSystemRequirementViewGroupRootedDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSystemRequirementViewGroupRootedDeviceLayout == null) {
        break missingId;
      }

      id = R.id.appSystemRequirementViewGroup_rootedDeviceTitle;
      AppCompatTextView appSystemRequirementViewGroupRootedDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (appSystemRequirementViewGroupRootedDeviceTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; nothing found along the way is
      // stored.
      return new ViewAppSystemRequirementGroupBinding(rootView);
    }
    // For example, if the GPS layout is absent, the three Google services checks and the GPS check
    // box pass. id is left at the GPS layout id, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
