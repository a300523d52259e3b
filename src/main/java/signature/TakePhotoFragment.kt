/*
 * Runs the photo step inside a signature container. It shows the current photo in a zoomable view,
 * wires the confirm buttons and observes TakePhotoViewModel state. PhotoCaptureHelper hands a
 * string to TakePhotoTextHandler, which posts Loading and launches the save coroutine.
 * TakePhotoStateObserver then reloads the image and reconfigures the positive button on each
 * Success. takePhotoController is created in onCreate and must exist before any click or state
 * update uses it.
 */
package signature

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.mainscreen.PhotoCaptureHelper
import androidx.lifecycle.ViewModelProvider
import app.ui.list.BaseLayoutFragment
import app.ui.list.ResumeListener
import com.telsaria.taxi.mobile.driver.databinding.FragmentTakePhotoBinding
import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureContainerViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import gallenix.TakePhotoViewModel

open class TakePhotoFragment : BaseLayoutFragment(), ResumeListener {
    companion object

    /**
     * The view model is created lazily on first access with the factory from
     * photoViewModelFactory, which subclasses may override.
     */
    val takePhotoViewModel: TakePhotoViewModel by viewModels(
        factoryProducer = { photoViewModelFactory() }
    )

    /** Builds the photo model on the container's confirmation photo file. */
    protected open fun photoViewModelFactory() = MultiActionThunk(this, 0).invoke() as ViewModelProvider.Factory

    /**
     * This view model is scoped to the parent fragment, so it is shared with other children of
     * that parent. Accessing it throws if this fragment is not nested.
     */
    val signatureViewModel: SignatureContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var takePhotoController: PhotoCaptureHelper

    override fun getLayoutResId(): Int =
        R.layout.fragment__take_photo

    val binding: FragmentTakePhotoBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentTakePhotoBinding::class.java)::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        takePhotoController = PhotoCaptureHelper(
            activity = this,
            bundle = savedInstanceState,
            callback = TakePhotoTextHandler(this)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            with(confirmButtonsView) {
                positiveIcon = R.drawable.ic_booking_photo

                // A new SignatureSaveClickHandler is built for every negative click.
                setOnNegativeClickListener { SignatureSaveClickHandler(this@TakePhotoFragment).invoke(it) }
                // This is only the initial positive action, and TakePhotoStateObserver replaces it
                // on each Success state.
                setOnPositiveClickListener(TakePhotoClickListener(this@TakePhotoFragment)::invoke)
            }

            val gestureDetector = GestureDetector(
                requireContext(),
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // A double tap resets the image to its minimum zoom.
                        photoImageView.zoomTo(1.0f * photoImageView.getMinZoom(), true)
                        return super.onDoubleTap(e)
                    }
                }
            )
            photoImageView.setOnTouchListener(
                GestureTouchListener(
                    gestureDetector
                )
            )
            // The state is cast to LiveData<ScreenState> and observed with viewLifecycleOwner, so
            // updates stop when the view is destroyed.
            @Suppress("UNCHECKED_CAST")
            (takePhotoViewModel.state as LiveData<*> as LiveData<ScreenState>).observe(viewLifecycleOwner, TakePhotoStateObserver(this@TakePhotoFragment)::invoke)
        }
    }

    /**
     * This does nothing unless the parent is a SignatureContainerFragment.
     */
    override fun onDone() {
        (parentFragment as? SignatureContainerFragment)?.onDone()
    }
}
