package com.telsaria.taxi.mobile.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

/**
 * Binds the server info dialog layout, a FrameLayout root around an AppCompatEditText exposed as
 * uriEditText. inflate builds the tree detached and passes it to bind. bind requires the edit text
 * to be among the root's descendants and otherwise throws NullPointerException naming its id.
 */
public final class LayoutDialogServerInfoBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText uriEditText;

  public LayoutDialogServerInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText uriEditText) {
    this.rootView = rootView;
    this.uriEditText = uriEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogServerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.layout__dialog_server_info, null, false));
  }

  @NonNull
  public static LayoutDialogServerInfoBinding bind(@NonNull View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    missingId: {
      id = R.id.uriEditText;
      AppCompatEditText uriEditText = ViewBindings.findChildViewById(rootView, id);
      if (uriEditText == null) {
        break missingId;
      }

      return new LayoutDialogServerInfoBinding((FrameLayout) rootView, uriEditText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
