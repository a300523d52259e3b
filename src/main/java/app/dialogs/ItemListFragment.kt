/*
 * Lists line job items in a dialog and observes the activity-scoped ChangeServiceViewModel.
 * bookingId, accountId and the item list are each computed lazily on first access through provider
 * objects, then reused.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.di.ManageScreenProvider
import app.di.ScreenProvider
import app.functions.MockLocationLambda
import app.items.LineJobItemsProvider
import app.job.edit.ChangeServiceViewModel
import app.main.callbacks.LineJobItem
import app.main.callbacks.LineJobServiceListDialog
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class ItemListFragment : LineJobServiceListDialog() {

    val viewModel: ChangeServiceViewModel by activityViewModels()
    /**
     * The cast to () -> UUID is unchecked, so a provider returning another type fails only when
     * bookingId is first read.
     */
    val bookingId: UUID by lazy(ScreenProvider(this, 2) as () -> UUID)
    val accountId: UUID by lazy(ManageScreenProvider(this, 3) as () -> UUID)
    /**
     * Built once per fragment instance; getItems returns the same list every time.
     */
    private val listItems: List<LineJobItem> by lazy(LineJobItemsProvider(this, 1))

    override fun getItems(): List<LineJobItem> = listItems

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel: ChangeServiceViewModel = viewModel
        viewModel.state.observe(viewLifecycleOwner, Observer { MockLocationLambda(this, 2).invoke(it) })
    }

}
