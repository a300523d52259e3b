package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.AppDatabase;

/**
 * The block's own non-suspended result is never returned to the caller.
 */
public interface TransactionRunner {
    // Passes the suspension marker through when the block suspends, otherwise completes with Unit.
    default Object runInTransaction(AppDatabase.TransactionBlock transactionBlock, kotlin.coroutines.Continuation continuation) {
        Object invoke = transactionBlock.invoke(continuation);
        // This is an identity comparison, so only the marker object itself counts as suspension.
        // Any other value, null included, becomes Unit.
        if (invoke == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return kotlin.Unit.INSTANCE;
    }
}
