/*
 * Shows a job's photos as a paged grid and lets the driver add and delete them. The view model's
 * paged photo flow is submitted to the adapter's differ, and the differ's load states choose
 * between the loading, empty, list and retry placeholders. Pull-to-refresh and the retry
 * placeholder both call the view model's refresh. The capture helper is built in onCreate and
 * sends each captured result to uploadPhoto. Item taps read the differ's loaded items to open the
 * image viewer through the activity's view model, and delete taps go to the view model.
 */
package app.photos

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.getFragmentColor
import app.common.isLandscape
import app.common.ProviderViewModelFactory
import app.mainscreen.PhotoCaptureHelper
import app.ui.inset.applyInsetsMargin
import app.ui.inset.doOnApplyInsets
import app.ui.list.BaseRecyclerFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentJobPhotosBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import job.photos.JobPhotoViewModel
import job.photos.deletePhoto
import job.photos.uploadPhoto
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class JobPhotosFragment : BaseRecyclerFragment() {

    val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentJobPhotosBinding::class.java)::bind
    )
    private val activityViewModel by extActivityViewModels<MainActivityViewModel>()
    val contentLazy = lazy(BookingActionSwitch(this, 0))
    val viewModel by viewModels<JobPhotoViewModel> { ProviderViewModelFactory(ViewModelAction(this, 0)) }
    private lateinit var takePhotoController: PhotoCaptureHelper

    /**
     * Uses five columns in landscape and two in portrait; GridLayoutManager extends
     * LinearLayoutManager, so it fits the base class's return type.
     */
    override fun createLayoutManager(): LinearLayoutManager =
        GridLayoutManager(requireContext(), if (isLandscape()) 5 else 2)

    /**
     * Left empty so the grid cells get no default decoration from the base class.
     */
    override fun addDefaultDecoration(view: RecyclerView) {}

    override fun setupRecyclerView(view: RecyclerView) {
        super.setupRecyclerView(view)
        binding.addPhoto.applyInsetsMargin()
        recyclerBinding.recyclerView.apply {
            // Turning off clipToPadding lets items scroll through the inset padding instead of
            // being cut off at it.
            clipToPadding = false
            doOnApplyInsets(InsetsPaddingListener(this@JobPhotosFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance rather than per view, and given savedInstanceState;
        // each captured result is turned into a string with toString before upload.
        takePhotoController = PhotoCaptureHelper(this, savedInstanceState) {
            viewModel.uploadPhoto(it.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbarView.setIconWithAction(R.drawable.ic_ab_back) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            addPhoto.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    takePhotoController.takePhoto()
                }
            })
            swipeRefreshLayout.apply {
                setColorSchemeResources(R.color.primary_color)
                setOnRefreshListener { viewModel.refresh() }
            }
        }

        // Runs only while the view is RESUMED and restarts on each resume; if the adapter is null,
        // the safe-call chain ends and nothing is collected.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                (adapter as PhotoAdapter?)?.differ?.loadStateFlow?.collectLatest { loadStates ->
                    with(loadStates.refresh) {
                        // Any refresh state other than Loading ends the swipe spinner, so a failed
                        // refresh stops it too.
                        if (this !is LoadState.Loading) {
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                        if (this is LoadState.NotLoading) {
                            // The view model's own Loading state wins over an empty result. For
                            // example, NotLoading with 0 items shows the empty placeholder only
                            // when the view model is not Loading.
                            if (viewModel.state.value is ScreenState.Loading) {
                                showLoadingState()
                            } else if ((adapter as PhotoAdapter?)?.differ?.itemCount == 0) {
                                showEmptyState(null)
                            } else {
                                showListState()
                            }
                        } else if (this is LoadState.Loading) {
                            showLoadingState()
                        } else if (this is LoadState.Error) {
                            showErrorState()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels the previous submitData, which stays suspended for its
                // whole generation, whenever a new PagingData arrives.
                viewModel.photos.collectLatest { pager ->
                    (adapter as PhotoAdapter?)?.differ?.submitData(pager)
                }
            }
        }

        viewModel.state.observe(viewLifecycleOwner) {
        }
    }

    override fun getLayoutResId() = R.layout.fragment__job_photos

    override fun getPlaceholderView(rootView: ConstraintLayout): View {
        return createPlaceholderFromStringRes(
            image = R.drawable.ic_booking_photo_list_empty,
            color = getFragmentColor(R.color.recycler_empty_layout_image_tint),
            message = R.string.jobPhotosFragment_addPhoto_emptyMessage
        )
    }

    /**
     * The retry placeholder reloads through the same refresh path as pull-to-refresh.
     */
    override fun getSecondaryPlaceholderView(rootView: ConstraintLayout) = createRetryPlaceholder {
        viewModel.refresh()
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return PhotoAdapter(
            onClick = ::showPhoto,
            onDeleteClick = ::deletePhoto
        )
    }

    /**
     * Collects the local paths of every loaded item so the viewer can page through them. For
     * example, tapping the third of three loaded tiles posts a list of three paths with position
     * 2.
     */
    private fun showPhoto(position: Int) {
        val differ = (adapter as PhotoAdapter?)?.differ ?: return
        val entries = differ.snapshot().items
        val paths = entries.mapTo(arrayListOf()) { it.localPath }
        activityViewModel
            .postState(MainActivity.State.ImageViewer(paths, position))
    }

    private fun deletePhoto(position: Int) {
        // peek reads the item without triggering a page load; a null result leaves deletion
        // undone.
        val photo = (adapter as PhotoAdapter?)?.differ?.peek(position) ?: return
        // Runs in the view model's scope, so the delete continues after the fragment's view is
        // destroyed.
        viewModel.viewModelScope.launch {
            viewModel.deletePhoto(photo)
        }
    }

    companion object
}
