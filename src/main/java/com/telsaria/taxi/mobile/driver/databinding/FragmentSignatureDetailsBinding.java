/*
 * Binds the inflated signature-details layout to typed view references, so callers reach its views
 * without repeated lookups. Either inflate builds the view tree from the layout resource and hands
 * it to bind, or a caller passes an already inflated root straight to bind. bind walks a fixed
 * list of child ids, checks that each one exists, and only then calls the constructor, so a
 * binding it returns never holds a null field. If any required child is absent, no binding is made
 * and a NullPointerException names the first missing id.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.PriceView;
import com.telsaria.taxi.mobile.driver.ui.views.ButtonsConfirmView;
import com.telsaria.taxi.mobile.driver.ui.views.LockableScrollView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Every view reference is final and set once in the constructor, so one instance stays tied to the
 * single view tree it was bound from.
 */
public final class FragmentSignatureDetailsBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns. bind casts the passed root to
   * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonsConfirmView confirmButtonsView;

  @NonNull
  public final View confirmationDivider;

  /**
   * Bound from the child with id confirmationTitleTextView. Several fields drop the TextView or
   * ImageView suffix of their id, so search the layout by the id used in bind, not by the field
   * name.
   */
  @NonNull
  public final AppCompatTextView confirmationTitle;

  @NonNull
  public final AppCompatTextView destinationText;

  @NonNull
  public final AppCompatTextView destinationTitle;

  /**
   * Bound from the child with id onlyOneMethodTitleTextView.
   */
  @NonNull
  public final AppCompatTextView onlyOneMethodTitle;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of the views it
   * references. The destinationGroup found in bind is checked for presence but not kept as a
   * field.
   */
  @NonNull
  public final Group passengerGroup;

  @NonNull
  public final AppCompatTextView passengerText;

  @NonNull
  public final AppCompatTextView passengerTitle;

  /**
   * First of three parallel sections (photo, signature, voucher photo), each exposing a container
   * layout, a sub-divider, a taken image and a text view. Each section's arrow image, icon image
   * and text layout must exist for bind to succeed, but none of them is reachable through the
   * binding.
   */
  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final View photoSubDivider;

  /**
   * Bound from the child with id photoTakenImageView; the signature and voucher photo images
   * follow the same pattern.
   */
  @NonNull
  public final AppCompatImageView photoTakenImage;

  @NonNull
  public final AppCompatTextView photoText;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final ConstraintLayout signatureLayout;

  @NonNull
  public final View signatureSubDivider;

  @NonNull
  public final AppCompatImageView signatureTakenImage;

  @NonNull
  public final AppCompatTextView signatureText;

  @NonNull
  public final ConstraintLayout voucherPhotoLayout;

  @NonNull
  public final View voucherPhotoSubDivider;

  @NonNull
  public final AppCompatImageView voucherPhotoTakenImage;

  @NonNull
  public final AppCompatTextView voucherPhotoText;

  /**
   * Stores the references exactly as given and performs no null checks itself. bind guarantees
   * non-null arguments before it calls this, so code that calls the constructor directly must
   * ensure the same.
   */
  public FragmentSignatureDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonsConfirmView confirmButtonsView, @NonNull View confirmationDivider,
      @NonNull AppCompatTextView confirmationTitle, @NonNull AppCompatTextView destinationText,
      @NonNull AppCompatTextView destinationTitle,
      @NonNull AppCompatTextView onlyOneMethodTitle, @NonNull Group passengerGroup,
      @NonNull AppCompatTextView passengerText, @NonNull AppCompatTextView passengerTitle,
      @NonNull ConstraintLayout photoLayout, @NonNull View photoSubDivider,
      @NonNull AppCompatImageView photoTakenImage, @NonNull AppCompatTextView photoText,
      @NonNull PriceView priceView, @NonNull ConstraintLayout signatureLayout,
      @NonNull View signatureSubDivider, @NonNull AppCompatImageView signatureTakenImage,
      @NonNull AppCompatTextView signatureText, @NonNull ConstraintLayout voucherPhotoLayout,
      @NonNull View voucherPhotoSubDivider,
      @NonNull AppCompatImageView voucherPhotoTakenImage,
      @NonNull AppCompatTextView voucherPhotoText) {
    this.rootView = rootView;
    this.confirmButtonsView = confirmButtonsView;
    this.confirmationDivider = confirmationDivider;
    this.confirmationTitle = confirmationTitle;
    this.destinationText = destinationText;
    this.destinationTitle = destinationTitle;
    this.onlyOneMethodTitle = onlyOneMethodTitle;
    this.passengerGroup = passengerGroup;
    this.passengerText = passengerText;
    this.passengerTitle = passengerTitle;
    this.photoLayout = photoLayout;
    this.photoSubDivider = photoSubDivider;
    this.photoTakenImage = photoTakenImage;
    this.photoText = photoText;
    this.priceView = priceView;
    this.signatureLayout = signatureLayout;
    this.signatureSubDivider = signatureSubDivider;
    this.signatureTakenImage = signatureTakenImage;
    this.signatureText = signatureText;
    this.voucherPhotoLayout = voucherPhotoLayout;
    this.voucherPhotoSubDivider = voucherPhotoSubDivider;
    this.voucherPhotoTakenImage = voucherPhotoTakenImage;
    this.voucherPhotoText = voucherPhotoText;
  }

  /**
   * Returns the same root object on every call. When the binding came from inflate, this is the
   * view the caller must attach to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
   * layout_ attributes on the XML root are not turned into layout params; the caller adds the root
   * to a container itself.
   */
  @NonNull
  public static FragmentSignatureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__signature_details, null, false));
  }

  @NonNull
  public static FragmentSignatureDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked. When a lookup fails, the block is left with id still
    // set to that failing id, and the code after the block turns it into a resource name for the
    // error.
    int id;
    // A labeled block used as a forward jump: each break skips the constructor call and lands on
    // the error path, while success returns from inside the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view. For example, if
      // confirmButtonsView and priceView were both missing, only confirmButtonsView's id would be
      // reported.
      id = R.id.confirmButtonsView;
      // findChildViewById searches below rootView for this id. A null result means no matching
      // descendant was found, which sends control to the error path.
      ButtonsConfirmView confirmButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonsView == null) {
        break missingId;
      }

      id = R.id.confirmationDivider;
      View confirmationDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDivider == null) {
        break missingId;
      }

      // confirmationSubDivider must exist for binding to succeed but is not passed to the
      // constructor. The same holds for the destination divider and group, jobContactDivider, the
      // arrow, icon and text-layout views of each section, and scrollView below.
      id = R.id.confirmationSubDivider;
      View confirmationSubDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmationSubDivider == null) {
        break missingId;
      }

      id = R.id.confirmationTitleTextView;
      AppCompatTextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = R.id.destinationDivider;
      View destinationDivider = ViewBindings.findChildViewById(rootView, id);
      if (destinationDivider == null) {
        break missingId;
      }

      id = R.id.destinationGroup;
      Group destinationGroup = ViewBindings.findChildViewById(rootView, id);
      if (destinationGroup == null) {
        break missingId;
      }

      id = R.id.destinationTextView;
      AppCompatTextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.destinationTitleTextView;
      AppCompatTextView destinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationTitle == null) {
        break missingId;
      }

      id = R.id.jobContactDivider;
      View jobContactDivider = ViewBindings.findChildViewById(rootView, id);
      if (jobContactDivider == null) {
        break missingId;
      }

      id = R.id.onlyOneMethodTitleTextView;
      AppCompatTextView onlyOneMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlyOneMethodTitle == null) {
        break missingId;
      }

      id = R.id.passengerGroup;
      Group passengerGroup = ViewBindings.findChildViewById(rootView, id);
      if (passengerGroup == null) {
        break missingId;
      }

      id = R.id.passengerTextView;
      AppCompatTextView passengerText = ViewBindings.findChildViewById(rootView, id);
      if (passengerText == null) {
        break missingId;
      }

      id = R.id.passengerTitleTextView;
      AppCompatTextView passengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerTitle == null) {
        break missingId;
      }

      id = R.id.photoArrowImageView;
      AppCompatImageView photoArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoArrowImageView == null) {
        break missingId;
      }

      id = R.id.photoIconImageView;
      AppCompatImageView photoIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoIconImageView == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photoSubDivider;
      View photoSubDivider = ViewBindings.findChildViewById(rootView, id);
      if (photoSubDivider == null) {
        break missingId;
      }

      id = R.id.photoTakenImageView;
      AppCompatImageView photoTakenImage = ViewBindings.findChildViewById(rootView, id);
      if (photoTakenImage == null) {
        break missingId;
      }

      id = R.id.photoTextLayout;
      ConstraintLayout photoTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoTextLayout == null) {
        break missingId;
      }

      id = R.id.photoTextView;
      AppCompatTextView photoText = ViewBindings.findChildViewById(rootView, id);
      if (photoText == null) {
        break missingId;
      }

      id = R.id.priceView;
      // The generic lookup result is cast to the declared type on assignment. A view with this id
      // that is not a PriceView therefore throws a ClassCastException here rather than producing
      // null.
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // Looked up with the LockableScrollView type, so a plain scroll view at this id fails the
      // cast even though the result is only checked for presence.
      id = R.id.scrollView;
      LockableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signatureArrowImageView;
      AppCompatImageView signatureArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (signatureArrowImageView == null) {
        break missingId;
      }

      id = R.id.signatureIconImageView;
      AppCompatImageView signatureIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (signatureIconImageView == null) {
        break missingId;
      }

      id = R.id.signatureLayout;
      ConstraintLayout signatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = R.id.signatureSubDivider;
      View signatureSubDivider = ViewBindings.findChildViewById(rootView, id);
      if (signatureSubDivider == null) {
        break missingId;
      }

      id = R.id.signatureTakenImageView;
      AppCompatImageView signatureTakenImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureTakenImage == null) {
        break missingId;
      }

      id = R.id.signatureTextLayout;
      ConstraintLayout signatureTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureTextLayout == null) {
        break missingId;
      }

      id = R.id.signatureTextView;
      AppCompatTextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.voucherPhotoArrowImageView;
      AppCompatImageView voucherPhotoArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (voucherPhotoArrowImageView == null) {
        break missingId;
      }

      id = R.id.voucherPhotoIconImageView;
      AppCompatImageView voucherPhotoIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (voucherPhotoIconImageView == null) {
        break missingId;
      }

      id = R.id.voucherPhotoLayout;
      ConstraintLayout voucherPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherPhotoLayout == null) {
        break missingId;
      }

      id = R.id.voucherPhotoSubDivider;
      View voucherPhotoSubDivider = ViewBindings.findChildViewById(rootView, id);
      if (voucherPhotoSubDivider == null) {
        break missingId;
      }

      id = R.id.voucherPhotoTakenImageView;
      AppCompatImageView voucherPhotoTakenImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherPhotoTakenImage == null) {
        break missingId;
      }

      id = R.id.voucherPhotoTextLayout;
      ConstraintLayout voucherPhotoTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherPhotoTextLayout == null) {
        break missingId;
      }

      id = R.id.voucherPhotoTextView;
      AppCompatTextView voucherPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (voucherPhotoText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast of rootView throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSignatureDetailsBinding((ConstraintLayout) rootView, confirmButtonsView,
          confirmationDivider, confirmationTitle, destinationText, destinationTitle,
          onlyOneMethodTitle, passengerGroup, passengerText, passengerTitle, photoLayout,
          photoSubDivider, photoTakenImage, photoText, priceView, signatureLayout,
          signatureSubDivider, signatureTakenImage, signatureText, voucherPhotoLayout,
          voucherPhotoSubDivider, voucherPhotoTakenImage, voucherPhotoText);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so an absent priceView, for example, yields a message ending in id/priceView.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the exception propagates to whoever called bind, or inflate
    // through it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
