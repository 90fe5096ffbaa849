/*
 * Checks user input before it is used: email domains against a fixed list, email and mobile
 * formats, the size of a picked file, and whether a password opens a PDF. The file-size check
 * reads the file through the application's content resolver and returns an error string, or an
 * empty string on success.
 */
package app.util

import android.net.Uri
import android.util.Patterns
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import app.pdf.PdfPasswordResult
import v4.PdfValidator
import java.io.File
import java.util.Locale

class InputValidator {
    fun isAllowedEmailDomain(emailId: String): Boolean {
        try {
            if (emailId.lowercase(Locale.getDefault()).endsWith("@gmail.com") ||
                emailId.lowercase(Locale.getDefault()).endsWith("@yahoo.in") || emailId.lowercase(
                    Locale.getDefault()
                ).endsWith("@email.com") ||
                emailId.lowercase(Locale.getDefault())
                    .endsWith("@hotmail.com") || emailId.lowercase(Locale.getDefault()).endsWith("@rediffmail.com") || emailId.lowercase(Locale.getDefault()).endsWith(
                    "@ymail.com"
                ) ||
                emailId.lowercase(Locale.getDefault()).endsWith("@yahoo.com") || emailId.lowercase(Locale.getDefault()).endsWith("@rediff.com")
            ) return true
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
            e.printStackTrace()
        }
        return false
    }

    // check whether the mobile number has proper format or not
    fun isValidMobileNumber(mobile: String?): Boolean {
        // Null and empty input become "" and fail. A value passes only as ten digits starting with
        // 5 to 9, so 9876543210 passes and 4876543210 does not.
        return mobile.orEmpty().isNotEmpty() && mobile.orEmpty().length == 10 && mobile?.matches(Regex("^[56789]\\d{9}\$")) == true
    }

    fun isValidEmailAddress(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()
    }

    fun validate(fileUri: Uri): String = validateFileSize(fileUri)

    fun validateFileSize(fileUri: Uri): String {
        return try {
            val contentResolver = FibeApplication.instance.contentResolver
            // available() is used as the byte count and divided by 1048576 to get megabytes, so
            // 6291456 bytes gives 6.0 and fails. If the stream cannot be opened, fileSize is null
            // and the empty string is returned.
            val fd = contentResolver.openInputStream(fileUri)?.use { it.available() }?.toDouble()
            val fileSize = fd?.div(1048576)

            // Size in MB: reject files larger than 5 MB or empty files
            if (fileSize != null && (!(fileSize <= 5.0) || fileSize == 0.0)) {
                AppLogger.logDebug("File Size", fileSize.toString())
                FibeApplication.instance.getString(R.string.error_file_size_message)
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
            FibeApplication.instance.getString(R.string.error_file_selection)
        }
    }

    fun checkPdfPassword(file: File, password: String): PdfPasswordResult {
        val result = PdfValidator.validate(file, password)
        return when (result) {
            PdfPasswordResult.VALID -> PdfPasswordResult.VALID
            // A wrong password, an unreadable PDF and a missing file are all reported to the
            // caller as INCORRECT_PASSWORD.
            PdfPasswordResult.INCORRECT_PASSWORD, PdfPasswordResult.INVALID_PDF, PdfPasswordResult.FILE_NOT_FOUND -> PdfPasswordResult.INCORRECT_PASSWORD
            PdfPasswordResult.UNKNOWN -> PdfPasswordResult.UNKNOWN
            else -> PdfPasswordResult.VALID
        }
    }
}
