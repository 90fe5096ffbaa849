/*
 * Copies the content behind a Uri into a new file under the app's files/documents folder and
 * returns that file's path. Because it is a Callable, the copy can run on an executor.
 * createOutputFile picks the extension from the resolver's MIME type, falling back to the caller's
 * type code. clearCache deletes that folder along with the external Pictures folder.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import app.context.AppContextHolder
import app.files.FileHasher
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

class DocumentCopier(private val context: Context, private val uri: Uri, private val type: Int) :
    Callable<String> {

    companion object {
        private var TYPE_PDF: Int = 1
        fun getTypePdf(): Int {
            return TYPE_PDF
        }

        private var TYPE_JPG: Int = 2
        fun getTypeJpg(): Int {
            return TYPE_JPG
        }

        val FILE_EXT_TYPE_PDF: Int get() = TYPE_PDF
        val FILE_EXT_TYPE_IMAGE: Int get() = TYPE_JPG

        /** The type the bank statement step copies its picked PDFs as. */
        val maxFileSize: Int get() = TYPE_PDF

        /**
         * File(dir, "") resolves to the Pictures folder itself, so that whole folder is deleted,
         * not a single file inside it.
         */
        @JvmStatic
        fun clearCache(context: Context) {

            // if it is internal storage
            FileHasher.deleteDirectory(File(context.filesDir, "documents"))

            // if it is external storage
            FileHasher.deleteDirectory(
                File(
                    context.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES
                    ),
                    ""
                )
            )

        }
    }


    private fun createOutputFile(uri: Uri, type: Int): File {
        val mimeExtension = getMimeExtension(uri)
        // For example, a Uri the resolver reports as application/pdf gives "pdf". With no known
        // MIME type, a type of 2 gives "jpg", and any other code, including unknown ones, gives
        // "pdf".
        val extension: String =
            if (mimeExtension.isNullOrBlank()) {
                if (type == getTypePdf())
                    "pdf"
                else if (type == getTypeJpg())
                    "jpg"
                else
                    "pdf"
            } else {
                mimeExtension
            }

        // The documents folder is created if it is missing, so that FileOutputStream can open a
        // new file inside it.
        val outputFile = File("${context.filesDir}/documents")
        if (!outputFile.exists())
            outputFile.mkdir()
        // The file is named after the current time in milliseconds, for example <millis>.jpg.
        return File(
            "${context.filesDir}/documents/${System.currentTimeMillis().toString()}.$extension"
        )
    }

    private fun copyToFile(uri: Uri, type: Int): String {
        var outputFile: File = createOutputFile(uri, type)
        try {
            // openInputStream may return null, in which case count is null on the first pass. The
            // loop then stops at once, leaving an empty file whose path is still returned.
            context.contentResolver.openInputStream(uri).use { input ->
                FileOutputStream(outputFile).use { output ->
                    val bytes = ByteArray(1024)
                    var read = 0
                    // Bytes are copied in chunks of up to 1024 until read returns -1, and each
                    // write uses only the count just read.
                    while (true) {
                        val count = input?.read(bytes)
                        if (count != null) read = count
                        if (count == null || count == -1) break
                        output.write(bytes, 0, read)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // The exception is logged and then rethrown, so whoever called call() sees the
            // failure; a partly written file stays on disk.
            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
            e.printStackTrace()
            throw e
        }
        return outputFile.path
    }


    override fun call(): String {
        return copyToFile(uri, type)
    }

    /**
     * Maps the resolver's MIME type to an extension such as "pdf", or returns null when there is
     * no type or no mapping.
     */
    fun getMimeExtension(uri: Uri): String? {
        val type = context.contentResolver.getType(uri)
        val ms = MimeTypeMap.getSingleton()
        return ms.getExtensionFromMimeType(type)
    }

}
