/*
 * Writes Instruction entities for Room's insertion adapter with INSERT OR REPLACE, so inserting an
 * instruction whose key already exists replaces that row instead of failing. The bind method turns
 * each field into an SQL value through the DAO's converters and binds it to the placeholder at the
 * same position as its column in the query.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction;

public final class InstructionInserter extends EntityInsertionAdapter<Instruction> {
    public final InstructionDaoImpl dao;

    public InstructionInserter(InstructionDaoImpl instructionDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = instructionDaoImpl;
    }

    @Override 
    public final String createQuery() {
        // The placeholder order must match the bind indices below: 1 id, 2 driverId, 3 data, 4
        // date, 5 type.
        return "INSERT OR REPLACE INTO `INSTRUCTION` (`id`,`driverId`,`data`,`date`,`type`) VALUES (?,?,?,?,?)";
    }

    @Override 
    public final void bind(SupportSQLiteStatement sqliteStatement, Instruction instruction) {
        Instruction entity = instruction;
        InstructionDaoImpl instructionDaoImpl = this.dao;
        // Both UUID columns go through the same UuidConverter, so their stored form matches what
        // the other queries bind.
        String fromUuid = instructionDaoImpl.uuidConverter.fromUuid(entity.getId());
        if (fromUuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, fromUuid);
        }
        String driverIdString = instructionDaoImpl.uuidConverter.fromUuid(entity.getDriverId());
        if (driverIdString == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, driverIdString);
        }
        // The instruction data object is stored as one string produced by the DAO's
        // instructionDataConverter.
        String fromInstructionData = instructionDaoImpl.instructionDataConverter.fromInstructionData(entity.getData());
        if (fromInstructionData == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, fromInstructionData);
        }
        // The date is stored as the Long the date converter returns; null becomes SQL NULL because
        // bindLong takes a primitive.
        Long fromDate = instructionDaoImpl.dateConverter.fromDate(entity.getDate());
        if (fromDate == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindLong(4, fromDate.longValue());
        }
        // type is already a String, so it is bound without a converter.
        if (entity.getType() == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, entity.getType());
        }
    }
}
