/*
 * Animatable Float property that drives the scale of one CounterFloatingActionButton. set writes
 * the value to the fab given at construction, ignores its target argument and requests a redraw on
 * the next animation frame, while get always reports 0.
 */
package app.main

import android.util.Property
import com.telsaria.taxi.mobile.driver.ui.main.views.CounterFloatingActionButton

class CounterFabAnimationProperty(
    private val fab: CounterFloatingActionButton
) : Property<CounterFloatingActionButton, Float>(Float::class.java, "animation") {
    override fun get(counterFab: CounterFloatingActionButton): Float {
        return 0.0f
    }

    override fun set(counterFab: CounterFloatingActionButton, value: Float) {
        fab.scale = value
        fab.postInvalidateOnAnimation()
    }
}
