package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Wraps the scrollable dialog content layout: a ConstraintLayout root with top and bottom shadow
 * views, a NestedScrollView and a ViewStub. inflate builds the tree detached and passes it to
 * bind. bind checks the four children in order and throws on the first one missing. The root
 * itself is also exposed as contentLayout, so rootView and contentLayout are the same object.
 */
public final class LayoutDialogScrollableContentBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadowView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ViewStub contentViewStub;

  @NonNull
  public final View topShadowView;

  public LayoutDialogScrollableContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomShadowView, @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView contentScrollView, @NonNull ViewStub contentViewStub,
      @NonNull View topShadowView) {
    this.rootView = rootView;
    this.bottomShadowView = bottomShadowView;
    this.contentLayout = contentLayout;
    this.contentScrollView = contentScrollView;
    this.contentViewStub = contentViewStub;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogScrollableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_scrollable_content, null, false));
  }

  @NonNull
  public static LayoutDialogScrollableContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // bottomShadowView is fetched as a plain View, so any view class with this id passes the
      // check.
      id = R.id.bottomShadowView;
      View bottomShadowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadowView == null) {
        break missingId;
      }

      // contentLayout is the root view cast, not a child lookup, so it cannot be missing. It
      // throws ClassCastException if the root is not a ConstraintLayout, and this happens before
      // the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.contentViewStub;
      // The field keeps this stub reference; once ViewStub.inflate() replaces the stub in the
      // hierarchy, the reference no longer points to a view in the tree.
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      return new LayoutDialogScrollableContentBinding((ConstraintLayout) rootView, bottomShadowView,
          contentLayout, contentScrollView, contentViewStub, topShadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
