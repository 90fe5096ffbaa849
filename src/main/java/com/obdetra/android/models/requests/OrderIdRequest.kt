/*
 * Carries an optional orderId that defaults to null, so OrderIdRequest() is a valid call.
 */
package com.obdetra.android.models.requests

data class OrderIdRequest(val orderId: String? = null) :
    BaseDataRequest()
