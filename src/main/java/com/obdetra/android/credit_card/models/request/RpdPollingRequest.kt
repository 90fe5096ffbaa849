/*
 * An open, subclassable request whose mutable journeyType defaults to "KYC".
 */
package com.obdetra.android.credit_card.models.request

import com.obdetra.android.models.requests.BaseDataRequest

open class RpdPollingRequest(
    var journeyType: String = "KYC"
) : BaseDataRequest()
