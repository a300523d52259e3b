/*
 * Wraps the layout__item_image_viewer layout, whose root is the PhotoView itself. bind casts the
 * root once and stores that one object in both fields, so no child lookup is needed.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class LayoutItemImageViewerBinding implements ViewBinding {
  public final PhotoView rootView;

  /**
   * This is the same object as rootView, so changes made through either field affect the one view.
   */
  public final PhotoView imageViewerPhotoView;

  public LayoutItemImageViewerBinding(PhotoView rootView, PhotoView imageViewerPhotoView) {
    this.rootView = rootView;
    this.imageViewerPhotoView = imageViewerPhotoView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutItemImageViewerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout__item_image_viewer, null, false));
  }

  public static LayoutItemImageViewerBinding bind(View rootView) {
    // Null is refused with a NullPointerException before the cast, and a root of any other type
    // fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PhotoView photoView = (PhotoView) rootView;
    return new LayoutItemImageViewerBinding(photoView, photoView);
  }
}
