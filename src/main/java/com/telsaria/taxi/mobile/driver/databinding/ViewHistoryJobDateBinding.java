/*
 * Inflates or wraps a ConstraintLayout holding a single title text view and exposes that text view
 * as a field. inflate builds the layout detached; bind finds title and either throws naming it or
 * returns a binding with the root and title.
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

public final class ViewHistoryJobDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  public ViewHistoryJobDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryJobDateBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view__history_job_date, null, false));
  }

  @NonNull
  public static ViewHistoryJobDateBinding bind(@NonNull View rootView) {
    // With one required child the id is used directly, with no tracking variable or labeled block.
    AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewHistoryJobDateBinding((ConstraintLayout) rootView, title);
  }
}
