package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.ManualDisconnectDetection;
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkState;

import aw.e_2;
import bw.a_2;
import cw.f_2;
import cw.j;
import kw.q_2;
import wv.g0_2;
import wv.r_2;

@f_2(c = "com.telsaria.taxi.mobile.driver.interactors.NetworkIssuesInteractor$observeActiveJobsNetworkState$2", f = "NetworkIssuesInteractor.kt", l = {}, m = "invokeSuspend")
public final class ManualDisconnectLambda extends j implements q_2 {
    public ManualDisconnectDetection L$0;
    public NetworkState L$1;

    // Each call builds a new instance with arity 3 and stores the detection and network state in
    // it, so calls never share fields. The body then runs immediately.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // These casts throw ClassCastException if the combined values have other types.
        ManualDisconnectDetection manualDisconnectDetection = (ManualDisconnectDetection) obj;
        NetworkState networkState = (NetworkState) obj2;
        e_2 continuation = (e_2) obj3;
        ManualDisconnectLambda manualDisconnectLambda = new ManualDisconnectLambda(3, continuation);
        manualDisconnectLambda.L$0 = manualDisconnectDetection;
        manualDisconnectLambda.L$1 = networkState;
        return manualDisconnectLambda.invokeSuspend(g0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        r_2.b(obj);
        // Advance the disconnect detection with the latest network state
        return this.L$0.next(this.L$1);
    }

    public ManualDisconnectLambda(int i, e_2 continuation) {
        super(i, continuation);
    }
}
