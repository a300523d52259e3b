/*
 * Binds a sliding details screen: a ConstraintLayout root holding a toolbar, a frame named
 * mapLayout, a draggable card and a bottom sheet. The bottom sheet carries account, passenger
 * list, price, special instructions, stop list and vehicle views, along with confirm buttons and a
 * ProgressLayout. bind resolves each child in turn; most are required, but three are fetched
 * without a null check, so binding still succeeds when the layout omits them. Two of those three
 * are exposed as nullable fields. All fields are final and set once in the constructor, so a
 * binding reflects the tree exactly as bind found it.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.AccountView;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.PassengerListView;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.PriceView;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.SpecialInstructionsView;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.StopListView;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.VehicleInfoView;
import com.telsaria.taxi.mobile.driver.ui.views.ButtonsConfirmView;
import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentBaseSlidingFragmentBinding implements ViewBinding {
  /**
   * Also the value getRoot returns; bind sets it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AccountView accountView;

  @NonNull
  public final FrameLayout bottomSheetHeader;

  /**
   * Null when the bound tree has no bottomSheetLayout child, so callers must check it before use.
   */
  @Nullable
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final ButtonsConfirmView buttonsConfirmView;

  /**
   * Same rule as bottomSheetLayout: bind stores whatever the lookup returned, including null.
   */
  @Nullable
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout dragCardLayout;

  /**
   * Kept so its position can be read or changed at runtime, for example through its guide percent.
   */
  @NonNull
  public final Guideline middleGuideLine;

  @NonNull
  public final PassengerListView passengerListView;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final SpecialInstructionsView specialInstructionsView;

  @NonNull
  public final StopListView stopListView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatImageView toolbarLeftActionButton;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final VehicleInfoView vehicleView;

  public FragmentBaseSlidingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountView accountView, @NonNull FrameLayout bottomSheetHeader,
      @Nullable ConstraintLayout bottomSheetLayout,
      @NonNull ButtonsConfirmView buttonsConfirmView,
      @Nullable CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout dragCardLayout,
      @NonNull Guideline middleGuideLine,
      @NonNull PassengerListView passengerListView, @NonNull PriceView priceView,
      @NonNull ProgressLayout progressLayout,
      @NonNull SpecialInstructionsView specialInstructionsView,
      @NonNull StopListView stopListView,
      @NonNull ConstraintLayout toolbarLayout,
      @NonNull AppCompatImageView toolbarLeftActionButton,
      @NonNull AppCompatTextView toolbarTitle,
      @NonNull VehicleInfoView vehicleView) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetLayout = bottomSheetLayout;
    this.buttonsConfirmView = buttonsConfirmView;
    this.coordinatorLayout = coordinatorLayout;
    this.dragCardLayout = dragCardLayout;
    this.middleGuideLine = middleGuideLine;
    this.passengerListView = passengerListView;
    this.priceView = priceView;
    this.progressLayout = progressLayout;
    this.specialInstructionsView = specialInstructionsView;
    this.stopListView = stopListView;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLeftActionButton = toolbarLeftActionButton;
    this.toolbarTitle = toolbarTitle;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSlidingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, then passed to bind, so a missing required child surfaces as an
    // exception thrown from inflate.
    return bind(inflater.inflate(R.layout.fragment__base_sliding_fragment, null, false));
  }

  @NonNull
  public static FragmentBaseSlidingFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    // bottomSheetLayout, bottomSheetScrollView and coordinatorLayout are optional.
    int id;
    missingId: {
      AccountView accountView = ViewBindings.findChildViewById(rootView, R.id.accountView);
      if (accountView == null) {
        id = R.id.accountView;
        break missingId;
      }
      FrameLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, R.id.bottomSheetHeader);
      if (bottomSheetHeader == null) {
        id = R.id.bottomSheetHeader;
        break missingId;
      }
      // No null check here: a missing bottomSheetLayout leaves the field null instead of failing
      // the bind.
      ConstraintLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, R.id.bottomSheetLayout);
      // bottomSheetScrollView is fetched but neither checked nor stored, so its presence has no
      // effect on the result.
      NestedScrollView bottomSheetScrollView = ViewBindings.findChildViewById(rootView, R.id.bottomSheetScrollView);
      // The offset Space, by contrast, is required: its absence fails binding even though no field
      // keeps it.
      Space bottomSheetScrollViewOffset = ViewBindings.findChildViewById(rootView, R.id.bottomSheetScrollViewOffset);
      if (bottomSheetScrollViewOffset == null) {
        id = R.id.bottomSheetScrollViewOffset;
        break missingId;
      }
      ButtonsConfirmView buttonsConfirmView = ViewBindings.findChildViewById(rootView, R.id.buttonsConfirmView);
      if (buttonsConfirmView == null) {
        id = R.id.buttonsConfirmView;
        break missingId;
      }
      // Fetched without a check, so it may be null.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, R.id.coordinatorLayout);
      ConstraintLayout dragCardLayout = ViewBindings.findChildViewById(rootView, R.id.dragCardLayout);
      if (dragCardLayout == null) {
        id = R.id.dragCardLayout;
        break missingId;
      }
      // mapLayout must exist but is not exposed, so a layout without it cannot be bound.
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, R.id.mapLayout);
      if (mapLayout == null) {
        id = R.id.mapLayout;
        break missingId;
      }
      Guideline middleGuideLine = ViewBindings.findChildViewById(rootView, R.id.middleGuideLine);
      if (middleGuideLine == null) {
        id = R.id.middleGuideLine;
        break missingId;
      }
      PassengerListView passengerListView = ViewBindings.findChildViewById(rootView, R.id.passengerListView);
      if (passengerListView == null) {
        id = R.id.passengerListView;
        break missingId;
      }
      PriceView priceView = ViewBindings.findChildViewById(rootView, R.id.priceView);
      if (priceView == null) {
        id = R.id.priceView;
        break missingId;
      }
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.progressLayout);
      if (progressLayout == null) {
        id = R.id.progressLayout;
        break missingId;
      }
      SpecialInstructionsView specialInstructionsView = ViewBindings.findChildViewById(rootView, R.id.specialInstructionsView);
      if (specialInstructionsView == null) {
        id = R.id.specialInstructionsView;
        break missingId;
      }
      StopListView stopListView = ViewBindings.findChildViewById(rootView, R.id.stopListView);
      if (stopListView == null) {
        id = R.id.stopListView;
        break missingId;
      }
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
      if (toolbarLayout == null) {
        id = R.id.toolbarLayout;
        break missingId;
      }
      AppCompatImageView toolbarLeftActionButton = ViewBindings.findChildViewById(rootView, R.id.toolbarLeftActionButton);
      if (toolbarLeftActionButton == null) {
        id = R.id.toolbarLeftActionButton;
        break missingId;
      }
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
      if (toolbarTitle == null) {
        id = R.id.toolbarTitle;
        break missingId;
      }
      VehicleInfoView vehicleView = ViewBindings.findChildViewById(rootView, R.id.vehicleView);
      if (vehicleView == null) {
        id = R.id.vehicleView;
        break missingId;
      }
      // The root cast happens last, so with a root that is not a ConstraintLayout every lookup
      // still runs before ClassCastException is thrown.
      return new FragmentBaseSlidingFragmentBinding((ConstraintLayout) rootView, accountView,
          bottomSheetHeader, bottomSheetLayout, buttonsConfirmView, coordinatorLayout, dragCardLayout,
          middleGuideLine, passengerListView, priceView, progressLayout, specialInstructionsView,
          stopListView, toolbarLayout, toolbarLeftActionButton, toolbarTitle, vehicleView);
    }
    // For example, with accountView and bottomSheetHeader present but bottomSheetScrollViewOffset
    // missing, the bottomSheetLayout and bottomSheetScrollView lookups have already run.
    // buttonsConfirmView and every lookup after it are skipped, and the message names
    // bottomSheetScrollViewOffset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
