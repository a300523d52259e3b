/*
 * Binds a search toolbar: bind looks up the back, cancel, clear and search buttons, the search
 * text field and the title under the given root, and stores all six for callers. The lookups run
 * in that fixed order, and the first absent id ends bind with a NullPointerException naming it;
 * otherwise the constructor receives every view and getRoot returns the root unchanged.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class ViewToolbarSearchBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView backButton;

  public final AppCompatImageView cancelSearchButton;

  public final AppCompatImageView clearSearchButton;

  public final AppCompatImageView searchButton;

  /**
   * The only editable child; the cast in bind requires an AppCompatEditText under
   * R.id.searchEditText.
   */
  public final AppCompatEditText searchEditText;

  public final AppCompatTextView titleTextView;

  public ViewToolbarSearchBinding(View rootView, AppCompatImageView backButton,
      AppCompatImageView cancelSearchButton,
      AppCompatImageView clearSearchButton, AppCompatImageView searchButton,
      AppCompatEditText searchEditText, AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelSearchButton = cancelSearchButton;
    this.clearSearchButton = clearSearchButton;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Never returns null; either all six views are found and cast, or it throws.
   */
  public static ViewToolbarSearchBinding bind(View rootView) {
    // Holds the id being looked up so the message after the block names the one that failed.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancelSearchButton;
      AppCompatImageView cancelSearchButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchButton == null) {
        break missingId;
      }

      id = R.id.clearSearchButton;
      AppCompatImageView clearSearchButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      AppCompatImageView searchButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewToolbarSearchBinding(rootView, backButton, cancelSearchButton,
          clearSearchButton, searchButton, searchEditText, titleTextView);
    }
    // For example, if clearSearchButton is absent, back and cancel were found, id equals
    // R.id.clearSearchButton, and searchButton, searchEditText and titleTextView are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
