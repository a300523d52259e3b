/*
 * Wraps the account item layout, a LinearLayout that must contain a TextView with id accountName.
 * bind checks for that child but keeps only the root, so the name text is reached through getRoot.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutItemAccountBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static LayoutItemAccountBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_account, null, false));
  }

  /**
   * If accountName is absent, the labelled block is left and a NullPointerException carries its
   * full resource name. A root that is not a LinearLayout throws ClassCastException, but only
   * after the child check passes.
   */
  public static LayoutItemAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.accountName;
      TextView accountName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      return new LayoutItemAccountBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
