/*
 * Renders TakePhotoViewModel states for TakePhotoFragment, acting only on Success and ignoring
 * every other state. On Success it reloads the photo file into the image view, or clears the view
 * when the file is missing. It then switches the positive button between a done action and a
 * take-photo action based on isNewPhoto. When requireAutoTake is set, it starts a capture straight
 * away.
 */
package signature

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import gallenix.TakePhotoViewModel

class TakePhotoStateObserver(
    val fragment: TakePhotoFragment
) : Function1<ScreenState, Unit> {
    override fun invoke(screenState: ScreenState) {
        if (screenState is ScreenState.Success<*>) {
            val data = screenState.data
            // The cast is forced, so a Success carrying anything other than Data throws
            // here.
            val requireNew = (data as? TakePhotoViewModel.Data)!!.isNewPhoto
            val res = fragment.resources
            val binding = fragment.binding

            // Glide's disk and memory caches are skipped, so a photo overwritten at the same path
            // is shown fresh instead of from a cache.
            if (fragment.takePhotoViewModel.photoFile.exists()) {
                Glide.with(fragment)
                    .load(fragment.takePhotoViewModel.photoFile)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.photoImageView)
            } else {
                // A transparent resource clears any previously shown photo.
                binding.photoImageView.setImageResource(R.color.transparent)
            }

            binding.confirmButtonsView.apply {
                // When isNewPhoto is true, the positive button finishes via onDone. Otherwise
                // it shows the take-photo action and starts a capture.
                if (requireNew) {
                    // A null filter leaves the done icon untinted, undoing the tint set in the
                    // other branch.
                    positiveIconColorFilter = null
                    positiveIcon = R.drawable.ic_dialog_positive_button
                    positiveText = res.getString(R.string.takePhotoFragment_doneButton)
                    setOnPositiveClickListener { fragment.onDone() }
                } else {
                    positiveIconColorFilter =
                        res.getColor(R.color.signature_fragment_icon_tint, null)
                    positiveIcon = R.drawable.ic_booking_photo
                    positiveText = positiveButton.resources
                        .getString(R.string.takePhotoFragment_takePhotoButton, *arrayOf<Any>())
                    setOnPositiveClickListener { fragment.takePhotoController.takePhoto() }
                }
                // The negative text is set the same way in both branches.
                negativeText =
                    res.getString(R.string.takeSignatureFragment_confirmButton_negative)
            }

            // This runs after the buttons are updated, so every Success with requireAutoTake true
            // starts another capture.
            if ((data as? TakePhotoViewModel.Data)!!.requireAutoTake) {
                fragment.takePhotoController.takePhoto()
            }
        }
    }
}
