/*
 * Wraps one row of the cluster info list and exposes its description text and icon alongside the
 * LinearLayout root. bind looks up the description first, then the icon, and passes both to the
 * constructor. The binding's fields therefore hold exactly the views that were found.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemClusterInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the child with id clusterInfoItem_descTextView; the field name drops the
   * clusterInfoItem_ prefix, as iconImageView does.
   */
  @NonNull
  public final TextView descTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  public LayoutItemClusterInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView descTextView,
      @NonNull AppCompatImageView iconImageView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.iconImageView = iconImageView;
  }

  public static LayoutItemClusterInfoBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_cluster_info, null, false));
  }

  /**
   * If the description view is missing, the icon is never looked up and the message names
   * clusterInfoItem_descTextView. A view of the wrong type under either id throws
   * ClassCastException at its cast instead.
   */
  public static LayoutItemClusterInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clusterInfoItem_descTextView;
      TextView clusterInfoItemDescTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clusterInfoItemDescTextView == null) {
        break missingId;
      }
      id = R.id.clusterInfoItem_iconImageView;
      AppCompatImageView clusterInfoItemIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clusterInfoItemIconImageView == null) {
        break missingId;
      }

      return new LayoutItemClusterInfoBinding((LinearLayout) rootView, clusterInfoItemDescTextView,
          clusterInfoItemIconImageView);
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
