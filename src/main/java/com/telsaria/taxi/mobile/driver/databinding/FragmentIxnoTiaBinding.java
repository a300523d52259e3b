/*
 * Gives typed access to the views of one fragment layout. inflate builds a detached view tree from
 * the layout and passes it to bind, and bind can also take a tree the caller already has. bind
 * looks up ten child views by id in a fixed order and builds the holder only when all of them are
 * found; otherwise it throws a NullPointerException naming the first missing id. Every field is
 * final and set once, so the holder does not change after bind returns.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsToolbarView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentIxnoTiaBinding implements ViewBinding {
  /**
   * Top view of the layout, cast from bind's argument; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final LinearLayoutCompat buttonsLayout;

  public final LinearLayout contentLayout;

  public final AppCompatButton createButton;

  public final LinearLayout errorLayout;

  public final AppCompatTextView errorMessage;

  public final AppCompatTextView retryButton;

  public final AppCompatButton skipButton;

  public final SettingsToolbarView toolbar;

  public FragmentIxnoTiaBinding(ConstraintLayout rootView,
      LinearLayoutCompat buttonsLayout, LinearLayout contentLayout,
      AppCompatButton createButton, LinearLayout errorLayout,
      AppCompatTextView errorMessage, AppCompatTextView retryButton,
      AppCompatButton skipButton, SettingsToolbarView toolbar) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.createButton = createButton;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.retryButton = retryButton;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentIxnoTiaBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach set to false the tree stays detached, so the caller must add
    // getRoot to a parent, and the root's layout_ attributes are not turned into layout parameters
    // here.
    return bind(inflater.inflate(R.layout.fragment__stripe_onboarding, null, false));
  }

  public static FragmentIxnoTiaBinding bind(View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below, so only the first
    // missing view in lookup order is reported: with contentLayout and toolbar both absent, the
    // message names contentLayout.
    missingId: {
      id = R.id.buttonsLayout;
      // The cast throws ClassCastException if a view with this id exists but has another type.
      LinearLayoutCompat buttonsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.createButton;
      AppCompatButton createButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.logo;
      // logo and message must exist for bind to succeed, yet neither is kept in a field, so
      // callers cannot reach them through this holder.
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.retryButton;
      AppCompatTextView retryButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatButton skipButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SettingsToolbarView toolbar = (SettingsToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentIxnoTiaBinding((ConstraintLayout) rootView, buttonsLayout,
          contentLayout, createButton, errorLayout, errorMessage, retryButton, skipButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
