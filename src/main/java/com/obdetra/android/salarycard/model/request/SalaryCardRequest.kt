/*
 * Gson request body for salary card calls, created with a serviceName and then filled field by
 * field as each call needs. Every other field starts null, so one class serves many request kinds
 * and fields a call does not use stay unset. Several properties carry a different name from the
 * wire key they are sent under.
 */
package com.obdetra.android.salarycard.model.request

import com.obdetra.android.bean.requestmodels.BaseRequest
import com.obdetra.android.bean.responsemodels.SecurityQuestion
import com.obdetra.android.bean.responsemodels.TransactionInfo

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap

/**
 * Being a data class, equals, hashCode, copy and toString use only serviceName, so two requests
 * that differ only in body fields compare equal.
 */
data class SalaryCardRequest(
    @SerializedName("serviceName")
    var serviceName: String?
) : BaseRequest() {

    @SerializedName("requestType")
    var requestType: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Sent under a key that differs from the property name; the property can be renamed, but the
     * key string must match what the server reads.
     */
    @SerializedName("mPin")
    var passcode: String? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("reasonDesc")
    var reasonDesc: String? = null

    @SerializedName("serviceType")
    var serviceType: String? = null

    @SerializedName("subsId")
    var subsId: Int? = null

    @SerializedName("loanId")
    var loanId: Long? = null

    /**
     * Sent as limitSetByCustomer, and held as a string, as oldLimit is, rather than as a number.
     */
    @SerializedName("limitSetByCustomer")
    var newLimit: String? = null

    /**
     * transactionEnable and isTransactionEnable are two separate keys, and setting one does not
     * set the other.
     */
    @SerializedName("transactionEnable")
    var newTransactionEnable: Boolean? = null

    @SerializedName("isTransactionEnable")
    var isTransactionEnable: Boolean? = null

    @SerializedName("oldLimit")
    var oldLimit: String? = null

    @SerializedName("replaceUrl")
    var replaceUrl: String? = null

    @SerializedName("blockUrl")
    var blockUrl: String? = null

    @SerializedName("blockReason")
    var blockReason: String? = null

    @SerializedName("passedDobStr")
    var dob: String? = null

    @SerializedName("passedPanNumber")
    var pan: String? = null

    @SerializedName("transactionType")
    var transactionType: String? = null

    @SerializedName("flag")
    var lockUnlockFlag: String? = null

    @SerializedName("disputeTransaction")
    var disputeTransaction: TransactionInfo? = null

    @SerializedName("securityAnswer")
    var securityAnswer: List<SecurityQuestion>? = null

    @SerializedName("ovdDocTypeId")
    var docType: Int? = null

    @SerializedName("ovdDocNumber")
    var docNo: String? = null

    @SerializedName("isOvdDocPresent")
    var isOvdDocPresent: Boolean? = null

    /**
     * Maps each key to a list of path strings; Gson's default settings leave a null map out of the
     * JSON rather than sending an empty object.
     */
    @SerializedName("filePath")
    var filePath: HashMap<String, ArrayList<String>>? = null

    @SerializedName("scStatus")
    var scStatus: String? = null

    @SerializedName("customerDefaultTenure")
    var tenure: String? = null

    @SerializedName("url")
    var url: String? = null
}
