/*
 * Gives typed access to a layout holding a zoomable image view and a confirm button bar under a
 * ConstraintLayout root. inflate builds a detached tree and hands it to bind, which requires both
 * views and throws a NullPointerException naming the first one it cannot find.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonsConfirmView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import com.otaliastudios.zoom.ZoomImageView;

public final class FragmentTakePhotoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ButtonsConfirmView confirmButtonsView;

  public final ZoomImageView photoImageView;

  public FragmentTakePhotoBinding(ConstraintLayout rootView,
      ButtonsConfirmView confirmButtonsView, ZoomImageView photoImageView) {
    this.rootView = rootView;
    this.confirmButtonsView = confirmButtonsView;
    this.photoImageView = photoImageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentTakePhotoBinding inflate(LayoutInflater inflater) {
    // The tree is inflated detached, so the caller adds getRoot to a parent.
    return bind(inflater.inflate(R.layout.fragment__take_photo, null, false));
  }

  /**
   * confirmButtonsView is looked up first, so if both views are missing the error names
   * confirmButtonsView. The final cast of rootView throws ClassCastException unless the root is a
   * ConstraintLayout.
   */
  public static FragmentTakePhotoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.confirmButtonsView;
      ButtonsConfirmView confirmButtonsView = (ButtonsConfirmView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonsView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ZoomImageView photoImageView = (ZoomImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      return new FragmentTakePhotoBinding((ConstraintLayout) rootView, confirmButtonsView,
          photoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
