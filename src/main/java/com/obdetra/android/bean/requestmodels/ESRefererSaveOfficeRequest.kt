/*
 * Request fields for an organisation and its HR contact, added to BaseRequest's fields.
 */
package com.obdetra.android.bean.requestmodels

open class ESRefererSaveOfficeRequest  : BaseRequest() {
    var hrContact: String? = null
    var hrEmail: String? = null
    var hrName: String? = null
    var noOFEmp: String? = null
    var orgName: String? = null
}
