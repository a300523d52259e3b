package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import b6.a_2;
import b6.b_2;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewSettingsToolbarBinding implements a_2 {
  public final View rootView;

  public ViewSettingsToolbarBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The back button, icon and title views are all required, but none is kept. Only the root is
   * stored, so callers must look these views up again.
   */
  public static ViewSettingsToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ResourceIds.toolbar_backButtonImageView;
      AppCompatImageView toolbarBackButtonImageView = (AppCompatImageView) b_2.b(rootView, id);
      if (toolbarBackButtonImageView == null) {
        break missingId;
      }

      id = R.ResourceIds.toolbar_iconImageView;
      AppCompatImageView toolbarIconImageView = (AppCompatImageView) b_2.b(rootView, id);
      if (toolbarIconImageView == null) {
        break missingId;
      }

      id = R.ResourceIds.toolbar_titleTextView;
      AppCompatTextView toolbarTitleTextView = (AppCompatTextView) b_2.b(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      return new ViewSettingsToolbarBinding(rootView);
    }
    // id still holds the first lookup that came back null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
