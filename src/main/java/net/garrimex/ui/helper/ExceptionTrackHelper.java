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

import o0Oo00oo.o0000O0O_2;
import o0Oo00oo.o0000Ooo_2;
import o0Oo00oo.o000O000_2;
import o0Oo00oo.o000O0o_2;

import o0Oo0OOO.o000O00O_2;

public class ExceptionTrackHelper {

    /**
     * Returns "" when body is null or writing it throws IOException, so callers never get null.
     */
    private static String bodyToString(o000O0o_2 body) {
        String result = "";
        try {
            final o000O00O_2 buffer = new o000O00O_2();
            if (body != null) {
                body.writeTo(buffer);
                result = buffer.ʽʽ();
            }
        } catch (IOException e) {
            // ignore
        }
        return result;
    }

    /**
     * Gives "" for a null request and for anything other than the shown cases below.
     */
    private static String getPostParameters(o000O000_2 request) {
        if (request == null) {
            return "";
        }
        String result = "";
        // The check is case-sensitive, so only the exact string "POST" goes on to read a body.
        if ("POST".equals(request.ʼ)) {
            final o000O0o_2 body = request.ʾ;
            if (body != null) {
                // Each index i from 0 to ʽ() - 1 becomes one JSON entry, key ʻ(i) and value ʼ(i).
                if (body instanceof o0000Ooo_2) {
                    o0000Ooo_2 builder = (o0000Ooo_2) body;
                    JsonParams jsonObject = new JsonParams();
                    for (int i = 0; i < builder.ʽ(); i++) {
                        jsonObject.put(builder.ʻ(i), builder.ʼ(i));
                    }
                    return jsonObject.toJSONString();
                } else {
                    final o0000O0O_2 mediaType = body.contentType();
                    // Other body types are read as text only when the content type's ʽ is exactly
                    // "json". If there is no content type, the result is "".
                    if (mediaType != null && "json".equals(mediaType.ʽ)) {
                        return bodyToString(request.ʾ);
                    }
                }
            }
        }
        return result;
    }


    public static void trackHttpException(String name, o000O000_2 request, String trace) {
    }

    public static void trackMqttException(String name, String trace) {
    }

    private static void trackException(String level, String name, o000O000_2 request, String trace) {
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
