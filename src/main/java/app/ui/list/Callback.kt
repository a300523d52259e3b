package app.ui.list

/**
 * Receives the adapter data changes that [BaseRecyclerFragment.AdapterDataObserver] forwards.
 */
interface Callback {
    fun run()
}
