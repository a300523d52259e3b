package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Gives typed access to the reason-selection layout, a ConstraintLayout root containing a
 * LinearLayout exposed as reasonsLayout. inflate creates the tree detached, and bind looks up that
 * one child. If the child is absent, bind throws NullPointerException with its resource name.
 */
public final class LayoutDialogSelectReasonBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout reasonsLayout;

  public LayoutDialogSelectReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout reasonsLayout) {
    this.rootView = rootView;
    this.reasonsLayout = reasonsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSelectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_select_reason, null, false));
  }

  @NonNull
  public static LayoutDialogSelectReasonBinding bind(@NonNull View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    missingId: {
      // The resource id uses an underscore, reasons_layout, while the field is camel case,
      // reasonsLayout; the id name is what appears in the error message.
      id = R.id.reasons_layout;
      LinearLayout reasonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonsLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutDialogSelectReasonBinding((ConstraintLayout) rootView, reasonsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
