/*
 * Request body carrying an address detail and a journey type, plus the identifiers it inherits.
 */
package com.obdetra.android.models.requests

import com.obdetra.android.models.responses.AddressDetail

data class AddressUtilityRequest(
    val addressDetails: AddressDetail,
    val journeyType: String
): BaseDataRequest()
