package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import b6.a_2;
import b6.b_2;

import com.telsaria.taxi.mobile.driver.ui.views.DotsProgressBar;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Only the root is kept. The five marker children are looked up just to enforce their presence.
 */
public final class ViewSearchAddressMapMarkerBinding implements a_2 {
  public final View rootView;

  public ViewSearchAddressMapMarkerBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * A missing child ends bind with a NullPointerException naming the first absent ID, even though
   * no field would hold that child. The casts also require each child to have the listed type, or
   * a ClassCastException is thrown.
   */
  public static ViewSearchAddressMapMarkerBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.searchAddressMarker_markerImageView;
      AppCompatImageView searchAddressMarkerMarkerImageView = (AppCompatImageView) b_2.b(view, id);
      if (searchAddressMarkerMarkerImageView == null) {
        break missingId;
      }

      id = R.id.searchAddressMarker_markerLabelTextView;
      AppCompatTextView searchAddressMarkerMarkerLabelTextView = (AppCompatTextView) b_2.b(view, id);
      if (searchAddressMarkerMarkerLabelTextView == null) {
        break missingId;
      }

      id = R.id.searchAddressMarker_progressBar;
      DotsProgressBar searchAddressMarkerProgressBar = (DotsProgressBar) b_2.b(view, id);
      if (searchAddressMarkerProgressBar == null) {
        break missingId;
      }

      id = R.id.searchAddressMarker_shadowPin;
      View searchAddressMarkerShadowPin = b_2.b(view, id);
      if (searchAddressMarkerShadowPin == null) {
        break missingId;
      }

      id = R.id.searchAddressMarker_shadowView;
      AppCompatImageView searchAddressMarkerShadowView = (AppCompatImageView) b_2.b(view, id);
      if (searchAddressMarkerShadowView == null) {
        break missingId;
      }

      return new ViewSearchAddressMapMarkerBinding(view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
