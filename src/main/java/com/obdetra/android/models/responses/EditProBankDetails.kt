/*
 * Carries bank account fields that Gson decodes from the annotated JSON keys, all of them
 * nullable, and passes them between Android components as a Parcelable.
 */
package com.obdetra.android.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditProBankDetails(
    @field:SerializedName("accountNumber") val accountNumber: String?,
    @field:SerializedName("bankBranch") val bankBranch: String?,
    @field:SerializedName("bankName") val bankName: String?,
    @field:SerializedName("ifscCode") val ifscCode: String?
) : Parcelable
