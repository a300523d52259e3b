package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus;

import aw.e_2;
import bw.a_2;
import cw.f_2;
import cw.j;
import kw.q_2;
import wv.g0_2;
import wv.r_2;

/* compiled from: RankInteractor.kt */
@f_2(c = "com.telsaria.taxi.mobile.driver.interactors.RankInteractor$observeRankServiceQueue$1", f = "RankInteractor.kt", l = {}, m = "invokeSuspend")
public final class RankServiceQueueLambda extends j implements q_2 {
    public DriverStatus L$0;

    public RankServiceQueueLambda(int i, e_2 continuation) {
        super(i, continuation);
    }

    // Each call builds a new instance with arity 3, so concurrent calls never share L$0. The body
    // runs immediately.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DriverStatus driverStatus = (DriverStatus) obj;
        // The second value must be a g0_2, or the cast throws ClassCastException, even though it
        // is never used.
        g0_2 unit = (g0_2) obj2;
        e_2 continuation = (e_2) obj3;
        RankServiceQueueLambda rankServiceQueueLambda = new RankServiceQueueLambda(3, continuation);
        rankServiceQueueLambda.L$0 = driverStatus;
        return rankServiceQueueLambda.invokeSuspend(g0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        r_2.b(obj);
        // Only the driver status is passed on; the second value is ignored
        return this.L$0;
    }
}
