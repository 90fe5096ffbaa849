/*
 * Gson model holding current, maximum and minimum limits as nullable Ints, where any absent key
 * stays null.
 */
package com.obdetra.android.salarycard.model.response

import com.google.gson.annotations.SerializedName

class CustomerSetLimit {

    @SerializedName("currentLimit")
    var currentLimit: Int? = null

    @SerializedName("maxLimit")
    var maxLimit: Int? = null

    @SerializedName("minProductLimit")
    var minProductLimit: Int? = null

}
