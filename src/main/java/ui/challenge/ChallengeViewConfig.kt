/*
 * Holds a context and a UI customization, and defines a non-cancelable progress dialog with a
 * transparent, undimmed window. The dialog's spinner ring takes the customization's accent color
 * when one is set.
 */
package ui.challenge

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import app.util.lazyUnsynchronized

class ChallengeViewConfig(
    val context: Context?,
    uiCustomization: gu.i_2,
) {
  val uiCustomization: gu.l_2 = uiCustomization

  class ProgressDialog(context: Context?, private val uiCustomization: gu.l_2)
      : Dialog(context) {
    // Lazily inflated view binding
    private val binding by lazyUnsynchronized {
      du.c_2.a(layoutInflater)
    }

    init {
      setCancelable(false)
      window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
      super.onStart()

      // The lazy binding is inflated on the first start and reused on later starts, so the same
      // root view is set each time.
      setContentView(binding.a)

      // Set the color of the spinner ring.
      uiCustomization.a()?.let { accentColor ->
        binding.b.indeterminateTintList =
            ColorStateList.valueOf(Color.parseColor(accentColor))
      }
    }
  }
}
