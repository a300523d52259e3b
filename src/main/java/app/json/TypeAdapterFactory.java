package app.json;

/**
 * Creates a TypeAdapter2 for type, given the fm.j instance passed as gson.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter2<T> create(fm.j gson, mm.a_2<T> type);
}
