/*
 * Computes the MD5 of a file's contents and returns it as uppercase hexadecimal text.
 */
package app.gif.source.type;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileHasher {
    public static final char MD5_DIGITS[] = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * Reads the file in 8192-byte chunks into the digest; any failure, including a missing file,
     * is swallowed and the method returns null instead of throwing.
     */
    public static String md5Hex(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream fis = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int numRead;
                while ((numRead = fis.read(buffer)) > 0) {
                    digest.update(buffer, 0, numRead);
                }
            } finally {
                fis.close();
            }

            byte[] md5Bytes = digest.digest();

            int len = md5Bytes.length;
            int offset = 0;
            int size = len * 2;
            StringBuffer buf = new StringBuffer(size);
            int endOffset = offset + len;

            for (int i = 0; i < endOffset; i++) {
                // Masking before the shift keeps sign extension of negative bytes out of the
                // index; byte 0xAB yields 'A' then 'B', so the 16 MD5 bytes become 32 characters.
                char high = MD5_DIGITS[(md5Bytes[i] & 0xF0) >> 4];
                char low = MD5_DIGITS[md5Bytes[i] & 0x0F];
                buf.append(high);
                buf.append(low);
            }
            return buf.toString();
        } catch (Throwable e) {
        }

        return null;
    }
}
