/*
 * Writes Reason entities into REASON through Room's insertion adapter, replacing any row that
 * clashes on a unique or primary-key constraint.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Reason;

public final class ReasonInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final ReasonDaoImpl dao;

    public ReasonInsertAdapter(ReasonDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `REASON` (`id`,`name`,`text`,`type`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        Reason entity = (Reason) o;
        ReasonDaoImpl dao = this.dao;
        String idValue = dao.uuidConverter.fromUuid(entity.getId());
        if (idValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, idValue);
        }
        // name and text are bound with no null branch, unlike the id.
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getText());
        // ReasonDaoImpl's static helper turns the type enum into text; ReasonListQueryCall reads
        // this column back only as "DECLINE" or "CANCEL".
        statement.bindString(4, ReasonDaoImpl.reasonTypeToString(dao, entity.getType()));
    }
}
