/*
 * Holds typed references to the views of the base dialog layout: a ConstraintLayout root, a
 * LinearLayout content container, a delimiter view and four ViewStubs. inflate builds the view
 * tree from the layout resource and hands it to bind. bind resolves each child by id, casts it,
 * and constructs the binding only after all six are found. A missing child makes bind throw
 * instead of returning a partial binding.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutDialogBaseBinding implements ViewBinding {

  public final ConstraintLayout root;

  /**
   * Stubs are held un-inflated. Once one is inflated it leaves the hierarchy, and this reference
   * no longer points into the tree.
   */
  public final ViewStub bottomContentViewStub;

  public final LinearLayout contentContainer;

  public final ViewStub contentViewStub;

  public final ViewStub footerViewStub;

  public final View titleDelimiter;

  public final ViewStub titleViewStub;

  public LayoutDialogBaseBinding(ConstraintLayout root, ViewStub bottomContentViewStub,
      LinearLayout contentContainer,
      ViewStub contentViewStub,
      ViewStub footerViewStub,
      View titleDelimiter,
      ViewStub titleViewStub) {
    this.root = root;
    this.bottomContentViewStub = bottomContentViewStub;
    this.contentContainer = contentContainer;
    this.contentViewStub = contentViewStub;
    this.footerViewStub = footerViewStub;
    this.titleDelimiter = titleDelimiter;
    this.titleViewStub = titleViewStub;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutDialogBaseBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout root detached, so the caller must
    // add getRoot() to a container.
    return bind(inflater.inflate(R.layout.layout__dialog_base, null, false));
  }

  public static LayoutDialogBaseBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so with contentContainer and footerViewStub both absent the
    // message names contentContainer.
    missingId: {
      id = R.id.bottomContentViewStub;
      ViewStub bottomContentViewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (bottomContentViewStub == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentViewStub;
      ViewStub contentViewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = R.id.footerViewStub;
      ViewStub footerViewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (footerViewStub == null) {
        break missingId;
      }

      id = R.id.titleDelimiter;
      View titleDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (titleDelimiter == null) {
        break missingId;
      }

      id = R.id.titleViewStub;
      ViewStub titleViewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (titleViewStub == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded; a
      // root of another type raises ClassCastException at this point.
      return new LayoutDialogBaseBinding((ConstraintLayout) rootView, bottomContentViewStub,
          contentContainer, contentViewStub, footerViewStub, titleDelimiter, titleViewStub);
    }
    // Reached only through a break, so id holds the failed lookup; it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
