/*
 * Describes a card-style payload of limits, header and footer texts, profile stages and a customer
 * flag, read by Gson and made Parcelable. The private Parcel constructor, called from CREATOR,
 * reads its arguments left to right in declaration order, and writeToParcel writes in that same
 * order. The nullable numbers, the list, each list element and the Boolean each get a 0/1 presence
 * flag in front, while the strings rely on Parcel's own null handling.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FibeCard(
    @field:SerializedName("actionMessage") val actionMessage: String?,
    @field:SerializedName("actionType") val actionType: String?,
    @field:SerializedName("availableLimit") val availableLimit: Double?,
    @field:SerializedName("newLimit") val newLimit:  String?,
    @field:SerializedName("oldLimit") val oldLimit:  String?,
    @field:SerializedName("formattedAvailableLimit") val formattedAvailableLimit: String?,
    @field:SerializedName("fibeCardType") val fibeCardType: String?,
    @field:SerializedName("footerEmotion") val footerEmotion: String?,
    @field:SerializedName("footer") val footer : String?,
    @field:SerializedName("header") val header: String?,
    @field:SerializedName("subHeader") val subHeader: String?,
    @field:SerializedName("profileStages") val profileStages:List<ProfileStage?>?,
    @field:SerializedName("totalLimit") val totalLimit: Double?,
    @field:SerializedName("isPrimePlusCustomer") val isPrimePlus: Boolean?

):Parcelable{
    /**
     * Kotlin evaluates these arguments left to right, so each parcel read lines up with the
     * matching write in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else {
            // This runs only after a nonzero list flag; the count comes next, then one entry for
            // each slot.
            val size=parcel.readInt()
            val list=ArrayList<ProfileStage?>(size)
            for (i in 0..size-1){
                // Each element has its own flag because the list type allows null entries, so null
                // slots come back as null.
                list.add(if(parcel.readInt()==0) null else ProfileStage.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if(parcel.readInt()==0) null else parcel.readDouble(),
        if(parcel.readInt()==0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionMessage)
        parcel.writeString(actionType)
        // availableLimit is a Double?, written as flag 0 for null, or as flag 1 followed by the
        // value.
        if (availableLimit==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(availableLimit)
        }
        parcel.writeString(newLimit)
        parcel.writeString(oldLimit)
        parcel.writeString(formattedAvailableLimit)
        parcel.writeString(fibeCardType)
        parcel.writeString(footerEmotion)
        parcel.writeString(footer)
        parcel.writeString(header)
        parcel.writeString(subHeader)
        if (profileStages==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // For example, [stageA, null] writes 1, 2, 1, then stageA's fields, then 0.
            parcel.writeInt(profileStages.size)
            for (i in profileStages){
                if (i==null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }

        }
        if (totalLimit==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(totalLimit)
        }
        // The Boolean takes two ints: null gives 0, true gives 1 then 1, and false gives 1 then 0.
        // The reader turns the second int back into a Boolean with != 0.
        if (isPrimePlus==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(isPrimePlus) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FibeCard> {
        override fun createFromParcel(parcel: Parcel): FibeCard {
            // Hands off to the private constructor, which holds the read order.
            return FibeCard(parcel)
        }

        override fun newArray(size: Int): Array<FibeCard?> {
            return arrayOfNulls(size)
        }
    }
}
