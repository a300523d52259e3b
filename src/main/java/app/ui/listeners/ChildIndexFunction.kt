/*
 * Maps a child view to its position inside the given AppEventsView; indexOfChild gives -1 for a
 * view that is not its child.
 */
package app.ui.listeners

import android.view.View
import com.telsaria.taxi.mobile.driver.ui.notifications.AppEventsView

class ChildIndexFunction(
	val parent: AppEventsView
) : (View) -> Int {

	override fun invoke(child: View): Int {
		return parent.indexOfChild(child)
	}
}
