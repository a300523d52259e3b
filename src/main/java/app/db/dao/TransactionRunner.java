package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.AppDatabase;

/**
 * The block's own non-suspended result is never returned to the caller.
 */
public interface TransactionRunner {
    // Passes the suspension marker through when the block suspends, otherwise completes with Unit.
    default Object runInTransaction(AppDatabase.TransactionBlock transactionBlock, aw.e_2 continuation) {
        Object invoke = transactionBlock.invoke(continuation);
        // This is an identity comparison, so only the marker object itself counts as suspension.
        // Any other value, null included, becomes Unit.
        if (invoke == bw.a_2.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return wv.g0_2.a;
    }
}
