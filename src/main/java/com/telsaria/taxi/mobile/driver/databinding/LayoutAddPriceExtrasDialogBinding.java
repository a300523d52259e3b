/*
 * Binds a layout whose root is itself a RecyclerView, so no child lookups are needed. inflate
 * passes a detached tree to bind, which rejects null and casts the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutAddPriceExtrasDialogBinding implements ViewBinding {
  public final RecyclerView rootView;

  public final RecyclerView recyclerView;

  public LayoutAddPriceExtrasDialogBinding(RecyclerView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutAddPriceExtrasDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__add_price_extras_dialog, null, false));
  }

  public static LayoutAddPriceExtrasDialogBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;
    // The same RecyclerView fills both rootView and recyclerView, so a holder made by bind has
    // both fields referring to one object.
    return new LayoutAddPriceExtrasDialogBinding(recyclerView, recyclerView);
  }
}
