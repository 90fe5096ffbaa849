/*
 * Describes an online method by its type, with an optional recommended flag. Gson reads these from
 * isRecommended and type, and the class is Parcelable so it can be passed between components.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnlineMethod(

        @SerializedName("isRecommended")
    val isRecommended : Boolean?,
        @SerializedName("type")
    val type : String?
): Parcelable {
    // A presence flag precedes the boolean value; null is written as a single 0
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0. The
        // reader must therefore check the first int before it reads a second one.
        if (isRecommended == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRecommended) 1 else 0)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnlineMethod> {
        override fun createFromParcel(parcel: Parcel): OnlineMethod {
            return OnlineMethod(parcel)
        }

        override fun newArray(size: Int): Array<OnlineMethod?> {
            return arrayOfNulls(size)
        }
    }
}
