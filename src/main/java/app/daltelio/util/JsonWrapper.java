package app.daltelio.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON object of the help chat's protocol: lenient getters that give null (or 0) for missing
 * keys, and nested objects and arrays wrapped again.
 */
public class JsonWrapper {
    public final JSONObject json;

    public JsonWrapper(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public boolean has(String key) {
        return json.has(key) && !json.isNull(key);
    }

    /** The value: nested objects come as JsonWrapper, arrays as a List, null when missing. */
    public Object get(String key) {
        Object value = json.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return new JsonWrapper((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        return value;
    }

    public String getString(String key) {
        return has(key) ? json.optString(key) : null;
    }

    public long getLong(String key) {
        return json.optLong(key, 0L);
    }

    public Integer getInteger(String key) {
        return has(key) ? Integer.valueOf(json.optInt(key)) : null;
    }

    public JsonWrapper getObject(String key) {
        JSONObject value = json.optJSONObject(key);
        return value == null ? null : new JsonWrapper(value);
    }

    /** The objects of an array (other entries are left out); empty when missing. */
    public List<JsonWrapper> getObjectList(String key) {
        List<JsonWrapper> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(new JsonWrapper(item));
                }
            }
        }
        return list;
    }

    private static List<Object> toList(JSONArray array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            list.add(item instanceof JSONObject ? new JsonWrapper((JSONObject) item) : item);
        }
        return list;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
