package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix;

/**
 * Only the zone's id is bound, so the other fields of the passed object have no effect on which
 * row is deleted.
 */
public final class VelrenixTorlaTixDeleteAdapter extends k5.h_2 {
    public final VelrenixTorlaTixDaoImpl database;

    public VelrenixTorlaTixDeleteAdapter(VelrenixTorlaTixDaoImpl velrenixTorlaTixDaoImpl, k5.n_2 database) {
        super(database, 0);
        this.database = velrenixTorlaTixDaoImpl;
    }

    @Override
    public final String b() {
        return "DELETE FROM `VELRENIX_HEAT_ZONE` WHERE `id` = ?";
    }

    @Override
    public final void d(r5.f_2 sqliteStatement, Object obj) {
        String fromUuid = this.database.uuidConverter.fromUuid(((VelrenixTorlaTix) obj).getId());
        // In SQLite, `id` = NULL matches no row, so a null converted id deletes nothing.
        if (fromUuid == null) {
            sqliteStatement.P(1);
        } else {
            sqliteStatement.j(1, fromUuid);
        }
    }
}
