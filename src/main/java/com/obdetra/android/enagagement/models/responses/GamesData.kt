/*
 * Holds one game's record as Gson decodes it from the JSON keys in its SerializedName annotations,
 * and lets it travel inside an Android Parcel. writeToParcel writes the eleven fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order. A Parcel
 * carries no field names, so both sides must change together: adding or swapping a field on only
 * one side makes every later field read from the wrong position.
 */
package com.obdetra.android.enagagement.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GamesData(
    @SerializedName("gameName")
    val gameName : String,
    @SerializedName("maxScorePossible")
    val maxScorePossible : Int,
    @SerializedName("difficultyLevel")
    val difficultyLevel : String,
    @SerializedName("active")
    val active : Boolean,
    @SerializedName("createDate")
    val createDate : String,
    @SerializedName("updateDate")
    val updateDate : String,
    @SerializedName("accessUrl")
    val accessUrl : String,
    @SerializedName("gameId")
    val gameId : Int,
    @SerializedName("sessionId")
    val sessionId : Long,
    @SerializedName("isEligible")
    val isEligible : Boolean,
    @SerializedName("thumbnail")
    val thumbnail : String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameName)
        parcel.writeInt(maxScorePossible)
        parcel.writeString(difficultyLevel)
        // Booleans go in as ints (true → 1, false → 0), and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        parcel.writeString(accessUrl)
        parcel.writeInt(gameId)
        // sessionId is a Long, so it takes eight bytes; the reader must use readLong here, or
        // gameId's neighbours and every later field shift.
        parcel.writeLong(sessionId)
        parcel.writeInt(if (isEligible) 1 else 0)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GamesData> {
        override fun createFromParcel(parcel: Parcel): GamesData {
            // Each readString()!! throws a NullPointerException if a null string is met. A parcel
            // written by writeToParcel never holds one, because these properties are non-null
            // Kotlin types.
            return GamesData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GamesData?> {
            return arrayOfNulls(size)
        }
    }
}
