package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * Which answer fields of a question the user may still change (QueAnsList.editable). A null flag
 * leaves the field editable.
 */
class Editable : Parcelable {
    var firstName: Boolean? = null
    var lastName: Boolean? = null
    var dob: Boolean? = null
    var pan: Boolean? = null
    var employersName: Boolean? = null
    var salary: Boolean? = null
    var addressLine1: Boolean? = null
    var addressLine2: Boolean? = null
    var landmark: Boolean? = null
    var city: Boolean? = null
    var pin: Boolean? = null
    var selfEmpBusinessRevenue: Boolean? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(firstName)
        parcel.writeValue(lastName)
        parcel.writeValue(dob)
        parcel.writeValue(pan)
        parcel.writeValue(employersName)
        parcel.writeValue(salary)
        parcel.writeValue(addressLine1)
        parcel.writeValue(addressLine2)
        parcel.writeValue(landmark)
        parcel.writeValue(city)
        parcel.writeValue(pin)
        parcel.writeValue(selfEmpBusinessRevenue)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Editable> = object : Parcelable.Creator<Editable> {
            override fun createFromParcel(parcel: Parcel): Editable = Editable().apply {
                firstName = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                lastName = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                dob = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                pan = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                employersName = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                salary = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                addressLine1 = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                addressLine2 = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                landmark = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                city = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                pin = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                selfEmpBusinessRevenue = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            }

            override fun newArray(size: Int): Array<Editable?> = arrayOfNulls(size)
        }
    }
}
