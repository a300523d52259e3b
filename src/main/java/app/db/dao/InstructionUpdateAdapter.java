/*
 * Rewrites a stored Instruction for Room's update adapter: bind fills the five SET columns from
 * the entity, converting the UUIDs, the instruction data and the date through the DAO's
 * converters, then binds the id again to pick the row.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction;

public final class InstructionUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final InstructionDaoImpl dao;

    public InstructionUpdateAdapter(InstructionDaoImpl dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation aborts just this statement, undoes its changes and
        // raises an error.
        return "UPDATE OR ABORT `INSTRUCTION` SET `id` = ?,`driverId` = ?,`data` = ?,`date` = ?,`type` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        Instruction entity = (Instruction) o;
        InstructionDaoImpl dao = this.dao;
        UuidConverter converter = dao.uuidConverter;
        // SET id and WHERE id both come from the same getId value, so the id is written back
        // unchanged and only the other four columns change.
        String idValue = converter.fromUuid(entity.getId());
        if (idValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, idValue);
        }
        String driverIdValue = converter.fromUuid(entity.getDriverId());
        if (driverIdValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, driverIdValue);
        }
        String dataValue = dao.instructionDataConverter.fromInstructionData(entity.getData());
        if (dataValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, dataValue);
        }
        // Dates are stored as the converter's Long; a null Long binds NULL instead of a number.
        Long dateValue = dao.dateConverter.fromDate(entity.getDate());
        if (dateValue == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, dateValue);
        }
        // type is already a String, so it is bound directly, with only a null check.
        if (entity.getType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getType());
        }
        // The WHERE clause binds the id again
        String whereIdValue = converter.fromUuid(entity.getId());
        if (whereIdValue == null) {
            statement.bindNull(6);
            return;
        }
        statement.bindString(6, whereIdValue);
    }
}
