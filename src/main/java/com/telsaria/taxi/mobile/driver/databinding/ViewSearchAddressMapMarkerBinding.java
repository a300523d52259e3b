/*
 * Checks that a map-marker view contains its marker image, label, dots progress bar and two shadow
 * children, then wraps that view. The binding keeps only the root, so code using it must find
 * those children again from getRoot. If any of the five IDs is absent, bind throws a
 * NullPointerException with the first missing ID's name.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.DotsProgressBar;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewSearchAddressMapMarkerBinding implements ViewBinding {
  public final View rootView;

  public ViewSearchAddressMapMarkerBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup also casts. A child with the right ID but a class that is not the expected type,
   * such as a plain ImageView where AppCompatImageView is required, throws ClassCastException.
   */
  public static ViewSearchAddressMapMarkerBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.searchAddressMarker_markerImageView;
      AppCompatImageView searchAddressMarkerMarkerImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (searchAddressMarkerMarkerImageView == null) {
        break missingId;
      }

      id = R.id.searchAddressMarker_markerLabelTextView;
      AppCompatTextView searchAddressMarkerMarkerLabelTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (searchAddressMarkerMarkerLabelTextView == null) {
        break missingId;
      }

      id = R.id.searchAddressMarker_progressBar;
      DotsProgressBar searchAddressMarkerProgressBar = (DotsProgressBar) ViewBindings.findChildViewById(view, id);
      if (searchAddressMarkerProgressBar == null) {
        break missingId;
      }

      id = R.id.searchAddressMarker_shadowPin;
      View searchAddressMarkerShadowPin = ViewBindings.findChildViewById(view, id);
      if (searchAddressMarkerShadowPin == null) {
        break missingId;
      }

      id = R.id.searchAddressMarker_shadowView;
      AppCompatImageView searchAddressMarkerShadowView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (searchAddressMarkerShadowView == null) {
        break missingId;
      }

      // The root is kept as a View with no cast, so any view type is accepted as the marker's
      // root.
      return new ViewSearchAddressMapMarkerBinding(view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
