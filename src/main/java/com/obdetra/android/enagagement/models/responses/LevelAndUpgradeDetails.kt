/*
 * Response model, filled by Gson, that holds header text, an optional level and a list of
 * milestones, and can be passed through an Android Parcel. writeToParcel and the Parcel
 * constructor must stay in step: two header strings, then the level, then a milestone count, then
 * each milestone in its own parcel form. CREATOR gives the framework an entry point that rebuilds
 * an instance from that stream.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LevelAndUpgradeDetails(
    @SerializedName("headerSubtext")
    val headerSubtext: String,
    @SerializedName("headerText")
    val headerText: String,
    @SerializedName("level")
    val level: String?,
    @SerializedName("milestones")
    val milestones: List<Milestone>
) : Parcelable {
    /**
     * Reads values in the same order writeToParcel writes them. The two header reads use !!, so a
     * null string in the parcel throws here, while level may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<Milestone>().apply {
            // The count comes first so the loop knows how many Milestone records follow. For
            // example, 0 yields an empty list and 3 reads three records in a row.
            parcel.readInt().also { size ->
                repeat(size){
                    Milestone.CREATOR.createFromParcel(parcel).also {
                        add(it)
                    }
                }
            }

        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerSubtext)
        parcel.writeString(headerText)
        parcel.writeString(level)
        // Writing the size before the elements is what lets the constructor's repeat(size) stop at
        // the right place in the stream.
        parcel.writeInt(milestones.size)
        milestones.forEach {
            it.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :Parcelable.Creator<LevelAndUpgradeDetails> {
        override fun createFromParcel(parcel: Parcel): LevelAndUpgradeDetails {
            return LevelAndUpgradeDetails(parcel)
        }

        override fun newArray(size: Int): Array<LevelAndUpgradeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
