/*
 * Wraps the layout__item_job_photo layout, a ConstraintLayout with a delete button and an image
 * view. inflate creates the tree without a parent and calls bind, which finds both children in
 * order, throws on the first one missing, and stores both children along with the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemJobPhotoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * This field is filled from the view with id deleteButton.
   */
  public final FloatingActionButton jobPhotoDeleteButton;

  /**
   * This field is filled from the view with id photoImage.
   */
  public final ImageView jobPhotoImageView;

  public LayoutItemJobPhotoBinding(ConstraintLayout rootView,
      FloatingActionButton jobPhotoDeleteButton, ImageView jobPhotoImageView) {
    this.rootView = rootView;
    this.jobPhotoDeleteButton = jobPhotoDeleteButton;
    this.jobPhotoImageView = jobPhotoImageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutItemJobPhotoBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_job_photo, null, false));
  }

  public static LayoutItemJobPhotoBinding bind(View rootView) {
    // Every required child view must exist; the first missing one is reported by its id.
    int id;
    // If deleteButton is found but photoImage is not, id is left as R.id.photoImage and the
    // exception names photoImage. If deleteButton itself is missing, the second lookup never runs.
    missingId: {
      id = R.id.deleteButton;
      FloatingActionButton jobPhotoDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (jobPhotoDeleteButton == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView jobPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (jobPhotoImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemJobPhotoBinding((ConstraintLayout) rootView, jobPhotoDeleteButton,
          jobPhotoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
