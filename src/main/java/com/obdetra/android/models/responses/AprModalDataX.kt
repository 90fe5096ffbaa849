/*
 * Holds optional modal texts and flag that Gson fills from the annotated keys, and parcels them;
 * writeToParcel and Creator must visit the fields in one order, which puts description before
 * headerMessage.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AprModalDataX(
    @field:SerializedName("ctaMessage")
    val ctaMessage: String?,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("headerMessage")
    val headerMessage: String?,
    @field:SerializedName("isOptional")
    val isOptional: Boolean?,
    @field:SerializedName("type")
    val type: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaMessage)
        parcel.writeString(description)
        parcel.writeString(headerMessage)
        // 0 marks null, otherwise 1 followed by the value
        if (isOptional == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // false is written as 1, 0 and true as 1, 1, so the reader can tell false from null,
            // which is a lone 0.
            parcel.writeInt(if (isOptional) 1 else 0)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AprModalDataX> {
        override fun createFromParcel(parcel: Parcel): AprModalDataX {
            return AprModalDataX(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AprModalDataX?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AprModalDataX> = Creator()
    }
}
