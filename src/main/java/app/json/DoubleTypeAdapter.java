/*
 * Reads and writes Double values, and passes JSON null through in both directions.
 */
package app.json;

import java.io.IOException;

public final class DoubleTypeAdapter extends TypeAdapter2 {
    @Override
    public final Object read(com.google.gson.stream.JsonReader reader) throws IOException {
        Double d;

        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            d = null;
        } else {
            // Integer tokens are read as doubles too, so 5 yields 5.0.
            d = Double.valueOf(reader.nextDouble());
        }
        return d;
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter writer, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            writer.nullValue();
        } else {
            // Any Number is widened to double before writing, so an Integer 3 is written as 3.0.
            double doubleValue = number.doubleValue();
            fm.j.a(doubleValue);
            writer.value(doubleValue);
        }
    }
}
