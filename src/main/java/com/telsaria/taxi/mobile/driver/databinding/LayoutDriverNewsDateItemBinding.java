/*
 * Binds a news date list item whose root is a LinearLayout. inflate builds it with no parent and
 * passes it to bind. bind requires a child with the id date but keeps only the root, so any access
 * to the date text goes through getRoot().
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDriverNewsDateItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutDriverNewsDateItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverNewsDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The item is inflated without a parent, so list-specific layout params are not applied at
    // this point.
    return bind(inflater.inflate(R.layout.layout__driver_news_date_item, null, false));
  }

  @NonNull
  public static LayoutDriverNewsDateItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The date text view must exist for bind to succeed, but it is discarded after the check.
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The only field set is the root, so this binding exposes nothing beyond getRoot().
      return new LayoutDriverNewsDateItemBinding((LinearLayout) rootView);
    }
    // There is one lookup, so any failure message from this method names the date id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
