/*
 * Holds one set of credit card application answers (parents' names, employer, address, income,
 * employment details and work experience) that Gson can fill from JSON and that Android can pass
 * between components as a Parcelable. writeToParcel writes every property in a fixed order, and
 * Creator.createFromParcel reads them back in that same order straight into the constructor.
 * Nullable Int and Boolean values go through the parcel as a presence flag followed by the value.
 * Adding, removing or reordering a property means changing the writer, the reader and the
 * constructor order together, or later values are read from the wrong slots.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.obdetra.android.models.responses.AddressType
import com.google.gson.annotations.SerializedName

data class CcAnswers(
    @field:SerializedName("motherFirstName")
    var motherFirstName:String?=null,
    @field:SerializedName("fatherFirstName")
    var fatherFirstName:String?=null,
    @field:SerializedName("motherLastName")
    var motherLastName:String?=null,
    @field:SerializedName("fatherLastName")
    var fatherLastName:String?=null,
    @field:SerializedName("EmployersName")
    var employersName:String?=null,
    @field:SerializedName("addressSource")
    var addressSource:String?=null,
    @field:SerializedName("addressLine1")
    var addressLine1:String?=null,
    @field:SerializedName("addressLine2")
    var addressLine2:String?=null,
    @field:SerializedName("addressLine3")
    var addressLine3:String?=null,
    @field:SerializedName("landmark")
    var landmark:String?=null,
    @field:SerializedName("city")
    var city:String?=null,
    @field:SerializedName("state")
    var state:String?=null,
    @field:SerializedName("pin")
    var pin:Int?=null,
    @field:SerializedName("annaulIncome")
    var annaulIncome:Int?=null,
    @field:SerializedName("employerSector")
    var employerSector:String?=null,
    @field:SerializedName("title")
    var title:String?=null,
    @field:SerializedName("empType")
    var empType:String?=null,
    @field:SerializedName("industryType")
    var industryType:String?=null,
    @field:SerializedName("displayName")
    var displayName:String?=null,
    @field:SerializedName("selectedIndex")
    var selectedIndex:Int?=null,
    @field:SerializedName("residenceType")
    var residenceType:String?=null,
    @field:SerializedName("isSelected")
    var isSelected:Boolean?=null,
    var googlePlace:String?=null,
    var addressType: AddressType = AddressType.SEARCH,
    var totalWorkExpYrs:Int?=null,
    var totalWorkExpMonths:Int?=null,
    var currentWorkExpYrs:Int?=null,
    var currentWorkExpMonths:Int?=null,
    var maxYrsExpLimit:Int?=null
): Parcelable {

    // Strings are written directly because Parcel.writeString accepts null. Each nullable Int gets
    // a leading flag so that createFromParcel can tell null apart from a real zero.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(motherFirstName)
        parcel.writeString(fatherFirstName)
        parcel.writeString(motherLastName)
        parcel.writeString(fatherLastName)
        parcel.writeString(employersName)
        parcel.writeString(addressSource)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
        parcel.writeString(landmark)
        parcel.writeString(city)
        parcel.writeString(state)
        // For example, a null pin writes the single int 0, while pin = 560001 writes the ints 1
        // and then 560001.
        if (pin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pin!!)
        }
        if (annaulIncome == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(annaulIncome!!)
        }
        parcel.writeString(employerSector)
        parcel.writeString(title)
        parcel.writeString(empType)
        parcel.writeString(industryType)
        parcel.writeString(displayName)
        if (selectedIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedIndex!!)
        }
        parcel.writeString(residenceType)
        // A Boolean takes two ints when present: true writes 1,1 and false writes 1,0. A null
        // writes only 0, and the reader then yields null.
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected!!) 1 else 0)
        }
        parcel.writeString(googlePlace)
        // The enum travels as its constant name, and the reader rebuilds it with valueOf, which
        // throws IllegalArgumentException if that name is not a constant of AddressType.
        parcel.writeString(addressType.name)

        // The four work experience fields and maxYrsExpLimit come after addressType in both writer
        // and reader, each using the same flag scheme.
        if (totalWorkExpYrs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalWorkExpYrs!!)
        }

        if (totalWorkExpMonths == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalWorkExpMonths!!)
        }

        if (currentWorkExpYrs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentWorkExpYrs!!)
        }

        if (currentWorkExpMonths == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentWorkExpMonths!!)
        }

        if (maxYrsExpLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxYrsExpLimit!!)
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a CcAnswers by passing the parcel reads as positional constructor arguments, so
    // each read must line up with both the constructor parameter order and the writeToParcel
    // order.
    class Creator : Parcelable.Creator<CcAnswers> {
        // Nullable values are preceded by a presence flag (0 = null), matching writeToParcel
        override fun createFromParcel(parcel: Parcel): CcAnswers {
            // Kotlin evaluates the arguments from left to right, which is what keeps these reads
            // in the same sequence as the writes. The addressType read uses !! because the writer
            // always writes a non-null name there.
            return CcAnswers(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                AddressType.valueOf(parcel.readString()!!),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        /**
         * Creates an array of the requested size with every slot null, as the Parcelable.Creator
         * contract asks for typed arrays.
         */
        override fun newArray(size: Int): Array<CcAnswers?> {
            return arrayOfNulls(size)
        }
    }

    // Android finds a Parcelable's creator through a static field named CREATOR.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcAnswers> = Creator()
    }


}
