/*
 * Gives typed access to a screen whose root is a ConstraintLayout holding a ToolbarView and a
 * WebView. inflate builds the view tree from its layout resource and passes it to bind. bind finds
 * each child by id, toolbar first, and then returns a binding that keeps all three views. If a
 * child is absent it throws instead, naming the first one it could not find.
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

public final class FragmentManageStripeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final WebView webView;

  public FragmentManageStripeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentManageStripeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the tree stays detached, so the caller must add
    // getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.fragment__manage_stripe, null, false));
  }

  @NonNull
  public static FragmentManageStripeBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentManageStripeBinding((ConstraintLayout) rootView, toolbarView, webView);
    }
    // If toolbarView is found but webView is not, id still holds R.id.webView here, and the
    // message ends with that id's name in package:id/webView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
