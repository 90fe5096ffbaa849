/*
 * Loads two X.509 certificates stored as Base64 text in PrefManager under the keys "ouszha" and
 * "firszhak", and checks whether either is outside its validity period. Each getter decodes the
 * stored string and parses it with a CertificateFactory. The check methods default to those
 * getters, so a call with no argument reads and parses the preference again.
 */
package app.security

import android.util.Base64
import app.di.PrefManager
import app.util.AppLogger
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object CertificateProvider {
    fun getPrimaryCertificate(): X509Certificate {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // A missing preference fails here with a NullPointerException, and bad Base64 or
        // certificate bytes throw from decode or generateCertificate; none of these is caught.
        val certificateString = PrefManager.getString("ouszha")!!
            .toByteArray(Charsets.UTF_8)
            .let { Base64.decode(it, Base64.DEFAULT) }
            .let { ByteArrayInputStream(it) }

        return certificateFactory.generateCertificate(certificateString) as X509Certificate
    }

    fun getSecondaryCertificate(): X509Certificate {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val certificateString =
            PrefManager.getString("firszhak")!!
                .toByteArray(Charsets.UTF_8)
                .let { Base64.decode(it, Base64.DEFAULT) }
                .let { ByteArrayInputStream(it) }

        return certificateFactory.generateCertificate(certificateString) as X509Certificate
    }

    /**
     * Only a CertificateException from checkValidity yields true; a failure while building the
     * default argument happens before the try and reaches the caller.
     */
    fun isCertificateInvalid(certificate: X509Certificate = getPrimaryCertificate()): Boolean {
        try {
            certificate.checkValidity()
            // certificate is valid
            AppLogger.logDebug("Certificate is valid")
            return false
        } // certificate is invalid
        catch (e: CertificateException) {
            AppLogger.logDebug("Certificate is invalid")
        }
        return true
    }

    fun isBackupCertificateInvalid(certificate: X509Certificate = getSecondaryCertificate()): Boolean {
        try {
            certificate.checkValidity()
            // certificate is valid
            AppLogger.logDebug("Certificate is valid")
            return false
        } // certificate is invalid
        catch (e: CertificateException) {
            AppLogger.logDebug("Certificate is invalid")
        }
        return true
    }
}
