/*
 * Wraps a settings list row made of a RelativeLayout root with an icon, a label and an arrow
 * image. bind requires all three, stores the icon and the label, and only checks that the arrow
 * exists before casting the root.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemSettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView;

  public LayoutItemSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so the returned root is unattached until the caller
    // adds it somewhere.
    return bind(inflater.inflate(R.layout.layout__item_settings, null, false));
  }

  @NonNull
  public static LayoutItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order arrowImageView, imageView, textView. The first one not found is
    // the one named in the thrown message, even if later ones are also missing.
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrongly typed root is reported only when all three
      // children were found.
      return new LayoutItemSettingsBinding((RelativeLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
