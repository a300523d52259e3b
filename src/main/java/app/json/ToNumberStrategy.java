/*
 * Contract for turning the reader's next JSON value into a Number.
 */
package app.json;

import java.io.IOException;

public interface ToNumberStrategy {
    public abstract Number readNumber(com.google.gson.stream.JsonReader reader) throws IOException;
}
