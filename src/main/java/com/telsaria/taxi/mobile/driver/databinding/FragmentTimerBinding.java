/*
 * Gives typed access to a small layout with an icon and a text view under a ConstraintLayout root.
 * bind requires both children, checking iconView before textView, and throws a
 * NullPointerException naming the first missing id. inflate is bind applied to a detached tree
 * built from the layout.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentTimerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView textView;

  public FragmentTimerBinding(ConstraintLayout rootView,
      AppCompatImageView iconView, AppCompatTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentTimerBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add the returned root to a view group.
    return bind(inflater.inflate(R.layout.fragment__timer, null, false));
  }

  public static FragmentTimerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast of rootView throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentTimerBinding((ConstraintLayout) rootView, iconView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
