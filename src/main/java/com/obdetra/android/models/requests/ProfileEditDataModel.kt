package com.obdetra.android.models.requests

import com.obdetra.android.models.responses.ViewAddressDetails
import com.obdetra.android.models.responses.ViewBankDetails
import com.obdetra.android.models.responses.ViewCompanyDetails

import ga.c_2

/**
 * Every section defaults to null and is mutable, so sections can be filled in after construction.
 */
data class ProfileEditDataModel(
    @c_2("contactDetails") var contactDetails: ProfileContactDetails? = null,
    @c_2("addressDetails") var addressDetails: ViewAddressDetails? = null,
    @c_2("companyDetails") var companyDetails: ViewCompanyDetails? = null,
    @c_2("bankDetails") var bankDetails: ViewBankDetails? = null,
    @c_2("type") var type: String? = null
)
