package app.security

class ResultCodeChecker {

    fun isNotSuccessPair(
        firstCode: Int?,
        secondCode: Int?,
    ): Boolean =
        firstCode != 1 || secondCode != 0
}
