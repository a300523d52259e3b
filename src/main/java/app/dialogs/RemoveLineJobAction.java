package app.dialogs;

import com.telsaria.taxi.mobile.driver.db.data.LineJobService;

import java.util.UUID;

import app.job.edit.ChangeServiceViewModel;

public final class RemoveLineJobAction implements kotlin.jvm.functions.Function0 {

    public final ItemListFragment owner;
    /**
     * Must hold a LineJobService, because invoke casts it and any other type throws
     * ClassCastException.
     */
    public final Object job;

    public RemoveLineJobAction(ItemListFragment owner, Object job) {
        this.owner = owner;
        this.job = job;
    }


    @Override
    public final Object invoke() {
        ItemListFragment owner = this.owner;
        ChangeServiceViewModel viewModel = owner.getViewModel();
        UUID bookingId = owner.getBookingId();
        UUID accountId = owner.getAccountId();
        // The booking and account ids come from the owner, and the service id comes from the job.
        viewModel.changeService(bookingId, accountId, ((LineJobService) job).getId());
        return kotlin.Unit.INSTANCE;
    }

}
