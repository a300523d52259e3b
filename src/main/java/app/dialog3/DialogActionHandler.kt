/*
 * A function object that runs one of three UI actions chosen by kind, casting target and the
 * single argument to what that action needs. Kind 0 styles a message dialog's negative button,
 * kind 1 adds or removes the voice control fragment on the main activity, and any other kind tells
 * a map fragment its screen state changed. It returns Unit, so callers use it only for its side
 * effects.
 */
package app.dialog3

import app.common.getColorCompat
import app.dialog3.MessageDialog as MessageDialogFragment
import app.main.callbacks.MainMapFragment
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.main.voice_control.VoiceControlFragment
import com.telsaria.taxi.mobile.driver.ui.views.ButtonView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Runs one of several actions on [target], chosen by [kind].
 */
class DialogActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // A target or argument of the wrong type for the chosen kind throws ClassCastException at
        // the cast.
        when (kind) {
            0 -> {
                val dialog = target as MessageDialogFragment
                val view = arg as ButtonView
                view.setText(dialog.getNegativeButtonText())
                // The dialog params are read before each button property is set.
                dialog.params
                dialog.params
                view.setIconDrawable(R.drawable.ic_dialog_negative_button)
                dialog.params
                view.setIconColorFilter(view.getColorCompat(R.color.dialog_base_buttons_negative_icon))
                view.setOnClickListener(MessageDialogFragment.NegativeClickListener(dialog))
            }

            1 -> {
                val activity = target as MainActivity
                val visible = arg as Boolean
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                if (visible) {
                    transaction.add(R.id.mainActivity_voiceControlLayout, VoiceControlFragment(), null)
                } else {
                    // If no fragment sits in the container, nothing is removed and the commit
                    // below carries an empty transaction.
                    activity.supportFragmentManager
                        .findFragmentById(R.id.mainActivity_voiceControlLayout)
                        ?.let { transaction.remove(it) }
                }
                // commitAllowingStateLoss lets the change go through even after the activity saved
                // its state, so it may be lost on restore.
                transaction.commitAllowingStateLoss()
            }

            else -> {
                (target as MainMapFragment).onScreenStateChanged()
            }
        }
        return Unit
    }
}
