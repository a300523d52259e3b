/*
 * Confirms a view holds a divider, an action button, the note text and its title, and wraps it.
 * bind checks the four ids in order and keeps only notesTextView, so the other three are reachable
 * only through getRoot(). No inflate exists, so callers pass a view with its children in place.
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

public final class ViewJobDetailsDriverNoteBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView notesTextView;

  public ViewJobDetailsDriverNoteBinding(@NonNull View rootView,
      @NonNull AppCompatTextView notesTextView) {
    this.rootView = rootView;
    this.notesTextView = notesTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobDetailsDriverNoteBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.noteDivider;
      // A view under R.id.noteDivider that is not a JobDetailsDividerView throws
      // ClassCastException here.
      JobDetailsDividerView noteDivider = ViewBindings.findChildViewById(rootView, id);
      if (noteDivider == null) {
        break missingId;
      }

      id = R.id.notesActionButton;
      AppCompatImageView notesActionButton = ViewBindings.findChildViewById(rootView, id);
      if (notesActionButton == null) {
        break missingId;
      }

      id = R.id.notesTextView;
      AppCompatTextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      // The title is checked last; if only it is missing, the first three checks pass and id holds
      // R.id.notesTitleTextView at the throw.
      id = R.id.notesTitleTextView;
      AppCompatTextView notesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTitleTextView == null) {
        break missingId;
      }

      // The (View) cast changes nothing, so any root type is accepted.
      return new ViewJobDetailsDriverNoteBinding((View) rootView, notesTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
