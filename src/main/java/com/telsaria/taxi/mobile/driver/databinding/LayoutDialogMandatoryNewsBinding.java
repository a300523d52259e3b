package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Holds typed references to the mandatory-news dialog layout: a ConstraintLayout root with a
 * ButtonView, a body text view and a title text view. inflate builds the tree detached and passes
 * it to bind. bind looks up five views in a fixed order and throws on the first one missing. Two
 * of those five, the scroll view and the delimiter view, must exist for bind to succeed but are
 * not passed to the constructor.
 */
public final class LayoutDialogMandatoryNewsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonView informedButton;

  @NonNull
  public final AppCompatTextView mandatoryNewsBody;

  @NonNull
  public final AppCompatTextView titleTextView;

  public LayoutDialogMandatoryNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView informedButton, @NonNull AppCompatTextView mandatoryNewsBody,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.informedButton = informedButton;
    this.mandatoryNewsBody = mandatoryNewsBody;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMandatoryNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_mandatory_news, null, false));
  }

  @NonNull
  public static LayoutDialogMandatoryNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // This view is checked first, so a layout lacking several views reports contentScrollView
      // before any of the exposed ones.
      id = R.id.contentScrollView;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.informedButton;
      ButtonView informedButton = ViewBindings.findChildViewById(rootView, id);
      if (informedButton == null) {
        break missingId;
      }

      id = R.id.mandatoryNewsBody;
      AppCompatTextView mandatoryNewsBody = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryNewsBody == null) {
        break missingId;
      }

      // titleDelimeter is fetched as a plain View, so any view class with this id passes the
      // check.
      id = R.id.titleDelimeter;
      View titleDelimeter = ViewBindings.findChildViewById(rootView, id);
      if (titleDelimeter == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only three of the five looked-up views are passed on. The cast to ConstraintLayout fails
      // with ClassCastException for any other root type.
      return new LayoutDialogMandatoryNewsBinding((ConstraintLayout) rootView, informedButton,
          mandatoryNewsBody, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
