/*
 * Gson response model that extends ESBaseResponse with the salary card payload: nested objects for
 * limits, transactions, KYC and handshake data, plus flags and messages. Every added field is
 * nullable with a null default, so a key missing from the JSON leaves its field null and callers
 * must check each one. Booleans are nullable too, which gives null, false and true as three
 * distinct states.
 */
package com.obdetra.android.salarycard.model.response

import com.obdetra.android.bean.responsemodels.ESBaseResponse

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ESScBaseResponse : ESBaseResponse() {

    @SerializedName("salaryCardResponse")
    var salaryCardResponse: SalaryCardResponse? = null

    @SerializedName("subsId")
    var subsId: Int? = null

    @SerializedName("mdn")
    var mdn: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("responseData")
    var responseData: String? = null

    @SerializedName("isPassCodeVerify")
    var isPassCodeVerify: Boolean? = null

    @SerializedName("message")
    var message: String? = null

    /**
     * The wire key spelling differs from the property name; keep the key as the server sends it,
     * or this field stays null.
     */
    @SerializedName("poupupMessage")
    var popupMessage: String? = null

    @SerializedName("flag")
    var flag: Boolean? = null

    @SerializedName("isBlock")
    var isBlock: Boolean? = null

    @SerializedName("cardLimit")
    var cardLimit: CardLimit? = null

    /**
     * Parsed into a java.util.ArrayList, and an absent key gives null rather than an empty list,
     * as for disputeReason and handShakeDetailsVo.
     */
    @SerializedName("recentTransactions")
    var recentTransactions: ArrayList<RecentTransactions>? = null

    @SerializedName("callRequire")
    var callRequire: String? = null

    @SerializedName("disputeReason")
    var disputeReason: ArrayList<String>? = null

    @SerializedName("disputeAmount")
    var disputeAmount: Double? = null

    @SerializedName("disputeTransReason")
    var disputeTransReason: String? = null

    @SerializedName("disputeRaisedDate")
    var disputeRaisedDate: String? = null

    @SerializedName("disputeResolved")
    var disputeResolved: Boolean? = null

    /**
     * Both key and property use the spelling the payload has, and this flag is separate from
     * disputeResolved.
     */
    @SerializedName("disputeSumbit")
    var disputeSumbit: Boolean? = null

    @SerializedName("kycDetailsVo")
    var kycDetailsVo: KycDetailsVo? = null

    @SerializedName("kycType")
    var kycType: String? = null

    @SerializedName("ovdDocTypeId")
    var ovdDocTypeId: Int? = null

    @SerializedName("ovdDocNumber")
    var ovdDocNumber: String? = null

    @SerializedName("isOvdDocPresent")
    var isOvdDocPresent: Boolean? = null

    @SerializedName("scRecentTransactionVo")
    var scRecentTransactionVo: RecentTransactionVo? = null

    @SerializedName("transactionDetails")
    var transactionDetails: TransactionDetails? = null

    @SerializedName("psmt")
    var psmt: String? = null

    @SerializedName("authenticated")
    var authenticated: Boolean? = null

    @SerializedName("handShakeDetailsVo")
    var handShakeDetailsVo: ArrayList<HandShakeDetailsVo>? = null

    @SerializedName("smartRepay")
    var smartRepay: Boolean? = null

    /**
     * The property is named differently from the wire key, which must stay exactly as written.
     */
    @SerializedName("viewTransactionDeatils")
    var viewTransactionDetails: ViewTransactionDetails? = null

    @SerializedName("interestFreeBenefitResponse")
    var interestFreeBenefitResponse: InterestFreeBenefitResponse? = null
}
