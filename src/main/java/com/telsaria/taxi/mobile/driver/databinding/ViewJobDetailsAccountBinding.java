/*
 * Confirms a view holds an account section made of a divider, name text, title text and menu
 * button, and wraps it. bind checks those four ids in order and keeps only the name text and menu
 * button, so the divider and title are reachable only through getRoot(). There is no inflate;
 * callers pass a view whose children already exist.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.JobDetailsDividerView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewJobDetailsAccountBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView accountNameTextView;

  @NonNull
  public final AppCompatImageView menuButton;

  public ViewJobDetailsAccountBinding(@NonNull View rootView,
      @NonNull AppCompatTextView accountNameTextView, @NonNull AppCompatImageView menuButton) {
    this.rootView = rootView;
    this.accountNameTextView = accountNameTextView;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobDetailsAccountBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.accountDivider;
      // The divider is looked up as a JobDetailsDividerView, so a view of another type under
      // accountDivider throws ClassCastException here rather than the missing-view message.
      JobDetailsDividerView accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
        break missingId;
      }

      id = R.id.accountNameTextView;
      AppCompatTextView accountNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTextView == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      AppCompatTextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.menuButton;
      AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // The (View) cast changes nothing, so the root may be any view type.
      return new ViewJobDetailsAccountBinding((View) rootView, accountNameTextView, menuButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
