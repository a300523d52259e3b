package app.json;

import java.io.IOException;

public final class FloatTypeAdapter extends TypeAdapter2 {
    @Override
    public final Object read(nm.a_2 reader) throws IOException {
        Float f;

        if (reader.r0() == nm.b_2.NULL) {
            reader.n0();
            f = null;
        } else {
            // The value is narrowed from double to float. Magnitudes above Float.MAX_VALUE become
            // infinity, and 0.1 widens back as 0.10000000149011612.
            f = Float.valueOf((float) reader.i0());
        }
        return f;
    }

    @Override
    public final void write(nm.c_2 writer, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            writer.R();
        } else {
            float floatValue = number.floatValue();
            fm.j.a(floatValue);
            // Non-Float numbers are written as the narrowed Float, so the writer receives the
            // value passed to fm.j.a, not the wider original.
            writer.j0(!(number instanceof Float) ? Float.valueOf(floatValue) : number);
        }
    }
}
