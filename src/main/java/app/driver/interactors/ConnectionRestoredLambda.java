package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.ConnectionRestoredDetection;
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkSensorState;

import aw.e_2;
import bw.a_2;
import cw.f_2;
import cw.j;
import kw.q_2;
import wv.g0_2;
import wv.r_2;

@f_2(c = "com.telsaria.taxi.mobile.driver.interactors.NetworkIssuesInteractor$launchUpdateDriverStatusAfterReconnectJob$3", f = "NetworkIssuesInteractor.kt", l = {}, m = "invokeSuspend")
public final class ConnectionRestoredLambda extends j implements q_2 {
    public ConnectionRestoredDetection L$0;
    public NetworkSensorState L$1;

    // Each call builds a new instance with arity 3 and stores the detection and sensor state in
    // it, so calls never share fields. The body then runs at once, with no suspension point.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // These casts throw ClassCastException if values of other types are passed in.
        ConnectionRestoredDetection connectionRestoredDetection = (ConnectionRestoredDetection) obj;
        NetworkSensorState networkSensorState = (NetworkSensorState) obj2;
        e_2 continuation = (e_2) obj3;
        ConnectionRestoredLambda connectionRestoredLambda = new ConnectionRestoredLambda(3, continuation);
        connectionRestoredLambda.L$0 = connectionRestoredDetection;
        connectionRestoredLambda.L$1 = networkSensorState;
        return connectionRestoredLambda.invokeSuspend(g0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        r_2.b(obj);
        // Advance the restore detection with the latest sensor state
        return this.L$0.next(this.L$1);
    }

    public ConnectionRestoredLambda(int i, e_2 continuation) {
        super(i, continuation);
    }
}
