/*
 * Encrypts and decrypts short texts with AES, and encodes texts one way as URL-safe Base64. The
 * key is derived on every call from the SHA-256 digest of the package name, so encrypt and decrypt
 * agree without any stored key. Cipher failures are rethrown unchecked.
 */
package com.selvivia.tiktokfollower.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * encrypt and decrypt are inverses (AES with a key made from the package name, then Base64) and
 * keep the device id stored under Aid unreadable at rest; a null text is taken as "null". encode
 * is the URL-safe Base64 the backend takes TikHash and secUid in.
 */
public class HashManager {
    /**
     * ECB with PKCS5 padding enciphers each 16-byte block on its own; a 5-byte text pads to one
     * block, giving 16 bytes, which is 24 Base64 characters.
     */
    private static final String TRANSFORM = "AES/ECB/PKCS5Padding";

    private static SecretKeySpec key() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("com.selvivia.tiktokfollower".getBytes(StandardCharsets.UTF_8));
        // Only the first 16 of the 32 digest bytes are used, which gives an AES-128 key.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }

    public String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORM);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64.encodeToString(cipher.doFinal(String.valueOf(text).getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An empty text stays empty (nothing stored yet).
     */
    public String decrypt(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORM);
            cipher.init(Cipher.DECRYPT_MODE, key());
            // Text that is not valid Base64 makes decode throw, and that is rethrown as
            // IllegalStateException rather than returning an empty string.
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String encode(String text) {
        // NO_WRAP keeps the output on one line, and URL_SAFE uses - and _ in place of + and /. A
        // null text is encoded as the four characters of null.
        return Base64.encodeToString(String.valueOf(text).getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
