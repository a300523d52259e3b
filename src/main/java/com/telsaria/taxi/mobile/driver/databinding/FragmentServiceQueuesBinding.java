/*
 * Binds the service-queues layout to typed references for its confirm buttons and its toolbar.
 * bind searches the root for both ids in turn and returns an instance only when both are found.
 * inflate creates the layout detached and passes it to bind.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonsConfirmView;
import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentServiceQueuesBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ButtonsConfirmView buttonsConfirmView;

  public final ToolbarView toolbarView;

  /**
   * Takes the views as given with no null check; bind is the path that guarantees all three are
   * present.
   */
  public FragmentServiceQueuesBinding(ConstraintLayout rootView,
      ButtonsConfirmView buttonsConfirmView, ToolbarView toolbarView) {
    this.rootView = rootView;
    this.buttonsConfirmView = buttonsConfirmView;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentServiceQueuesBinding bind(View rootView) {
    int id;
    missingId: {
      // The field is buttonsConfirmView but its id is R.id.buttons, and the toolbar's id is
      // R.id.toolbar, so a rename on either side needs the other kept in step.
      id = R.id.buttons;
      ButtonsConfirmView buttonsConfirmView =
          (ButtonsConfirmView) ViewBindings.findChildViewById(rootView, id);
      if (buttonsConfirmView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentServiceQueuesBinding((ConstraintLayout) rootView, buttonsConfirmView,
          toolbarView);
    }
    // If both views are missing, id still holds R.id.buttons, because the first failure ends the
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentServiceQueuesBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__service_queues, null, false));
  }
}
