/*
 * Holds the suspended state of saveMeterPriceAction. Its fields keep the booking, prices, fare and
 * confirmation flag across suspension points. When a suspended call completes, invokeSuspend
 * re-enters saveMeterPrice with this object.
 */
package app.job.edit;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.math.BigDecimal;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.job.edit.vm.AtDropOffMeterPriceActionViewModel", f = "AtDropOffMeterPriceActionViewModel.kt", l = {66,
        78, 87}, m = "saveMeterPriceAction$suspendImpl")
public final class AtDropOffMeterPriceContinuation extends ContinuationImpl {
    public Booking booking;
    public BigDecimal meterPrice;
    public BigDecimal newMeterPrice;
    public Booking savedBooking;
    public BigDecimal oldMeterPrice;
    public BigDecimal fare;
    public boolean confirmed;
    public Object result;
    public int state;
    public final AtDropOffMeterPriceActionViewModel owner;

    public AtDropOffMeterPriceContinuation(AtDropOffMeterPriceActionViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of state tells saveMeterPrice it is being resumed through this
        // object, not called afresh; the lower bits keep the step to resume at.
        state |= 0x80000000;
        return AtDropOffMeterPriceActionViewModel.saveMeterPrice(owner, null, null, false, null, this);
    }
}
