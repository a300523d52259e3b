/*
 * Implements TransactionRunner by running the interface's default runInTransaction body inside
 * Room's withTransaction on the held database.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.telsaria.taxi.mobile.driver.db.AppDatabase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Runs each TransactionRunner block inside one Room transaction of the database it was made for.
 */
public final class TransactionRunnerImpl implements TransactionRunner {
    public final RoomDatabase database;

    public TransactionRunnerImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object runInTransaction(AppDatabase.TransactionBlock transactionBlock, Continuation continuation) {
        // Calling the interface default through super runs its body with the continuation Room
        // supplies inside the transaction; calling this method instead would recurse.
        Function1<Continuation<? super Object>, Object> body =
                c -> TransactionRunner.super.runInTransaction(transactionBlock, c);
        return RoomDatabaseKt.withTransaction(database, body, continuation);
    }
}
