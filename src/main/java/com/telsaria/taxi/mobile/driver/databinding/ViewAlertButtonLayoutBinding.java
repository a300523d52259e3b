/*
 * Binds an existing alert button view by checking that its image child exists. The type offers no
 * inflate method, so the view must already be created and passed to `bind`.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewAlertButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final View root;

  public ViewAlertButtonLayoutBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewAlertButtonLayoutBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one found missing.
    int id;
    missingId: {
      // This single image view is the only requirement, and when it is absent the exception names
      // it.
      id = R.id.alertButtonLayout_buttonImageView;
      AppCompatImageView alertButtonLayoutButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonLayoutButtonImageView == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast can fail here, whatever container type the
      // layout uses.
      return new ViewAlertButtonLayoutBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
