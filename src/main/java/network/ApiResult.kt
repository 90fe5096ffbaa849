package network

/**
 * What one call to the app's servers gives its caller. SuccessResult carries the HTTP code and the
 * parsed body; ErrorResult carries the code (the HTTP code, or 9999 for an exception, 909090 for
 * an empty answer, 909099 for a missing body) with the texts the error screens show, and data
 * when an answer came with one. Callers also spell the two as Success/Error,
 * ApiResultSuccess/ApiResultError and Failure: those are the same two classes.
 */
sealed class ApiResult<out T> {

    data class SuccessResult<out T>(val code: Int, val data: T) : ApiResult<T>()

    data class ErrorResult<out T>(
        val code: Int,
        val description: String? = null,
        val data: T? = null,
        val message: String? = null
    ) : ApiResult<T>()

    typealias Success<T> = SuccessResult<T>
    typealias ApiResultSuccess<T> = SuccessResult<T>
    typealias Error<T> = ErrorResult<T>
    typealias ApiResultError<T> = ErrorResult<T>
    typealias Failure<T> = ErrorResult<T>
}
