package handlers

import app.common.addFragmentIfMissing
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import jobdetails.alerts.JobDetailsFragment

/**
 * A booking in work shows its details in the main screen's fragment container; with no booking
 * the details are taken away. Other states leave the container as it is.
 */
class MainStateHandler(private val fragment: MainFragment) : (ScreenState?) -> Unit {
    override fun invoke(state: ScreenState?) {
        val manager = fragment.childFragmentManager
        when (state) {
            is MainActivity.State.BookingInWork ->
                manager.addFragmentIfMissing(R.id.fragmentContainer, JobDetailsFragment())
            is MainActivity.State.EmptyDriver -> {
                val details = manager.findFragmentById(R.id.fragmentContainer) as? JobDetailsFragment ?: return
                manager.beginTransaction().remove(details).commitAllowingStateLoss()
            }
            else -> Unit
        }
    }
}
