/*
 * Defines sixteen yes-or-no flags, one per credit card answer field, read from JSON through Gson
 * names and carried between Android components as a Parcelable. writeToParcel stores each flag as
 * one int, and the nested Creator reads them back by position in the same order, so the two lists
 * must always match the constructor order. The companion CREATOR field is how Android finds that
 * Creator.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to true, so an instance built with no arguments has every flag set. Each JSON
 * key comes from the flag's SerializedName annotation and need not match the property name; for
 * example, employersName maps to "EmployersName".
 */
class CcAnswersEditable(
        @SerializedName("motherName")
        var motherName: Boolean = true,

        @SerializedName("fatherName")
        var fatherName: Boolean = true,

        @SerializedName("EmployersName")
        var employersName: Boolean = true,

        @SerializedName("addressLine1")
        var addressLine1: Boolean = true,

        @SerializedName("addressLine2")
        var addressLine2: Boolean = true,

        @SerializedName("landmark")
        var landmark: Boolean = true,

        @SerializedName("city")
        var city: Boolean = true,

        @SerializedName("state")
        var state: Boolean = true,

        @SerializedName("pin")
        var pin: Boolean = true,

        @SerializedName("annaulIncome")
        var annaulIncome: Boolean = true,

        @SerializedName("employerSector")
        var employerSector: Boolean = true,

        @SerializedName("empType")
        var empType: Boolean = true,

        @SerializedName("industryType")
        var industryType: Boolean = true,

        @SerializedName("displayName")
        var displayName: Boolean = true,

        @SerializedName("selectedIndex")
        var selectedIndex: Boolean = true,

        @SerializedName("residentialType")
        var residentialType: Boolean = true

) : Parcelable {

    /**
     * Returns 0 because the parcel holds only plain ints and no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes 1 for true and 0 for false. For example, if only city is false, the seventh int is 0
     * and the other fifteen are 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (motherName) 1 else 0))
        writeInt((if (fatherName) 1 else 0))
        writeInt((if (employersName) 1 else 0))
        writeInt((if (addressLine1) 1 else 0))
        writeInt((if (addressLine2) 1 else 0))
        writeInt((if (landmark) 1 else 0))
        writeInt((if (city) 1 else 0))
        writeInt((if (state) 1 else 0))
        writeInt((if (pin) 1 else 0))
        writeInt((if (annaulIncome) 1 else 0))
        writeInt((if (employerSector) 1 else 0))
        writeInt((if (empType) 1 else 0))
        writeInt((if (industryType) 1 else 0))
        writeInt((if (displayName) 1 else 0))
        writeInt((if (selectedIndex) 1 else 0))
        writeInt((if (residentialType) 1 else 0))
    }

    class Creator : Parcelable.Creator<CcAnswersEditable> {
        /**
         * Any nonzero int reads back as true, and each read fills the next constructor parameter
         * in order, so adding or reordering a flag means changing this list and writeToParcel
         * together.
         */
        override fun createFromParcel(source: Parcel): CcAnswersEditable = CcAnswersEditable(
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CcAnswersEditable?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CcAnswersEditable> = Creator()
    }
}
