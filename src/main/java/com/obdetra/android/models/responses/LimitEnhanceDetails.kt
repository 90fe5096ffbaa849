/*
 * Holds limit-enhancement data from Gson: a document flag, a product list, a type and the current
 * salary. It flattens this data into a Parcel. Each nullable value except type has an int marker
 * before it, 0 for null and 1 for present. The Parcel constructor reads the values back in exactly
 * the order they were written.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitEnhanceDetails(
    @SerializedName("docFlag")
    val docFlag: Boolean?,
    @SerializedName("limtProducts")
    val limtProducts: List<LimtProduct?>?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("currentSalary")
    val currentSalary: Double?
) :Parcelable{
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0 ) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0 ) null else {
            val size = parcel.readInt()
            ArrayList<LimtProduct?>(size).apply {
                repeat(size){
                    // Each element has its own marker, so a list holding a product and a null is
                    // written as 1, 2, 1, the product, 0.
                    add(if(parcel.readInt() == 0) null else LimtProduct.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(docFlag == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if(docFlag) 1 else 0)
        }
        if(limtProducts == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(limtProducts.size)
            for(it in limtProducts) {
                if (it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(type)
        if(currentSalary == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(currentSalary)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitEnhanceDetails> {
        override fun createFromParcel(parcel: Parcel): LimitEnhanceDetails {
            return LimitEnhanceDetails(parcel)
        }

        override fun newArray(size: Int): Array<LimitEnhanceDetails?> {
            return arrayOfNulls(size)
        }
    }
}
