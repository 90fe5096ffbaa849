/*
 * Request fields for promotion, job switch, salary and salary enhancement answers, added to
 * BaseRequest's fields.
 */
package com.obdetra.android.bean.requestmodels

open class ESLESUbmitQuestions: BaseRequest() {
    var gotPromotion: Boolean? = null
    var jobSwitch: Boolean? = null
    var salary: String? = null
    var salaryEnhance: Boolean? = null
}
