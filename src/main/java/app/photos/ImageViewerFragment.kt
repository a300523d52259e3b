/*
 * A full-screen viewer that pages through the image paths passed in its arguments. On view
 * creation it wires the back button to the activity's back dispatcher and fills the view pager
 * with an ImagePathAdapter. It then posts StartPositionRunnable with this fragment, so that work
 * runs later on the UI thread, after onViewCreated has returned.
 */
package app.photos

import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.FragmentImageViewerBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

class ImageViewerFragment : BaseLayoutFragment() {

    override fun getLayoutResId() = R.layout.fragment__image_viewer

    val binding: FragmentImageViewerBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentImageViewerBinding::class.java)::bind
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.backButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                LogMasker.info("Toolbar back button clicked")
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })
        // The path list argument is required; the !! throws if the fragment was created without
        // it.
        binding.viewPager.adapter = ImagePathAdapter(
            requireArguments().getStringArrayList(ARG_IMAGE_PATH_LIST)!!
        )
        binding.viewPager.post(StartPositionRunnable(this))
    }

    companion object {
        const val ARG_IMAGE_PATH_LIST = "ARG_IMAGE_PATH_LIST"
    }

}
