package app.json;

import java.io.IOException;

/**
 * Read returns whatever k0 yields. Write casts obj to Number, so any other type throws
 * ClassCastException; 2L is written from the text "2".
 */
public final class StringTypeAdapter extends TypeAdapter2 {
    @Override
    public final Object read(nm.a_2 reader) throws IOException {
        Object value;

        if (reader.r0() == nm.b_2.NULL) {
            reader.n0();
            value = null;
        } else {
            value = reader.k0();
        }
        return value;
    }

    @Override
    public final void write(nm.c_2 writer, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            writer.R();
        } else {
            writer.k0(number.toString());
        }
    }
}
