/*
 * Binds the vehicle selection layout: a LinearLayout root with a message text view and a
 * RecyclerView, both exposed as fields. bind checks them in order and throws naming the first one
 * missing; otherwise it returns an instance whose fields are all non-null.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentLoginSelectVehicleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView messageTextView;

  public final RecyclerView recyclerView;

  public FragmentLoginSelectVehicleBinding(LinearLayout rootView,
      AppCompatTextView messageTextView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentLoginSelectVehicleBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__login_select_vehicle, null, false));
  }

  /**
   * Uses the same two ids as the driver selection binding, but here both views are kept. A missing
   * messageTextView is reported before recyclerView is ever looked up.
   */
  public static FragmentLoginSelectVehicleBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.messageTextView;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentLoginSelectVehicleBinding((LinearLayout) rootView, messageTextView,
          recyclerView);
    }
    // Reachable only through break. For example, a layout with messageTextView but no recyclerView
    // leaves id at R.id.recyclerView, so the message ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
