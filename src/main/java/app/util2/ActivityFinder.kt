/*
 * Locates the Activity behind a Context or a View, and also serves as a Gson ObjectConstructor
 * that builds empty TreeMap instances. findActivity unwraps ContextWrapper layers recursively, and
 * findActivityFromView applies it to a view and then to each View ancestor in turn.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewParent

import com.google.android.gms.internal.measurement.fb_2
import com.google.android.gms.internal.measurement.ib_2
import com.google.gson.internal.ObjectConstructor

import java.util.TreeMap

class ActivityFinder : ServiceProvider, ObjectConstructor<Any> {
    companion object {
        @JvmField
        var resourceLoader: k1.k1_2? = null

        @JvmField
        var typography: k1.g1_2? = null

        @JvmField
        var shapeStore: m1.a_2? = null

        @JvmStatic
        fun findActivity(context: Context): Activity? {
            // The Activity branch must come first because an Activity is also a ContextWrapper and
            // would otherwise be unwrapped into its base context; any other context yields null.
            return when (context) {
                is Activity -> context
                is ContextWrapper -> findActivity(context.baseContext)
                else -> null
            }
        }

        @JvmStatic
        fun findActivityFromView(view: View): Activity? {
            var currentView: View? = view
            while (currentView != null) {
                val activity = findActivity(currentView.context)
                if (activity != null) {
                    return activity
                }
                // Continue with the nearest ancestor that is itself a View.
                var parent: ViewParent? = currentView.parent
                currentView = null
                // Non-View parents are skipped, and when no remaining parent is a View,
                // currentView stays null and the walk ends with null.
                while (parent != null) {
                    if (parent is View) {
                        currentView = parent
                        break
                    }
                    parent = parent.parent
                }
            }
            return null
        }
    }

    /**
     * TreeMap uses natural ordering, so the keys put into it must be mutually comparable.
     */
    override fun construct(): Any = TreeMap<Any, Any>()

    override fun getService() = (fb_2.e.get() as ib_2).h()
}
