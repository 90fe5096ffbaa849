/*
 * Carries a status code, a message and a description with an optional typed body, and can be sent
 * through an Android Parcel.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class BaseResponseNew<out T>(
    val statusCode: Int,
    val statusMsg: String? = "",
    val statusDes: String? = ""
) : Parcelable {

    var body: @UnsafeVariance T? = null
        private set

    /**
     * Only the three constructor fields are written. body has a private setter and is not among
     * them, so an instance rebuilt by createFromParcel has a null body.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(statusCode)
        out.writeString(statusMsg)
        out.writeString(statusDes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseResponseNew<*>> {
        override fun createFromParcel(parcel: Parcel): BaseResponseNew<*> {
            return BaseResponseNew<Any?>(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseResponseNew<*>?> {
            return arrayOfNulls(size)
        }
    }
}
