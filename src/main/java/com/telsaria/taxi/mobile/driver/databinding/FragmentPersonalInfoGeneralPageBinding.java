/*
 * Wraps the personal-info general page layout so callers reach the root ScrollView and twelve of
 * its child views through typed final fields instead of repeated lookups. inflate builds the view
 * tree without a parent and passes it to bind. bind looks up each required child by id in a fixed
 * order and only then calls the constructor, so every field of an instance returned by bind is
 * non-null. If a child is missing, bind stops with a NullPointerException that names that child's
 * resource. The two divider views must be present for bind to succeed, but no field keeps them.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentPersonalInfoGeneralPageBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the inflated root to that class, and getRoot returns
   * this same instance on every call.
   */
  public final ScrollView rootView;

  public final RelativeLayout addressLayout;

  public final AppCompatImageView addressSettingsMenuButton;

  public final TextView callsignTextView;

  public final TextView driverNameTextView;

  public final AppCompatTextView emailTextView;

  public final AppCompatImageView entitySettingsMenuButton;

  public final AppCompatTextView homeAddressTextView;

  public final AppCompatTextView homePhoneTextView;

  public final AppCompatTextView mobilePhoneTextView;

  public final RelativeLayout phoneLayout;

  public final AppCompatImageView phoneSettingsMenuButton;

  public final AppCompatImageView photoImageView;

  /**
   * Stores the given views as they are, with no null checks. Only bind guarantees that each
   * argument was actually found in the layout, so views passed here directly are kept even if
   * null.
   */
  public FragmentPersonalInfoGeneralPageBinding(ScrollView rootView,
      RelativeLayout addressLayout, AppCompatImageView addressSettingsMenuButton,
      TextView callsignTextView, TextView driverNameTextView,
      AppCompatTextView emailTextView,
      AppCompatImageView entitySettingsMenuButton,
      AppCompatTextView homeAddressTextView, AppCompatTextView homePhoneTextView,
      AppCompatTextView mobilePhoneTextView, RelativeLayout phoneLayout,
      AppCompatImageView phoneSettingsMenuButton,
      AppCompatImageView photoImageView) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressSettingsMenuButton = addressSettingsMenuButton;
    this.callsignTextView = callsignTextView;
    this.driverNameTextView = driverNameTextView;
    this.emailTextView = emailTextView;
    this.entitySettingsMenuButton = entitySettingsMenuButton;
    this.homeAddressTextView = homeAddressTextView;
    this.homePhoneTextView = homePhoneTextView;
    this.mobilePhoneTextView = mobilePhoneTextView;
    this.phoneLayout = phoneLayout;
    this.phoneSettingsMenuButton = phoneSettingsMenuButton;
    this.photoImageView = photoImageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentPersonalInfoGeneralPageBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the returned tree detached and does not resolve
    // the root's layout parameters against any container. The caller has to add getRoot() to its
    // own hierarchy.
    return bind(inflater.inflate(R.layout.fragment__personal_info_general_page, null, false));
  }

  public static FragmentPersonalInfoGeneralPageBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so after a break, id still holds the value for the
    // view that was not found.
    missingId: {
      id = R.id.addressLayout;
      // findChildViewById searches below rootView, not rootView itself. A view that exists under
      // this id but is not a RelativeLayout fails the cast with ClassCastException and never
      // reaches the null check.
      RelativeLayout addressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      // This divider is checked only for presence. It must exist for bind to return, but it is not
      // passed to the constructor.
      id = R.id.addressLayoutDivider;
      View addressLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressLayoutDivider == null) {
        break missingId;
      }

      id = R.id.addressSettingsMenuButton;
      AppCompatImageView addressSettingsMenuButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addressSettingsMenuButton == null) {
        break missingId;
      }

      id = R.id.callsignTextView;
      TextView callsignTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callsignTextView == null) {
        break missingId;
      }

      id = R.id.driverNameTextView;
      TextView driverNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverNameTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      AppCompatTextView emailTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.entitySettingsMenuButton;
      AppCompatImageView entitySettingsMenuButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (entitySettingsMenuButton == null) {
        break missingId;
      }

      id = R.id.homeAddressTextView;
      AppCompatTextView homeAddressTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeAddressTextView == null) {
        break missingId;
      }

      id = R.id.homePhoneTextView;
      AppCompatTextView homePhoneTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homePhoneTextView == null) {
        break missingId;
      }

      id = R.id.mobilePhoneTextView;
      AppCompatTextView mobilePhoneTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneTextView == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      RelativeLayout phoneLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // As with addressLayoutDivider, a missing phone divider makes bind throw even though no
      // field exposes it.
      id = R.id.phoneLayoutDivider;
      View phoneLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayoutDivider == null) {
        break missingId;
      }

      id = R.id.phoneSettingsMenuButton;
      AppCompatImageView phoneSettingsMenuButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSettingsMenuButton == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      AppCompatImageView photoImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed. A root that is not a ScrollView
      // therefore fails here with ClassCastException rather than with the missing-view error.
      return new FragmentPersonalInfoGeneralPageBinding((ScrollView) rootView, addressLayout,
          addressSettingsMenuButton, callsignTextView, driverNameTextView, emailTextView,
          entitySettingsMenuButton, homeAddressTextView, homePhoneTextView, mobilePhoneTextView,
          phoneLayout, phoneSettingsMenuButton, photoImageView);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing emailTextView, for example, produces a message ending in :id/emailTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind or inflate never receive a
    // partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
