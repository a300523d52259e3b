/*
 * Applies statement list states to a StatementsListFragment. Loading and empty states go to the
 * fragment's view methods, and a loaded list replaces the adapter's rows in place. States of any
 * other type are ignored.
 */
package app.statements

import app.settings2.StatementsAdapter
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.settings.vm.StatementsViewModel

class StatementsListStateObserver(
    private val listFragment: StatementsListFragment,
) : Function1<ScreenState, Unit> {

    override fun invoke(screenState: ScreenState) {
        when (screenState) {
            is StatementsViewModel.State.LoadingStatementsState -> {
                listFragment.showLoadingState()
            }
            is StatementsViewModel.State.EmptyStatementsState -> {
                listFragment.showEmptyState(screenState.message)
            }
            is StatementsViewModel.State.StatementsState -> {
                // A null adapter drops the list silently, while an adapter of another class throws
                // here.
                val adapter = listFragment.adapter as StatementsAdapter? ?: return
                with(adapter) {
                    val newList = screenState.statements
                    // Clearing before adding replaces the old rows rather than appending, and
                    // notifyDataSetChanged then redraws every row.
                    statements.clear()
                    statements.addAll(newList)
                    notifyDataSetChanged()
                }
            }
            else -> {
            }
        }
    }

}
