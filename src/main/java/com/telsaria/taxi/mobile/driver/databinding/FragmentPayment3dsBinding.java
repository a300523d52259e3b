/*
 * Gives typed access to a screen with a ConstraintLayout root holding a ToolbarView above a
 * WebView. inflate builds a detached view tree from its layout resource and passes it to bind.
 * bind looks up the toolbar and then the web view, and returns a binding only if both are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first one missing.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentPayment3dsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final WebView webView;

  public FragmentPayment3dsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarView toolbarView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayment3dsBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and not attached, so the caller must place getRoot()
    // in a container.
    return bind(inflater.inflate(R.layout.fragment__payment_3ds, null, false));
  }

  @NonNull
  public static FragmentPayment3dsBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the missing view.
    int id;
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPayment3dsBinding((ConstraintLayout) rootView, toolbarView, webView);
    }
    // Example: with toolbarView present and webView absent, id is R.id.webView, so the message
    // names webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
