/*
 * Binds an error message block made of an icon, a text view and three border views, and keeps all
 * of them with the root. There is no inflate here, so the caller passes an already inflated view
 * to bind. The root stays a plain View and is never cast. The lookups still need it to be a
 * ViewGroup; otherwise each lookup returns null and the first, bottomBorder, is reported missing.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutLoginErrorMessageBinding implements ViewBinding {
  public final View rootView;

  /**
   * Typed as a plain View, so a widget of any class with this ID passes the lookup.
   */
  public final View bottomBorder;

  public final AppCompatImageView iconImageView;

  public final AppCompatTextView messageTextView;

  public final View topLeftBorder;

  public final View topRightBorder;

  public LayoutLoginErrorMessageBinding(View rootView, View bottomBorder,
      AppCompatImageView iconImageView, AppCompatTextView messageTextView,
      View topLeftBorder, View topRightBorder) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
    this.topLeftBorder = topLeftBorder;
    this.topRightBorder = topRightBorder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutLoginErrorMessageBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.topLeftBorder;
      View topLeftBorder = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBorder == null) {
        break missingId;
      }

      id = R.id.topRightBorder;
      View topRightBorder = ViewBindings.findChildViewById(rootView, id);
      if (topRightBorder == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The three border views share the View type, so
      // swapping them would still compile.
      return new LayoutLoginErrorMessageBinding(rootView, bottomBorder, iconImageView,
          messageTextView, topLeftBorder, topRightBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
