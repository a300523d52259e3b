package app.ui.list2

/**
 * One row of a dialog list: what a click on it does, and whether the adapter shows it.
 */
open class ListItem @JvmOverloads constructor(val onClick: () -> Unit, val visible: Boolean = true)
