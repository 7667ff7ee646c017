/*
 * Collects string and number fields in a Gson JsonObject and turns them into text on demand. The
 * add methods only forward to put and putInt.
 */
package request;

import com.google.gson.JsonObject;

/**
 * The fields of one backend request, in the order they were put; toString is the JSON text that
 * goes out as the request body.
 */
public class RequestParams {
    public final JsonObject values = new JsonObject();

    public void put(String key, String value) {
        // Putting a key that already exists replaces its earlier value.
        values.addProperty(key, value);
    }

    public void addString(String key, String value) {
        put(key, value);
    }

    /**
     * Takes a long, which is written as a JSON number.
     */
    public void putInt(String key, long value) {
        values.addProperty(key, value);
    }

    public void addNumber(String key, long value) {
        putInt(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
