/*
 * Represents one order received as JSON through Gson and lets it travel between Android components
 * as a Parcelable. writeToParcel flattens the fields into a Parcel in one fixed sequence.
 * Creator.createFromParcel rebuilds the object by reading that same sequence back, so the two
 * lists must stay aligned field for field. Nullable numbers carry a leading int flag, while
 * strings rely on Parcel's own null handling. The companion CREATOR field is how the framework
 * reaches Creator.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActiveOrder(
    @field:SerializedName("courseName")
    val courseName: String?,

    @field:SerializedName("coursePageDesc")
    val coursePageDesc: String?,

    @field:SerializedName("courseSectionDesc")
    val courseSectionDesc: String?,

    @field:SerializedName("customerToken")
    val customerToken: Long?,

    @field:SerializedName("displayName")
    val displayName: String?,

    @field:SerializedName("merchantId")
    val merchantId: Int?,

    @field:SerializedName("merchantLargeImageUrl")
    val merchantLargeImageUrl: String?,

    @field:SerializedName("merchantName")
    val merchantName: String?,

    @field:SerializedName("merchantPlatformLink")
    val merchantPlatformLink: String?,

    @field:SerializedName("merchantSmallImageLink")
    val merchantSmallImageLink: String?,

    @field:SerializedName("orderAmount")
    val orderAmount: String?,

    @field:SerializedName("orderId")
    val orderId: String?,

    @field:SerializedName("orderValueLogId")
    val orderValueLogId: Int?,

    @field:SerializedName("readyForDisburse")
    val readyForDisburse: String?,

    @field:SerializedName("showDeactivateButton")
    val showDeactivateButton: Boolean,

    @field:SerializedName("maxAvailableLimit")
    val maxAvailableLimit: Double?,

    @field:SerializedName("journeyType")
    val journeyType: String,

    @field:SerializedName("tenureMode")
    val tenureMode: String
) : Parcelable {

    /**
     * A Parcel stores no names or types, so adding, removing or reordering a write here needs the
     * same change in createFromParcel, or every later value is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseName)
        parcel.writeString(coursePageDesc)
        parcel.writeString(courseSectionDesc)
        // Nullable numbers are written as a flag, then a value: customerToken = 42 writes 1 and
        // then 42L, while null writes only 0, which makes the reader skip readLong and pass null.
        if (customerToken == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(customerToken)
        }
        parcel.writeString(displayName)
        if (merchantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(merchantId)
        }
        parcel.writeString(merchantLargeImageUrl)
        parcel.writeString(merchantName)
        parcel.writeString(merchantPlatformLink)
        parcel.writeString(merchantSmallImageLink)
        parcel.writeString(orderAmount)
        parcel.writeString(orderId)
        if (orderValueLogId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderValueLogId)
        }
        parcel.writeString(readyForDisburse)
        // The reader turns any nonzero int back into true and 0 into false.
        parcel.writeInt(if (showDeactivateButton) 1 else 0)
        if (maxAvailableLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxAvailableLimit)
        }
        // createFromParcel reads these two strings with !!, so a null written here would throw
        // when the object is rebuilt.
        parcel.writeString(journeyType)
        parcel.writeString(tenureMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ActiveOrder> {
        override fun createFromParcel(parcel: Parcel): ActiveOrder {
            return ActiveOrder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActiveOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveOrder> = Creator()
    }
}
