/*
 * Extends BaseDataRequest with a single numeric pincode, held as an Int.
 */
package com.obdetra.android.credit_card.models.requests

import com.obdetra.android.models.requests.BaseDataRequest

data class CcPincodeRequest(
    val pincode: Int
) : BaseDataRequest()
