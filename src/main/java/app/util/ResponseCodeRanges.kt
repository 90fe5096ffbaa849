package app.util

import app.ack.AcknowledgementFragment.ScreenType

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
            if (code in REDIRECT_RANGE || code in MAINTENANCE_RANGE) ScreenType.SCREEN_FAILURE
            else if (code in UPSTREAM_ERROR_RANGE) ScreenType.SCREEN_FAILURE
            else ScreenType.SCREEN_FAILURE
        }
    }
}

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
