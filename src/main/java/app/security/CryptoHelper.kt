/*
 * Encrypts any value as JSON with AES-CBC under a string key, encrypts such a key with RSA-OAEP
 * using the public key of CertificateProvider's primary certificate, and builds random strings
 * with SecureRandom. Both encryption methods return Base64 without line breaks. On any exception
 * they log it to DataLakeLogger under "CREDIT_CARD", print the stack trace and return an empty
 * string rather than throw. A 32-character randomAlphanumeric result is 32 UTF-8 bytes, a valid
 * AES key for encryptAes.
 */
package app.security

import android.util.Base64
import app.context.AppContextHolder
import app.util.AppLogger
import app.util.DataLakeLogger
import com.google.gson.Gson
import java.nio.charset.Charset
import java.security.PublicKey
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoHelper {
    private fun zeroIv(): IvParameterSpec {
        val iv = ByteArray(16)
        for (i in 0 until 16) {
            iv[i] = 0
        }
        return IvParameterSpec(iv)
    }

    fun encryptAes(data: Any?, key: String): String {
        try {
            val iv = zeroIv()
            AppLogger.logDebug("CC Data before Encryption")
            // The plaintext is 16 random bytes followed by the UTF-8 JSON, so after decryption the
            // first 16-byte block must be dropped to get the JSON back.
            val prefixBlock = ByteArray(16).also { SecureRandom().nextBytes(it) }
            val plainData = prefixBlock + Gson().toJson(data).toByteArray(Charsets.UTF_8)

            // The key's UTF-8 bytes are used as the AES key as they are, so only 16, 24 or 32
            // bytes pass init; any other length throws and the method returns an empty string.
            val secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)

            val encrypted = cipher.doFinal(plainData)
            return Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getContext(), e, "CREDIT_CARD")
            e.printStackTrace()
            return ""
        }
    }

    fun randomAlphanumeric(): String {
        val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz"

        return StringBuilder()
            .apply {
                with(SecureRandom()) {
                    for (i in 0 until 32) {
                        append(chars[nextInt(chars.length)])
                    }
                }
            }.toString()
    }

    /**
     * A zero or negative length gives an empty string, since the range 0 until length is then
     * empty.
     */
    fun randomString(length: Int = 32): String {
        val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz*&-%/!?*+=()"

        return StringBuilder()
            .apply {
                with(SecureRandom()) {
                    for (i in 0 until length) {
                        append(chars[nextInt(chars.length)])
                    }
                }
            }.toString()
    }

    fun encryptWithRsa(aesKey: String): String {
        try {
            AppLogger.logDebug("Encrypting key")

            // getting the recipient's public key from the certificate
            val certificateString = CertificateProvider.getPrimaryCertificate()
            val publicKey: PublicKey = certificateString.publicKey

            // encrypting the AesKey using the public key
            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val encryptedString =
                Base64.encodeToString(cipher.doFinal(aesKey.toByteArray(Charset.forName("UTF-8"))), Base64.NO_WRAP)
            return encryptedString
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getContext(), e, "CREDIT_CARD")
            e.printStackTrace()
            return ""
        }
    }
}
