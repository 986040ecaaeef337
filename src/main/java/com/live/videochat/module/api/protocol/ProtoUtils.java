/*
 * Wraps the payload transforms used on the wire. zipAndEncrypt deflates the bytes, Base64-encodes
 * them and passes the characters to AES.LBEEncrypt, and decryptAndUnzip runs the same steps in
 * reverse. The string helpers use the platform AES cipher directly and return null on any failure.
 * Every method derives its key the same way, from the hex string of the double's raw bits.
 */
package com.live.videochat.module.api.protocol;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ProtoUtils {
    public static final double CC_Key = 5.6481325225E6d;
    public static final double SERVER_KEY = 8.976251685E6d;

    public static byte[] decryptAndUnzip(byte[] cipher, double key) throws IOException {
        AES aes = new AES();
        // The same double always gives the same hex key text, so both ends must hold the same
        // double value to agree on the key.
        aes.setKey(aes.genKey(Long.toHexString(Double.doubleToLongBits(key))));
        return Zip.unzipBytes(LBEBase64.decode(aes.LBEDecrypt(cipher)));
    }

    public static byte[] zipAndEncrypt(byte[] content, double key) throws IOException {
        AES aes = new AES();
        aes.setKey(aes.genKey(Long.toHexString(Double.doubleToLongBits(key))));
        return aes.LBEEncrypt(LBEBase64.encode(Zip.zipBytes(content)));
    }

    public static String decrypt(String input, double key) {
        String fallback = null;
        try {
            // The hex string's bytes serve as the raw AES key. Any error, including a rejected
            // key, bad Base64 or a padding failure, lands in the catch and returns null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Long.toHexString(Double.doubleToLongBits(key)).getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(LBEBase64.decode(input)));
        } catch (Exception e) {
            return fallback;
        }
    }

    public static String encrypt(String input, double key) {
        String fallback = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Long.toHexString(Double.doubleToLongBits(key)).getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            return LBEBase64.encode(cipher.doFinal(input.getBytes()));
        } catch (Exception e) {
            return fallback;
        }
    }

    public static void main(String[] args) {
        System.out.println(Long.toHexString(Double.doubleToLongBits(6.5398567859E6d)));
        System.out.println(Long.toHexString(Double.doubleToLongBits(8.976251685E6d)));
    }
}
