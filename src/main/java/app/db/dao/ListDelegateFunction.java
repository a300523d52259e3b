package app.db.dao;

import java.util.List;

/**
 * Holds the list so savePelmeVik can later be called with only the invoke argument.
 */
public final class ListDelegateFunction implements kotlin.jvm.functions.Function1 {

    public final List list;
    public final VelrenixTorlaTixDaoImpl dao;

    public ListDelegateFunction(VelrenixTorlaTixDaoImpl velrenixTorlaTixDaoImpl, List list) {
        this.dao = velrenixTorlaTixDaoImpl;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        VelrenixTorlaTixDaoImpl velrenixTorlaTixDaoImpl = this.dao;
        // Throws NullPointerException if dao is null, before savePelmeVik runs.
        velrenixTorlaTixDaoImpl.getClass();
        return velrenixTorlaTixDaoImpl.savePelmeVik(this.list, (kotlin.coroutines.Continuation) obj);
    }
}
