package app.settings

import android.view.View

/**
 * The personal-info page's three settings menu buttons take these listeners, which do nothing:
 * the buttons respond to taps without opening anything.
 */
class EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View) = Unit
}

class NoOpClickListenerOne : View.OnClickListener {
    override fun onClick(v: View) = Unit
}

class NoOpClickListenerTwo : View.OnClickListener {
    override fun onClick(v: View) = Unit
}
