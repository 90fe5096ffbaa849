package app.pdf

/** Outcome of opening a PDF with a password. */
enum class PdfPasswordResult {
    VALID,
    INCORRECT_PASSWORD,
    INVALID_PDF,
    FILE_NOT_FOUND,
    UNKNOWN
}
