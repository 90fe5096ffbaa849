package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as ColumnName

data class ActiveOrder(
    @field:ColumnName("courseName")
    val courseName: String?,

    @field:ColumnName("coursePageDesc")
    val coursePageDesc: String?,

    @field:ColumnName("courseSectionDesc")
    val courseSectionDesc: String?,

    @field:ColumnName("customerToken")
    val customerToken: Long?,

    @field:ColumnName("displayName")
    val displayName: String?,

    @field:ColumnName("merchantId")
    val merchantId: Int?,

    @field:ColumnName("merchantLargeImageUrl")
    val merchantLargeImageUrl: String?,

    @field:ColumnName("merchantName")
    val merchantName: String?,

    @field:ColumnName("merchantPlatformLink")
    val merchantPlatformLink: String?,

    @field:ColumnName("merchantSmallImageLink")
    val merchantSmallImageLink: String?,

    @field:ColumnName("orderAmount")
    val orderAmount: String?,

    @field:ColumnName("orderId")
    val orderId: String?,

    @field:ColumnName("orderValueLogId")
    val orderValueLogId: Int?,

    @field:ColumnName("readyForDisburse")
    val readyForDisburse: String?,

    @field:ColumnName("showDeactivateButton")
    val showDeactivateButton: Boolean,

    @field:ColumnName("maxAvailableLimit")
    val maxAvailableLimit: Double?,

    @field:ColumnName("journeyType")
    val journeyType: String,

    @field:ColumnName("tenureMode")
    val tenureMode: String
) : Parcelable {

    /**
     * Fields are written in the exact order createFromParcel reads them. Adding, removing or
     * reordering one here without the same change there shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseName)
        parcel.writeString(coursePageDesc)
        parcel.writeString(courseSectionDesc)
        // Nullable numbers are preceded by a presence flag: 0 means null and no value follows, 1
        // means the value follows, e.g. 1 then 42L for a token of 42.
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
        // Booleans travel as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (showDeactivateButton) 1 else 0)
        if (maxAvailableLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxAvailableLimit)
        }
        // These two are non-null, so a string is always written and the reader's !! holds for
        // parcels written here.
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
