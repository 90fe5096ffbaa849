/*
 * Gson-mapped milestone, holding display text, status flags, points, a sequence number and a list
 * of sub-stage entries, that can cross an Android Parcel. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so adding,
 * removing or reordering a field means changing both in step. Booleans travel as ints, and the
 * sub-stage list is written as a count followed by each entry's own parcel form. CREATOR is the
 * entry point the framework uses to rebuild instances.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Milestone(
    @SerializedName("cta")
    val cta: String,
    @SerializedName("isCompleted")
    val isCompleted: Boolean,
    @SerializedName("isStageCompleted")
    val isStageCompleted: Boolean,
    @SerializedName("fibeCardType")
    val fibeCardType: String?,
    @SerializedName("isCurrent")
    val isCurrent: Boolean,
    @SerializedName("levelDisplaySubtext")
    val levelDisplaySubtext: String,
    @SerializedName("actionType")
    val actionType: String,
    @SerializedName("levelDisplayText")
    val levelDisplayText: String,
    @SerializedName("levelName")
    val levelName: String,
    @SerializedName("milestoneType")
    val milestoneType: String,
    @SerializedName("points")
    val points: String,
    @SerializedName("sequenceNo")
    val sequenceNo: Int,
    @SerializedName("subStageInfo")
    val subStageInfo: ArrayList<SubStageInfo>
) : Parcelable {
    /**
     * Every string except fibeCardType goes through !!, so a null written for any of those fields
     * makes reading throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        ArrayList<SubStageInfo>().apply {
            // Reads the count that writeToParcel stores first, then rebuilds that many
            // SubStageInfo entries with its CREATOR.
            parcel.readInt().also { size ->
                repeat(size){
                    SubStageInfo.CREATOR.createFromParcel(parcel).also {
                        add(it)
                    }
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cta)
        // Written as 1 or 0 because the constructor reads these flags with readInt.
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeInt(if (isStageCompleted) 1 else 0)
        parcel.writeString(fibeCardType)
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeString(levelDisplaySubtext)
        parcel.writeString(actionType)
        parcel.writeString(levelDisplayText)
        parcel.writeString(levelName)
        parcel.writeString(milestoneType)
        parcel.writeString(points)
        parcel.writeInt(sequenceNo)
        // The size must come right before the entries so that the constructor's repeat(size)
        // consumes exactly these records and no more.
        parcel.writeInt(subStageInfo.size)
        subStageInfo.forEach {
            it.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Milestone> {
        override fun createFromParcel(parcel: Parcel): Milestone {
            return Milestone(parcel)
        }

        override fun newArray(size: Int): Array<Milestone?> {
            return arrayOfNulls(size)
        }
    }
}
