/*
 * Binds a VelrenixTorlaTix into Room's update adapter for VELRENIX_HEAT_ZONE and writes every
 * column of the row whose id matches. The owning VelrenixTorlaTixDaoImpl supplies the UUID, date
 * and VelrenixTorlaTix converters, and center, points and vertices are stored as the strings those
 * converters produce.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.VelrenixTorlaTixConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix;

/**
 * Update adapter for a whole VELRENIX_HEAT_ZONE row, matched by id.
 */
public final class VelrenixTorlaTixUpdate extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * Holds the owning DAO, not a RoomDatabase; bind reads its converters from it.
     */
    public final VelrenixTorlaTixDaoImpl database;

    public VelrenixTorlaTixUpdate(VelrenixTorlaTixDaoImpl velrenixTorlaTixDaoImpl, androidx.room.RoomDatabase db) {
        super(db);
        this.database = velrenixTorlaTixDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation undo only this statement and raise an error, while
        // earlier changes in the same transaction stay in place.
        return "UPDATE OR ABORT `VELRENIX_HEAT_ZONE` SET `id` = ?,`favourite` = ?,`name` = ?,`driversCount` = ?,`velrenixCount` = ?,`bidsCount` = ?,`distance` = ?,`center` = ?,`lastUpdateTime` = ?,`points` = ?,`vertices` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        VelrenixTorlaTix velrenixTorlaTix = (VelrenixTorlaTix) obj;
        VelrenixTorlaTixDaoImpl velrenixTorlaTixDaoImpl = this.database;
        UuidConverter uuidConverter = velrenixTorlaTixDaoImpl.uuidConverter;
        VelrenixTorlaTixConverter velrenixTorlaTixConverter = velrenixTorlaTixDaoImpl.velrenixTorlaTixConverter;
        String fromUuid = uuidConverter.fromUuid(velrenixTorlaTix.getId());
        if (fromUuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, fromUuid);
        }
        // favourite is stored as 1 or 0, name is bound with no null check, the three counts bind
        // as integers and distance binds as a double.
        sqliteStatement.bindLong(2, velrenixTorlaTix.getFavourite() ? 1 : 0);
        sqliteStatement.bindString(3, velrenixTorlaTix.getName());
        sqliteStatement.bindLong(4, velrenixTorlaTix.getDriversCount());
        sqliteStatement.bindLong(5, velrenixTorlaTix.getVelrenixCount());
        sqliteStatement.bindLong(6, velrenixTorlaTix.getBidsCount());
        sqliteStatement.bindDouble(7, velrenixTorlaTix.getDistance());
        // Any converter result that comes back null binds SQL NULL at its position.
        String fromLatLng = velrenixTorlaTixConverter.fromLatLng(velrenixTorlaTix.getCenter());
        if (fromLatLng == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, fromLatLng);
        }
        Long fromDate = velrenixTorlaTixDaoImpl.dateConverter.fromDate(velrenixTorlaTix.getLastUpdateTime());
        if (fromDate == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindLong(9, fromDate.longValue());
        }
        String fromVelrenixTorlaTixPointInfoList = velrenixTorlaTixConverter.fromVelrenixTorlaTixPointInfoList(velrenixTorlaTix.getPoints());
        if (fromVelrenixTorlaTixPointInfoList == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindString(10, fromVelrenixTorlaTixPointInfoList);
        }
        String fromVelrenixTorlaTixPolygonVertexList = velrenixTorlaTixConverter.fromVelrenixTorlaTixPolygonVertexList(velrenixTorlaTix.getVertices());
        if (fromVelrenixTorlaTixPolygonVertexList == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindString(11, fromVelrenixTorlaTixPolygonVertexList);
        }
        String fromUuid2 = uuidConverter.fromUuid(velrenixTorlaTix.getId());
        if (fromUuid2 == null) {
            sqliteStatement.bindNull(12);
        } else {
            sqliteStatement.bindString(12, fromUuid2);
        }
    }
}
