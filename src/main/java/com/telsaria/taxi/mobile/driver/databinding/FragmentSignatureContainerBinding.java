/*
 * Binds the signature container screen's layout. inflate builds the view tree, and bind checks
 * that a frame container and a toolbar exist beneath its ConstraintLayout root, keeping only the
 * root and the toolbar. A missing view ends the bind with a NullPointerException that names its
 * id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentSignatureContainerBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be one.
   */
  public final ConstraintLayout rootLayout;

  public final ToolbarView toolbarView;

  public FragmentSignatureContainerBinding(ConstraintLayout rootLayout,
      ToolbarView toolbarView) {
    this.rootLayout = rootLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static FragmentSignatureContainerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__signature_container, null, false));
  }

  public static FragmentSignatureContainerBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // The frame is required but not kept, so the binding offers no direct reference to it.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentSignatureContainerBinding((ConstraintLayout) rootView, toolbarView);
    }
    // id still holds whichever of the two lookups returned null. If the frame is missing, the
    // toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
