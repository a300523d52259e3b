/*
 * Binds a layout whose only bound view is its ConstraintLayout root, so the binding does little
 * more than hold that root with its type.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentStatementsRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentStatementsRecyclerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return bind(inflater.inflate(R.layout.fragment__statements_recycler, null, false));
  }

  @NonNull
  public static FragmentStatementsRecyclerBinding bind(@NonNull View rootView) {
    // With no children to look up, bind only rejects a null root with a NullPointerException whose
    // message is rootView, then casts the root to ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStatementsRecyclerBinding((ConstraintLayout) rootView);
  }
}
