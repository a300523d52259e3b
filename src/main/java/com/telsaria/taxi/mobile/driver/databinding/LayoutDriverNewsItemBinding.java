/*
 * Binds a news list item with a ConstraintLayout root. inflate builds the tree with no parent and
 * passes it to bind. bind requires five children by id, in the order barrier, body, readStatus,
 * time, title. It throws an exception for the first one missing. None of the five are kept, so the
 * binding exposes only the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDriverNewsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutDriverNewsItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, the item gets no parent layout params here, and the caller or
    // adapter attaches it.
    return bind(inflater.inflate(R.layout.layout__driver_news_item, null, false));
  }

  @NonNull
  public static LayoutDriverNewsItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The barrier is a ConstraintLayout helper rather than a visible widget, yet its id is still
      // required for bind to succeed.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // readStatus is typed as an image view, so a view of another class under this id fails the
      // generic cast.
      id = R.id.readStatus;
      AppCompatImageView readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five lookups serve only as presence checks; the constructor receives the root alone.
      return new LayoutDriverNewsItemBinding((ConstraintLayout) rootView);
    }
    // Example: barrier, body and readStatus are found but time is not, so the error names time and
    // title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
