package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.VelrenixTorlaTixConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix;

/**
 * Binds one VelrenixTorlaTix into INSERT OR REPLACE. A row that conflicts on a unique key is
 * replaced rather than raising a constraint error, so inserting the same zone twice keeps a single
 * row.
 */
public final class VelrenixTorlaTixInsertAdapter extends k5.h_2 {
    public final VelrenixTorlaTixDaoImpl database;

    public VelrenixTorlaTixInsertAdapter(VelrenixTorlaTixDaoImpl velrenixTorlaTixDaoImpl, k5.n_2 database) {
        super(database, 1);
        this.database = velrenixTorlaTixDaoImpl;
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `VELRENIX_HEAT_ZONE` (`id`,`favourite`,`name`,`driversCount`,`velrenixCount`,`bidsCount`,`distance`,`center`,`lastUpdateTime`,`points`,`vertices`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(r5.f_2 sqliteStatement, Object obj) {
        VelrenixTorlaTix velrenixTorlaTix = (VelrenixTorlaTix) obj;
        UuidConverter uuidConverter = this.database.uuidConverter;
        VelrenixTorlaTixConverter velrenixTorlaTixConverter = this.database.velrenixTorlaTixConverter;
        String fromUuid = uuidConverter.fromUuid(velrenixTorlaTix.getId());
        // Only the converted values (id, center, lastUpdateTime, points, vertices) have a null
        // branch. name and the numeric fields are bound directly.
        if (fromUuid == null) {
            sqliteStatement.P(1);
        } else {
            sqliteStatement.j(1, fromUuid);
        }
        // The boolean is stored as 1 or 0, matching the nonzero-is-true reading used elsewhere in
        // these DAOs.
        sqliteStatement.w(2, velrenixTorlaTix.getFavourite() ? 1 : 0);
        sqliteStatement.j(3, velrenixTorlaTix.getName());
        sqliteStatement.w(4, velrenixTorlaTix.getDriversCount());
        sqliteStatement.w(5, velrenixTorlaTix.getVelrenixCount());
        sqliteStatement.w(6, velrenixTorlaTix.getBidsCount());
        // distance is the only value bound through q. Every other numeric field goes through w.
        sqliteStatement.q(7, velrenixTorlaTix.getDistance());
        String fromLatLng = velrenixTorlaTixConverter.fromLatLng(velrenixTorlaTix.getCenter());
        if (fromLatLng == null) {
            sqliteStatement.P(8);
        } else {
            sqliteStatement.j(8, fromLatLng);
        }
        Long fromDate = this.database.dateConverter.fromDate(velrenixTorlaTix.getLastUpdateTime());
        if (fromDate == null) {
            sqliteStatement.P(9);
        } else {
            sqliteStatement.w(9, fromDate);
        }
        String fromVelrenixTorlaTixPointInfoList = velrenixTorlaTixConverter.fromVelrenixTorlaTixPointInfoList(velrenixTorlaTix.getPoints());
        if (fromVelrenixTorlaTixPointInfoList == null) {
            sqliteStatement.P(10);
        } else {
            sqliteStatement.j(10, fromVelrenixTorlaTixPointInfoList);
        }
        String fromVelrenixTorlaTixPolygonVertexList = velrenixTorlaTixConverter.fromVelrenixTorlaTixPolygonVertexList(velrenixTorlaTix.getVertices());
        if (fromVelrenixTorlaTixPolygonVertexList == null) {
            sqliteStatement.P(11);
        } else {
            sqliteStatement.j(11, fromVelrenixTorlaTixPolygonVertexList);
        }
    }
}
