/*
 * MD5 hex helpers: toHex turns bytes into uppercase hexadecimal, two characters per byte, and
 * fileMd5 streams a file through MessageDigest and returns the hex digest.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Utils {

    public static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'} ;
    /**
     * 转换字节数组为16进制字串
     * @param b 字节数组
     * @return 16进制字串
     */
    public static String toHex(byte[] b) {
        final int len = b.length;
        final int off = 0;
        final StringBuffer sb = new StringBuffer(len * 2);
        // Each byte gives two digits, high nibble first, so 0x3C becomes "3C". A negative byte
        // such as 0xF0 still maps to "F0" because of the masks.
        for (int i = off; i < off + len; i++) {
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >> 4]);  //高4位转换成十六进制的一位数
            sb.append(HEX_DIGITS[b[i] & 0x0f]);  //低4位转换成十六进制的一位数
        }
        return sb.toString();
    }

    /**
     * Returns null if the file cannot be opened or read, or if MD5 is unavailable. The file is
     * read in 8 KB chunks, and the stream is closed even when reading fails.
     */
    public static String  fileMd5(File path){
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            final InputStream is = new FileInputStream(path);
            try {
                final byte[] buffer = new byte[8 * 1024];
                int read = 0;
                while ((read = is.read(buffer)) > 0) {
                    md.update(buffer, 0, read);
                }
            } finally {
                is.close();
            }
            return toHex(md.digest()) ;
        } catch (Throwable e) {
           return null ;
        }

    }
}
