/*
 * Wraps a report row whose root is a ConstraintLayout. inflate builds the tree detached and hands
 * it to bind, which requires a checkbox image, an icon and a title before returning. None of those
 * three is kept in a field, so callers reach them only through the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemReportsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutItemReportsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_reports, null, false));
  }

  @NonNull
  public static LayoutItemReportsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id that failed.
    // If the icon and the title are both absent, the message names report_icon, because it is
    // checked first.
    missingId: {
      id = R.id.report_checkbox;
      AppCompatImageView reportCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (reportCheckbox == null) {
        break missingId;
      }

      id = R.id.report_icon;
      AppCompatImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      return new LayoutItemReportsBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
