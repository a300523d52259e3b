/*
 * Writes a Reason back to the REASON row with the same id, overwriting id, name, text and type.
 * Room compiles the UPDATE once and calls bind for each entity. The id is converted through the
 * owning DAO's uuidConverter for both the SET and the WHERE clause. The type becomes text through
 * ReasonDaoImpl.reasonTypeToString.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telsaria.taxi.mobile.driver.db.data.Reason;

public final class ReasonUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final ReasonDaoImpl reasonDao;

    public ReasonUpdateAdapter(ReasonDaoImpl reasonDaoImpl, RoomDatabase database) {
        super(database);
        this.reasonDao = reasonDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `REASON` SET `id` = ?,`name` = ?,`text` = ?,`type` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Reason reason = (Reason) obj;
        ReasonDaoImpl reasonDaoImpl = this.reasonDao;
        String fromUuid = reasonDaoImpl.uuidConverter.fromUuid(reason.getId());
        if (fromUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fromUuid);
        }
        // name, text and type have no null branch, so every Reason updated here must carry all
        // three.
        statement.bindString(2, reason.getName());
        statement.bindString(3, reason.getText());
        statement.bindString(4, ReasonDaoImpl.reasonTypeToString(reasonDaoImpl, reason.getType()));
        // Binding the same id again at position 5 finds the row while leaving its key unchanged.
        String fromUuid2 = reasonDaoImpl.uuidConverter.fromUuid(reason.getId());
        if (fromUuid2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromUuid2);
        }
    }
}
