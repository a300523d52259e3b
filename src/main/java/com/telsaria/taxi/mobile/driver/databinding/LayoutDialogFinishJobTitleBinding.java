package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Wraps the finish-job title layout, a LinearLayout root holding two AppCompatTextView children,
 * so callers reach them through final fields instead of repeated lookups. inflate builds the view
 * tree without a parent and hands it to bind. bind looks up both children and constructs the
 * binding only if every lookup succeeds. getRoot returns the root so the caller can attach it.
 */
public final class LayoutDialogFinishJobTitleBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titlePriceDescTextView;

  @NonNull
  public final AppCompatTextView titlePriceTextView;

  public LayoutDialogFinishJobTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titlePriceDescTextView,
      @NonNull AppCompatTextView titlePriceTextView) {
    this.rootView = rootView;
    this.titlePriceDescTextView = titlePriceDescTextView;
    this.titlePriceTextView = titlePriceTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFinishJobTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag leave the new tree detached, so the caller must add
    // getRoot() to a container itself; with no parent, the layout attributes on the root element
    // are not turned into layout params.
    return bind(inflater.inflate(R.layout.layout__dialog_finish_job_title, null, false));
  }

  @NonNull
  public static LayoutDialogFinishJobTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still
    // holding the id that failed; e.g. if titlePriceTextView is absent, id equals
    // R.id.titlePriceTextView when the block is left.
    missingId: {
      id = R.id.titlePriceDescTextView;
      AppCompatTextView titlePriceDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (titlePriceDescTextView == null) {
        break missingId;
      }

      id = R.id.titlePriceTextView;
      AppCompatTextView titlePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (titlePriceTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutDialogFinishJobTitleBinding((LinearLayout) rootView, titlePriceDescTextView,
          titlePriceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
