package cn.callerio.news.utils

import java.security.MessageDigest

/** Digests as lower-case hex, for the login password. */
object EncryptUtils {
    private fun hex(algorithm: String, text: String): String =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun encryptToSHA(text: String): String = hex("SHA-1", text)

    @JvmStatic
    fun getMD5(text: String): String = hex("MD5", text)
}
