package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binds the dialog menu item layout and exposes only its ConstraintLayout root. bind still
 * verifies that three children exist before returning: two AppCompatImageView and one
 * AppCompatTextView. The binding keeps no field for any of them.
 */
public final class LayoutDialogMenuItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public LayoutDialogMenuItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_menu_item, null, false));
  }

  @NonNull
  public static LayoutDialogMenuItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // findChildViewById is generic, so each lookup is typed by its assignment target; a view of
      // another class with this id would fail with ClassCastException at this assignment rather
      // than at the null check.
      id = R.id.dialogMenuItem_badge;
      AppCompatImageView dialogMenuItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (dialogMenuItemBadge == null) {
        break missingId;
      }

      id = R.id.dialogMenuItem_image;
      AppCompatImageView dialogMenuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMenuItemImage == null) {
        break missingId;
      }

      id = R.id.dialogMenuItem_title;
      AppCompatTextView dialogMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMenuItemTitle == null) {
        break missingId;
      }

      return new LayoutDialogMenuItemBinding((ConstraintLayout) rootView);
    }
    // For example, a layout with the badge and the image but no title reaches here with id set to
    // R.id.dialogMenuItem_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
