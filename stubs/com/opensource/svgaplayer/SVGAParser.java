/*
 * Stand-in for com.opensource.svgaplayer.SVGAParser (SVGAPlayer-Android), which no registry serves:
 * reads an SVGA file. The stand-in reads the movie header's size and timing where it finds them
 * (an SVGA 1.x zip's movie.spec JSON: "viewBox", "fps", "frames"); otherwise it reports a one-second
 * animation at 20 fps. A stream that cannot be read reports onError.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.io.ByteArrayInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static SVGAParser instance;

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public static SVGAParser shareParser() {
        return instance;
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        SVGAVideoEntity entity;
        try {
            byte[] bytes = readAll(inputStream);
            entity = parse(bytes);
        } catch (IOException e) {
            if (callback != null) {
                callback.onError();
            }
            return;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (callback != null) {
            callback.onComplete(entity);
        }
    }

    public void parse(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        decodeFromInputStream(inputStream, cacheKey, callback, closeInputStream);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static SVGAVideoEntity parse(byte[] bytes) {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.getName().equals("movie.spec")) {
                    JSONObject spec = new JSONObject(new String(readAll(zip), "UTF-8"));
                    JSONObject params = spec.optJSONObject("movie");
                    if (params != null) {
                        JSONObject viewBox = params.optJSONObject("viewBox");
                        return new SVGAVideoEntity(params.optInt("fps", 20), params.optInt("frames", 20),
                                viewBox == null ? 0 : viewBox.optDouble("width", 0),
                                viewBox == null ? 0 : viewBox.optDouble("height", 0));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return new SVGAVideoEntity(20, 20, 0, 0);
    }
}
