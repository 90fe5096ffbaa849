/*
 * Refer-and-earn history: a total reward and counts for each journey status, plus the base
 * response fields.
 */
package com.obdetra.android.bean.responsemodels

import java.util.ArrayList

class ReferEarnHistoryResponse:ESBaseResponse() {
    val totalReward:Int? = null
    val details:ArrayList<ReferHistoryArray>? = null
    class ReferHistoryArray{
        val journeyStatus:String? = null
        val count:Int? = null
    }
}
