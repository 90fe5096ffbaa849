/*
 * Carries logout and app-update fields and writes them to a Parcel in a fixed order that the
 * CREATOR reads back the same way; AppClickMainResponse nests it by calling these methods
 * directly.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class AppClickResponseVo(
    val isLogout : Boolean? = null,
    val updateVersionUrl: String,
    val updateAppDesc: String,
    val updateVersion: String,
    val isUpdate: Boolean = false
) : Parcelable {

    /**
     * For example, isLogout = false writes 1 then 0, while null writes only 0, so the reader takes
     * a second int only after a nonzero flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable isLogout is preceded by a presence flag (1 = present, 0 = null)
        if(isLogout != null){
            parcel.writeInt(1)
            parcel.writeInt(if (isLogout) 1 else 0)
        }
        else{
            parcel.writeInt(0)
        }
        parcel.writeString(updateVersionUrl)
        parcel.writeString(updateAppDesc)
        parcel.writeString(updateVersion)
        // isUpdate is the last value read back, as readInt() != 0.
        parcel.writeInt(if(isUpdate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppClickResponseVo> {
        override fun createFromParcel(parcel: Parcel): AppClickResponseVo {
            return AppClickResponseVo(
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AppClickResponseVo?> {
            return arrayOfNulls(size)
        }
    }
}
