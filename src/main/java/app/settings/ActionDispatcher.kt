/*
 * Serves as one callback shared by several screens, where the kind given to the constructor picks
 * both what the untyped target is cast to and what runs. Kind 0 sends a back press from the debug
 * settings screen. Kind 1 redraws a route map's stop markers and geofence circles from a list of
 * stops. Kind 2 confirms the account warning dialog, and any other kind sends a payment analytics
 * request. Only kind 1 reads the argument passed to invoke, and callers must pair each kind with a
 * target of the matching type or the cast fails at run time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.settings

import androidx.fragment.app.setFragmentResult
import app.common.getFragmentColor
import app.compat.BundleFactory
import app.core.AppPrefs
import app.map.RouteMapFragment
import app.routemap.StopRadiusViewModel
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.getCurrentStop
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import logging.LogMasker
import ixnotia.AccountNotConfiguredDialog

// Shared callback; kind selects which target and action it serves
class ActionDispatcher(private val target: Any?, private val kind: Int) :
    (Any?) -> Any? {
    /**
     * A target of the wrong type throws ClassCastException when the callback is invoked, not when
     * the dispatcher is built.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as DebugSettingsFragment

                LogMasker.logWarning("Toolbar back button clicked")
                // Going through the activity's back dispatcher lets any registered back callbacks
                // run, just as they would for the system back key.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                val map = target as RouteMapFragment
                val stopList = p1 as List<Stop>

                // This runs before any marker or circle is added, so whatever it clears cannot
                // include this call's own overlays.
                map.clearOverlays()

                // Marker numbers count down from the list size: with three stops the first gets 3,
                // the second 2 and the last 1. The current stop is looked up again for every
                // marker.
                stopList.forEachIndexed { i, stop ->
                    map.addStopMarker(stop, stopList.getCurrentStop(), stopList.size - i)
                }

                // With an empty list only the clearing above takes effect, and nothing new is
                // drawn.
                if (stopList.isNotEmpty()) {
                    // Radii come from the map's view model; while they are null only the markers
                    // are shown.
                    val radiusContext =
                        (map.stopRadiusViewModel as StopRadiusViewModel).radii
                    if (radiusContext != null) {
                        val stops = stopList.let {
                            if (it.isEmpty()) null
                            else it
                        } ?: return Unit

                        // Without a map object no circle can be drawn, so the method stops after
                        // the markers.
                        val googleMap = map.googleMap ?: return Unit

                        // Collect the geofence radii enabled in the preferences for each stop
                        val list = mutableListOf<Pair<LatLng?, Double>>()
                        // Each stop falls into one of three groups: the first stop when it is a
                        // pickup, any stop that is not the booking's last drop-off, and the
                        // drop-off that is the booking's last stop. Every preference defaults to
                        // true, so a key that was never set still shows its circle.
                        for (stop in stops) {
                            if (stop.isPickup() && stop.isFirstStop()) {
                                if (AppPrefs.getBoolean(
                                        "SHOW_RADIUS_AT_PICK_UP",
                                        true
                                    )
                                ) {
                                    list.add(Pair(stop.position, radiusContext.radiusAtPickUp))
                                }
                                if (AppPrefs.getBoolean(
                                        "SHOW_RADIUS_OUT_OF_PICK_UP",
                                        true
                                    )
                                ) {
                                    list.add(Pair(stop.position, radiusContext.radiusOutOfPickup))
                                }
                                if (AppPrefs.getBoolean(
                                        "SHOW_RADIUS_FARAWAY_FROM_PICK_UP",
                                        true
                                    )
                                ) {
                                    list.add(
                                        Pair(
                                            stop.position,
                                            radiusContext.radiusFarawayFromPickUp
                                        )
                                    )
                                }
                                // The resume-journey circle is also drawn for intermediate stops,
                                // under the same preference key.
                                if (AppPrefs.getBoolean(
                                        "SHOW_RADIUS_RESUME_JOURNEY",
                                        true
                                    )
                                ) {
                                    list.add(
                                        Pair(
                                            stop.position,
                                            radiusContext.radiusResumeJourney
                                        )
                                    )
                                }
                            } else if (!stop.isDropOff || stop.id != radiusContext.booking.lastStop.id) {
                                // This is reached by any stop that is not a first pickup and is
                                // either not a drop-off or not the booking's last stop, for
                                // example a pickup that is not first.
                                if (AppPrefs.getBoolean(
                                        "SHOW_RADIUS_STOP_AND_WAIT",
                                        true
                                    )
                                ) {
                                    list.add(Pair(stop.position, radiusContext.radiusStopAndWait))
                                }
                                if (AppPrefs.getBoolean(
                                        "SHOW_RADIUS_RESUME_JOURNEY",
                                        true
                                    )
                                ) {
                                    list.add(Pair(stop.position, radiusContext.radiusResumeJourney))
                                }
                                if (AppPrefs.getBoolean(
                                        "SHOW_RADIUS_MANUAL_SW",
                                        true
                                    )
                                ) {
                                    list.add(Pair(stop.position, radiusContext.radiusManualSW))
                                }
                            } else {
                                // This is reached only by a drop-off whose id matches the
                                // booking's last stop.
                                if (AppPrefs.getBoolean(
                                        "SHOW_RADIUS_AT_DROP_OFF",
                                        true
                                    )
                                ) {
                                    list.add(Pair(stop.position, radiusContext.radiusAtDropOff))
                                }
                                if (AppPrefs.getBoolean(
                                        "SHOW_RADIUS_DROP_IN_5",
                                        true
                                    )
                                ) {
                                    list.add(Pair(stop.position, radiusContext.radiusDropIn5))
                                }
                                if (AppPrefs.getBoolean(
                                        "SHOW_MIN_RADIUS_FINISH_ALLOWANCE",
                                        true
                                    )
                                ) {
                                    list.add(
                                        Pair(
                                            stop.position,
                                            radiusContext.finishAllowanceMinRadius
                                        )
                                    )
                                }
                                if (AppPrefs.getBoolean(
                                        "SHOW_MAX_RADIUS_FINISH_ALLOWANCE",
                                        true
                                    )
                                ) {
                                    list.add(
                                        Pair(
                                            stop.position,
                                            radiusContext.finishAllowanceMaxRadius
                                        )
                                    )
                                }
                                if (AppPrefs.getBoolean(
                                        "SHOW_RADIUS_MANUAL_SW",
                                        true
                                    )
                                ) {
                                    list.add(Pair(stop.position, radiusContext.radiusManualSW))
                                }
                            }
                            // This check sits outside the three groups and runs once per stop.
                            // With the preference on and a drop-off location set, one circle is
                            // added at that same location for every stop, so three stops add it
                            // three times.
                            if (AppPrefs.getBoolean(
                                    "SHOW_RADIUS_AWAY_FROM_DROP",
                                    true
                                )
                            ) {
                                // The circle is centred on the booking's drop-off location rather
                                // than on the stop, and is skipped when that location is null.
                                radiusContext.booking.atDropOffLocation?.let {
                                    list.add(Pair(it, radiusContext.radiusAwayFromDrop))
                                }
                            }
                        }
                        for (radius in list) {
                            // A pair without a position gets no circle, and the rest of the list
                            // is still drawn.
                            radius.first?.let {
                                val circleOptions = CircleOptions().apply {
                                    center(it)
                                    // The Maps API reads this value in metres.
                                    radius(radius.second)
                                    strokeColor(
                                        map.getFragmentColor(
                                            android.R.color.holo_red_light
                                        )
                                    )
                                    zIndex(30f)
                                    strokeWidth(10f)
                                }
                                // Each added circle is kept in the fragment's circles list, so
                                // circles drawn here can be reached later through that list.
                                googleMap.addCircle(circleOptions)
                                    .let { map.circles.value.add(it) }
                            }
                        }
                    } else {
                        return Unit
                    }
                } else {
                    return Unit
                }
            }

            2 -> {
                val dialog = target as AccountNotConfiguredDialog

                LogMasker.logMasked("Click positive button")
                // The result is sent before dismissDialog, while the dialog is still attached to
                // its fragment manager. A listener for this key gets an empty bundle, so the
                // arrival of the result is the only signal.
                dialog.setFragmentResult(
                    "AccountNotConfiguredWarningDialog_SUCCESS_REQUEST_KEY",
                    BundleFactory.emptyBundle()
                )
                dialog.dismissDialog()
            }

            else -> {
                // 62 marks every argument after the event as a default
                (target as com.stripe.android.networking.a_2).i.executeAsync(
                    target.k.createRequest(
                        PaymentAnalyticsEvent.SetupIntentRetrieve
                    )
                )
            }
        }
        // Every path, including the early exits in kind 1, returns Unit, so callers cannot tell
        // which path ran.
        return Unit
    }
}
