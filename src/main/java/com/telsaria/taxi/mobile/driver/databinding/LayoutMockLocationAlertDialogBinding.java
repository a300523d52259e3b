/*
 * Binds a dialog layout with a LinearLayout root, requiring a description, an exit button, a title
 * and a timer text, and keeping only the exit button and the timer text. inflate builds the layout
 * without a parent, so the caller must attach the root itself. bind throws a NullPointerException
 * naming the first missing ID in its lookup order.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutMockLocationAlertDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ButtonView exitButton;

  /**
   * Kept together with exitButton; the title and description text views are checked in bind but
   * not stored.
   */
  public final AppCompatTextView timerText;

  public LayoutMockLocationAlertDialogBinding(LinearLayout rootView,
      ButtonView exitButton, AppCompatTextView timerText) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.timerText = timerText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutMockLocationAlertDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__mock_location_alert_dialog, null, false));
  }

  public static LayoutMockLocationAlertDialogBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      // Checked for presence only; it never reaches the constructor.
      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.exitButton;
      // A view of another class at this ID fails this assignment with ClassCastException, which
      // comes before any later missing-ID check.
      ButtonView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.timerText;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass.
      return new LayoutMockLocationAlertDialogBinding((LinearLayout) rootView, exitButton, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
