/*
 * Describes one instalment row: due date, EMI amount, status, a partial-payment flag, and the paid
 * and due amounts. It has no SerializedName annotations, so Gson matches JSON keys to the property
 * names as they stand. Fields are parcelled in declared order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class RepaySchedule(
    val dueDate: String,
    val emiAmount: Double,
    val emiStatus: String,
    val isPartiallyPaid: Boolean,
    val paidAmount:Double,
    val dueAmount:Double
    ):Parcelable{

    override fun writeToParcel(parcel:Parcel,flags:Int){
        with(parcel){
            writeString(dueDate)
            writeDouble(emiAmount)
            writeString(emiStatus)
            // Parcel is written with no boolean, so it stores 1 or 0, and the reader treats any
            // non-zero value as true.
            writeInt(if(isPartiallyPaid) 1 else 0)
            writeDouble(paidAmount)
            writeDouble(dueAmount)
        }
    }

    override fun describeContents():Int = 0

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<RepaySchedule> = object:Parcelable.Creator<RepaySchedule>{
            override fun createFromParcel(parcel:Parcel):RepaySchedule{
                // The !! holds because dueDate and emiStatus are non-null properties, so a string
                // is always written for them.
                return RepaySchedule(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }
            override fun newArray(size:Int):Array<RepaySchedule?>{
                return arrayOfNulls(size)
            }
        }
    }
}
