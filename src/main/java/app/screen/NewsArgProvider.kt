/*
 * Lazily supplies an argument value, chosen by type.
 */
package app.screen

import com.telsaria.taxi.mobile.driver.db.data.DriverNews

internal class NewsArgProvider(
    val owner: Any,
    val type: Int,
) : Function0<Any> {
    /**
     * Type 0 reads the DriverNews stored under "ARG_NEWS" in a MandatoryNewsDialog's arguments,
     * and any other type calls q() on an f_2.
     */
    override fun invoke(): Any = when (type) {
        0 -> {
            val args = (owner as MandatoryNewsDialog).requireArguments()
            args.getSerializable("ARG_NEWS") as DriverNews
        }
        else -> {
            val ownerFragment = owner as com.stripe.android.link.f_2
            ownerFragment.q()
        }
    }
}
