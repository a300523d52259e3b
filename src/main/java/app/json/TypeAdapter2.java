/*
 * Abstract base for converting values of type T to and from a Gson JSON stream; subclasses supply
 * read and write, and nullSafe wraps any adapter so JSON null is handled before the wrapped
 * methods run.
 */
package app.json;

import java.io.IOException;

public abstract class TypeAdapter2<T> {
    public abstract T read(com.google.gson.stream.JsonReader reader) throws IOException;

    public abstract void write(com.google.gson.stream.JsonWriter writer, T value) throws IOException;

    /**
     * Wraps the enclosing adapter so that null values are read and written as JSON null.
     */
    public final class NullSafeTypeAdapter extends TypeAdapter2<T> {

        @Override
        public T read(com.google.gson.stream.JsonReader reader) throws IOException {
            // The null token is consumed here so the reader moves past it, and the wrapped read
            // only ever sees non-null values.
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            return TypeAdapter2.this.read(reader);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter writer, T value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            TypeAdapter2.this.write(writer, value);
        }

        @Override
        public String toString() {
            return "NullSafeTypeAdapter[" + TypeAdapter2.this + "]";
        }
    }

    public final NullSafeTypeAdapter nullSafe() {
        // An adapter that is already null-safe is returned as is, so wrappers never stack;
        // otherwise each call creates a new wrapper.
        return (this instanceof NullSafeTypeAdapter) ? (NullSafeTypeAdapter) this : new NullSafeTypeAdapter();
    }
}
