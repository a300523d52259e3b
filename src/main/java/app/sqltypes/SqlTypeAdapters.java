/*
 * Probes once, in the static initializer, whether java.sql.Date can be loaded, and publishes the
 * result together with adapter factories for the SQL date and time types. Callers must check
 * SQL_TYPES_SUPPORTED or null-check the factory fields before use.
 */
package app.sqltypes;

import app.json.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypeAdapters {
    public static final boolean SQL_TYPES_SUPPORTED;
    public static im.c_2.b_2 DATE_FACTORY;
    public static im.c_2.b_2 TIMESTAMP_FACTORY;
    public static TypeAdapterFactory SQL_DATE_FACTORY;
    public static TypeAdapterFactory SQL_TIME_FACTORY;
    public static TypeAdapterFactory SQL_TIMESTAMP_FACTORY;

    static {
        // The java.sql classes may be missing at runtime; all adapters stay null then.
        boolean supported;
        try {
            Class.forName("java.sql.Date");
            supported = true;
        } catch (ClassNotFoundException unused) {
            supported = false;
        }
        SQL_TYPES_SUPPORTED = supported;
        if (supported) {
            // Each anonymous subclass is built with its target class and turns a java.util.Date
            // into that SQL type by copying its millisecond value.
            DATE_FACTORY = new im.c_2.b_2(Date.class) {
                @Override
                public final java.util.Date a(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };
            TIMESTAMP_FACTORY = new im.c_2.b_2(Timestamp.class) {
                @Override
                public final java.util.Date a(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            // These alias each adapter's FACTORY constant, so the adapter classes are only
            // initialized from here when java.sql is present.
            SQL_DATE_FACTORY = SqlDateAdapter.FACTORY;
            SQL_TIME_FACTORY = SqlTimeAdapter.FACTORY;
            SQL_TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            DATE_FACTORY = null;
            TIMESTAMP_FACTORY = null;
            SQL_DATE_FACTORY = null;
            SQL_TIME_FACTORY = null;
            SQL_TIMESTAMP_FACTORY = null;
        }
    }
}
