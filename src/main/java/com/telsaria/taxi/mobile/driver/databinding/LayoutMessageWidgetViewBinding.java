/*
 * Binds a message widget from a view the caller has already inflated, requiring and keeping a
 * title, a description and an image view. bind checks them in the order description, image, title,
 * so if all three are absent the exception names messageDesc. The root is stored as given, without
 * a cast.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutMessageWidgetViewBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView messageDesc;

  public final AppCompatImageView messageImage;

  public final AppCompatTextView messageTitle;

  public LayoutMessageWidgetViewBinding(View rootView,
      AppCompatTextView messageDesc, AppCompatImageView messageImage,
      AppCompatTextView messageTitle) {
    this.rootView = rootView;
    this.messageDesc = messageDesc;
    this.messageImage = messageImage;
    this.messageTitle = messageTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutMessageWidgetViewBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // A null result jumps past the return to the throw, while a view of the wrong class fails with
    // ClassCastException at its assignment.
    missingId: {
      id = R.id.messageDesc;
      AppCompatTextView messageDesc = ViewBindings.findChildViewById(rootView, id);
      if (messageDesc == null) {
        break missingId;
      }

      id = R.id.messageImage;
      AppCompatImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      AppCompatTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The constructor takes description, image and title in the same alphabetical order as the
      // lookups.
      return new LayoutMessageWidgetViewBinding(rootView, messageDesc, messageImage, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
