/*
 * Compresses and decompresses byte arrays in zlib deflate format through java.util.zip streams.
 * Both methods return null rather than an empty array for null or empty input, so callers must
 * handle a null result.
 */
package com.live.videochat.module.api.protocol;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class Zip {
    public static byte[] zipBytes(byte[] contents) throws IOException {
        if (contents == null || contents.length == 0) {
            return null;
        }
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DeflaterOutputStream gzip = new DeflaterOutputStream(outStream);
        gzip.write(contents);
        outStream.close();
        // Closing the deflater stream finishes the compressed data and writes its tail into
        // outStream, so toByteArray must come after this call.
        gzip.close();
        return outStream.toByteArray();
    }

    public static byte[] unzipBytes(byte[] contents) throws IOException {
        if (contents == null || contents.length == 0) {
            return null;
        }
        InflaterInputStream ii = new InflaterInputStream(new ByteArrayInputStream(contents));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (true) {
            int cnt = ii.read(buf);
            // read returns -1 at the end of the stream. Until then each chunk of up to 1024 bytes
            // is appended.
            if (cnt <= 0) {
                break;
            }
            out.write(buf, 0, cnt);
        }
        ii.close();
        out.close();
        return out.toByteArray();
    }
}
