/*
 * Contract for mapping a reflected field to the JSON member name used for it.
 */
package app.json;

import java.lang.reflect.Field;

public interface FieldNamingStrategy {
    public abstract String translateName(Field field);
}
