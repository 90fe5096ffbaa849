/*
 * Groups the editable profile sections (contact, address, company and bank) with a type string.
 * Every field is a nullable var that defaults to null, so callers can fill only some sections, and
 * by default Gson leaves null fields out.
 */
package com.obdetra.android.models.requests

import com.obdetra.android.models.responses.ViewAddressDetails
import com.obdetra.android.models.responses.ViewBankDetails
import com.obdetra.android.models.responses.ViewCompanyDetails

import com.google.gson.annotations.SerializedName

data class ProfileEditDataModel(
    @SerializedName("contactDetails") var contactDetails: ProfileContactDetails? = null,
    @SerializedName("addressDetails") var addressDetails: ViewAddressDetails? = null,
    @SerializedName("companyDetails") var companyDetails: ViewCompanyDetails? = null,
    @SerializedName("bankDetails") var bankDetails: ViewBankDetails? = null,
    @SerializedName("type") var type: String? = null
)
