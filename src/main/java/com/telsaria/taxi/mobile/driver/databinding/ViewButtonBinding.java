/*
 * Confirms that a button view contains an icon image and a text child, then wraps its root.
 * Neither child is stored, and without an inflate method `bind` needs an existing view.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one found missing.
    int id;
    missingId: {
      // The icon is checked before the text, so a view missing both reports the icon id.
      id = R.id.buttonView_iconImageView;
      AppCompatImageView buttonViewIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewIconImageView == null) {
        break missingId;
      }

      id = R.id.buttonView_textView;
      AppCompatTextView buttonViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewTextView == null) {
        break missingId;
      }

      // Only the root is kept; a caller that wants the icon or the text must look them up again by
      // id.
      return new ViewButtonBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
