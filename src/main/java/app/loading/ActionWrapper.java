package app.loading;

import kw.a_2;

import wv.g0_2;

public final class ActionWrapper implements a_2 {
    public final a_2 action;

    public ActionWrapper(a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Any result from the action is discarded, and g0_2.a is returned.
        this.action.invoke();
        return g0_2.a;
    }
}
