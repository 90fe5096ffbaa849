package app.files

import java.io.File

/** File helpers of the document upload: the name extension, and clearing a folder of copies. */
object FileHasher {

    /** The extension without its dot ("jpg" for "a.b.jpg"); "" when the name has none. */
    fun getExtension(file: File): String = file.name.substringAfterLast('.', "")

    /** Deletes the directory and everything under it; a missing directory is left alone. */
    fun deleteDirectory(directory: File): Boolean = !directory.exists() || directory.deleteRecursively()
}
