/*
 * Holds organisation and HR contact fields, all nullable strings, including noOFEmp.
 */
package com.obdetra.android.models.requests

data class ReferralReferCompany
    (
    val orgName: String? = null,
    val noOFEmp: String? = null,
    val hrContact: String? = null,
    val hrEmail: String? = null,
    val hrName: String? = null,
)
