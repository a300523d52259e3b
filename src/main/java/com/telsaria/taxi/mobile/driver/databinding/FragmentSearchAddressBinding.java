/*
 * Binds the search-address layout's views to typed fields. inflate inflates the layout with no
 * parent and passes the root to bind. bind looks up eight required children in alphabetical order
 * of their ids, casts the root to LinearLayout and builds the binding. The binding keeps only
 * these references, and getRoot returns the root given to bind. If any child is missing, bind
 * throws a NullPointerException naming the first missing id instead of returning.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.StopLabelView;
import com.telsaria.taxi.mobile.driver.ui.views.CustomEditText;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Holds the views of fragment__search_address: the search panel over the map, the map's container
 * and the suggestions list's container.
 */
public final class FragmentSearchAddressBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; a root of any other type fails with a
   * ClassCastException.
   */
  public final LinearLayout rootView;

  public final AppCompatEditText addressInput;

  public final FrameLayout addressSuggestionsLayout;

  public final FrameLayout mapFragmentContainer;

  /**
   * The platform android.widget.ProgressBar, not the app's own ProgressBar type used by the simple
   * accept-job binding.
   */
  public final ProgressBar progressBar;

  public final CustomEditText searchInput;

  public final FrameLayout searchPanel;

  public final StopLabelView stopView;

  public final AppCompatButton voiceButton;

  /**
   * These fields carry no nullness annotations, but bind only calls this constructor once every
   * view has been found.
   */
  public FragmentSearchAddressBinding(LinearLayout rootView, AppCompatEditText addressInput,
      FrameLayout addressSuggestionsLayout, FrameLayout mapFragmentContainer,
      ProgressBar progressBar, CustomEditText searchInput, FrameLayout searchPanel,
      StopLabelView stopView, AppCompatButton voiceButton) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressSuggestionsLayout = addressSuggestionsLayout;
    this.mapFragmentContainer = mapFragmentContainer;
    this.progressBar = progressBar;
    this.searchInput = searchInput;
    this.searchPanel = searchPanel;
    this.stopView = stopView;
    this.voiceButton = voiceButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Detached inflate; the caller attaches getRoot to its container.
   */
  public static FragmentSearchAddressBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__search_address, null, false));
  }

  /**
   * Here id is set before each lookup rather than only on failure, so when the block is left it
   * holds the id that was being looked up.
   */
  public static FragmentSearchAddressBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if addressInput is found and addressSuggestionsLayout is not, id holds
      // R.id.addressSuggestionsLayout when the break runs.
      id = R.id.addressInput;
      AppCompatEditText addressInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.addressSuggestionsLayout;
      FrameLayout addressSuggestionsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressSuggestionsLayout == null) {
        break missingId;
      }

      id = R.id.mapFragmentContainer;
      FrameLayout mapFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchInput;
      CustomEditText searchInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchPanel;
      FrameLayout searchPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      id = R.id.stopView;
      StopLabelView stopView = (StopLabelView) ViewBindings.findChildViewById(rootView, id);
      if (stopView == null) {
        break missingId;
      }

      id = R.id.voiceButton;
      AppCompatButton voiceButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new FragmentSearchAddressBinding((LinearLayout) rootView, addressInput,
          addressSuggestionsLayout, mapFragmentContainer, progressBar, searchInput, searchPanel,
          stopView, voiceButton);
    }
    // id is always assigned on this path, because every break follows an assignment;
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
