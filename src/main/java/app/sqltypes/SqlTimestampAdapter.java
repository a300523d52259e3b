/*
 * Gson adapter for java.sql.Timestamp that delegates all JSON work to gson's adapter for
 * java.util.Date. read converts the Date it gets into a Timestamp with the same millisecond value;
 * write passes the Timestamp straight to the Date adapter.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import app.json.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.a == Timestamp.class) {
                // The Date adapter is looked up once, when the factory matches exactly Timestamp,
                // and reused by that instance.
                return (TypeAdapter<T>) new SqlTimestampAdapter(gson.getAdapter(new TypeToken<>(Date.class)));
            }
            return null;
        }
    };
    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<Date> typeAdapter) {
        this.dateAdapter = typeAdapter;
    }

    @Override
    public Timestamp read(JsonReader reader) throws IOException {
        Date read = this.dateAdapter.read(reader);
        // A null from the delegate is returned as null rather than wrapped.
        if (read != null) {
            return new Timestamp(read.getTime());
        }
        return null;
    }

    @Override
    public void write(JsonWriter writer, Timestamp timestamp) throws IOException {
        this.dateAdapter.write(writer, timestamp);
    }
}
