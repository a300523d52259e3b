/*
 * Runs one of two click actions chosen by id. For id 0 it ignores its argument, logs, and posts
 * the VelrenixPelmeVik state to the fragment's activity view model. For any other id it treats the
 * argument as a Compose semantics receiver and sets its content description from the receiver
 * text.
 */
package bids

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.errors.spaceAfterDigits
import logging.LogMasker
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import androidx.compose.ui.semantics.contentDescription

// id selects the action; receiver is a BidsRecyclerFragment for 0, otherwise the semantics text
class ActionClickHandler(
    private val receiver: Any,
    private val id: Int,
) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        when (id) {
            0 -> {
                LogMasker.logWarning("on toolbar right action button click")
                val activityViewModel = (receiver as BidsRecyclerFragment).activityViewModel
                LogMasker.logWarning("showVelrenixPelmeVik")
                activityViewModel.postState(MainActivity.State.VelrenixPelmeVik)
            }

            else -> {
                val text = (receiver as String)
                // Any argument that is not a SemanticsPropertyReceiver throws ClassCastException
                // here.
                p as SemanticsPropertyReceiver
                // The description is the text after spaceAfterDigits, not the raw receiver string.
                p.contentDescription = text.spaceAfterDigits()
            }
        }
    }

}
