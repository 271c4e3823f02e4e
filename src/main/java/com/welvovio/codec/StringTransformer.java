/*
 * Passes strings to AesCipher.encrypt or AesCipher.decrypt only when BuildConfig.ENCRYPT_ENABLED
 * is set, and otherwise returns the argument unchanged. Null input is also returned as is, so in a
 * build without the flag both methods simply return what they are given.
 */
package com.welvovio.codec;

import com.welvovio.core.config.BuildConfig;
import com.welvovio.util.AesCipher;

/**
 * 字符串处理类，用于对字符串数据进行加解密处理
 * 支持构建时启用/禁用加密功能
 *
 * <br><code>encode(String)</code><br>加密一段明文字符串，如果构建时启用加密，则会对字符串进行加密，
 * 如果禁用加密，则直接返回原始字符串。支持null安全处理。
 *
 * <br><code>decode(String)</code><br>解密一段加密字符串，如果构建时启用加密，则会对字符串进行解密，
 * 如果禁用加密，则直接返回原始字符串。支持null安全处理。
 *
 */
public class StringTransformer {

    /**
     * Read once when the class is initialized, and checked by both methods before the null test.
     */
    public static final boolean enabled = BuildConfig.ENCRYPT_ENABLED;

    /**
     * 加密一段明文字符串，如果构建时启用加密，则会对字符串进行加密，
     * 如果禁用加密，则直接返回原始字符串。支持null安全处理。
     *
     * @param text 需要加密的明文字符串，可以为null
     * @return 加密后的字符串，如果构建时禁用加密或输入为null，则返回原始字符串
     */
    public static String encode(String text) {
        return enabled && text != null ? AesCipher.encrypt(text) : text;
    }

    /**
     * 解密一段加密字符串，如果构建时启用加密，则会对字符串进行解密，
     * 如果禁用加密，则直接返回原始字符串。支持null安全处理。
     *
     * @param encryptedText 需要解密的加密字符串，可以为null
     * @return 解密后的字符串，如果构建时禁用加密或输入为null，则返回原始字符串
     */
    public static String decode(String encryptedText) {
        return enabled && encryptedText != null ? AesCipher.decrypt(encryptedText) : encryptedText;
    }
}
