/*
 * Request that carries a new refer code along with BaseRequest's fields.
 */
package com.obdetra.android.bean.requestmodels

open class ESUpdateReferCode : BaseRequest() {
    var newReferCode: String? = null
}
