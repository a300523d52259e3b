package search

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a search field's query; the field sends each text change as [Action.QueryChanged].
 */
class SearchQueryStore {
    val query = MutableStateFlow("")

    fun onAction(action: Action) {
        when (action) {
            is Action.QueryChanged -> query.value = action.query
        }
    }

    sealed class Action {
        class QueryChanged(val query: String) : Action()
    }
}
