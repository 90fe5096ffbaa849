package app.ext

import java.io.PrintWriter
import java.io.StringWriter

/** The full stack trace of [throwable] as printed by printStackTrace, causes included. */
fun getStackTraceText(throwable: Throwable): String {
    val writer = StringWriter()
    PrintWriter(writer).use { throwable.printStackTrace(it) }
    return writer.toString()
}
