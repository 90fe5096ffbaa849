package com.obdetra.android.salarycard.model.response

import com.obdetra.android.bean.responsemodels.ESBaseResponse

import g.b.c.D.b_2

class SalaryCardResponse : ESBaseResponse() {

    /**
     * The flags are nullable, so null is a third state apart from true and false.
     */
    @b_2("cardStatus")
    var cardStatus: Boolean? = null

    @b_2("physicalCardStatus")
    var physicalCardStatus: Boolean? = null

    @b_2("kitNo")
    var kitNo: String? = null

    @b_2("responseCode")
    var responseCode: String? = null

    /**
     * The annotation text is displayCardRepalce while the property is displayReplaceCard; renaming
     * the property leaves the annotation text unchanged.
     */
    @b_2("displayCardRepalce")
    var displayReplaceCard: Boolean? = null

    @b_2("blockReason")
    var blockReason: String? = null

    @b_2("cardBlockResonList")
    var cardBlockResonList: ArrayList<String>? = null

    @b_2("name")
    var name: String? = null

    @b_2("cardNo")
    var cardNo: String? = null

    @b_2("expiryDate")
    var expiryDate: String? = null

    @b_2("cvv")
    var cvv: String? = null

    @b_2("productInfo")
    var productInfo: ProductInfo? = null

    @b_2("isEcomTransaction")
    var isEcomTransaction: Boolean? = null

    @b_2("timeInterval")
    var timeInterval: String? = null

    @b_2("message")
    var message: String? = null

    @b_2("showReplaceCard")
    var showReplaceCard: Boolean? = null

    @b_2("contactlessPayment")
    var contactlessPayment: Boolean? = null

    @b_2("customerSetLimit")
    var customerSetLimit : CustomerSetLimit? = null

}
