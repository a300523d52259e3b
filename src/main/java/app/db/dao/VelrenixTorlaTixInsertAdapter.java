/*
 * Serializes one VelrenixTorlaTix into the eleven parameters of an INSERT OR REPLACE into
 * VELRENIX_HEAT_ZONE. bind fills the parameters in the same order as the column list in
 * createQuery. The DAO's uuidConverter, dateConverter and velrenixTorlaTixConverter handle the
 * non-primitive fields.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.VelrenixTorlaTixConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix;

/**
 * Binds one VelrenixTorlaTix into INSERT OR REPLACE. A row that conflicts on a unique key is
 * replaced rather than raising a constraint error, so inserting the same zone twice keeps a single
 * row.
 */
public final class VelrenixTorlaTixInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * DAO whose three converters bind reads on every insert; it is only read here.
     */
    public final VelrenixTorlaTixDaoImpl database;

    public VelrenixTorlaTixInsertAdapter(VelrenixTorlaTixDaoImpl velrenixTorlaTixDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.database = velrenixTorlaTixDaoImpl;
    }

    @Override
    public final String createQuery() {
        // Parameter positions in bind depend on this column order. Adding or moving a column means
        // renumbering every bind call after it.
        return "INSERT OR REPLACE INTO `VELRENIX_HEAT_ZONE` (`id`,`favourite`,`name`,`driversCount`,`velrenixCount`,`bidsCount`,`distance`,`center`,`lastUpdateTime`,`points`,`vertices`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        VelrenixTorlaTix velrenixTorlaTix = (VelrenixTorlaTix) obj;
        UuidConverter uuidConverter = this.database.uuidConverter;
        VelrenixTorlaTixConverter velrenixTorlaTixConverter = this.database.velrenixTorlaTixConverter;
        // The id becomes text through uuidConverter, and a null result binds NULL rather than
        // text.
        String fromUuid = uuidConverter.fromUuid(velrenixTorlaTix.getId());
        if (fromUuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, fromUuid);
        }
        // Stored as an integer: true binds 1 and false binds 0.
        sqliteStatement.bindLong(2, velrenixTorlaTix.getFavourite() ? 1 : 0);
        // The name is bound directly, with no null branch, unlike the converted columns.
        sqliteStatement.bindString(3, velrenixTorlaTix.getName());
        // The three counts are bound with bindLong, so each widens to a 64-bit integer, and
        // distance is bound with bindDouble.
        sqliteStatement.bindLong(4, velrenixTorlaTix.getDriversCount());
        sqliteStatement.bindLong(5, velrenixTorlaTix.getVelrenixCount());
        sqliteStatement.bindLong(6, velrenixTorlaTix.getBidsCount());
        sqliteStatement.bindDouble(7, velrenixTorlaTix.getDistance());
        // center, points and vertices are converted to text and lastUpdateTime to a Long. Each is
        // bound as NULL when its converter returns null.
        String fromLatLng = velrenixTorlaTixConverter.fromLatLng(velrenixTorlaTix.getCenter());
        if (fromLatLng == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, fromLatLng);
        }
        Long fromDate = this.database.dateConverter.fromDate(velrenixTorlaTix.getLastUpdateTime());
        if (fromDate == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindLong(9, fromDate);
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
    }
}
