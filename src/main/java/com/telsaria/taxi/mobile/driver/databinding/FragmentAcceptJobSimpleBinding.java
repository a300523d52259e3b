/*
 * Binds the views of the simple accept-job layout to typed fields, so the accept-job screen can
 * reach them without its own lookups. inflate builds a detached view tree from the layout and
 * passes it to bind. bind finds each required child by id, casts the root to ConstraintLayout and
 * calls the constructor; a caller that inflated the view itself may call bind directly. Once
 * built, the binding holds fixed references and no other state, and getRoot returns the same root
 * that bind received. A missing view makes bind throw, so it never returns a partly filled
 * binding.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.allocate.views.AllocationInfoView;
import com.telsaria.taxi.mobile.driver.ui.views.ButtonView;
import com.telsaria.taxi.mobile.driver.ui.views.CountdownProgressButton;
import com.telsaria.taxi.mobile.driver.ui.views.ProgressBar;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binding for fragment__accept_job_simple: the back button, the accept and decline buttons (each with a
 * countdown), the progress bar, the countdown text, the scrim over the map, the allocation info, the
 * pickup address and the map container. All are required.
 */
public final class FragmentAcceptJobSimpleBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; a root of any other type fails that cast
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonView backButton;

  /**
   * Shares the CountdownProgressButton type with declineButton, while backButton is a plain
   * ButtonView.
   */
  @NonNull
  public final CountdownProgressButton acceptButton;

  @NonNull
  public final CountdownProgressButton declineButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView countdownText;

  /**
   * Typed as a plain View, so only View members can be reached through it.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final AllocationInfoView allocationInfoView;

  @NonNull
  public final AppCompatTextView addressTextView;

  @NonNull
  public final FragmentContainerView mapContainer;

  public FragmentAcceptJobSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView backButton, @NonNull CountdownProgressButton acceptButton,
      @NonNull CountdownProgressButton declineButton, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView countdownText, @NonNull View gradientView,
      @NonNull AllocationInfoView allocationInfoView, @NonNull AppCompatTextView addressTextView,
      @NonNull FragmentContainerView mapContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.progressBar = progressBar;
    this.countdownText = countdownText;
    this.gradientView = gradientView;
    this.allocationInfoView = allocationInfoView;
    this.addressTextView = addressTextView;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptJobSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned view is detached; the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.fragment__accept_job_simple, null, false));
  }

  /**
   * Both inflate and direct callers go through here, so the lookup order below decides which id an
   * error names.
   */
  @NonNull
  public static FragmentAcceptJobSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required view in a fixed order; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // If several views are missing, for example backButton and mapContainer, the exception names
      // only backButton, since it is checked first and the block is left at once.
      ButtonView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        id = R.id.backButton;
        break missingId;
      }
      CountdownProgressButton acceptButton = ViewBindings.findChildViewById(rootView, R.id.acceptButton);
      if (acceptButton == null) {
        id = R.id.acceptButton;
        break missingId;
      }
      CountdownProgressButton declineButton = ViewBindings.findChildViewById(rootView, R.id.declineButton);
      if (declineButton == null) {
        id = R.id.declineButton;
        break missingId;
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      AppCompatTextView countdownText = ViewBindings.findChildViewById(rootView, R.id.countdownText);
      if (countdownText == null) {
        id = R.id.countdownText;
        break missingId;
      }
      View gradientView = ViewBindings.findChildViewById(rootView, R.id.gradientView);
      if (gradientView == null) {
        id = R.id.gradientView;
        break missingId;
      }
      AllocationInfoView allocationInfoView = ViewBindings.findChildViewById(rootView, R.id.allocationInfoView);
      if (allocationInfoView == null) {
        id = R.id.allocationInfoView;
        break missingId;
      }
      AppCompatTextView addressTextView = ViewBindings.findChildViewById(rootView, R.id.addressTextView);
      if (addressTextView == null) {
        id = R.id.addressTextView;
        break missingId;
      }
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, R.id.mapContainer);
      if (mapContainer == null) {
        id = R.id.mapContainer;
        break missingId;
      }
      // Reached only when all nine lookups returned a view.
      return new FragmentAcceptJobSimpleBinding((ConstraintLayout) rootView, backButton,
          acceptButton, declineButton, progressBar, countdownText, gradientView, allocationInfoView,
          addressTextView, mapContainer);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name that getResourceName
    // gives for the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
