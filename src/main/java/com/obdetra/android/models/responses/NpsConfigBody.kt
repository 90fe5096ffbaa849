/*
 * Wraps an optional configuration detail, mapped from the npsConfigurationDetail JSON key by Gson,
 * and makes it Parcelable. The parcel layout is one int flag, 0 for null and 1 for present. Only
 * when the flag is 1 do the detail's own fields follow, and CREATOR reads them back by delegating
 * to NpsConfigurationDetail.CREATOR.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NpsConfigBody(@SerializedName("npsConfigurationDetail") val npsConfigurationDetail:NpsConfigurationDetail?) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the detail is present
        if (npsConfigurationDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            npsConfigurationDetail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NpsConfigBody> {
        override fun createFromParcel(parcel: Parcel): NpsConfigBody {
            // The flag must be consumed here before delegating, or the detail reader would start
            // one int too early.
            return NpsConfigBody(
                if (parcel.readInt() == 0) null
                else NpsConfigurationDetail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NpsConfigBody?> {
            return arrayOfNulls(size)
        }
    }

}
