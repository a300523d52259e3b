/*
 * View binding for the dialog_buttons layout. inflate creates the layout without a parent and
 * passes its root to bind. bind looks up the buttons view, title and text input by id and wraps
 * them together with the root, which getRoot returns.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonsConfirmView;

public final class DialogButtonsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ButtonsConfirmView buttonsView;

  public final AppCompatEditText inputView;

  public final TextView titleView;

  /**
   * The parameter order is buttons, title, input, which differs from the order the fields are
   * declared in. bind passes the arguments in the parameter order.
   */
  public DialogButtonsBinding(
    ConstraintLayout rootView,
    ButtonsConfirmView buttonsView,
    TextView titleView,
    AppCompatEditText inputView) {
    this.rootView = rootView;
    this.buttonsView = buttonsView;
    this.titleView = titleView;
    this.inputView = inputView;
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }

  public static DialogButtonsBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the view is not attached to any container, so the caller must
    // add it wherever it is shown.
    return bind(inflater.inflate(R.layout.dialog_buttons, null, false));
  }

  public static DialogButtonsBinding bind(View rootView) {
    ButtonsConfirmView buttonsView = ViewBindings.findChildViewById(rootView, R.id.buttonsView);
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
    AppCompatEditText inputView = ViewBindings.findChildViewById(rootView, R.id.inputView);
    // All three children are required. A missing one is reported here as a NullPointerException
    // instead of failing later at first use.
    if (buttonsView == null || titleView == null || inputView == null) {
      throw new NullPointerException("Missing required view in dialog_buttons");
    }
    // The cast assumes the layout root is a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new DialogButtonsBinding((ConstraintLayout) rootView, buttonsView, titleView, inputView);
  }
}
