package app.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.navigator

/**
 * Base fragment for any type of layout.
 */
abstract class BaseLayoutFragment : Fragment() {

    /**
     * Returns the layout resource id that is inflated as the fragment's view.
     */
    abstract fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // container only supplies layout params. attachToRoot stays false because the fragment
        // attaches the returned view itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    /**
     * Leaves this screen through the host's back navigation.
     */
    open fun navigateBack() {
        navigator().back()
    }
}
