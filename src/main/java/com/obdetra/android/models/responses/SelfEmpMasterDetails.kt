/*
 * Holds two optional lists, regTypeList and businessTypeList, filled by Gson from JSON. Each list
 * is parcelled as a presence flag, followed, when present, by a count and its entries. Both sides
 * handle regTypeList before businessTypeList, so changing the order on one side alone would
 * misalign every later read.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SelfEmpMasterDetails(@field:SerializedName("regTypeList")
                                var regTypeList: ArrayList<RegTypeList>? = null,
                                @field:SerializedName("businessTypeList")
                                var businessTypeList: ArrayList<BusinessTypeList>? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The layout is 0 for null, or 1, then the size, then the entries. An empty list gives 1
        // then 0, so after unparcelling an empty list stays distinct from null.
        if (regTypeList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The !! is needed because the property is a var, so the compiler cannot smart-cast it
            // after the null check.
            writeInt(regTypeList!!.size)

            for (data in regTypeList!!) {
                data.writeToParcel(dest, flags)
            }
        }
        if (businessTypeList == null) {
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(businessTypeList!!.size)

            for (data in businessTypeList!!) {
                data.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelfEmpMasterDetails> = object : Parcelable.Creator<SelfEmpMasterDetails> {
            override fun createFromParcel(source: Parcel): SelfEmpMasterDetails {
                var regTypeList: ArrayList<RegTypeList>? = null
                // A nonzero flag means a list was written, so its size is read next and that many
                // entries follow.
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    regTypeList = ArrayList(size)
                    for (index in 0 until size) {
                        regTypeList.add(RegTypeList.CREATOR.createFromParcel(source))
                    }
                }
                var businessTypeList: ArrayList<BusinessTypeList>? = null
                // This flag is read only after the whole first list has been consumed, matching
                // the write order.
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    businessTypeList = ArrayList(size)
                    for (index in 0 until size) {
                        businessTypeList.add(BusinessTypeList.CREATOR.createFromParcel(source))
                    }
                }
                return SelfEmpMasterDetails(regTypeList, businessTypeList)
            }

            override fun newArray(size: Int): Array<SelfEmpMasterDetails?> = arrayOfNulls(size)
        }
    }
}
