/*
 * Runs the prepared Room query for ChatMessageDaoImpl and returns the first column of the first
 * row as an Integer, or 0 when no row comes back.
 */
package app.db.dao;

import android.database.Cursor;

import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class BookingCountCall implements Callable {
    public final ChatMessageDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public BookingCountCall(ChatMessageDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        AppDatabase_Impl database = dao.database;
        androidx.room.RoomSQLiteQuery query = this.query;
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            cursor.close();
            // Releasing hands the query back to Room's shared pool, so this callable must not run
            // twice with the same query.
            query.release();
        }
    }
}
