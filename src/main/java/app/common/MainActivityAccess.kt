package app.common

import androidx.fragment.app.Fragment
import com.telsaria.taxi.mobile.driver.ui.MainActivity

/** The host activity, as screens read it: the same as [getMainActivity]. */
val Fragment.mainActivity: MainActivity
    get() = getMainActivity()
