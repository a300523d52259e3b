/*
 * Binds a dialog title layout whose root is itself a text view and has no children to look up.
 * inflate builds it with no parent and passes it to bind, which only wraps the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogTitleRemoveConfirmBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public LayoutDialogTitleRemoveConfirmBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTitleRemoveConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_title_remove_confirm, null, false));
  }

  @NonNull
  public static LayoutDialogTitleRemoveConfirmBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected explicitly
    // with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the whole binding; a root that is not an AppCompatTextView fails this cast.
    return new LayoutDialogTitleRemoveConfirmBinding((AppCompatTextView) rootView);
  }
}
