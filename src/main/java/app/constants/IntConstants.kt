/*
 * Exposes integer constants built by passing literals through an identity function.
 */
package app.constants

class IntConstants {
    companion object {
        @JvmStatic
        fun identity(value: Int): Int = value

        val ONE = identity(1)
        val TWO = identity(2)
        private val THREE = identity(3)
    }
}
