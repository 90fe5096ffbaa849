/*
 * Holds order details that Gson fills from JSON by the serialized names, and carries them between
 * Android components as a Parcelable. The parcel constructor reads values in exactly the order
 * that writeToParcel writes them. Strings are written directly, while the nullable number,
 * boolean, nested object and list fields each get the 1/0 flag first. PaymentPopup,
 * OrderTenureData and ConsentLetterDetails are read and written by their own CREATOR and
 * writeToParcel, so their layouts have to stay in step with this one.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetOrderDetailsBody(
    @field:SerializedName("customerRefNum")
    val customerRefNum: String?,
    @field:SerializedName("customerToken")
    val customerToken: Long?,
    @field:SerializedName("displayName")
    val displayName: String?,
    @field:SerializedName("getUserLocation")
    val getUserLocation: String?,
    @field:SerializedName("merchantId")
    val merchantId: Int?,
    @field:SerializedName("merchantName")
    val merchantName: String?,
    @field:SerializedName("merchantSmallImage")
    val merchantSmallImage: String?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("orderAmount")
    val orderAmount: String?,
    @field:SerializedName("orderId")
    val orderId: String?,
    @field:SerializedName("paymentPopup")
    val paymentPopup: PaymentPopup?,
    @field:SerializedName("readyForDisburse")
    val readyForDisburse: String?,
    @field:SerializedName("tenureData")
    val tenureData: List<OrderTenureData>?,
    @field:SerializedName("validFlag")
    val validFlag: Boolean?,
    @field:SerializedName("consentLetterDetails")
    val consentLetterDetails: ConsentLetterDetails?,
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { PaymentPopup.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run {
            // The list is laid out as the flag, then its size, then each item; two tenure entries
            // become 1, 2, item0, item1, and a null list is a single 0 with no size.
            val size = parcel.readInt()
            // Items are read back in the order they were written, so the list order survives the
            // round trip.
            ArrayList<OrderTenureData>(size).apply { for (i in 0 until size) add(OrderTenureData.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.run { ConsentLetterDetails.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Returning 0 means the object declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the parcel constructor value for value. Adding, moving or re-flagging
     * a field on only one side shifts every later read and corrupts the rebuilt object.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null itself, so string fields need no separate presence flag.
        out.writeString(customerRefNum)
        // The let block ends in a Unit call and so yields non-null, which means the elvis branch
        // writes 0 only when the field is null.
        customerToken?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        out.writeString(displayName)
        out.writeString(getUserLocation)
        merchantId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(merchantName)
        out.writeString(merchantSmallImage)
        out.writeString(message)
        out.writeString(orderAmount)
        out.writeString(orderId)
        paymentPopup?.let {
            out.writeInt(1)
            // The flags are passed on so that the nested object is written under the same
            // conditions as this one.
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(readyForDisburse)
        tenureData?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        validFlag?.let {
            out.writeInt(1)
            // The boolean is stored as 1 or 0 after its flag, so null, false and true take one
            // int, two ints and two ints.
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        consentLetterDetails?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    /**
     * Android looks up CREATOR to rebuild instances, and newArray returns null slots that the
     * caller fills in.
     */
    companion object CREATOR : Parcelable.Creator<GetOrderDetailsBody> {
        override fun createFromParcel(parcel: Parcel): GetOrderDetailsBody {
            return GetOrderDetailsBody(parcel)
        }

        override fun newArray(size: Int): Array<GetOrderDetailsBody?> {
            return arrayOfNulls(size)
        }
    }
}
