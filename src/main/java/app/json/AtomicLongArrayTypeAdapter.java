/*
 * Converts between a JSON array of numbers and an AtomicLongArray, passing each element through
 * the wrapped adapter, which must read values as Number and accept Long values on write.
 */
package app.json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongArrayTypeAdapter extends TypeAdapter2 {
    public final TypeAdapter2 delegate;

    public AtomicLongArrayTypeAdapter(TypeAdapter2 typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(com.google.gson.stream.JsonReader reader) throws IOException {
        // Elements are buffered in a list first because the array length is unknown until
        // endArray; an empty JSON array gives a zero-length array.
        ArrayList arrayList = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            Number number = (Number) delegate.read(reader);
            // Fractional inputs are truncated by longValue, so 2.9 is stored as 2.
            arrayList.add(Long.valueOf(number.longValue()));
        }
        reader.endArray();
        int size = arrayList.size();
        AtomicLongArray atomicLongArray = new AtomicLongArray(size);
        for (int i = 0; i < size; i++) {
            atomicLongArray.set(i, ((Number) arrayList.get(i)).longValue());
        }
        return atomicLongArray;
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter writer, Object obj) throws IOException {
        AtomicLongArray atomicLongArray = (AtomicLongArray) obj;
        writer.beginArray();
        int length = atomicLongArray.length();
        for (int i = 0; i < length; i++) {
            Long value = Long.valueOf(atomicLongArray.get(i));
            delegate.write(writer, value);
        }
        writer.endArray();
    }
}
