package app.behavioral

internal object StringDiffs {
    class Diff(val atIndex: Int)

    /**
     * atIndex is the first index at which the texts differ, or the shorter length when one text
     * begins with the other.
     */
    fun diff(first: String, second: String): Diff {
        val length = minOf(first.length, second.length)
        var index = 0
        while (index < length && first[index] == second[index]) {
            index++
        }
        return Diff(index)
    }
}
