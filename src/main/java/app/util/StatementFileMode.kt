/*
 * Names the two ways a statement can arrive: one file or several.
 */
package app.util

enum class StatementFileMode {
    STATEMENT_IN_SINGLE_FILE,
    STATEMENT_IN_MULTIPLE_FILES,
}
