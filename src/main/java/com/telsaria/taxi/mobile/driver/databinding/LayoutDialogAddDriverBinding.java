/*
 * Binds the add-driver dialog layout: a ConstraintLayout root holding a call sign edit text and a
 * RecyclerView, both required and both exposed as fields. inflate makes a detached tree and passes
 * it to bind, which checks each child and then casts the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogAddDriverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText callsignEditText;

  /**
   * The binding attaches no adapter; whoever uses it must supply one before any rows can appear.
   */
  @NonNull
  public final RecyclerView recycler;

  public LayoutDialogAddDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText callsignEditText, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.callsignEditText = callsignEditText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAddDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_add_driver, null, false));
  }

  @NonNull
  public static LayoutDialogAddDriverBinding bind(@NonNull View rootView) {
    // Every listed child view is required; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The resource id is callsign while the field is callsignEditText; renaming either one means
      // updating this lookup.
      id = R.id.callsign;
      AppCompatEditText callsignEditText = ViewBindings.findChildViewById(rootView, id);
      if (callsignEditText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a wrong root type surfaces as ClassCastException
      // only when both children exist.
      return new LayoutDialogAddDriverBinding((ConstraintLayout) rootView, callsignEditText,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
