/*
 * Builds one of two objects on demand, chosen by variableId, from a dependency passed as Any. With
 * 0 it creates a ProgressViewModel from the fragment's URL argument. With any other id it
 * assembles a CardRangeRepository that has a remote range source only when a publishable key can
 * be read. The dependency must have the type that the id expects, or the cast throws.
 */
package app.login

import api.EventRequestExecutor
import api.RequestSpec
import app.login2.ProgressViewModel
import cardrange.CardRangeRepository
import cardrange.CardRangeRepositoryFactory
import cardrange.CardRangeStore
import cardrange.MemoryRangeSource
import cardrange.PaymentConfig
import cardrange.RangeSource
import cardrange.StaticRangeSource
import app.payments.stripe.PaymentConfiguration
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import payments.ProviderSwitch

public class PaymentDependencyProvider(public val dependency: Any, public val variableId: Int) : Function0<Any> {

    public override fun invoke(): Any = when (variableId) {
        0 -> {
            val it = dependency as RegistrationWebViewFragment
            // The arguments or the key may be absent, so the view model can receive null.
            val url = it.arguments?.getString("ARG_URL")
            val it_2 = ProgressViewModel(url)
            it_2
        }

        else -> {
            val it = dependency as CardRangeRepositoryFactory
            // The memory source, the remote config and the repository all share this one store.
            val store = CardRangeStore()
            val memorySource = MemoryRangeSource(store)
            val application = it.appContext
            // runCatching keeps any exception from reading the key inside the Result, so exactly
            // one of the two checks below logs an event.
            val result = runCatching {
                PaymentConfiguration.getInstance(application).publishableKey
            }

            if (result.isSuccess) {
                it.logEvent(PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable, result.getOrThrow())
            }

            if (result.isFailure) {
                it.logEvent(PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable, "pk_undefined")
            }

            // Without a key, the repository gets EmptySource as its remote source. The memory
            // source, the static source and the store are used either way.
            val paymentConfig: RangeSource = if (result.isSuccess) {
                val publishableKey = result.getOrThrow()
                PaymentConfig(
                    com.stripe.android.networking.a_2(
                        application,
                        ProviderSwitch(publishableKey, 1),
                        it.workContext
                    ),
                    RequestSpec.Options(publishableKey),
                    store,
                    EventRequestExecutor(),
                    PaymentAnalyticsRequestFactory(
                        application,
                        publishableKey,
                        it.productUsageTokens
                    )
                )
            } else {
                CardRangeRepositoryFactory.EmptySource()
            }
            val it_2 = CardRangeRepository(memorySource, paymentConfig, StaticRangeSource(), store)
            it_2
        }
    }
}
