package com.obdetra.android.models.responses

import android.os.Parcelable
import ga.c_2
import kotlinx.parcelize.Parcelize

/**
 * All fields but hardReload may be null; hardReload is false when a constructor call omits it.
 * Keys cirData and vkycData differ from their property names.
 */
@Parcelize
data class DynamicTilesDetail(
    @field:c_2("contentPath") val contentPath: String?,
    @field:c_2("contentType") val contentType: String?,
    @field:c_2("sequenceNo") val sequenceNo: Int?,
    @field:c_2("tileName") val tileName: String?,
    @field:c_2("tileHeader") val tileHeader: String?,
    @field:c_2("tileType") val tileType: String?,
    @field:c_2("webViewUrl") val webViewUrl: String?,
    @field:c_2("actionable") val actionable: String?,
    @field:c_2("navigationType") val navigationType: String?,
    @field:c_2("hardReload") val hardReload: Boolean = false,
    @field:c_2("cirData") val cirDynamicTileData: CirDynamicTileData?,
    @field:c_2("vkycData") val vKycData: VKycData?
) : Parcelable
