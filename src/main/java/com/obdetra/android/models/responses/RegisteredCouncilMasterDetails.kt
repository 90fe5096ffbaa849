/*
 * Holds the council entries that Gson reads from the "medicalCouncilNameList" key, and passes them
 * between Android components as a Parcelable. writeToParcel writes a presence flag, then a count,
 * then each CouncilMaster's fields inline. CREATOR reads these back in the same order, so the
 * writer and the reader must change together.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisteredCouncilMasterDetails(
    @SerializedName("medicalCouncilNameList")
    var councilMasterList: ArrayList<CouncilMaster>? = null
):Parcelable{

    override fun writeToParcel(parcel:Parcel,flags:Int){
        // A leading 0 marks a null list, 1 is followed by the size and the items
        if(councilMasterList==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            with(parcel){
                // The count comes before the items so the reader knows how many records to read.
                // For example, a list of three writes 1, then 3, then three CouncilMaster records.
                writeInt(councilMasterList!!.size)
                councilMasterList!!.forEach{
                    it.writeToParcel(this,flags)
                }
            }
        }
    }

    override fun describeContents():Int = 0

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<RegisteredCouncilMasterDetails> =
            object : Parcelable.Creator<RegisteredCouncilMasterDetails>{
                override fun createFromParcel(parcel:Parcel):RegisteredCouncilMasterDetails{
                    return RegisteredCouncilMasterDetails(
                        if(parcel.readInt()== 0){
                            null
                        }else{
                            // An empty list is written as flag 1 and size 0, so it reads back as
                            // an empty list rather than null.
                            val size = parcel.readInt()
                            val councilMasters:ArrayList<CouncilMaster> =arrayListOf()
                            for(i in 0 until size){
                                // CouncilMaster's creator must read exactly the bytes its
                                // writeToParcel wrote, or every later read in the parcel goes out
                                // of step.
                                councilMasters.add(CouncilMaster.CREATOR.createFromParcel(parcel))
                            }
                            councilMasters
                        }
                    )
                }
                override fun newArray(size:Int):Array<RegisteredCouncilMasterDetails?>{
                    return arrayOfNulls(size)
                }
            }
    }
}
