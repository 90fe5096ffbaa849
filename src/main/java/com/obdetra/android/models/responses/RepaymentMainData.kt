/*
 * Wraps a single RepaymentData and parcels it by delegation, adding no marker of its own, so the
 * parcel holds only RepaymentData's bytes.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

data class RepaymentMainData(
    val repayMentData:RepaymentData
): Parcelable{

    override fun writeToParcel(parcel:Parcel,flags:Int){
        with(parcel){
            repayMentData.writeToParcel(this,flags)
        }
    }

    override fun describeContents():Int = 0

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<RepaymentMainData> = object: Parcelable.Creator<RepaymentMainData>{
            override fun createFromParcel(parcel:Parcel):RepaymentMainData{
                // The value is read straight through RepaymentData.CREATOR because the writer
                // called writeToParcel directly rather than writeParcelable, so no class name is
                // stored.
                return RepaymentMainData(
                    RepaymentData.CREATOR.createFromParcel(parcel)
                )
            }
            override fun newArray(size:Int):Array<RepaymentMainData?>{
                return arrayOfNulls(size)
            }
        }
    }
}
