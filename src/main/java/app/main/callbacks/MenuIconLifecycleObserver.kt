/*
 * Swaps the fragment's menu button between two animated icons as the observed lifecycle starts and
 * stops. On start it shows the close icon, and on stop it shows the menu icon. Each swap sets the
 * drawable resource first, then starts the animation of the drawable that resource produced.
 */
package app.main.callbacks

import android.graphics.drawable.AnimatedVectorDrawable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class MenuIconLifecycleObserver(private val fragment: MainFragment) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        fragment.binding.menuButton.setImageResource(R.drawable.ic_main_menu_close)
        // The inflated drawable may be either the compat or the platform AnimatedVectorDrawable,
        // and any other type makes the else cast throw ClassCastException.
        if (fragment.binding.menuButton.drawable is AnimatedVectorDrawableCompat)
            (fragment.binding.menuButton.drawable as AnimatedVectorDrawableCompat).start()
        else (fragment.binding.menuButton.drawable as AnimatedVectorDrawable).start()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Uses the same start logic as onStart, with the plain menu icon.
        fragment.binding.menuButton.setImageResource(R.drawable.ic_main_menu)
        if (fragment.binding.menuButton.drawable is AnimatedVectorDrawableCompat)
            (fragment.binding.menuButton.drawable as AnimatedVectorDrawableCompat).start()
        else
            (fragment.binding.menuButton.drawable as AnimatedVectorDrawable).start()
    }
}
