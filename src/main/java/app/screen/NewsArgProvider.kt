package app.screen

import com.telsaria.taxi.mobile.driver.db.data.DriverNews

/**
 * Type 0 reads the DriverNews passed to MandatoryNewsDialog under "ARG_NEWS".
 */
internal class NewsArgProvider(
    val owner: Any,
    val type: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        else -> {
            val args = (owner as MandatoryNewsDialog).requireArguments()
            args.getSerializable("ARG_NEWS") as DriverNews
        }
    }
}
