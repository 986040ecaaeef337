/*
 * Reads values from a JSON object without throwing and reads them as booleans; a null object, a
 * missing key or a read error gives an empty-string result.
 */
package app.chat.message2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper2 {
    public static Object getValue(String key, JSONObject json) {
        if (json == null) {
            return "";
        }

        try {
            return json.has(key) ? json.get(key) : "";
        } catch (JSONException e) {
            return "";
        }
    }

    public static boolean getBoolean(String key, JSONObject json) {
        try {
            Object value = getValue(key, json);
            // A real Boolean is returned as is; any other value counts as true only when its text
            // is "true", ignoring case, so a missing key gives false.
            return value instanceof Boolean ? (Boolean) value : value != null && Boolean.parseBoolean(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
