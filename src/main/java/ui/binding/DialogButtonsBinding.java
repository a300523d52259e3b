package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telsaria.taxi.mobile.driver.ui.views.ButtonsConfirmView;

/**
 * The constructor takes titleView before inputView, unlike the field order, so callers must pass
 * the arguments in that order.
 */
public final class DialogButtonsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ButtonsConfirmView buttonsView;

  public final AppCompatEditText inputView;

  public final TextView titleView;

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
}
