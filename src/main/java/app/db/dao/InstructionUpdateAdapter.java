package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction;

/**
 * Binds an Instruction to an UPDATE OR ABORT keyed on its own id. The id column is set to the same
 * value it is matched by.
 */
public final class InstructionUpdateAdapter extends k5.h_2 {
    public final InstructionDaoImpl dao;

    public InstructionUpdateAdapter(InstructionDaoImpl dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String b() {
        // Six placeholders: the five SET columns in order, then the WHERE id. d must fill all six
        // in that order.
        return "UPDATE OR ABORT `INSTRUCTION` SET `id` = ?,`driverId` = ?,`data` = ?,`date` = ?,`type` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(r5.f_2 statement, Object o) {
        Instruction entity = (Instruction) o;
        InstructionDaoImpl dao = this.dao;
        UuidConverter converter = dao.uuidConverter;
        String idValue = converter.fromUuid(entity.getId());
        if (idValue == null) {
            statement.P(1);
        } else {
            statement.j(1, idValue);
        }
        String driverIdValue = converter.fromUuid(entity.getDriverId());
        if (driverIdValue == null) {
            statement.P(2);
        } else {
            statement.j(2, driverIdValue);
        }
        String dataValue = dao.instructionDataConverter.fromInstructionData(entity.getData());
        if (dataValue == null) {
            statement.P(3);
        } else {
            statement.j(3, dataValue);
        }
        Long dateValue = dao.dateConverter.fromDate(entity.getDate());
        if (dateValue == null) {
            statement.P(4);
        } else {
            statement.w(4, dateValue);
        }
        // type is bound as the entity's own string, with no converter.
        if (entity.getType() == null) {
            statement.P(5);
        } else {
            statement.j(5, entity.getType());
        }
        // The WHERE clause binds the id again
        String whereIdValue = converter.fromUuid(entity.getId());
        if (whereIdValue == null) {
            statement.P(6);
            return;
        }
        statement.j(6, whereIdValue);
    }
}
