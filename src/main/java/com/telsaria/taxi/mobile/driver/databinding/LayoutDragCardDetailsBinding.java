/*
 * Binds a drag card layout whose ConstraintLayout root also serves as its content layout, exposing
 * an address view and a QuanetroView. inflate builds the tree with no parent and passes it to
 * bind. bind first casts the root, then checks three child ids in order: currentAddressView,
 * expandImageView, quanetro. It throws an exception naming the first missing id. The expand image
 * is required, but no field keeps it.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.CurrentAddressView;
import com.telsaria.taxi.mobile.driver.ui.views.QuanetroView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDragCardDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CurrentAddressView currentAddressView;

  @NonNull
  public final QuanetroView quanetroView;

  public LayoutDragCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CurrentAddressView currentAddressView,
      @NonNull QuanetroView quanetroView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.currentAddressView = currentAddressView;
    this.quanetroView = quanetroView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDragCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to its container.
    return bind(inflater.inflate(R.layout.layout__drag_card_details, null, false));
  }

  @NonNull
  public static LayoutDragCardDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // contentLayout is the root view itself, not a child. This cast runs before any lookup, so a
      // root that is not a ConstraintLayout fails here first with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.currentAddressView;
      CurrentAddressView currentAddressView = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressView == null) {
        break missingId;
      }

      // The expand image is looked up only to require its presence; it is not passed to the
      // constructor.
      id = R.id.expandImageView;
      AppCompatImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      // The field quanetroView is found under the id quanetro.
      id = R.id.quanetro;
      QuanetroView quanetroView = ViewBindings.findChildViewById(rootView, id);
      if (quanetroView == null) {
        break missingId;
      }

      // contentLayout and rootView are the same object, so the constructor receives that reference
      // twice.
      return new LayoutDragCardDetailsBinding((ConstraintLayout) rootView, contentLayout,
          currentAddressView, quanetroView);
    }
    // Example: currentAddressView is found but expandImageView is not, so the error names
    // expandImageView and quanetro is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
