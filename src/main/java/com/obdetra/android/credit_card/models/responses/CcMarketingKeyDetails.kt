/*
 * Parcelable marketing key entry whose title and isSelected can change, and isSelected starts
 * false.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CcMarketingKeyDetails(var title : String, val subTitle: String, var isSelected: Boolean=false): Parcelable
