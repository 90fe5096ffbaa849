/*
 * Plain holder of a PspAppData list and three strings, with no Parcel support.
 */
package com.obdetra.android.models.responses

data class PennyDropResponse(
    val pspList: List<PspAppData>,
    val rpdOrderId: String,
    val shorturl: String,
    val longurl: String
)
