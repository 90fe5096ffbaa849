/*
 * Holds one level's benefits, optional current goals, name, unlock text and unlocked flag decoded
 * from JSON. writeToParcel flattens the nested lists as count-prefixed runs, delegating each
 * element to its own writeToParcel. createFromParcel reads back in exactly the same sequence, so
 * any change to the write order needs the same change here.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Level(
    @SerializedName("benefitHeader")
    val benefitHeader: String,
    @SerializedName("benefits")
    val benefits: ArrayList<Benefit>,
    @SerializedName("currentGoals")
    val currentGoals : ArrayList<CurrentGoal?>?,
    @SerializedName("level")
    val level: String,
    @SerializedName("unlockText")
    val unlockText: String,
    @SerializedName("isUnlocked")
    val isUnlocked: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benefitHeader)
        // The benefits list is non-null, so it gets only a size prefix and no null marker.
        parcel.writeInt(benefits.size)
        benefits.iterator().forEach { it.writeToParcel(parcel,flags) }
        // A 0/1 marker precedes the list and each of its entries to flag null
        if(currentGoals == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(currentGoals.size)
            // Example: goals [g, null] write 1 (list present), 2 (size), 1 then g's fields, and
            // finally 0 for the null entry.
            currentGoals.iterator().forEach { if(it == null) {parcel.writeInt(0)} else {parcel.writeInt(1)
                it.writeToParcel(parcel,flags)} }
        }
        parcel.writeString(level)
        parcel.writeString(unlockText)
        parcel.writeInt(if(isUnlocked) 1 else 0)

    }


    companion object CREATOR : Parcelable.Creator<Level> {
        override fun createFromParcel(parcel: Parcel): Level {
            val benefitHeader = parcel.readString()
            val benefits = arrayListOf<Benefit>()
            // This stays null when the list marker is 0, so a null list and an empty list
            // round-trip as different values.
            var currentGoals: ArrayList<CurrentGoal?>? = null
            repeat(parcel.readInt()){
                benefits.add(Benefit.CREATOR.createFromParcel(parcel))
            }
            val goalsNull = parcel.readInt()
            if(goalsNull!=0) {
                val goalsSize = parcel.readInt()
                // The list is presized to the count just read; the repeat then fills it in order.
                val goals = ArrayList<CurrentGoal?>(goalsSize)
                repeat(goalsSize){
                    goals.add(if(parcel.readInt()==0) null else CurrentGoal.CREATOR.createFromParcel(parcel))
                }
                currentGoals = goals
            }
            // level and unlockText come after the goals block, just as in writeToParcel. Reading
            // them earlier would consume goal data as strings.
            val level = parcel.readString()
            val unlockText = parcel.readString()
            val isUnlocked = parcel.readInt()!=0
            // The !! operators throw a NullPointerException if the parcel held a null in place of
            // a non-null string.
            return Level(benefitHeader!!, benefits, currentGoals, level!!,unlockText!!,isUnlocked)
        }

        override fun newArray(size: Int): Array<Level?> {
            return arrayOfNulls(size)
        }
    }
}
