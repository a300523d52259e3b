/*
 * Keeps the child fragment in the job details widget slot in step with each widget screen state
 * and adjusts the header binding to match. For the accept, flight ETA and Quanetro states, one
 * transaction adds the widget fragment when the slot is empty or replaces a fragment of another
 * type. A fragment already of the right type is left alone. The widget layout is then made visible
 * and the transaction is committed allowing state loss. For the empty state, the slot's current
 * fragment, if any, is passed to replaceFragment.
 */
package ui

import android.view.View
import androidx.core.os.bundleOf
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.WidgetLayoutViewModel
import com.telsaria.taxi.mobile.driver.ui.views.QuanetroView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.Logger as AppLog
import app.acceptjob.AcceptJobFragment
import app.common.dpToPx
import app.common.replaceFragment
import jobdetails.alerts.FlightEtaFragment
import jobdetails.alerts.JobDetailsFragment
import jobdetails.alerts.QuanetroFragment

internal class WidgetStateObserver(
    private val fragment: JobDetailsFragment
) : (ScreenState) -> Unit {

    override fun invoke(screenState: ScreenState) {
        AppLog.logWarning("widget layout state = $screenState")

        // Looked up once before the branch so each widget case can check which fragment type the
        // slot already holds.
        val currentFragment = fragment.childFragmentManager.findFragmentById(R.id.widgetLayout)

        when (screenState) {
            ScreenState.Empty -> {
                val widgetFragment = fragment.childFragmentManager.findFragmentById(R.id.widgetLayout)
                if (widgetFragment != null) {
                    fragment.childFragmentManager.replaceFragment(widgetFragment)
                }
            }
            is WidgetLayoutViewModel.State.AcceptWidget -> {
                val ft = fragment.childFragmentManager.beginTransaction()
                // There is no else branch, so if the slot already holds an AcceptJobFragment
                // nothing is queued. The existing fragment keeps its original booking ID argument
                // even when a state with a different booking ID arrives.
                when (currentFragment) {
                    null -> {
                        val fr = AcceptJobFragment().apply {
                            arguments = bundleOf(
                                "ARG_BOOKING_ID" to screenState.bookingId
                            )
                        }
                        ft.add(R.id.widgetLayout, fr)
                    }
                    !is AcceptJobFragment -> {
                        val fr = AcceptJobFragment().apply {
                            arguments = bundleOf(
                                "ARG_BOOKING_ID" to screenState.bookingId
                            )
                        }
                        ft.replace(R.id.widgetLayout, fr)
                    }
                }
                // Unlike the flight ETA and Quanetro cases, which raise the header root to 2dp
                // elevation, the accept widget sets elevation to zero and clears the widget
                // layout's background.
                with(fragment.headerDetailsBinding) {
                    widgetLayout.apply {
                        root.elevation = 0f
                        visibility = View.VISIBLE
                        background = null
                    }
                }
                // commitAllowingStateLoss lets the commit go through after the host's state has
                // been saved, but the change can then be lost on restore. The transaction is empty
                // when the right fragment was already present.
                ft.commitAllowingStateLoss()
            }
            WidgetLayoutViewModel.State.FlightETAWidget -> {
                val ft = fragment.childFragmentManager.beginTransaction()
                when (currentFragment) {
                    null -> {
                        ft.add(R.id.widgetLayout, FlightEtaFragment())
                    }
                    !is FlightEtaFragment -> {
                        ft.replace(R.id.widgetLayout, FlightEtaFragment())
                    }
                }
                with(fragment.headerDetailsBinding) {
                    root.elevation = 2f.dpToPx()
                    widgetLayout.visibility = View.VISIBLE
                }
                ft.commitAllowingStateLoss()
            }
            WidgetLayoutViewModel.State.QuanetroWidget -> {
                val ft = fragment.childFragmentManager.beginTransaction()
                when (currentFragment) {
                    null -> {
                        val fr = QuanetroFragment().apply {
                            val type = QuanetroView.Type.VIEW
                            arguments = bundleOf("ARG_QUANETRO_TYPE" to type)
                        }
                        ft.add(R.id.widgetLayout, fr)
                    }
                    !is QuanetroFragment -> {
                        val fr = QuanetroFragment().apply {
                            val type = QuanetroView.Type.VIEW
                            arguments = bundleOf("ARG_QUANETRO_TYPE" to type)
                        }
                        ft.replace(R.id.widgetLayout, fr)
                    }
                }
                with(fragment.headerDetailsBinding) {
                    root.elevation = 2f.dpToPx()
                    widgetLayout.visibility = View.VISIBLE
                }
                ft.commitAllowingStateLoss()
            }
        }
    }
}
