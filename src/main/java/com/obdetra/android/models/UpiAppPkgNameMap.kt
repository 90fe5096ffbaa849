/*
 * Maps an app name to an optional package name and makes the pair Parcelable. writeToParcel writes
 * the name and then the package, and the Parcel constructor reads them back in that same order.
 */
package com.obdetra.android.models

import android.os.Parcel
import android.os.Parcelable

data class UpiAppPkgNameMap(

    val appName: String, val packageName: String? = null
) : Parcelable {
    /**
     * A null app name throws on read; a null package name is allowed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(packageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpiAppPkgNameMap> {
        override fun createFromParcel(parcel: Parcel): UpiAppPkgNameMap {
            return UpiAppPkgNameMap(parcel)
        }

        override fun newArray(size: Int): Array<UpiAppPkgNameMap?> {
            return arrayOfNulls(size)
        }
    }

}
