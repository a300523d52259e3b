/*
 * Wraps an address suggestion row whose ConstraintLayout root must hold a caption and a note text
 * view. inflate creates the row without a parent. bind checks both children in that order and
 * keeps only the root for getRoot.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemAddressSuggestionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutItemAddressSuggestionsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public static LayoutItemAddressSuggestionsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_address_suggestions, null, false));
  }

  /**
   * A missing captionTextView is reported even when noteTextView is also missing. The labelled
   * block is left at the first null lookup, and the message is built from the id current at that
   * moment.
   */
  public static LayoutItemAddressSuggestionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.captionTextView;
      AppCompatTextView captionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }
      id = R.id.noteTextView;
      AppCompatTextView noteTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      return new LayoutItemAddressSuggestionsBinding((ConstraintLayout) rootView);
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
