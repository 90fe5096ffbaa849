package com.obdetra.android.models.responses

import ga.c_2

/**
 * customerToken is a Long, so 3,000,000,000 fits there but would overflow the Int orderValueLogId.
 */
data class MultiTenureResponse(
	@c_2("customerToken") val customerToken: Long,
	@c_2("displayOrderAmount") val displayOrderAmount: String,
	@c_2("headerSubText") val headerSubText: String,
	@c_2("headerText") val headerText: String,
	@c_2("merchantName") val merchantName: String,
	@c_2("merchantSmallImage") val merchantSmallImage: String,
	@c_2("orderId") val orderId: String,
	@c_2("orderValueLogId") val orderValueLogId: Int,
	@c_2("tenureTiles") val tenureTiles: List<TenureTile>,
	@c_2("topPanelText") val topPanelText: String
)
