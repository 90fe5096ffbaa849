/*
 * Parcels the twelve edit flags, each as a nullable Boolean written through writeValue. Because
 * writeValue records nulls, an absent flag stays null instead of becoming false. writeToParcel and
 * Creator walk the fields in the same declared order. A field added to one must be added at the
 * same position in the other, or every later flag lands on the wrong field.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Which answer fields the user may still change (QueAnsList.editable); a missing flag means editable. */
class Editable(
    @SerializedName("firstName") var firstName: Boolean? = null,
    @SerializedName("lastName") var lastName: Boolean? = null,
    @SerializedName("dob") var dob: Boolean? = null,
    @SerializedName("pan") var pan: Boolean? = null,
    @SerializedName("employersName") var employersName: Boolean? = null,
    @SerializedName("addressLine1") var addressLine1: Boolean? = null,
    @SerializedName("addressLine2") var addressLine2: Boolean? = null,
    @SerializedName("landmark") var landmark: Boolean? = null,
    @SerializedName("city") var city: Boolean? = null,
    @SerializedName("pin") var pin: Boolean? = null,
    @SerializedName("salary") var salary: Boolean? = null,
    @SerializedName("selfEmpBusinessRevenue") var selfEmpBusinessRevenue: Boolean? = null
) : Parcelable {
    /**
     * Zero because only boxed Booleans are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each value with its type, and null gets its own tag. readValue can
        // therefore return null or a Boolean for every position.
        parcel.writeValue(firstName)
        parcel.writeValue(lastName)
        parcel.writeValue(dob)
        parcel.writeValue(pan)
        parcel.writeValue(employersName)
        parcel.writeValue(addressLine1)
        parcel.writeValue(addressLine2)
        parcel.writeValue(landmark)
        parcel.writeValue(city)
        parcel.writeValue(pin)
        parcel.writeValue(salary)
        parcel.writeValue(selfEmpBusinessRevenue)
    }

    class Creator : Parcelable.Creator<Editable> {
        /**
         * The twelve reads map to the constructor by position. For example, the tenth readValue
         * fills pin and the last one fills selfEmpBusinessRevenue.
         */
        override fun createFromParcel(parcel: Parcel): Editable = Editable(
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun newArray(size: Int): Array<Editable?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Editable> = Creator()
    }
}
