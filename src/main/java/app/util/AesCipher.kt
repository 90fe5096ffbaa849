package app.util

import android.util.Base64
import app.context.AppContextHolder
import app.security.CertificateProvider
import com.obdetra.android.utilities.CommonUtility
import com.google.gson.Gson
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    /**
     * Derive the IV from the key repeated twice and cut to 16 characters.
     * The default key is used if [nk] is null or empty.
     * @param nk  The key to encrypt or decrypt data.
     */
    private fun getIvSpec( nk : String?) : IvParameterSpec{
        val iv = if (nk.isNullOrEmpty()) CommonUtility().decodeBase64(CommonUtility().getNK()) else nk
        return IvParameterSpec(iv.repeat(2).substring(0, 16).toByteArray(StandardCharsets.UTF_8))
    }

    /**
     * Derive the key from the last digit of the number
     * If the last digit is 0, then multiply the number by 9
     * Otherwise multiply the number by its last digit
     * The result is repeated twice and cut to 16 characters.
     *
     * @param nk  The key to encrypt or decrypt data.
     */
    fun deriveKey(nk: String?): String {
        val key = if (nk.isNullOrEmpty()) CommonUtility().decodeBase64(CommonUtility().getNK()) else nk
        return (if (key.last() == '0') (key.toLong() * 9).toString() else (key.toLong() * key.last().toString().toInt()).toString()).repeat(2).substring(0, 16)
    }

    /**
     * Decrypts the given [data] string using the AES algorithm.
     *
     * This function derives a key from the provided [nk] string, initializes
     * an AES cipher in decryption mode, and decrypts the [data] using the derived key.
     *
     * @param data The string to be decrypted. The string should be Base64 encoded.
     * @param nk The key to generate the AES key for decryption.
     * @return The decrypted string. If decryption fails, it is retried with the default key,
     * and an empty string is returned if that fails as well.
     */
    fun decrypt(data : String, nk: String? = null) : String{
        try {
            val secret = deriveKey(nk).toByteArray(StandardCharsets.UTF_8)
            val iv = getIvSpec(nk)

            val skeySpec: SecretKeySpec? = SecretKeySpec(secret, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
                init(Cipher.DECRYPT_MODE, skeySpec, iv)
            }
            val decodedValue: ByteArray? = Base64.decode(data, Base64.DEFAULT)
            return  String(cipher.doFinal(decodedValue!!), StandardCharsets.UTF_8)
        } catch (ex: Exception){
            DataLakeLogger.logException(AppContextHolder.context , ex)
            ex.printStackTrace()
            if(nk != CommonUtility().decodeBase64(CommonUtility().getNK()))
                return decrypt(data, nk = CommonUtility().decodeBase64(CommonUtility().getNK()))
            else return ""
        }
    }

    /**
     * Decrypts the Base64 encoded [data] whose first 16 bytes are the IV,
     * using [nk] as the raw AES key.
     *
     * @return The decrypted string, or an empty string if decryption fails.
     */
    fun decryptPrefixedIv(data: String, nk: String?): String {
        return try {
            val combined : ByteArray = Base64.decode(data.toByteArray(), Base64.DEFAULT)

            val iv = ByteArray(16)
            System.arraycopy(combined, 0, iv, 0, 16)
            val ivSpec = IvParameterSpec(iv)

            val ct = ByteArray(combined.size - 16)
            System.arraycopy(combined, 16, ct, 0, ct.size)

            val skeySpec = SecretKeySpec(nk?.toByteArray(StandardCharsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec)
            String(cipher.doFinal(ct), StandardCharsets.UTF_8)

        } catch (e: Exception){
            DataLakeLogger.logException(AppContextHolder.context , e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * Encrypts the given string in the encryption algorithm
     * @param data The string to be encrypted
     * @param nk The key to generate the AES encryption key.
     * @return If encryption failed it retuns an empty string
     */
    fun encrypt(data : Any?, nk: String? = null) : String {
        try {

            val secret = deriveKey(nk).toByteArray(StandardCharsets.UTF_8)
            val iv = getIvSpec(nk)

            AppLogger.logDebug(message = "Data Before Encryption === "+ Gson().toJson(data))

            val dataToEnc = if(data is String) data.toByteArray(StandardCharsets.UTF_8) else Gson().toJson(data).toByteArray(StandardCharsets.UTF_8)
            val skeySpec = SecretKeySpec(secret, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
                init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            }
            return  String(Base64.encode(cipher.doFinal(dataToEnc), Base64.NO_WRAP))
        } catch (ex: Exception){
            DataLakeLogger.logException(AppContextHolder.context , ex)
            ex.printStackTrace()
            return ""
        }
    }

    /**
     * Encrypts the given AES key using RSA encryption.
     *
     * This function retrieves the public key from the [CertificateProvider],
     * initializes an RSA cipher in encryption mode, encrypts the AES key,
     * encodes it to a Base64 string and logs the result.
     *
     * @param aesKey The AES key to be encrypted.
     * @return The encrypted AES key as a Base64 encoded string. Returns an empty string in case of an exception.
     */
    fun encryptKeyWithRsa(aesKey: String) : String {
        return try {
            val key =  CertificateProvider.getSecondaryCertificate().publicKey

            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            Base64.encodeToString(
                cipher.doFinal(aesKey.toByteArray(Charset.forName("UTF-8"))),
                Base64.NO_WRAP
            )

        } catch (ex: Exception){
            DataLakeLogger.logException(AppContextHolder.context , ex)
            ex.printStackTrace()
            ""
        }.apply {
            AppLogger.logDebug(message = "UUID  $this")
        }
    }

    // The same operations under the names callers use (imported as CryptoUtils or EncryptionHelper).
    fun decryptResponse(data: String, nk: String? = null): String = decrypt(data, nk)
    fun decryptData(data: String, nk: String? = null): String = decrypt(data, nk)
    fun decryptCertificate(data: String, nk: String? = null): String = decrypt(data, nk)
    fun decryptPublicCertificate(data: String, nk: String? = null): String = decrypt(data, nk)
    fun encryptRequest(data: Any?, nk: String? = null): String = encrypt(data, nk)
    fun encryptData(data: Any?, nk: String? = null): String = encrypt(data, nk)
    fun encryptKey(aesKey: String): String = encryptKeyWithRsa(aesKey)
    fun encryptSessionKey(aesKey: String): String = encryptKeyWithRsa(aesKey)
}
