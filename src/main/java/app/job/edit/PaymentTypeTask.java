/*
 * View model that keeps the job id and the chosen payment type given to its constructor.
 */
package app.job.edit;

import com.telsaria.taxi.mobile.driver.db.data.PaymentType;

import app.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.UUID;

public final class PaymentTypeTask extends BaseViewModel {
    public final UUID jobId;
    public final PaymentType paymentType;

    public PaymentTypeTask(UUID jobId, ArrayList<PaymentType> list, PaymentType paymentType) {
        this.jobId = jobId;
        this.paymentType = paymentType;
    }
}
