/*
 * A function object that runs one of three actions chosen by kind. Kind 0 handles a message
 * dialog's negative click by posting a result and closing it, kind 1 runs a stored action only
 * while a screen status is active, and other kinds add or remove the main map fragment to follow
 * the activity's map state. Every branch returns Unit.
 */
package app.dialog3

import androidx.fragment.app.setFragmentResult
import app.common.removeFragment
import app.common.showFragment
import app.di.ModuleHolder
import app.dialog3.MessageDialog as MessageDialogFragment
import app.main.callbacks.MainMapFragment
import bundle.bundleOf
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import status.ScreenStatus

/**
 * Runs one of several actions on [target], chosen by [kind].
 */
class MapStateHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = target as MessageDialogFragment
                LogMasker.debug("Click negative button", null)
                val params = dialog.params
                // With no params there is no request key, so no result is sent, but the dialog is
                // still dismissed.
                if (params != null) {
                    // Listeners registered under params.requestKey receive REQUEST_RESULT set to 0
                    // for the negative choice.
                    dialog.setFragmentResult(params.requestKey, bundleOf("REQUEST_RESULT" to 0))
                }
                dialog.dismissDialog()
            }

            1 -> {
                val action = target as () -> Any?
                val state = arg as ScreenStatus
                // An inactive status drops the action rather than deferring it.
                if (state.isActive()) {
                    action()
                }
            }

            else -> {
                val activity = target as MainActivity
                val state = arg as MainActivity.MapState
                LogMasker.info("on main map state update = $state")
                // Any state other than Added removes the map fragment; if none is attached,
                // nothing happens.
                if (state !is MainActivity.MapState.Added) {
                    val manager = activity.supportFragmentManager
                    // Only the first MainMapFragment in the manager's list is found and removed.
                    val mapFragment = manager.fragments.firstOrNull { it is MainMapFragment } as MainMapFragment?
                    if (mapFragment != null) {
                        activity.supportFragmentManager.removeFragment(mapFragment)
                    }
                } else {
                    val fragmentManager = activity.supportFragmentManager
                    ModuleHolder.getInstance()
                    val fragment = MainMapFragment()
                    fragment.arguments?.putAll(
                        bundleOf(
                            "ARG_SHOW_ENTIRE_ROUTE" to false,
                            "ARG_ADDITIONAL_ROUTE_PADDING" to 0,
                            "ARG_ANIMATE_ROUTE" to false
                        )
                    )
                    fragmentManager.showFragment(R.id.mainActivity_mapLayout, fragment)
                }
            }
        }
        return Unit
    }
}
