/*
 * Binds the seekbar scale layout, a FrameLayout root that must contain a first and a last bar
 * view. `inflate` builds it detached, and `bind` verifies both bars before wrapping the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class SeekbarScaleViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public SeekbarScaleViewBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SeekbarScaleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.seekbar_scale_view, null, false));
  }

  @NonNull
  public static SeekbarScaleViewBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one found missing.
    int id;
    missingId: {
      id = R.id.firstBar;
      View firstBar = ViewBindings.findChildViewById(rootView, id);
      if (firstBar == null) {
        break missingId;
      }

      // Checked only after firstBar is found, so when both bars are absent the error names
      // firstBar.
      id = R.id.lastBar;
      View lastBar = ViewBindings.findChildViewById(rootView, id);
      if (lastBar == null) {
        break missingId;
      }

      // Only the root is stored; the bars are confirmed to exist, but any caller that needs them
      // must look them up again by id.
      return new SeekbarScaleViewBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
