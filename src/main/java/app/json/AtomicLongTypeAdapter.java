/*
 * Maps a single JSON number to an AtomicLong and back, with the wrapped adapter doing the parsing
 * and output; the read value is narrowed with longValue, so 7.8 becomes 7.
 */
package app.json;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongTypeAdapter extends TypeAdapter2 {
    public final TypeAdapter2 delegate;

    public AtomicLongTypeAdapter(TypeAdapter2 typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(com.google.gson.stream.JsonReader reader) throws IOException {
        Number number = (Number) delegate.read(reader);
        return new AtomicLong(number.longValue());
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter writer, Object obj) throws IOException {
        Long l = ((AtomicLong) obj).get();
        delegate.write(writer, l);
    }
}
