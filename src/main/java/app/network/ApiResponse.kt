/*
 * Sealed API result holding a code, message, data and details; the code-and-data form leaves
 * message and details null.
 */
package app.network

sealed class ApiResponse<T>(val code: Int = 0, val message: String? = null, val data: T? = null, val details :String?) {
    class FullApiResponse<T>(code: Int, message: String?, data: T? = null, details :String?=null) : ApiResponse<T>(code, message, data,details)
    class ResponseWithCodeAndData<T>(code: Int, data: T) : ApiResponse<T>(code, data = data, details = null)
}
