/*
 * Holds one tile entry that Gson decodes by the JSON keys in the field annotations, with the
 * optional cirData and vkycData objects decoded as their own types, and passes it between Android
 * components as a Parcelable.
 */
package com.obdetra.android.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties; hardReload is the only
 * non-null one and reads false when the key is absent.
 */
@Parcelize
data class DynamicTilesDetail(
    @field:SerializedName("contentPath") val contentPath: String?,
    @field:SerializedName("contentType") val contentType: String?,
    @field:SerializedName("sequenceNo") val sequenceNo: Int?,
    @field:SerializedName("tileName") val tileName: String?,
    @field:SerializedName("tileHeader") val tileHeader: String?,
    @field:SerializedName("tileType") val tileType: String?,
    @field:SerializedName("webViewUrl") val webViewUrl: String?,
    @field:SerializedName("actionable") val actionable: String?,
    @field:SerializedName("navigationType") val navigationType: String?,
    @field:SerializedName("hardReload") val hardReload: Boolean = false,
    @field:SerializedName("cirData") val cirDynamicTileData: CirDynamicTileData?,
    @field:SerializedName("vkycData") val vKycData: VKycData?
) : Parcelable
