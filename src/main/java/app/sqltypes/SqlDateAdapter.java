/*
 * Gson adapter converting java.sql.Date to and from JSON strings in the pattern "MMM d, yyyy";
 * JSON null maps to Java null both ways. One SimpleDateFormat per adapter serves read and write,
 * so all use of it happens under the adapter's lock.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import app.json.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Identity comparison, so subclasses of java.sql.Date do not match and get null.
            if (typeToken.a == Date.class) {
                return (TypeAdapter<T>) new SqlDateAdapter();
            }
            return null;
        }
    };
    /**
     * Built with the JVM's default locale and time zone, so month names and the resulting millis
     * depend on them.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateAdapter() {
    }

    @Override
    public Date read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        synchronized (this) {
            // parse may change the format's time zone, so it is saved first and restored in
            // finally on success or failure.
            TimeZone timeZone = this.format.getTimeZone();
            try {
                java.util.Date parse = this.format.parse(text);
                Date date = new Date(parse.getTime());
                return date;
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Date; at path " + reader.getPreviousPath(), e);
            } finally {
                this.format.setTimeZone(timeZone);
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Date date) throws IOException {
        String str;
        if (date == null) {
            writer.nullValue();
            return;
        }
        synchronized (this) {
            str = this.format.format(date);
        }
        writer.value(str);
    }
}
