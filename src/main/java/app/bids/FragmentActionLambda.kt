/*
 * Runs one of three actions on the stored fragment, chosen by index. Index 0 presses back on the
 * host activity and returns Unit. Index 1 returns a new d_2 built from the ViewProvider's context
 * and y0's content. Any other index returns the rank name argument or throws.
 */
package app.bids

import androidx.fragment.app.Fragment
import challenge.ViewProvider
import com.stripe.android.stripe3ds2.views.c_2
import com.stripe.android.stripe3ds2.views.d_2
import logging.LogMasker as LogMaskerBase
import app.ui.rank2.RankServiceQueueRecyclerFragment

class FragmentActionLambda(private val index: Int, @JvmField val fragment: Fragment) : Function0<Any?> {
	override fun invoke(): Any? {
		when(index) {
			0 -> {
				val self = fragment as VelrenixTorlaTixFragment
				LogMaskerBase.d("Toolbar back button clicked")
				self.requireActivity().onBackPressedDispatcher.onBackPressed()
			}
			1 -> {
				val self = fragment as c_2
				val viewProvider = self.B0.value as ViewProvider
				// A null y0 throws the same exception an unset lateinit property would throw, not
				// a NullPointerException.
				val cresData = self.y0 ?: throw UninitializedPropertyAccessException("lateinit property cresData has not been initialized")
				val c = d_2(viewProvider.context)
				c.a(cresData.content)
				return c
			}
			else -> return (fragment as RankServiceQueueRecyclerFragment).arguments?.getString("ARG_RANK_NAME") ?: throw IllegalArgumentException("rank mustn't be null")
		}
		// Only index 0 gets here; the other branches either return or throw.
		return Unit
	}

}
