package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Each property name is its SerializedName string with the first letter lowercased, e.g. ADDRESS
 * becomes aDDRESS. IMPS, NEFT, RTGS and UPI are Boolean?, so null stays distinct from false.
 */
data class IFSCDetailResponse(
    @field:SerializedName("ADDRESS")
    val aDDRESS: String?,
    @field:SerializedName("BANK")
    val bANK: String?,
    @field:SerializedName("BANKCODE")
    val bANKCODE: String?,
    @field:SerializedName("BRANCH")
    val bRANCH: String?,
    @field:SerializedName("CENTRE")
    val cENTRE: String?,
    @field:SerializedName("CITY")
    val cITY: String?,
    @field:SerializedName("CONTACT")
    val cONTACT: String?,
    @field:SerializedName("DISTRICT")
    val dISTRICT: String?,
    @field:SerializedName("IFSC")
    val iFSC: String?,
    @field:SerializedName("IMPS")
    val iMPS: Boolean?,
    @field:SerializedName("ISO3166")
    val iSO3166: String?,
    @field:SerializedName("MICR")
    val mICR: String?,
    @field:SerializedName("NEFT")
    val nEFT: Boolean?,
    @field:SerializedName("RTGS")
    val rTGS: Boolean?,
    @field:SerializedName("STATE")
    val sTATE: String?,
    @field:SerializedName("SWIFT")
    val sWIFT: String?,
    @field:SerializedName("UPI")
    val uPI: Boolean?
)
