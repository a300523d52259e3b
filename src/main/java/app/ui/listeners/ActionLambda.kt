/*
 * One function object that branches on kind. Kind 0 forwards an AppNotification to a UiCallbacks
 * target. Kind 1 builds a legacy payment relay starter for the given host. Any other kind treats
 * the argument as a template id and selects the matching price extra in the view model. Target and
 * argument must match the kind, or the casts throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.listeners

import app.ui.text.UiCallbacks
import com.stripe.android.view.AuthActivityStarterHost as UiHost
import app.ui.pricing.AddPriceExtrasAdapter
import com.telsaria.taxi.mobile.driver.db.data.PriceExtra
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import java.util.UUID

class ActionLambda(
	val target: Any,
	val kind: Int
) : (Any) -> Any? {

	override fun invoke(p: Any) = when (kind) {
		0 -> {
			(target as UiCallbacks).invoke(p as AppNotification)
			Unit
		}
		1 -> {
			val stripe = target as com.stripe.android.StripePaymentController
			val ui = p as UiHost
			com.stripe.android.PaymentRelayStarter.Legacy(ui)
		}
		else -> {
			val templateId = p as UUID
			val callbacks = (target as AddPriceExtrasAdapter).extrasCallbacks
			val viewModel = callbacks.fragment.viewModel
			val templates = viewModel.templates
			val template = templates.firstOrNull {
				it.id == templateId
			}
			// Nothing changes when no template has that id or when it is already selected, so the
			// current extra is kept and the templates are not posted again.
			if (template != null && viewModel.selectedExtra?.templateId != template.id) {
				viewModel.selectedExtra = PriceExtra(template)
				viewModel.updateTemplates(templates)
			}
			Unit
		}
	}
}
