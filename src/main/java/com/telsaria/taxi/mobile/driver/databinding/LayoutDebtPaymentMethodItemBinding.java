/*
 * Binds a payment method list item: a LinearLayout root with three required children, a checkbox
 * image, an icon and a title, all kept as fields. inflate builds the tree detached and hands it to
 * bind. bind confirms all three children before it casts the root and creates the binding.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDebtPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An AppCompatImageView, not a CheckBox, so it has no checked state; any selection shown must
   * come from changing its image.
   */
  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  public LayoutDebtPaymentMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkbox, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDebtPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the caller must attach getRoot() to a parent itself.
    return bind(inflater.inflate(R.layout.layout__debt_payment_method_item, null, false));
  }

  @NonNull
  public static LayoutDebtPaymentMethodItemBinding bind(@NonNull View rootView) {
    // Every listed child view is required; a missing one is reported by its resource name.
    int id;
    // Checked in the order checkbox, icon, title, and only the first absent id is reported.
    missingId: {
      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after the three checks, so a non-LinearLayout root throws
      // ClassCastException instead of a missing-view error.
      return new LayoutDebtPaymentMethodItemBinding((LinearLayout) rootView, checkbox, icon, title
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
