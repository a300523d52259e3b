package app.json;

import java.io.IOException;

/**
 * Any Number is written through doubleValue, so longs above 2^53 lose precision. For example,
 * 9007199254740993 is written as 9007199254740992.
 */
public final class DoubleTypeAdapter extends TypeAdapter2 {
    @Override
    public final Object read(nm.a_2 reader) throws IOException {
        Double d;

        if (reader.r0() == nm.b_2.NULL) {
            reader.n0();
            d = null;
        } else {
            d = Double.valueOf(reader.i0());
        }
        return d;
    }

    @Override
    public final void write(nm.c_2 writer, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            writer.R();
        } else {
            double doubleValue = number.doubleValue();
            fm.j.a(doubleValue);
            writer.h0(doubleValue);
        }
    }
}
