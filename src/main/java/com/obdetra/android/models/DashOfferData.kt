/*
 * Pairs an offerId with an Int image value, compared by value.
 */
package com.obdetra.android.models

data class DashOfferData(
    val offerId:String,
    val image:Int
)
