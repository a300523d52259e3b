/*
 * Binds the driver selection layout, whose LinearLayout root holds a message text view and a
 * RecyclerView list. bind requires both children, in that order, but keeps only the RecyclerView,
 * so getRoot and recyclerView are the only views a caller gets from it.
 */
package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class FragmentLoginSelectDriverBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public FragmentLoginSelectDriverBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentLoginSelectDriverBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment__login_select_driver, null, false));
  }

  public static FragmentLoginSelectDriverBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // messageTextView must exist for bind to succeed, yet the binding has no field for it. A
      // caller that needs it has to find it on getRoot() itself.
      id = R.id.messageTextView;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only with both lookups non-null. The cast fails if the root is not a LinearLayout.
      return new FragmentLoginSelectDriverBinding((LinearLayout) rootView, recyclerView);
    }
    // A missing messageTextView is reported before recyclerView is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
