/*
 * Binds the driver-notes dialog layout, a ConstraintLayout root containing one AppCompatEditText.
 * inflate builds the detached tree, and bind resolves the edit text by id or throws.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogEditDriverNotesBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final AppCompatEditText notesEditText;

  public LayoutDialogEditDriverNotesBinding(
          ConstraintLayout root,
          AppCompatEditText notesEditText) {
    this.root = root;
    this.notesEditText = notesEditText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDialogEditDriverNotesBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_edit_driver_notes, null, false));
  }

  public static LayoutDialogEditDriverNotesBinding bind(View rootView) {
    int id;
    // The single lookup either returns the binding from inside this block or breaks out with id
    // set to R.id.notesEditText, which the code below names in the exception.
    missingId: {
      id = R.id.notesEditText;
      AppCompatEditText notesEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root of another type raises
      // ClassCastException here.
      return new LayoutDialogEditDriverNotesBinding((ConstraintLayout) rootView,
              notesEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
