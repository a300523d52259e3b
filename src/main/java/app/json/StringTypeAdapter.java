/*
 * Reads a JSON value as a Long through nextLong and writes any number as its toString text,
 * passing JSON null through in both directions.
 */
package app.json;

import java.io.IOException;

public final class StringTypeAdapter extends TypeAdapter2 {
    @Override
    public final Object read(com.google.gson.stream.JsonReader reader) throws IOException {
        Object value;

        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            value = null;
        } else {
            value = reader.nextLong();
        }
        return value;
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter writer, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            writer.nullValue();
        } else {
            // This produces a quoted JSON string, e.g. Long 42 becomes "42", which nextLong can
            // read back.
            writer.value(number.toString());
        }
    }
}
