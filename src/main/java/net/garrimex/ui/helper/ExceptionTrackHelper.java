/*
 * Builds exception reports for a tracking endpoint. trackException collects the device model, app
 * version, user and device ids, the error name, level and trace into a JsonParams object and posts
 * it to API.TRACK_EXCEPTION through GarriMexRequest. For the errorMessage field it calls
 * getPostParameters, which turns a POST request's form or JSON body into text, using bodyToString
 * to read JSON bodies.
 */
package net.garrimex.ui.helper;

import android.os.Build;

import java.io.IOException;

import net.garrimex.common.API;
import net.garrimex.common.UserProfile;
import net.garrimex.config.GarriMexContext;
import net.garrimex.core.net.http.GarriMexRequest;
import net.garrimex.utils.AppInfoUtil;
import net.garrimex.utils.DeviceUuidFactory;

import json.JsonParams;

import okhttp3.MediaType;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class ExceptionTrackHelper {

    /**
     * Writes the body into an in-memory okio Buffer and decodes it as UTF-8; a null body or an
     * IOException from writeTo leaves the result as "", so callers get an empty string rather than
     * null.
     */
    private static String bodyToString(RequestBody body) {
        String result = "";
        try {
            final Buffer buffer = new Buffer();
            if (body != null) {
                body.writeTo(buffer);
                result = buffer.readUtf8();
            }
        } catch (IOException e) {
            // ignore
        }
        return result;
    }

    private static String getPostParameters(Request request) {
        if (request == null) {
            return "";
        }
        // Stays "" for a null request, a non-POST method, a POST with no body, or a non-form body
        // whose content type is not JSON; only the two early returns produce other text.
        String result = "";
        if ("POST".equals(request.method())) {
            final RequestBody body = request.body();
            if (body != null) {
                // Each index i from 0 to size() - 1 becomes one JSON entry, key name(i) and value value(i).
                if (body instanceof FormBody) {
                    FormBody formBody = (FormBody) body;
                    JsonParams jsonObject = new JsonParams();
                    for (int i = 0; i < formBody.size(); i++) {
                        jsonObject.put(formBody.name(i), formBody.value(i));
                    }
                    return jsonObject.toJSONString();
                } else {
                    final MediaType mediaType = body.contentType();
                    // Other body types are read as text only when the content type's subtype() is exactly
                    // "json". If there is no content type, the result is "".
                    if (mediaType != null && "json".equals(mediaType.subtype())) {
                        return bodyToString(request.body());
                    }
                }
            }
        }
        return result;
    }


    public static void trackHttpException(String name, Request request, String trace) {
    }

    public static void trackMqttException(String name, String trace) {
    }

    /**
     * The errorMessage field carries the POST parameters from getPostParameters, not text from the
     * trace, so for a GET request it is "". The app version and device id are both read through
     * the context held by GarriMexContext.
     */
    private static void trackException(String level, String name, Request request, String trace) {
        JsonParams jsonObject = new JsonParams();
        jsonObject.put("deviceModel", Build.MODEL);
        jsonObject.put("gameVersion", AppInfoUtil.getAppVersion(GarriMexContext.getInstance().getContext()));
        jsonObject.put("userId", UserProfile.USER_ID);
        jsonObject.put("deviceId", DeviceUuidFactory.id(GarriMexContext.getInstance().getContext()));
        jsonObject.put("errorName", name);
        jsonObject.put("errorLevel", level);
        jsonObject.put("errorMessage", getPostParameters(request));
        jsonObject.put("errorTrace", trace);
        GarriMexRequest.getInstance().requestPostByJson(API.TRACK_EXCEPTION, jsonObject, null);
    }

    public static void trackDatabaseException(String name, String trace) {
    }

}
