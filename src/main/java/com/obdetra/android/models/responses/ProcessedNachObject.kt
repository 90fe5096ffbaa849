/*
 * Holds account number, IFSC code, bank name, NACH amount and name for a processed NACH record,
 * read by Gson from matching JSON keys and passed between components as a Parcelable. Fields are
 * written and read in declaration order, and the nullable Double is preceded by a presence int so
 * that null can be restored.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProcessedNachObject(
    @SerializedName("bankAccountNo") val bankAccountNo:String?,
    @SerializedName("bankIfscCode") val bankIfscCode:String?,
    @SerializedName("bankName") val bankName:String?,
    @SerializedName("nachAmount") val nachAmount:Double?,
    @SerializedName("name") val name:String?
                         ):Parcelable{
    /**
     * The int before the amount decides whether readDouble runs; without it name would be read
     * from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankAccountNo)
        parcel.writeString(bankIfscCode)
        parcel.writeString(bankName)
        // Null writes only 0; an amount of 2500.0 writes the int 1 and then the double 2500.0,
        // which the constructor reads back after seeing 1.
        if(nachAmount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(nachAmount)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessedNachObject> {
        override fun createFromParcel(parcel: Parcel): ProcessedNachObject {
            return ProcessedNachObject(parcel)
        }

        override fun newArray(size: Int): Array<ProcessedNachObject?> {
            return arrayOfNulls(size)
        }
    }
}
