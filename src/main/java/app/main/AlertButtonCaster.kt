package app.main

import android.view.View

// Index 0 casts a view to AlertButton; any other index accepts a string and returns Unit
class AlertButtonCaster(val index: Int) : (Any?) -> Any? {
    /**
     * A wrong type or a null value throws, because both casts are non-null.
     */
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> {
            val view = value as View
            view as AlertButton
        }
        else -> {
            // The cast result is discarded; only its type check matters.
            value as String
            Unit
        }
    }
}
