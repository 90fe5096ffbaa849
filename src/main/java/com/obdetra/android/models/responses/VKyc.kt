/*
 * Holds seven flags, several minute and hour counts, a schedule date and an optional link, and
 * lets Android pass them between components through a Parcel. writeToParcel and the nested Creator
 * must use the same field order, because a Parcel carries no field names.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class VKyc(
    val is15MinBeforeCall: Boolean,
    val is15MinVideoRemaining: Boolean,
    val is15Remaining: Boolean,
    val is72HoursCompleted: Boolean,
    val isCallReschedule: Boolean,
    val isRequireOKYC: Boolean,
    val isVideoKycRequire: Boolean,
    val offlinceKYCHour: Int,
    val scheduleDate: String,
    val videoCallMin: Int,
    val videoLink: String?,
    val vkycScheduleMin: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as 1 or 0, and the reader treats any nonzero int as true, so the
        // seven flags round-trip in this order.
        parcel.writeInt(if (is15MinBeforeCall) 1 else 0)
        parcel.writeInt(if (is15MinVideoRemaining) 1 else 0)
        parcel.writeInt(if (is15Remaining) 1 else 0)
        parcel.writeInt(if (is72HoursCompleted) 1 else 0)
        parcel.writeInt(if (isCallReschedule) 1 else 0)
        parcel.writeInt(if (isRequireOKYC) 1 else 0)
        parcel.writeInt(if (isVideoKycRequire) 1 else 0)
        parcel.writeInt(offlinceKYCHour)
        parcel.writeString(scheduleDate)
        parcel.writeInt(videoCallMin)
        parcel.writeString(videoLink)
        parcel.writeInt(vkycScheduleMin)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VKyc> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; scheduleDate is forced
         * non-null with !!, so a null string at that position throws.
         */
        override fun createFromParcel(parcel: Parcel): VKyc {
            return VKyc(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VKyc?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VKyc> = Creator()
    }
}
