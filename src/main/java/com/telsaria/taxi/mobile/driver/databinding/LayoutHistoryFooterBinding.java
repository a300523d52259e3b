/*
 * Wraps the history list footer, a FrameLayout holding an IndeterminateProgressBar, and exposes
 * that bar as a field. inflate creates the view without a parent. bind throws a
 * NullPointerException naming progressBar if that child is absent.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.IndeterminateProgressBar;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutHistoryFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Must be an IndeterminateProgressBar; a view of another type under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final IndeterminateProgressBar progressBar;

  public LayoutHistoryFooterBinding(@NonNull FrameLayout rootView,
      @NonNull IndeterminateProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  /**
   * With a null parent and attachToRoot false, the footer stays detached, so the caller must add
   * getRoot to a container.
   */
  public static LayoutHistoryFooterBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__history_footer, null, false));
  }

  public static LayoutHistoryFooterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      IndeterminateProgressBar progressBar = (IndeterminateProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutHistoryFooterBinding((FrameLayout) rootView, progressBar);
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
