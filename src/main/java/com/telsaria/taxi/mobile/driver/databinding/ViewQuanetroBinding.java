/*
 * Resolves the required children of an already inflated view and exposes them as public fields.
 * The static bind method looks each one up under the given root in a fixed order, stops at the
 * first that is absent and throws, and otherwise hands every view to the constructor. getRoot
 * returns the same root passed to bind; the binding only holds references and never inflates or
 * changes views.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binds the quanetro layout. All ten views are required and stored, and two of them are
 * ConstraintLayout Group helpers rather than visible widgets.
 */
public final class ViewQuanetroBinding implements ViewBinding {
  /**
   * The view passed to bind; every other field is a descendant found beneath it.
   */
  public final View rootView;

  public final Group bottomDetailsGroup;

  public final AppCompatTextView distance;

  public final AppCompatImageView distanceImage;

  public final View horizontalDivider;

  public final AppCompatImageView paymentImage;

  public final AppCompatTextView price;

  public final Group priceGroup;

  public final AppCompatTextView time;

  public final AppCompatImageView timeImage;

  public final View vertDivider;

  /**
   * Stores references only; bind supplies non-null views, but a direct caller of this public
   * constructor gets no such check.
   */
  public ViewQuanetroBinding(View rootView, Group bottomDetailsGroup,
      AppCompatTextView distance, AppCompatImageView distanceImage,
      View horizontalDivider, AppCompatImageView paymentImage,
      AppCompatTextView price, Group priceGroup, AppCompatTextView time,
      AppCompatImageView timeImage, View vertDivider) {
    this.rootView = rootView;
    this.bottomDetailsGroup = bottomDetailsGroup;
    this.distance = distance;
    this.distanceImage = distanceImage;
    this.horizontalDivider = horizontalDivider;
    this.paymentImage = paymentImage;
    this.price = price;
    this.priceGroup = priceGroup;
    this.time = time;
    this.timeImage = timeImage;
    this.vertDivider = vertDivider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Never returns null: it builds the binding only after all lookups succeed. A view with the
   * right id but another class makes its cast throw ClassCastException rather than the
   * missing-view error.
   */
  public static ViewQuanetroBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the absent view.
    int id;
    // A break skips the return below and falls through to the error.
    missingId: {
      id = R.id.bottomDetailsGroup;
      Group bottomDetailsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bottomDetailsGroup == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceImage;
      AppCompatImageView distanceImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (distanceImage == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.paymentImage;
      AppCompatImageView paymentImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      Group priceGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeImage;
      AppCompatImageView timeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      id = R.id.vertDivider;
      View vertDivider = ViewBindings.findChildViewById(rootView, id);
      if (vertDivider == null) {
        break missingId;
      }

      return new ViewQuanetroBinding(rootView, bottomDetailsGroup, distance, distanceImage,
          horizontalDivider, paymentImage, price, priceGroup, time, timeImage, vertDivider);
    }
    // For example, if distance is absent, id still equals R.id.distance, bind skips the remaining
    // eight lookups, and the message carries that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
