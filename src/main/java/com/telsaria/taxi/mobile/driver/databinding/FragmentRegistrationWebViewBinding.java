/*
 * Binds the registration web-view layout: a ConstraintLayout root with a ToolbarView and a
 * WebView, both exposed as fields. inflate inflates the layout detached and delegates to bind.
 * bind finds both children in order and throws a NullPointerException naming the first absent one.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentRegistrationWebViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ToolbarView toolbarView;

  public final WebView webView;

  public FragmentRegistrationWebViewBinding(ConstraintLayout rootView,
      ToolbarView toolbarView, WebView webView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentRegistrationWebViewBinding inflate(LayoutInflater inflater) {
    // The root is inflated without a parent, so it is not attached anywhere until the caller adds
    // it.
    return bind(inflater.inflate(R.layout.fragment__registration_web_view, null, false));
  }

  public static FragmentRegistrationWebViewBinding bind(View rootView) {
    // Casting before any lookup means a root of another class fails with ClassCastException before
    // either child is checked, unlike the other bind methods here, which cast last.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reuses rootLayout, which was already cast at the start of bind.
      return new FragmentRegistrationWebViewBinding(rootLayout, toolbarView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
