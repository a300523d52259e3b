/*
 * Placement block that places nothing, used for the empty 0 by 0 layout.
 */
package app.ui.text

import androidx.compose.ui.layout.Placeable

object EmptyLayoutBlock : (Placeable.PlacementScope) -> Unit {

    override fun invoke(p1: Placeable.PlacementScope) {}
}
