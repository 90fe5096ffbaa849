/*
 * Describes one repayment option as four strings that default to empty. They are parcelled in the
 * order title, subTitle, type, token.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class RepaymentModes(
    var title:String = "",
    var subTitle:String = "",
    var type:String = "",
    var token:String = ""
):Parcelable{

    override fun writeToParcel(parcel:Parcel,flags:Int){
        with(parcel){
            writeString(title)
            writeString(subTitle)
            writeString(type)
            writeString(token)
        }
    }

    override fun describeContents():Int = 0

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<RepaymentModes> = object:Parcelable.Creator<RepaymentModes>{
            override fun createFromParcel(parcel:Parcel):RepaymentModes{
                // Reads are positional and must follow the write order. The !! holds because the
                // non-null properties are always written as strings, so readString returns
                // non-null here.
                return RepaymentModes(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size:Int):Array<RepaymentModes?>{
                return arrayOfNulls(size)
            }
        }
    }
}
