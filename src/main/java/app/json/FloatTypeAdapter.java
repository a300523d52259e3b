/*
 * Reads and writes Float values, and passes JSON null through in both directions.
 */
package app.json;

import java.io.IOException;

public final class FloatTypeAdapter extends TypeAdapter2 {
    @Override
    public final Object read(com.google.gson.stream.JsonReader reader) throws IOException {
        Float f;

        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            f = null;
        } else {
            // The token is parsed as a double and then narrowed, so any precision beyond float is
            // lost.
            f = Float.valueOf((float) reader.nextDouble());
        }
        return f;
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter writer, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            writer.nullValue();
        } else {
            float floatValue = number.floatValue();
            fm.j.a(floatValue);
            // Non-Float numbers are boxed as Float first, so the written text is the float
            // rendering of the value, e.g. a Double 1.5 is written as the Float 1.5.
            writer.value(!(number instanceof Float) ? Float.valueOf(floatValue) : number);
        }
    }
}
