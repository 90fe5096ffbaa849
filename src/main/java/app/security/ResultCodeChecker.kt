package app.security

class ResultCodeChecker {

    fun isNotSuccessPair(
        firstCode: Int?,
        secondCode: Int?,
    ): Boolean =
        firstCode != 1 || secondCode != 0

    /** A status of 1 with a limit of 0. */
    fun isSuccessPair(statusObj: Int?, limitObj: Int?): Boolean = !isNotSuccessPair(statusObj, limitObj)
}
