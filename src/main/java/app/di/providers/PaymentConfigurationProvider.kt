package app.di.providers

import android.app.Application
import uv.d_2
import uv.e_2
import app.payments.stripe.m_2

internal class PaymentConfigurationProvider(private val parentProvider: e_2<Application>) : d_2<m_2> {

    override fun get(): m_2 {
        val application = parentProvider.c
        // Returns the cached m_2.s when set. Otherwise it builds the value from the stored
        // publishable key and account id and caches it, so later calls skip reading preferences.
        return m_2.s ?: run {
            val preferences = m_2.b_2(application).a
            val publishableKey = preferences.getString("key_publishable_key", null)
            // A missing publishable key throws, while a missing account id is passed on as null.
            val configuration = publishableKey?.let { m_2(it, preferences.getString("key_account_id", null)) }
                ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
            m_2.s = configuration
            configuration
        }
    }
}
