package com.live.videochat.module.api.protocol;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) over the Base64 text of a message body, as ProtoUtils uses it: the key
 * is the 16 characters of a hex string, so it is a 128-bit key.
 */
public class AES {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private SecretKeySpec key;

    public byte[] genKey(String hexKey) {
        return hexKey.getBytes(StandardCharsets.US_ASCII);
    }

    public void setKey(byte[] keyBytes) {
        this.key = new SecretKeySpec(keyBytes, "AES");
    }

    /** Encrypts the text (its UTF-8 bytes). */
    public byte[] LBEEncrypt(String text) {
        return run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Decrypts what LBEEncrypt wrote and gives the text back. */
    public String LBEDecrypt(byte[] cipherBytes) {
        return new String(run(Cipher.DECRYPT_MODE, cipherBytes), StandardCharsets.UTF_8);
    }

    private byte[] run(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, key);
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES failed", e);
        }
    }
}
