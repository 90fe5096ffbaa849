package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * The answer given to one application question (QueAnsList.answers, "answer" in the JSON). Each
 * question fills only the fields it asks for; the rest stay null.
 */
class Answers : Parcelable {
    var firstName: String? = null
    var lastName: String? = null
    var dob: String? = null
    var pan: String? = null
    var maritalStatus: String? = null
    var residentialType: String? = null
    var empType: String? = null
    var employersName: String? = null
    var salary: Int? = null
    var incomeConsent: Boolean? = null
    var addressType: AddressType? = null
    var addressLine1: String? = null
    var addressLine2: String? = null
    var landmark: String? = null
    var city: String? = null
    var state: String? = null
    var pin: Int? = null
    var googlePlace: String? = null
    var googleSearch: Boolean? = null
    var otherType: String? = null
    var selfEmpRegType: Int? = null
    var selfEmpRegTypeLabel: String? = null
    var selfEmpBusinessType: Int? = null
    var selfEmpOwnershipType: String? = null
    var selfEmpGstNumber: String? = null
    var selfEmpCompanyPan: String? = null
    var selfEmpBusinessYear: String? = null
    var selfEmpBusinessRevenue: String? = null
    var medicalCouncilName: String? = null
    var doctorRegNum: String? = null
    var doctorRegYear: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(dob)
        parcel.writeString(pan)
        parcel.writeString(maritalStatus)
        parcel.writeString(residentialType)
        parcel.writeString(empType)
        parcel.writeString(employersName)
        parcel.writeValue(salary)
        parcel.writeValue(incomeConsent)
        parcel.writeString(addressType?.name)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(landmark)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeValue(pin)
        parcel.writeString(googlePlace)
        parcel.writeValue(googleSearch)
        parcel.writeString(otherType)
        parcel.writeValue(selfEmpRegType)
        parcel.writeString(selfEmpRegTypeLabel)
        parcel.writeValue(selfEmpBusinessType)
        parcel.writeString(selfEmpOwnershipType)
        parcel.writeString(selfEmpGstNumber)
        parcel.writeString(selfEmpCompanyPan)
        parcel.writeString(selfEmpBusinessYear)
        parcel.writeString(selfEmpBusinessRevenue)
        parcel.writeString(medicalCouncilName)
        parcel.writeString(doctorRegNum)
        parcel.writeString(doctorRegYear)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Answers> = object : Parcelable.Creator<Answers> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel): Answers = Answers().apply {
                firstName = parcel.readString()
                lastName = parcel.readString()
                dob = parcel.readString()
                pan = parcel.readString()
                maritalStatus = parcel.readString()
                residentialType = parcel.readString()
                empType = parcel.readString()
                employersName = parcel.readString()
                salary = parcel.readValue(Int::class.java.classLoader) as Int?
                incomeConsent = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                addressType = parcel.readString()?.let { AddressType.valueOf(it) }
                addressLine1 = parcel.readString()
                addressLine2 = parcel.readString()
                landmark = parcel.readString()
                city = parcel.readString()
                state = parcel.readString()
                pin = parcel.readValue(Int::class.java.classLoader) as Int?
                googlePlace = parcel.readString()
                googleSearch = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                otherType = parcel.readString()
                selfEmpRegType = parcel.readValue(Int::class.java.classLoader) as Int?
                selfEmpRegTypeLabel = parcel.readString()
                selfEmpBusinessType = parcel.readValue(Int::class.java.classLoader) as Int?
                selfEmpOwnershipType = parcel.readString()
                selfEmpGstNumber = parcel.readString()
                selfEmpCompanyPan = parcel.readString()
                selfEmpBusinessYear = parcel.readString()
                selfEmpBusinessRevenue = parcel.readString()
                medicalCouncilName = parcel.readString()
                doctorRegNum = parcel.readString()
                doctorRegYear = parcel.readString()
            }

            override fun newArray(size: Int): Array<Answers?> = arrayOfNulls(size)
        }
    }
}
