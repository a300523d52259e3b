/*
 * Forwards view clicks to the fragment's takePhotoController to start photo capture.
 */
package signature

import android.view.View

class TakePhotoClickListener(val fragment: TakePhotoFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.takePhotoController.takePhoto()
    }
}
