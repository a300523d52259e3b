package menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.dialog3.BaseListDialog
import app.driver.menu.ChangeStatusDialogViewModel
import menu2.DialogMenuAdapter
import app.statusflow.ChangeStatusViewModel
import app.ui.list2.DialogMenuItem
import app.ui.views.ItemAlphaViewHolder
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class MenuListFragment : BaseListDialog<DialogMenuItem, ItemAlphaViewHolder>() {

    private val activityViewModel: ChangeStatusViewModel by extActivityViewModels()
    private val menuViewModel: ChangeStatusDialogViewModel by viewModels()

    override fun getTitleText(): String = getString(R.string.mainMenuFragment_changeStatus)

    override fun getItems(): List<DialogMenuItem> {
        return emptyList()
    }

    /**
     * Items never come from getItems(); menuViewModel's LiveData fills the adapter instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No item animator, so each submitted list redraws without change animations.
        listDialogBinding.recyclerView.itemAnimator = null
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. If the
        // adapter is not a DialogMenuAdapter, updates are dropped.
        // A pick closes the dialog; the activity's view model, which outlives it, changes the status.
        menuViewModel.getMenuItems { status -> dismissDialog(); activityViewModel.changeStatus(status, false) }
            .observe(viewLifecycleOwner) { items ->
                (listDialogBinding.recyclerView.adapter as? DialogMenuAdapter)?.submitList(
                    items
                )
            }
    }

    /**
     * The passed items are ignored; the adapter starts empty and is filled by the observer.
     */
    override fun createAdapter(items: List<DialogMenuItem>): RecyclerView.Adapter<ItemAlphaViewHolder> {
        return DialogMenuAdapter()
    }

}
