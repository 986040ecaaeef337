/*
 * Wraps a HashMap of request parameters with null-tolerant access. put and putAll return the
 * instance for chaining; the getters hand the stored value back as the caller's type with a
 * default fallback; toJson serialises the map, giving an empty string if that fails.
 */
package com.live.videochat.module.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestParams {
    private Map<String, Object> parameters;

    public RequestParams() {
        parameters = new HashMap<>();
    }

    public Object get(String key) {
        return get(key, null);
    }

    /**
     * An empty or null key returns defaultValue, but a missing key returns null, not defaultValue.
     */
    public <V> V get(String key, V defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        
        try {
            return (V) parameters.get(key);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
    
    public static <V> V get(RequestParams params, String key) {
        return get(params, key, null);
    }

    /**
     * Unlike the instance method, a missing or null value returns defaultValue, as does a null
     * params object.
     */
    public static <V> V get(RequestParams params, String key, V defaultValue) {
        if (params == null) {
            String.format("you are getting %s's value from RequestParams, but RequestParams is null", key);
            return defaultValue;
        }
        Object object = params.get(key);
        if (null == object) {
            return defaultValue;
        }
        return (V) object;
    }

    public static RequestParams create() {
        return new RequestParams();
    }

    public RequestParams put(String key, Object value) {
        // Empty keys and null values are skipped, so putting null cannot clear an earlier value.
        if (!TextUtils.isEmpty(key) && null != value) {
            parameters.put(key, value);
        }
        return this;
    }

    public RequestParams putAll(Map<String, ?> map) {
        if (map == null || map.size() <= 0) {
            return this;
        }
        // Unlike put, entries are copied without filtering, so null values and empty keys from the
        // map are stored.
        parameters.putAll(map);
        return this;
    }

    public String toJson() {
        try {
            // The JSON is built from the whole map; any exception yields an empty string.
            return new JSONObject(parameters).toString();
        } catch (Exception e) {
            return "";
        }
    }
}
