/*
 * Carries the salary card status, card data, product settings and spend limit that Gson maps from
 * JSON, on top of the fields inherited from ESBaseResponse.
 */
package com.obdetra.android.salarycard.model.response

import com.obdetra.android.bean.responsemodels.ESBaseResponse

import com.google.gson.annotations.SerializedName

class SalaryCardResponse : ESBaseResponse() {

    /**
     * Status flags are nullable Booleans, so a missing key reads as null, distinct from false.
     */
    @SerializedName("cardStatus")
    var cardStatus: Boolean? = null

    @SerializedName("physicalCardStatus")
    var physicalCardStatus: Boolean? = null

    @SerializedName("kitNo")
    var kitNo: String? = null

    @SerializedName("responseCode")
    var responseCode: String? = null

    /**
     * The JSON key keeps its spelling and only the property name differs, so renaming the key
     * would stop it mapping.
     */
    @SerializedName("displayCardRepalce")
    var displayReplaceCard: Boolean? = null

    @SerializedName("blockReason")
    var blockReason: String? = null

    @SerializedName("cardBlockResonList")
    var cardBlockResonList: ArrayList<String>? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("cardNo")
    var cardNo: String? = null

    @SerializedName("expiryDate")
    var expiryDate: String? = null

    @SerializedName("cvv")
    var cvv: String? = null

    @SerializedName("productInfo")
    var productInfo: ProductInfo? = null

    @SerializedName("isEcomTransaction")
    var isEcomTransaction: Boolean? = null

    @SerializedName("timeInterval")
    var timeInterval: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("showReplaceCard")
    var showReplaceCard: Boolean? = null

    @SerializedName("contactlessPayment")
    var contactlessPayment: Boolean? = null

    /**
     * Nested objects such as CustomerSetLimit and ProductInfo stay null when their keys are
     * absent.
     */
    @SerializedName("customerSetLimit")
    var customerSetLimit : CustomerSetLimit? = null

}
