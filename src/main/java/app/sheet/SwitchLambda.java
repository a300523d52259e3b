/*
 * Dispatches on kind. Kind 0 treats payload as z0.a_2 content and calls
 * NavigationDrawer.NavigationDrawerContent with m2_2.a(7). Any other kind treats payload as a
 * BookingContentSlot and calls BookingDao.bookingContent with m2_2.a(1). A payload of the wrong
 * type throws ClassCastException at the cast.
 */
package app.sheet;

import app.network.json.NavigationDrawer;

import r0.m2_2;

import ut.BookingContentSlot;
import ut.BookingDao;

import kotlin.Unit;

public final class SwitchLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object payload;

    public SwitchLambda(int i, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (this.kind) {
            case 0:
                z0.a_2 content = (z0.a_2) this.payload;
                r0.l_2 composer2 = (r0.l_2) composer;
                ((Integer) integer).getClass();
                NavigationDrawer.NavigationDrawerContent(content, composer2, m2_2.a(7));
                return Unit.INSTANCE;
            default:
                BookingContentSlot content2 = (BookingContentSlot) this.payload;
                r0.l_2 composer3 = (r0.l_2) composer;
                ((Integer) integer).getClass();
                BookingDao.bookingContent(content2, composer3, m2_2.a(1));
                return Unit.INSTANCE;
        }
    }
}
