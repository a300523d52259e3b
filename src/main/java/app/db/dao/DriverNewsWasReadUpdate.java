package app.db.dao;

import k5.n_2;
import k5.x_2;

public final class DriverNewsWasReadUpdate extends x_2 {
    @Override
    public final String b() {
        // This statement only ever sets the flag for one id and never clears it.
        return "UPDATE DRIVER_NEWS SET wasRead = 1 WHERE id = ?";
    }

    public DriverNewsWasReadUpdate(n_2 database) {
        super(database);
    }
}
