/*
 * Encrypts and decrypts UTF-8 strings with AES in ECB mode with PKCS5 padding, Base64-encoding the
 * ciphertext, under one static key built by the static initializer and shared by both methods.
 * Each failure is logged through LogUtil and yields null instead of an exception.
 */
package com.welvovio.util2;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipher {
    public static SecretKeySpec key = null;

    static {
        try {
            byte[] bytes = "YOUR_AES_KEY".getBytes("UTF-8");
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            bytes = sha.digest(bytes);
            // SHA-1 yields 20 bytes; keeping the first 16 makes a 128-bit AES key.
            bytes = Arrays.copyOf(bytes, 16); // use only first 128 bit
            key = new SecretKeySpec(bytes, "AES");

        } catch (Throwable e) {
            LogUtil.logError(AesCipher.class, "", e);
        }
    }

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.DEFAULT);
        } catch (Throwable e) {
            LogUtil.logError(AesCipher.class, "", e);
            return null;
        }
    }

    public static String decrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] bytes = Base64.decode(content, Base64.DEFAULT);
            return new String(cipher.doFinal(bytes), "UTF-8");
        } catch (Throwable e) {
            LogUtil.logError(AesCipher.class, "", e);
            return null;
        }

    }
}
