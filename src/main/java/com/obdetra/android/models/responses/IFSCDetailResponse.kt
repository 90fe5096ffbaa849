package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Each property name is its ColumnName string with the first letter lowercased, e.g. ADDRESS
 * becomes aDDRESS. IMPS, NEFT, RTGS and UPI are Boolean?, so null stays distinct from false.
 */
data class IFSCDetailResponse(
    @field:ColumnName("ADDRESS")
    val aDDRESS: String?,
    @field:ColumnName("BANK")
    val bANK: String?,
    @field:ColumnName("BANKCODE")
    val bANKCODE: String?,
    @field:ColumnName("BRANCH")
    val bRANCH: String?,
    @field:ColumnName("CENTRE")
    val cENTRE: String?,
    @field:ColumnName("CITY")
    val cITY: String?,
    @field:ColumnName("CONTACT")
    val cONTACT: String?,
    @field:ColumnName("DISTRICT")
    val dISTRICT: String?,
    @field:ColumnName("IFSC")
    val iFSC: String?,
    @field:ColumnName("IMPS")
    val iMPS: Boolean?,
    @field:ColumnName("ISO3166")
    val iSO3166: String?,
    @field:ColumnName("MICR")
    val mICR: String?,
    @field:ColumnName("NEFT")
    val nEFT: Boolean?,
    @field:ColumnName("RTGS")
    val rTGS: Boolean?,
    @field:ColumnName("STATE")
    val sTATE: String?,
    @field:ColumnName("SWIFT")
    val sWIFT: String?,
    @field:ColumnName("UPI")
    val uPI: Boolean?
)
