/*
 * Describes a configuration with an action name, a module name, survey option strings and a list
 * of journey details, each nullable and mapped from JSON by Gson. writeToParcel and the Parcel
 * constructor share one field order: action name, journey list, module name, then options. Each
 * journey detail is nested inline in NpsJourneyDetail's own parcel format, so changes there shift
 * everything after the list.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NpsConfigurationDetail(@SerializedName("npsActionName") val npsActionName:String?,@SerializedName("npsJourneyDetailList") val npsJourneyDetailList:List<NpsJourneyDetail
?>?,@SerializedName("npsModuleName") val npsModuleName:String?,@SerializedName("surveyOptionsList") val surveyOptionsList:List<String>?):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size is read only after a presence flag of 1. For example, a list of [null,
            // detail] is laid out as 1, 2, 0, 1, followed by that detail's fields.
            val size = parcel.readInt()
            val list = ArrayList<NpsJourneyDetail?>(size)
            for (index in 0 until size) {
                list.add(if (parcel.readInt() == 0) null else NpsJourneyDetail.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(npsActionName)
        // List presence flag, then size, then a presence flag before each element
        if (npsJourneyDetailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(npsJourneyDetailList.size)
            for (detail in npsJourneyDetailList) {
                if (detail == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    detail.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(npsModuleName)
        parcel.writeStringList(surveyOptionsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NpsConfigurationDetail> {
        override fun createFromParcel(parcel: Parcel): NpsConfigurationDetail {
            return NpsConfigurationDetail(parcel)
        }

        override fun newArray(size: Int): Array<NpsConfigurationDetail?> {
            return arrayOfNulls(size)
        }
    }
}
