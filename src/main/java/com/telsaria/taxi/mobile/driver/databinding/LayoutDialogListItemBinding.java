package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binds a list-item layout whose root is itself a single AppCompatTextView, so there are no child
 * lookups: inflate creates the view detached, and bind only checks for null and casts.
 */
public final class LayoutDialogListItemBinding implements ViewBinding {

  @NonNull
  public final AppCompatTextView rootView;

  public LayoutDialogListItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_list_item, null, false));
  }

  @NonNull
  public static LayoutDialogListItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message rootView, even though the
    // parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDialogListItemBinding((AppCompatTextView) rootView);
  }
}
