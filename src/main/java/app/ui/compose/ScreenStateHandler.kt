/*
 * Turns screen and dialog state into UI actions through lambdas that capture their argument now
 * and run later. They fill a lazy list, bind a dialog's positive button, open a logout or error
 * dialog from a ScreenState, and adjust the map route from MainMapViewModel states. The lambdas
 * share no state.
 */
package app.ui.compose

import app.map.RouteMapFragment
import androidx.compose.foundation.lazy.LazyListScope
import androidx.core.os.bundleOf
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.main.vm.MainMapViewModel
import com.telsaria.taxi.mobile.driver.ui.views.ButtonView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getColorCompat
import app.util.isTrue
import app.core.showDialog
import app.core.showDialogInManager
import app.di.ModuleHolder
import app.dialog3.MessageButtonDialog
import app.dialog3.MessageDialog
import logging.Logger
import app.main.callbacks.LogoutDialog
import app.main.callbacks.MainMapFragment

/**
 * Holder for handling logic of different [ScreenState] in UI.
 */
internal abstract class ScreenStateHandler {

    /**
     * The factories sit in the companion, so callers use them without an instance of the abstract
     * class.
     */
    companion object {

        /**
         * Get collection handler.
         */
        fun getCollectionHandler(uiState: RankUiState): LazyListScope.() -> Unit = {
            item(content = ComposableLambdas.itemContent)
            item {
                // The rank row is added second, after the fixed item from ComposableLambdas, so it
                // sits at list index 1.
                RankItemContent(
                    uiState = uiState,
                )
            }
        }

        /**
         * Get button handler.
         */
        fun getButtonHandler(dialog: MessageDialog): (ButtonView) -> Unit = {
            with(dialog) {
                // The text is set on every call, while the icon and its tint depend on whether the
                // positive action is enabled.
                it.setText(getPositiveButtonText())
                if (isPositiveEnabled()) {
                    it.setIconDrawable(positiveIconRes)
                    // The tint falls back to dialog_base_buttons_positive_icon when params or its
                    // positiveIconColor is null.
                    it.setIconColorFilter(it.getColorCompat(
                        params?.positiveIconColor ?: R.color.dialog_base_buttons_positive_icon
                    ))
                } else {
                    it.setIconDrawable(null)
                }
                // The listener is attached even when the positive action is disabled.
                it.setOnClickListener(MessageDialog.PositiveClickListener(dialog))
            }
        }

        /**
         * Get handler that shows the logout dialog on success or an error message on failure.
         */
        fun getDialogMenuHandler(activity: MainActivity): (ScreenState) -> Unit = { screenState ->
            when (screenState) {
                is ScreenState.Success<*> -> {
                    // The payload is cast with as?, so a payload that is not a Boolean reaches
                    // isTrue as null.
                    val isAnyBookingActive = (screenState.data as? Boolean).isTrue()
                    ModuleHolder.getModule()
                    val dialog = LogoutDialog().apply {
                        Logger.warn("create: isAnyBookingActive = $isAnyBookingActive")
                        // The flag reaches the dialog through its arguments bundle under the key
                        // IS_ANY_BOOKING_ACTIVE.
                        arguments = bundleOf(
                            "IS_ANY_BOOKING_ACTIVE" to isAnyBookingActive
                        )
                    }
                    activity.showDialogInManager(dialog)
                }

                is ScreenState.Error -> {
                    // The message comes first from the string resource, then from the raw message,
                    // then from serverError. For example, a null messageRes with the message
                    // "Timeout" shows "Timeout".
                    val message = screenState.messageRes?.let(activity::getString)
                        ?: screenState.message
                        ?: activity.getString(R.string.serverError)
                    val dialog = MessageButtonDialog.Factory.newInstance(
                        message = message
                    )
                    activity.showDialogInManager(dialog)
                }

                else -> Unit
            }
        }

        /**
         * Get state handler.
         */
        fun getMainMapStateHandler(fragment: MainMapFragment): (ScreenState) -> Unit = {
            Logger.warn("state = $it")

            when(it) {
                is MainMapViewModel.State.EmptyDriver -> {
                    // With no driver state, the drawn route is cleared before the my-location
                    // action runs.
                    fragment.clearRoute()
                    fragment.onMyLocationClick()
                }

                is MainMapViewModel.State.JobAcceptFullDetails -> {
                    // Accepted job details fit the route to the map bounds with animation.
                    RouteMapFragment.applyRouteFlags(fragment, fitToBounds = true, animate = true)
                }

                is MainMapViewModel.State.BookingInWork -> {
                    // A booking in work applies the route without fitting or animating the camera.
                    RouteMapFragment.applyRouteFlags(fragment, fitToBounds = false, animate = false)
                }

                else -> Unit
            }
        }
    }
}
