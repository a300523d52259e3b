/*
 * Wraps the ConstraintLayout root of the layout__item_line_job_service layout after bind confirms
 * six children: a guideline, an image, three count text views and a service text view. inflate
 * builds the tree without a parent and passes it to bind. The children are only checked for
 * presence; the binding keeps just the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemLineJobServiceBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LayoutItemLineJobServiceBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutItemLineJobServiceBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false means the root's layout_ attributes are not applied at
    // this point.
    return bind(inflater.inflate(R.layout.layout__item_line_job_service, null, false));
  }

  public static LayoutItemLineJobServiceBinding bind(View rootView) {
    // Every required child view must exist; the first missing one is reported by its id.
    int id;
    // A break leaves id set to the lookup that failed. For example, if the guideline, image and
    // large bag view are found but lineJobServiceItem_passengerNumberView is not, the exception
    // names that id and the last two lookups are skipped.
    missingId: {
      // The Guideline is a ConstraintLayout helper, yet its absence fails bind just as a missing
      // visible child would.
      id = R.id.lineJobServiceItem_guideline;
      Guideline lineJobServiceItemGuideline = ViewBindings.findChildViewById(rootView, id);
      if (lineJobServiceItemGuideline == null) {
        break missingId;
      }

      id = R.id.lineJobServiceItem_imageView;
      AppCompatImageView lineJobServiceItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (lineJobServiceItemImageView == null) {
        break missingId;
      }

      id = R.id.lineJobServiceItem_largeBagNumberView;
      AppCompatTextView lineJobServiceItemLargeBagNumberView = ViewBindings.findChildViewById(rootView, id);
      if (lineJobServiceItemLargeBagNumberView == null) {
        break missingId;
      }

      id = R.id.lineJobServiceItem_passengerNumberView;
      AppCompatTextView lineJobServiceItemPassengerNumberView = ViewBindings.findChildViewById(rootView, id);
      if (lineJobServiceItemPassengerNumberView == null) {
        break missingId;
      }

      id = R.id.lineJobServiceItem_regularBagNumberView;
      AppCompatTextView lineJobServiceItemRegularBagNumberView = ViewBindings.findChildViewById(rootView, id);
      if (lineJobServiceItemRegularBagNumberView == null) {
        break missingId;
      }

      id = R.id.lineJobServiceItem_serviceTextView;
      TextView lineJobServiceItemServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (lineJobServiceItemServiceTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemLineJobServiceBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
