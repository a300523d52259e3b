/*
 * Gives typed access to a page whose root LinearLayout is itself the docs layout. inflate builds a
 * detached tree and passes it to bind. bind checks the root for null and casts it, and both fields
 * end up holding that same root object.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentPersonalInfoDocsPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout docsLayout;

  public FragmentPersonalInfoDocsPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout docsLayout) {
    this.rootView = rootView;
    this.docsLayout = docsLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoDocsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller adds getRoot() to its container.
    return bind(inflater.inflate(R.layout.fragment__personal_info_docs_page, null, false));
  }

  @NonNull
  public static FragmentPersonalInfoDocsPageBinding bind(@NonNull View rootView) {
    // No child is looked up, so this explicit check is the only guard against a null rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout docsLayout = (LinearLayout) rootView;
    // Throws ClassCastException if the root is not a LinearLayout. The one object is passed twice,
    // so rootView and docsLayout are the same view, and changes through either field affect both.
    return new FragmentPersonalInfoDocsPageBinding(docsLayout, docsLayout);
  }
}
