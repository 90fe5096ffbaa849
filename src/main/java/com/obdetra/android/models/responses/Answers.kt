/*
 * Carries one application answer between screens through a Parcel. writeToParcel emits every field
 * in a fixed order, and Creator reads the fields back in that same order into the constructor, so
 * the two lists must change together. Strings use writeString, while the nullable Int and Boolean
 * fields go through writeValue/readValue, which keeps null distinct from a real value. addressType
 * is marked @Transient, so Gson skips it, but it still travels in the parcel as its enum name.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One question's answer as the application question API sends and takes it back (QueAnsList.answers).
 * addressType is local only: which address form the user filled.
 */
class Answers(
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("dob") var dob: String? = null,
    @SerializedName("empType") var empType: String? = null,
    @SerializedName("pan") var pan: String? = null,
    @SerializedName("maritalStatus") var maritalStatus: String? = null,
    @SerializedName("residentialType") var residentialType: String? = null,
    @SerializedName("employersName") var employersName: String? = null,
    @SerializedName("addressSource") var addressSource: String? = null,
    @SerializedName("addressLine1") var addressLine1: String? = null,
    @SerializedName("addressLine2") var addressLine2: String? = null,
    @SerializedName("addressLine3") var addressLine3: String? = null,
    @SerializedName("landmark") var landmark: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("pin") var pin: Int? = null,
    @SerializedName("salary") var salary: Int? = null,
    @SerializedName("incomeConsent") var incomeConsent: Boolean? = null,
    @SerializedName("googlePlace") var googlePlace: String? = null,
    @SerializedName("googleSearch") var googleSearch: Boolean? = null,
    @SerializedName("otherType") var otherType: String? = null,
    @SerializedName("doctorRegNum") var doctorRegNum: String? = null,
    @SerializedName("doctorRegYear") var doctorRegYear: String? = null,
    @SerializedName("medicalCouncilName") var medicalCouncilName: String? = null,
    @SerializedName("selfEmpBusinessType") var selfEmpBusinessType: Int? = null,
    @SerializedName("selfEmpBusinessYear") var selfEmpBusinessYear: String? = null,
    @SerializedName("selfEmpRegType") var selfEmpRegType: Int? = null,
    @SerializedName("selfEmpRegTypeLabel") var selfEmpRegTypeLabel: String? = null,
    @SerializedName("selfEmpGstNumber") var selfEmpGstNumber: String? = null,
    @SerializedName("selfEmpCompanyPan") var selfEmpCompanyPan: String? = null,
    @SerializedName("selfEmpBusinessRevenue") var selfEmpBusinessRevenue: String? = null,
    @SerializedName("selfEmpOwnershipType") var selfEmpOwnershipType: String? = null,
    @Transient var addressType: AddressType = AddressType.SEARCH
) : Parcelable {
    // Zero because the parcel carries only plain values and no file descriptors.
    override fun describeContents(): Int = 0

    // The write order is the read order. Moving one line here without moving its read in Creator
    // shifts every later field. For example, city would then land in state.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(dob)
        parcel.writeString(empType)
        parcel.writeString(pan)
        parcel.writeString(maritalStatus)
        parcel.writeString(residentialType)
        parcel.writeString(employersName)
        parcel.writeString(addressSource)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
        parcel.writeString(landmark)
        parcel.writeString(city)
        parcel.writeString(state)
        // writeValue stores a type tag before the number, so a null pin or salary comes back as
        // null rather than 0. writeString cannot do this for a boxed Int, which is why these
        // fields use writeValue.
        parcel.writeValue(pin)
        parcel.writeValue(salary)
        parcel.writeValue(incomeConsent)
        parcel.writeString(googlePlace)
        parcel.writeValue(googleSearch)
        parcel.writeString(otherType)
        parcel.writeString(doctorRegNum)
        parcel.writeString(doctorRegYear)
        parcel.writeString(medicalCouncilName)
        parcel.writeValue(selfEmpBusinessType)
        parcel.writeString(selfEmpBusinessYear)
        parcel.writeValue(selfEmpRegType)
        parcel.writeString(selfEmpRegTypeLabel)
        parcel.writeString(selfEmpGstNumber)
        parcel.writeString(selfEmpCompanyPan)
        parcel.writeString(selfEmpBusinessRevenue)
        parcel.writeString(selfEmpOwnershipType)
        // addressType is written last, as its enum name. The field has a non-null default, so a
        // name is always present for createFromParcel to pass to AddressType.valueOf. An unknown
        // name would make valueOf throw IllegalArgumentException.
        parcel.writeString(addressType.name)
    }

    // The constructor takes its arguments by position. The sixteenth read, the first readValue,
    // fills pin, and the seventeenth fills salary. Each readValue result is cast back to its
    // nullable boxed type, matching how it was written.
    class Creator : Parcelable.Creator<Answers> {
        override fun createFromParcel(parcel: Parcel): Answers = Answers(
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
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            AddressType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<Answers?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Answers> = Creator()
    }
}
