/*
 * Request fields for referer history: start and end date strings and a getAll flag.
 */
package com.obdetra.android.bean.requestmodels

open class ESRefererHistory: BaseRequest() {
    var endDate: String? = null
    var getAll: Boolean? = null
    var startDate: String? = null
}
