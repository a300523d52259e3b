package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Reason;

/**
 * Deletes by id alone; the entity's other fields play no part.
 */
public final class ReasonDeleteAdapter extends k5.h_2 {
    public final ReasonDaoImpl dao;

    public ReasonDeleteAdapter(ReasonDaoImpl dao, k5.n_2 database) {
        super(database, 0);
        this.dao = dao;
    }

    @Override
    public final String b() {
        return "DELETE FROM `REASON` WHERE `id` = ?";
    }

    @Override
    public final void d(r5.f_2 statement, Object o) {
        Reason entity = (Reason) o;
        String idValue = dao.uuidConverter.fromUuid(entity.getId());
        // A null id still fills parameter 1 through P, and j is skipped.
        if (idValue == null) {
            statement.P(1);
            return;
        }
        statement.j(1, idValue);
    }
}
