package com.obdetra.android.models.responses

import android.os.Parcelable
import ga.c_2
import kotlinx.parcelize.Parcelize

/**
 * Every field may be null, so check each before use.
 */
@Parcelize
data class EditProBankDetails(
    @field:c_2("accountNumber") val accountNumber: String?,
    @field:c_2("bankBranch") val bankBranch: String?,
    @field:c_2("bankName") val bankName: String?,
    @field:c_2("ifscCode") val ifscCode: String?
) : Parcelable
