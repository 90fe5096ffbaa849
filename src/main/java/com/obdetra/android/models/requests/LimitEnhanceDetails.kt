/*
 * Plain holder of optional promotion, job switch, salary and salary-raise answers, which unlike
 * the request classes extends no base request.
 */
package com.obdetra.android.models.requests

data class LimitEnhanceDetails(
    val gotPromotion: Boolean? = null,
    val jobSwitch: Boolean? = null,
    val salary: Double? = null,
    val salaryEnhance: Boolean? = null
)
