/*
 * Response fields shared by subclasses: a message, a status code and a valid flag.
 */
package com.obdetra.android.bean.responsemodels

open class ESBaseResponse {
    val dashMessage:String? = null
    val statusCode:Int = 0
    val validFlag:Boolean = false
}
