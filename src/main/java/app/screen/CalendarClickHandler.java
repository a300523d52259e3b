/*
 * Calendar button callback on the news screen. It opens a days-range dialog preset to the period
 * currently in effect and tags the dialog with the request key its result should come back under.
 */
package app.screen;

import android.view.View;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.KProperty;

import logging.Logger;

import app.core.FragmentDialogsKt;

import kotlin.jvm.functions.Function1;

import app.compat.BundleFactory;

public final class CalendarClickHandler implements Function1 {
    public final DriverNewsFragment screen;

    public CalendarClickHandler(DriverNewsFragment driverNewsFragment) {
        this.screen = driverNewsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        KProperty<Object>[] kPropertyArr = DriverNewsFragment.bindingProperties4;
        Logger.log("On Calendar button click", new Object[0]);
        Pair[] pairArr = new Pair[2];
        DriverNewsFragment driverNewsFragment = this.screen;
        // Reads the last replayed period request. CollectionsKt.last throws NoSuchElementException
        // if the flow has not replayed anything yet.
        int dayValue = CollectionsKt.last(driverNewsFragment.getViewModel().getPeriodRequests().getReplayCache()).getDays();
        DaysRangeDialog daysRangeDialog = new DaysRangeDialog();
        pairArr[0] = new Pair("ARG_DAY_VALUE", Integer.valueOf(dayValue));
        pairArr[1] = new Pair("REQUEST_KEY", "SELECT_TIME_REQUEST_KEY");
        daysRangeDialog.setArguments(BundleFactory.INSTANCE.bundleOf(pairArr));
        FragmentDialogsKt.showDialog(driverNewsFragment, daysRangeDialog);
        return Unit.INSTANCE;
    }
}
