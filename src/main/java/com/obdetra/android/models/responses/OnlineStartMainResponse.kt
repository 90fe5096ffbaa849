/*
 * Wraps an optional BS online request and an optional ITR online request, both mapped by Gson. The
 * pair is made Parcelable by nesting each request's own parcel data inside this one. Both fields
 * are var, so they can be replaced after construction.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnlineStartMainResponse(
    @SerializedName("bsOnlineRequest")
    var bsOnlineRequest: BSOnlineRequest?,
    @SerializedName("itrOnlineRequest")
    var itrOnlineRequest: ItrOnlineRequest?
): Parcelable {
    // Each request is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else BSOnlineRequest.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) ItrOnlineRequest.CREATOR.createFromParcel(parcel) else null){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The BS block is written first and the ITR block second, matching the constructor. Each
        // nested writeToParcel must mirror its CREATOR's reads, or the second request would be
        // read from the wrong position.
        if (bsOnlineRequest==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The !! is needed because Kotlin cannot smart-cast a mutable var property after a
            // null check.
            bsOnlineRequest!!.writeToParcel(parcel, flags)
        }
        if (itrOnlineRequest==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            itrOnlineRequest!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnlineStartMainResponse> {
        override fun createFromParcel(parcel: Parcel): OnlineStartMainResponse {
            return OnlineStartMainResponse(parcel)
        }

        override fun newArray(size: Int): Array<OnlineStartMainResponse?> {
            return arrayOfNulls(size)
        }
    }
}
