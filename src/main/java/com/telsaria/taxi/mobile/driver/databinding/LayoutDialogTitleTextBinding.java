/*
 * Binds a dialog title layout whose root is a single text view. inflate creates it with no parent
 * and bind wraps it. The root is exposed twice, as rootView and as textView, and both refer to the
 * same object.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogTitleTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  public LayoutDialogTitleTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned unattached, so the caller places it, for example as a dialog title.
    return bind(inflater.inflate(R.layout.layout__dialog_title_text, null, false));
  }

  @NonNull
  public static LayoutDialogTitleTextBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail, so a null root is rejected explicitly with the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView is the root itself rather than a child, so any change through textView also changes
    // rootView.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new LayoutDialogTitleTextBinding((AppCompatTextView) rootView, textView);
  }
}
