package signature

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.mainscreen.PhotoCaptureHelper
import app.payment.OwnerFunction
import app.ui.list.BaseLayoutFragment
import app.ui.list.ResumeListener
import com.telsaria.taxi.mobile.driver.databinding.FragmentTakePhotoBinding
import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureContainerViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import gallenix.TakePhotoViewModel

/**
 * Photo step of the signature flow; completion is forwarded to the parent
 * SignatureContainerFragment.
 */
class TakePhotoFragment : BaseLayoutFragment(), ResumeListener {
    companion object

    val takePhotoViewModel: TakePhotoViewModel by viewModels(
        factoryProducer = FactoryProducerFunction(this, 0)
    )

    private val signatureViewModel: SignatureContainerViewModel by viewModels(
        ownerProducer = OwnerFunction(this, 1)
    )

    /**
     * Assigned in onCreate, before onViewCreated installs the listeners that call it.
     */
    lateinit var takePhotoController: PhotoCaptureHelper

    override fun getLayoutResId(): Int =
        R.layout.fragment__take_photo

    val binding: FragmentTakePhotoBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentTakePhotoBinding::class.java)::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper receives savedInstanceState, and each photo path it produces goes to
        // TakePhotoTextHandler.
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
                // This is only the initial icon; the state observer later replaces the icon, the
                // text and the positive listener.
                positiveIcon = R.drawable.ic_booking_photo

                setOnNegativeClickListener(TakePhotoCancelListener(this@TakePhotoFragment))
                setOnPositiveClickListener(TakePhotoClickListener(this@TakePhotoFragment))
            }

            val gestureDetector = GestureDetector(
                requireContext(),
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        val attacher = photoImageView.attacher
                        attacher.b(1.0f * attacher.h.c)
                        return super.onDoubleTap(e)
                    }
                }
            )
            // Touches on the image pass through the gesture detector so double taps are caught.
            photoImageView.setOnTouchListener(
                GestureTouchListener(
                    gestureDetector = gestureDetector
                )
            )
            // Bound to viewLifecycleOwner, so the observer only reaches binding while the view
            // exists.
            takePhotoViewModel.state.observe(viewLifecycleOwner, TakePhotoStateObserver(this@TakePhotoFragment))
        }
    }

    /**
     * Nothing happens when the parent is not a SignatureContainerFragment.
     */
    override fun onDone() {
        (parentFragment as? SignatureContainerFragment)?.onDone()
    }
}
