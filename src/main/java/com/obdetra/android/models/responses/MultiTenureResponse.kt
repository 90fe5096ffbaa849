/*
 * Maps one Gson-parsed response onto non-null Kotlin fields: order and merchant details, header
 * texts, and a list of TenureTile entries. Unlike the status responses, it is not Parcelable.
 * customerToken is a Long, while orderValueLogId is an Int.
 */
package com.obdetra.android.models.responses

import com.google.gson.annotations.SerializedName

data class MultiTenureResponse(
	@SerializedName("customerToken") val customerToken: Long,
	@SerializedName("displayOrderAmount") val displayOrderAmount: String,
	@SerializedName("headerSubText") val headerSubText: String,
	@SerializedName("headerText") val headerText: String,
	@SerializedName("merchantName") val merchantName: String,
	@SerializedName("merchantSmallImage") val merchantSmallImage: String,
	@SerializedName("orderId") val orderId: String,
	@SerializedName("orderValueLogId") val orderValueLogId: Int,
	@SerializedName("tenureTiles") val tenureTiles: List<TenureTile>,
	@SerializedName("topPanelText") val topPanelText: String
)
