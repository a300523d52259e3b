/*
 * Binds the download-reports dialog layout, a ConstraintLayout root with a RecyclerView, via
 * inflate and then bind. bind checks each required child by id and throws, naming the first one
 * that is absent.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogDownloadReportsBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final RecyclerView recycler;

  public LayoutDialogDownloadReportsBinding(ConstraintLayout root, RecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDialogDownloadReportsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__dialog_download_reports, null, false));
  }

  public static LayoutDialogDownloadReportsBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // recycler is checked first, so if both it and selectedFilesTitle are missing, the message
      // names recycler.
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This text view must exist and be an AppCompatTextView for bind to succeed, although no
      // field of the binding holds it.
      id = R.id.selectedFilesTitle;
      AppCompatTextView selectedFilesTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedFilesTitle == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a ConstraintLayout still
      // passes the child checks before raising ClassCastException.
      return new LayoutDialogDownloadReportsBinding((ConstraintLayout) rootView,
                                                    recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
