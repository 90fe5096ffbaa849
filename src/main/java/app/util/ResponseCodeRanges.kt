/*
 * Maps numeric response codes to an acknowledgement ScreenType and exposes fixed integer ranges
 * under several names, both as top-level functions and through the ResponseCodeRanges object.
 * Every accessor reads one of the private ranges declared below, so changing one range's bounds
 * changes every name that returns it.
 */
package app.util

import app.ack.AcknowledgementFragment.ScreenType

/**
 * Ranges are inclusive at both ends. UPSTREAM_ERROR_RANGE has the same bounds as
 * SERVER_ERROR_RANGE, and PROXY_ERROR_RANGE the same as GATEWAY_RANGE, so any code in one is also
 * in the other.
 */
private val SUCCESS_RANGE = 200..299
private val BUSINESS_RANGE = 2000..2999
private val INFO_RANGE = 1000..1999
private val REDIRECT_RANGE = 3000..3999
private val CLIENT_ERROR_RANGE = 4000..4999
private val SERVER_ERROR_RANGE = 5000..5999
private val GATEWAY_RANGE = 500..599
private val MAINTENANCE_RANGE = 8000..8999
private val UPSTREAM_ERROR_RANGE = 5_000..5_999
private val PROXY_ERROR_RANGE = 500..599
/**
 * Checks run in order: success, then business, then info, then everything else. For example, 250
 * gives SCREEN_SUCCESS, 2500 gives SCREEN_NEUTRAL, and 404 matches none of the first three and
 * reaches the else branch.
 */
fun toScreenState(code: Int): ScreenType {
    return when (code){
        in SUCCESS_RANGE -> {
            ScreenType.SCREEN_SUCCESS
        }
        in BUSINESS_RANGE -> {
            ScreenType.SCREEN_NEUTRAL
        }
        in INFO_RANGE -> {
            ScreenType.SCREEN_FAILURE
        }
        else -> {
            // Redirect, maintenance, upstream and all remaining codes, negatives included, end in
            // SCREEN_FAILURE; for example, 8500 does.
            if (code in REDIRECT_RANGE || code in MAINTENANCE_RANGE) ScreenType.SCREEN_FAILURE
            else if (code in UPSTREAM_ERROR_RANGE) ScreenType.SCREEN_FAILURE
            else ScreenType.SCREEN_FAILURE
        }
    }
}

/** Extension form used as code.toScreenState(). */
@JvmName("intToScreenState")
fun Int.toScreenState(): ScreenType = toScreenState(this)

/**
 * These top-level getters return the same private ranges that the ResponseCodeRanges object reads.
 */
fun getSUCCESS_RANGE(): IntRange {
    return SUCCESS_RANGE
}

fun getINFO_RANGE(): IntRange {
    return INFO_RANGE
}

fun getREDIRECT_RANGE(): IntRange {
    return REDIRECT_RANGE
}

fun getCLIENT_ERROR_RANGE(): IntRange {
    return CLIENT_ERROR_RANGE
}

fun getSERVER_ERROR_RANGE(): IntRange {
    return SERVER_ERROR_RANGE
}

fun getGATEWAY_RANGE(): IntRange {
    return GATEWAY_RANGE
}

fun getMAINTENANCE_RANGE(): IntRange {
    return MAINTENANCE_RANGE
}

fun getUPSTREAM_ERROR_RANGE(): IntRange {
    return UPSTREAM_ERROR_RANGE
}

fun getPROXY_ERROR_RANGE(): IntRange {
    return PROXY_ERROR_RANGE
}

fun redirectCodeRange(): IntRange = REDIRECT_RANGE

/**
 * The ranges above under the names callers use: ResponseCodeRanges.clientErrorRange in Kotlin,
 * ResponseCodeRanges.getClientErrorRange() where a getter is called. The renamed JVM getters keep
 * the properties from clashing with those functions.
 */
object ResponseCodeRanges {
    /**
     * The renamed JVM getters leave the getSuccessRange()-style signatures free for the functions
     * below. proxyErrorRange needs no rename because no getProxyErrorRange function exists.
     */
    @get:JvmName("successRangeValue") val successRange: IntRange get() = SUCCESS_RANGE
    @get:JvmName("infoRangeValue") val infoRange: IntRange get() = INFO_RANGE
    @get:JvmName("redirectRangeValue") val redirectRange: IntRange get() = REDIRECT_RANGE
    @get:JvmName("clientErrorRangeValue") val clientErrorRange: IntRange get() = CLIENT_ERROR_RANGE
    @get:JvmName("serverErrorRangeValue") val serverErrorRange: IntRange get() = SERVER_ERROR_RANGE
    @get:JvmName("gatewayRangeValue") val gatewayRange: IntRange get() = GATEWAY_RANGE
    @get:JvmName("maintenanceRangeValue") val maintenanceRange: IntRange get() = MAINTENANCE_RANGE
    @get:JvmName("upstreamErrorRangeValue") val upstreamErrorRange: IntRange get() = UPSTREAM_ERROR_RANGE
    val proxyErrorRange: IntRange get() = PROXY_ERROR_RANGE
    /**
     * Inside the object this name shadows the private top-level range, so retryAllowed reads this
     * property, which still returns 5000..5999 through getSERVER_ERROR_RANGE().
     */
    val SERVER_ERROR_RANGE: IntRange get() = getSERVER_ERROR_RANGE()
    /** Retry is offered for server-side failures. */
    val retryAllowed: IntRange get() = SERVER_ERROR_RANGE
    /** Maintenance codes cannot be retried. */
    val nonRetryableErrorRange: IntRange get() = MAINTENANCE_RANGE
    /** Client-range codes are input (validation) errors. */
    val validationErrorRange: IntRange get() = CLIENT_ERROR_RANGE

    fun getSuccessRange(): IntRange = successRange
    fun getInfoRange(): IntRange = infoRange
    fun getRedirectRange(): IntRange = redirectRange
    fun getClientErrorRange(): IntRange = clientErrorRange
    fun getServerErrorRange(): IntRange = serverErrorRange
    fun getGatewayRange(): IntRange = gatewayRange
    fun getMaintenanceRange(): IntRange = maintenanceRange
    fun getUpstreamErrorRange(): IntRange = upstreamErrorRange
    fun getErrorResponseCodes(): IntRange = serverErrorRange
    fun getRetryableResponseCodes(): IntRange = clientErrorRange
    fun getRedirectResponseCodes(): IntRange = redirectRange
    fun getRetryRange(): IntRange = serverErrorRange
    fun getAcknowledgementRange(): IntRange = clientErrorRange
    /**
     * The business range is the one toScreenState maps to SCREEN_NEUTRAL.
     */
    fun dashboardCodeRange(): IntRange = BUSINESS_RANGE

    /**
     * The package-qualified call reaches the top-level function; an unqualified call would resolve
     * to this member and recurse.
     */
    fun toScreenState(code: Int): ScreenType = app.util.toScreenState(code)
    fun getScreenState(code: Int): ScreenType = toScreenState(code)
    fun screenTypeFor(code: Int): ScreenType = toScreenState(code)
    fun getScreenType(code: Int): ScreenType = toScreenState(code)
}
