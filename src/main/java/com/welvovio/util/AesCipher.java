/*
 * Encrypts and decrypts strings with a fixed AES key and Base64 text. The static block derives the
 * key once at class load by hashing a built-in passphrase. encrypt and decrypt both depend on that
 * key and return null instead of throwing on any failure.
 */
package com.welvovio.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption and decoding tool class
 */

public class AesCipher {
    /**
     * Stays null if key setup fails; every later encrypt or decrypt then fails in cipher.init and
     * returns null.
     */
    public static SecretKeySpec key;

    static {
        try {
            byte[] keyBytes = "<AES_KEY_PASSPHRASE>".getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest(keyBytes);
            // SHA-1 gives 20 bytes; keeping the first 16 yields a 128-bit AES key.
            keyBytes = Arrays.copyOf(digest, 16);

            key = new SecretKeySpec(keyBytes, "AES");
        } catch (Throwable t) {
            Logger.logError("MobiusAd", "", t);
        }

    }


    public static String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] bytes = cipher.doFinal(data.getBytes("UTF-8"));
            // Base64.DEFAULT wraps lines and ends with a newline, so the text holds line breaks;
            // decrypt accepts this form.
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Throwable t) {
            Logger.logError("MobiusAd", "", t);
            return null;
        }
    }


    public static String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // The padding name differs only in case from the one used by encrypt; JCE
            // transformation names aren't case-sensitive, so both select the same cipher. A null
            // input, bad Base64, wrong padding or a wrong key all return null.
            byte[] bytes = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(bytes, "UTF-8");
        } catch (Throwable t) {
            Logger.logError("MobiusAd", "", t);
            return null;
        }
    }

}
