/*
 * Binds a dialog title layout with a ConstraintLayout root, exposing an image view and a title
 * text view. inflate creates the tree with no parent and sends it to bind. bind resolves both ids
 * in order and returns the binding, or throws an exception naming the first id that is missing.
 */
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

public final class LayoutDialogTitleJoinRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView faceImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  public LayoutDialogTitleJoinRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView faceImageView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.faceImageView = faceImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTitleJoinRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent and is not attached, so the caller must add it where it is
    // shown.
    return bind(inflater.inflate(R.layout.layout__dialog_title_join_rank, null, false));
  }

  @NonNull
  public static LayoutDialogTitleJoinRankBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The field faceImageView is resolved under the id faceImage, so renaming that id in the
      // layout breaks this lookup.
      id = R.id.faceImage;
      AppCompatImageView faceImageView = ViewBindings.findChildViewById(rootView, id);
      if (faceImageView == null) {
        break missingId;
      }

      // The title is found under the id title, not titleTextView, and is checked after the image,
      // so it is named only if the image was found.
      id = R.id.title;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw after both lookups
      // have succeeded.
      return new LayoutDialogTitleJoinRankBinding((ConstraintLayout) rootView, faceImageView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
