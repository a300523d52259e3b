/*
 * Gives typed access to a layout with a signature drawing canvas, a text view and a confirm button
 * bar. inflate creates a detached tree and passes it to bind. bind looks up the three children in
 * order and builds the holder only if all exist; otherwise it throws a NullPointerException naming
 * the first missing id. All three views, plus the root, are kept as final fields.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.job.edit.views.SignCanvasView;
import com.telsaria.taxi.mobile.driver.ui.views.ButtonsConfirmView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentTakeSignatureBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ButtonsConfirmView confirmButtonsView;

  public final SignCanvasView signatureCanvasView;

  public final AppCompatTextView signedByTextView;

  public FragmentTakeSignatureBinding(ConstraintLayout rootView,
      ButtonsConfirmView confirmButtonsView,
      SignCanvasView signatureCanvasView, AppCompatTextView signedByTextView) {
    this.rootView = rootView;
    this.confirmButtonsView = confirmButtonsView;
    this.signatureCanvasView = signatureCanvasView;
    this.signedByTextView = signedByTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentTakeSignatureBinding inflate(LayoutInflater inflater) {
    // The tree is not attached, so callers place getRoot into their own container.
    return bind(inflater.inflate(R.layout.fragment__take_signature, null, false));
  }

  public static FragmentTakeSignatureBinding bind(View rootView) {
    // id is reassigned before each lookup, so when a lookup breaks out it holds exactly the id
    // that failed.
    int id;
    missingId: {
      id = R.id.confirmButtonsView;
      ButtonsConfirmView confirmButtonsView = (ButtonsConfirmView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonsView == null) {
        break missingId;
      }

      id = R.id.signatureCanvasView;
      SignCanvasView signatureCanvasView = (SignCanvasView) ViewBindings.findChildViewById(rootView, id);
      if (signatureCanvasView == null) {
        break missingId;
      }

      id = R.id.signedByTextView;
      AppCompatTextView signedByTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (signedByTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast needs the layout's
      // top view to be a ConstraintLayout.
      return new FragmentTakeSignatureBinding((ConstraintLayout) rootView, confirmButtonsView,
          signatureCanvasView, signedByTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
