/*
 * Contract that builds a TypeAdapter2 for a requested type token and context object.
 */
package app.json;

public interface TypeAdapterFactory {
    <T> TypeAdapter2<T> create(fm.j gson, com.google.gson.reflect.TypeToken<T> type);
}
