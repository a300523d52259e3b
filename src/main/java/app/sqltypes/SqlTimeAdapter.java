/*
 * Gson adapter converting java.sql.Time to and from JSON strings in the 12-hour pattern "hh:mm:ss
 * a"; JSON null maps to Java null both ways. The single SimpleDateFormat is shared by read and
 * write and only touched under the adapter's lock.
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
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Only the exact java.sql.Time class matches; all other types get null.
            if (typeToken.a == Time.class) {
                return (TypeAdapter<T>) new SqlTimeAdapter();
            }
            return null;
        }
    };
    /**
     * hh with a means a 12-hour clock: "12:30:00 AM" parses to half past midnight, and the AM/PM
     * text follows the default locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    public SqlTimeAdapter() {
    }

    @Override
    public Time read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        synchronized (this) {
            TimeZone timeZone = this.format.getTimeZone();
            try {
                // With no date fields in the pattern, the millis come from the epoch date at the
                // parsed time in the default time zone.
                Time time = new Time(this.format.parse(text).getTime());
                return time;
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Time; at path " + reader.getPreviousPath(), e);
            } finally {
                this.format.setTimeZone(timeZone);
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Time time) throws IOException {
        String str;
        if (time == null) {
            writer.nullValue();
            return;
        }
        synchronized (this) {
            str = this.format.format(time);
        }
        writer.value(str);
    }
}
