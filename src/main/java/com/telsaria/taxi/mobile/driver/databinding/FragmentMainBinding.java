/*
 * Binds the main screen layout: a ConstraintLayout root carrying the bids and menu floating
 * buttons, several FragmentContainerView slots, a waiting time charge view, and plain View markers
 * and panels. bind walks eighteen required ids in a fixed order, plus one optional text view, and
 * throws on the first required id that is absent. Five required views and the optional one are
 * checked but never stored; the other thirteen become final fields read through the instance.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.taxi.mobile.driver.ui.main.views.CounterFloatingActionButton;
import com.telsaria.taxi.mobile.driver.ui.main.views.WaitingTimeChargeView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentMainBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CounterFloatingActionButton bidsButton;

  /**
   * Held as a Space, so it takes room in the layout but draws nothing; bind still requires it.
   */
  public final Space bottomGuideline;

  public final FragmentContainerView fragmentContainer;

  public final FragmentContainerView hamburgerMenuFragmentContainer;

  public final FragmentContainerView mainStatusButtonFragmentContainer;

  public final FloatingActionButton menuButton;

  public final FragmentContainerView quanetroContainer;

  public final FragmentContainerView timerContainer;

  public final WaitingTimeChargeView waitingTimeChargeContainer;

  /**
   * markerWorkTimer, markerWorkTimerForClassicQuanetro, sidePanel and bookingPanel are typed only
   * as View, so the layout may use any view class for them without bind failing on type.
   */
  public final View markerWorkTimer;

  public final View markerWorkTimerForClassicQuanetro;

  public final View sidePanel;

  public final View bookingPanel;

  /**
   * Takes the thirteen stored views in the same order bind passes them. Swapping two arguments of
   * the same type, such as two FragmentContainerView slots, compiles but wires the wrong container
   * into each field.
   */
  public FragmentMainBinding(ConstraintLayout rootView,
      CounterFloatingActionButton bidsButton, Space bottomGuideline,
      FragmentContainerView fragmentContainer,
      FragmentContainerView hamburgerMenuFragmentContainer,
      FragmentContainerView mainStatusButtonFragmentContainer,
      FloatingActionButton menuButton,
      FragmentContainerView quanetroContainer,
      FragmentContainerView timerContainer,
      WaitingTimeChargeView waitingTimeChargeContainer, View markerWorkTimer,
      View markerWorkTimerForClassicQuanetro, View sidePanel, View bookingPanel) {
    this.rootView = rootView;
    this.bidsButton = bidsButton;
    this.bottomGuideline = bottomGuideline;
    this.fragmentContainer = fragmentContainer;
    this.hamburgerMenuFragmentContainer = hamburgerMenuFragmentContainer;
    this.mainStatusButtonFragmentContainer = mainStatusButtonFragmentContainer;
    this.menuButton = menuButton;
    this.quanetroContainer = quanetroContainer;
    this.timerContainer = timerContainer;
    this.waitingTimeChargeContainer = waitingTimeChargeContainer;
    this.markerWorkTimer = markerWorkTimer;
    this.markerWorkTimerForClassicQuanetro = markerWorkTimerForClassicQuanetro;
    this.sidePanel = sidePanel;
    this.bookingPanel = bookingPanel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__main, null, false));
  }

  /**
   * Only required ids move id forward and can trigger the break. The speedTextView lookup passes
   * its id directly, so its absence never becomes the reported id.
   */
  public static FragmentMainBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bidsButton;
      CounterFloatingActionButton bidsButton = ViewBindings.findChildViewById(rootView, id);
      if (bidsButton == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Space bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hamburgerMenuFragmentContainer;
      FragmentContainerView hamburgerMenuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerMenuFragmentContainer == null) {
        break missingId;
      }

      // leftGuideline and rightGuideline are typed as View and required, yet neither is kept in a
      // field. Removing either from the layout makes bind throw.
      id = R.id.leftGuideline;
      View leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.mainStatusButtonFragmentContainer;
      FragmentContainerView mainStatusButtonFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainStatusButtonFragmentContainer == null) {
        break missingId;
      }

      id = R.id.menuButton;
      FloatingActionButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // menuContainer and notificationContainer must exist as FragmentContainerView children, but
      // the binding exposes neither; statusBarFragment below is handled the same way.
      id = R.id.menuContainer;
      FragmentContainerView menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      FragmentContainerView notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      View rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // Optional view: looked up but not required.
      AppCompatTextView speedTextView = ViewBindings.findChildViewById(rootView, R.id.speedTextView);

      id = R.id.statusBarFragment;
      FragmentContainerView statusBarFragment = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFragment == null) {
        break missingId;
      }

      // quanetroContainer and timerContainer come after the statusBarFragment check, so a layout
      // missing statusBarFragment fails before these are looked up.
      id = R.id.quanetroContainer;
      FragmentContainerView quanetroContainer = ViewBindings.findChildViewById(rootView, id);
      if (quanetroContainer == null) {
        break missingId;
      }

      id = R.id.timerContainer;
      FragmentContainerView timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.waitingTimeChargeContainer;
      WaitingTimeChargeView waitingTimeChargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeChargeContainer == null) {
        break missingId;
      }

      id = R.id.markerWorkTimer;
      View markerWorkTimer = ViewBindings.findChildViewById(rootView, id);
      if (markerWorkTimer == null) {
        break missingId;
      }

      id = R.id.markerWorkTimerForClassicQuanetro;
      View markerWorkTimerForClassicQuanetro = ViewBindings.findChildViewById(rootView, id);
      if (markerWorkTimerForClassicQuanetro == null) {
        break missingId;
      }

      id = R.id.sidePanel;
      View sidePanel = ViewBindings.findChildViewById(rootView, id);
      if (sidePanel == null) {
        break missingId;
      }

      id = R.id.bookingPanel;
      View bookingPanel = ViewBindings.findChildViewById(rootView, id);
      if (bookingPanel == null) {
        break missingId;
      }

      // Reached once all eighteen required lookups succeed. speedTextView may still be null here
      // and is not passed on.
      return new FragmentMainBinding((ConstraintLayout) rootView, bidsButton, bottomGuideline,
          fragmentContainer, hamburgerMenuFragmentContainer, mainStatusButtonFragmentContainer,
          menuButton, quanetroContainer, timerContainer, waitingTimeChargeContainer, markerWorkTimer,
          markerWorkTimerForClassicQuanetro, sidePanel, bookingPanel);
    }
    // For example, if only bookingPanel is absent, seventeen lookups pass, id stays
    // R.id.bookingPanel, and the message ends in id/bookingPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
