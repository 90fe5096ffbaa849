/*
 * Carries a customer-journey response that Gson fills from the annotated JSON keys and passes it
 * between Android components as a Parcelable. writeToParcel flattens the fields into an unlabelled
 * run of strings and ints, and Creator rebuilds the object by reading that run back, so any added,
 * removed or reordered property must change both methods together.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ApplicationProcessQueAns(
    @field:SerializedName("currentBlock")
    var currentBlock: String? = null,
    @field:SerializedName("detailsType")
    var detailsType: String? = null,
    @field:SerializedName("softRejectionFlag")
    val softRejectionFlag: Boolean? = null,
    @field:SerializedName("isEpfoJourneyApplicable")
    val isEpfoJourneyApplicable: Boolean? = null,
    @field:SerializedName("mobileNumber")
    var mobileNumber: String? = null,
    @field:SerializedName("custJourneyQue")
    val queAnsList: ArrayList<QueAnsList>? = null,
    @field:SerializedName("actionUrl")
    var actionUrl: String? = null,
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("hardReload")
    var hardReload: Boolean = false,
    @field:SerializedName("isVoiceBotEnabled")
    var isVoiceBotEnabled: Boolean? = null
) : Parcelable {

    // Nullable values are written as a 0 (null) or 1 (present) flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentBlock)
        parcel.writeString(detailsType)
        if (softRejectionFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (softRejectionFlag) 1 else 0)
        }
        if (isEpfoJourneyApplicable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEpfoJourneyApplicable) 1 else 0)
        }
        parcel.writeString(mobileNumber)
        // A null list writes only the 0 flag; otherwise it writes 1, the size, then each element's
        // record, so two items give 1, 2 and two records, and an empty list gives 1, 0 and reads
        // back as an empty list, not null.
        if (queAnsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(queAnsList.size)
            for (item in queAnsList) {
                // Each element writes itself inline, so its record must be exactly what
                // QueAnsList.CREATOR consumes or every later field is misread.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(actionUrl)
        parcel.writeString(title)
        // hardReload is non-null, so it takes one int with no presence flag.
        parcel.writeInt(if (hardReload) 1 else 0)
        // Copied to a local because a var property cannot be smart-cast to a non-null Boolean
        // after the null check.
        val voiceBotEnabled = isVoiceBotEnabled
        if (voiceBotEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (voiceBotEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ApplicationProcessQueAns> {
        override fun createFromParcel(parcel: Parcel): ApplicationProcessQueAns {
            return ApplicationProcessQueAns(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<QueAnsList>(size)
                        for (index in 0 until size) {
                            list.add(QueAnsList.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<ApplicationProcessQueAns?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationProcessQueAns> = Creator()
    }
}
