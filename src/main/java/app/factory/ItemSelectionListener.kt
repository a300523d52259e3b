package app.factory

/**
 * Row click callback that hands the clicked item and its position to [handler].
 */
class ItemSelectionListener<T>(
    private val handler: (T, Int) -> Unit,
) : OnListItemSelected<T>() {
    override fun W(position: Int, item: T) {
        handler(item, position)
    }
}
