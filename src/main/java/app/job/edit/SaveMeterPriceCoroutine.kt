package app.job.edit

import com.telsaria.taxi.mobile.driver.db.data.Booking
import cyvevik.CoroutineLambda
import java.math.BigDecimal

/**
 * The meter price dialog's save, launched by its positive button. The last argument is the
 * completion of a resumed call and is unused.
 */
class SaveMeterPriceCoroutine(
    val viewModel: AtDropOffMeterPriceActionViewModel,
    val booking: Booking,
    val amount: BigDecimal,
    val priceChanged: Boolean,
    val originalAmount: BigDecimal?,
    completion: Any?,
) : CoroutineLambda<Unit>() {
    override suspend fun execute() = viewModel.saveMeterPrice(booking, amount, priceChanged, originalAmount)
}
