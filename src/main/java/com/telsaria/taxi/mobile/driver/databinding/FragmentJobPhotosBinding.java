/*
 * Binds the fragment__job_photos layout to an add-photo button, a swipe-refresh container and a
 * toolbar. inflate creates the tree detached and bind looks up addPhoto, swipeRefreshLayout and
 * toolbarView in order. bind throws a NullPointerException naming the first id it cannot find. The
 * root must be a ConstraintLayout.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentJobPhotosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addPhoto;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Stores references unchecked, so instances built here skip the presence and type checks that
   * bind performs.
   */
  public FragmentJobPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addPhoto, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached until the caller adds it to a container.
    return bind(inflater.inflate(R.layout.fragment__job_photos, null, false));
  }

  @NonNull
  public static FragmentJobPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addPhoto;
      // A view with this id of a class other than AppCompatButton throws ClassCastException
      // instead of the missing-view error.
      AppCompatButton addPhoto = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root class throws ClassCastException
      // here.
      return new FragmentJobPhotosBinding((ConstraintLayout) rootView, addPhoto, swipeRefreshLayout,
          toolbarView);
    }
    // Example: if only swipeRefreshLayout is absent, addPhoto passes, id becomes
    // R.id.swipeRefreshLayout, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
