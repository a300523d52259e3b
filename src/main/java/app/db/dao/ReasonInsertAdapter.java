package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Reason;

/**
 * Because the SQL is INSERT OR REPLACE, a Reason whose id already exists overwrites that row
 * instead of failing.
 */
public final class ReasonInsertAdapter extends k5.h_2 {
    public final ReasonDaoImpl dao;

    public ReasonInsertAdapter(ReasonDaoImpl dao, k5.n_2 database) {
        super(database, 1);
        this.dao = dao;
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `REASON` (`id`,`name`,`text`,`type`) VALUES (?,?,?,?)";
    }

    @Override
    public final void d(r5.f_2 statement, Object o) {
        Reason entity = (Reason) o;
        ReasonDaoImpl dao = this.dao;
        String idValue = dao.uuidConverter.fromUuid(entity.getId());
        if (idValue == null) {
            statement.P(1);
        } else {
            statement.j(1, idValue);
        }
        // name and text are bound without null branches. type goes through reasonTypeToString.
        statement.j(2, entity.getName());
        statement.j(3, entity.getText());
        statement.j(4, ReasonDaoImpl.reasonTypeToString(dao, entity.getType()));
    }
}
