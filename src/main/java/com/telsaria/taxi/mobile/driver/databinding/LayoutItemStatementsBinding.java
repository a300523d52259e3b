/*
 * Wraps a statements list row in a RelativeLayout, exposing a period label and a weeks-number
 * label. bind also requires an arrow image but keeps no field for it. If any of the three is
 * absent, it throws a NullPointerException naming the first missing id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemStatementsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final TextView weeksNumberTextView;

  public LayoutItemStatementsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView periodTextView, @NonNull TextView weeksNumberTextView) {
    this.rootView = rootView;
    this.periodTextView = periodTextView;
    this.weeksNumberTextView = weeksNumberTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach the returned root itself.
    return bind(inflater.inflate(R.layout.layout__item_statements, null, false));
  }

  @NonNull
  public static LayoutItemStatementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.arrowImageView is one id shared with the settings row binding, since resource ids are
      // global per name. This lookup still searches only under this row's root.
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.periodTextView;
      TextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      id = R.id.weeksNumberTextView;
      TextView weeksNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (weeksNumberTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed.
      return new LayoutItemStatementsBinding((RelativeLayout) rootView, periodTextView,
          weeksNumberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
