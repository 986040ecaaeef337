/*
 * Encodes and decodes standard Base64 using the A-Z, a-z, 0-9, +, / alphabet with = padding. A
 * static block builds map1, mapping six-bit values to characters, and map2, the reverse table over
 * ASCII, where -1 marks characters outside the alphabet. decode uses map2 to reject such
 * characters, while encode indexes map1 directly. The String and whole-array overloads delegate to
 * the offset-and-length versions.
 */
package com.live.videochat.module.api.protocol;

public class LBEBase64 {
    private static final byte[] map2 = new byte[128];
    private static final char[] map1 = new char[64];

    private LBEBase64() {
    }

    static {
        int i = 0;
        for (char c = 'A'; c <= 'Z'; c++) {
            map1[i++] = c;
        }
        for (char c = 'a'; c <= 'z'; c++) {
            map1[i++] = c;
        }
        for (char c = '0'; c <= '9'; c++) {
            map1[i++] = c;
        }
        map1[i++] = '+';
        map1[i++] = '/';
        for (i = 0; i < map2.length; i++) {
            map2[i] = (byte) -1;
        }
        for (i = 0; i < 64; i++) {
            map2[map1[i]] = (byte) i;
        }
    }

    public static byte[] decode(char[] in, int iOff, int iLen) {
        if (iLen % 4 != 0) {
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }
        // Trailing = signs are stripped before sizing, so oLen counts only real bytes. For "AAE=",
        // iLen drops from 4 to 3 and oLen is 3*3/4 = 2.
        while (iLen > 0 && in[(iOff + iLen) - 1] == '=') {
            iLen--;
        }
        int oLen = (iLen * 3) / 4;
        byte[] out = new byte[oLen];
        int ip = iOff;
        int iEnd = iOff + iLen;
        int op = 0;
        while (ip < iEnd) {
            int ip2;
            int i0 = ip + 1;
            char c0 = in[ip];
            int i1 = i0 + 1;
            char c1 = in[i0];
            // A missing third or fourth character in the final group defaults to 'A'. That
            // character maps to 0 and adds no bits to the bytes that are kept.
            char c2 = 'A';
            if (i1 < iEnd) {
                ip2 = i1 + 1;
                c2 = in[i1];
            } else {
                ip2 = i1;
            }
            char c3 = 'A';
            if (ip2 < iEnd) {
                ip = ip2 + 1;
                c3 = in[ip2];
            } else {
                ip = ip2;
            }
            // Characters above 127 are rejected first because map2 has only 128 entries and
            // indexing it with them would go out of bounds.
            if (c0 > '\u007f' || c1 > '\u007f' || c2 > '\u007f' || c3 > '\u007f') {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            byte b0 = map2[c0];
            byte b1 = map2[c1];
            byte b2 = map2[c2];
            byte b3 = map2[c3];
            if (b0 < (byte) 0 || b1 < (byte) 0 || b2 < (byte) 0 || b3 < (byte) 0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            byte o0 = (byte) ((b0 << 2) | (b1 >>> 4));
            byte o1 = (byte) (((b1 & 15) << 4) | (b2 >>> 2));
            byte o2 = (byte) (b3 | ((b2 & 3) << 6));
            // The first byte of each group is always written. The second and third are written
            // only while the index stays under oLen, so a short final group writes one or two
            // bytes.
            i0 = op + 1;
            out[op] = o0;
            if (i0 < oLen) {
                ip2 = i0 + 1;
                out[i0] = o1;
                i0 = ip2;
            }
            if (i0 < oLen) {
                op = i0 + 1;
                out[i0] = o2;
            } else {
                op = i0;
            }
        }
        return out;
    }

    public static char[] encode(byte[] in, int iLen) {
        return encode(in, 0, iLen);
    }

    public static char[] encode(byte[] in, int iOff, int iLen) {
        // oDataLen counts the output characters that carry data, and positions at or past it
        // become '='. For 4 input bytes, oDataLen is (16+2)/3 = 6 and the array holds 8
        // characters, so the last two are padding.
        int oDataLen = ((iLen * 4) + 2) / 3;
        char[] out = new char[(((iLen + 2) / 3) * 4)];
        int ip = iOff;
        int iEnd = iOff + iLen;
        int op = 0;
        while (ip < iEnd) {
            int i0 = in[ip++] & 255;
            // Bytes past the end read as 0, so the final group can still be split into four
            // six-bit values.
            int i1 = ip < iEnd ? in[ip++] & 255 : 0;
            int i2 = ip < iEnd ? in[ip++] & 255 : 0;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 15) << 2) | (i2 >>> 6);
            int o3 = i2 & 63;
            out[op++] = map1[o0];
            out[op++] = map1[o1];
            out[op] = op < oDataLen ? map1[o2] : '=';
            op++;
            out[op] = op < oDataLen ? map1[o3] : '=';
            op++;
        }
        return out;
    }

    public static byte[] decode(char[] in) {
        return decode(in, 0, in.length);
    }

    public static String encode(byte[] in) {
        return new String(encode(in, 0, in.length));
    }

    public static byte[] decode(String s) {
        return decode(s.toCharArray());
    }
}
