package app.factory

/**
 * Row click callback of the list adapters (the first commit imports it under the minified name
 * androidx.fragment.app.t_2): [W] gets the clicked row's position and item.
 */
abstract class OnListItemSelected<T> {
    abstract fun W(position: Int, item: T)
}
