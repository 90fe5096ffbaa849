/*
 * Parcelable holder for a nullable product id, with the parceling code generated by Parcelize.
 */
package com.obdetra.android.models.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDetail(
    val productId: Int?
) : Parcelable
