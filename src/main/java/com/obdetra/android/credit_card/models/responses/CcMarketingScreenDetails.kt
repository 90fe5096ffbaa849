/*
 * Parcelable, read-only marketing screen details made of three non-null strings.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CcMarketingScreenDetails(val title: String, val subTitle: String, val imageType: String): Parcelable
