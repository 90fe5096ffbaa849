/*
 * Holds one onboarding question's state, read from JSON by Gson under the keys named in the
 * annotations, and lets it travel between Android components as a Parcelable. writeToParcel writes
 * the fields into a Parcel in constructor order. CREATOR.createFromParcel reads them back in that
 * same order and rebuilds the object through the primary constructor. Nested search models,
 * answers and addresses use their own writeToParcel and CREATOR, so those types must stay
 * symmetric as well.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter, including
 * visibleQue and otpOnScreenError, which are also written to the parcel.
 */
data class CcOnboardingAns(
    @field:SerializedName("questionId") var questionId: String? = null,
    @field:SerializedName("isEditable") val isEditable: Boolean? = null,
    @field:SerializedName("isAnswered") var isAnswered:Boolean = false,
    @field:SerializedName("showGoogleSearch") val showGoogleSearch: Boolean? = true,
    @field:SerializedName("employerSectorData") val employerSectorData: ArrayList<CcSearchModel>? = null,
    @field:SerializedName("industryTypeData") val industryTypeData: ArrayList<CcSearchModel>? = null,
    @field:SerializedName("displayNames") val displayNames: ArrayList<String>? = null,
    @field:SerializedName("answer") var answer:CcAnswers? = null,
    @field:SerializedName("editable") var editable:CcAnswersEditable? = null,
    @field:SerializedName("selectedAddressSource") var selectedAddressSource:String?=null,
    @field:SerializedName("addtionalAction") var addtionalAction:String?=null,
    @field:SerializedName("availableAddresses") val availableAddresses:ArrayList<CcAnswers>?=null,
    var visibleQue:Boolean = false,
    var otpOnScreenError:String? = null
    ) : Parcelable {

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionId)
        // A present Boolean takes two ints: null gives 0, true gives 1 then 1, and false gives 1
        // then 0.
        if (isEditable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditable) 1 else 0)
        }
        // isAnswered cannot be null, so it is one int with no presence flag.
        parcel.writeInt(if (isAnswered) 1 else 0)
        if (showGoogleSearch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showGoogleSearch) 1 else 0)
        }
        if (employerSectorData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written after the presence flag, and each element follows with no flag
            // of its own. Two items give 1, 2, item, item, and the reader uses the size to know
            // how many elements to read back.
            parcel.writeInt(employerSectorData.size)
            employerSectorData.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (industryTypeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(industryTypeData.size)
            industryTypeData.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // writeStringList records null by itself, so no separate flag is written here, and
        // createStringArrayList on the read side mirrors it.
        parcel.writeStringList(displayNames)
        // The property is a mutable var, so it is copied into a local to allow the smart cast from
        // nullable to non-null.
        val answer = this.answer
        if (answer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            answer.writeToParcel(parcel, flags)
        }
        val editable = this.editable
        if (editable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            editable.writeToParcel(parcel, flags)
        }
        // writeString handles null by itself, so these string fields need no flag.
        parcel.writeString(selectedAddressSource)
        parcel.writeString(addtionalAction)
        if (availableAddresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableAddresses.size)
            availableAddresses.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // These two fields are written last, so any new field must be added at the same position
        // in both writeToParcel and createFromParcel.
        parcel.writeInt(if (visibleQue) 1 else 0)
        parcel.writeString(otpOnScreenError)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CcOnboardingAns> {
            override fun createFromParcel(parcel: Parcel): CcOnboardingAns {
                // The arguments are positional and are read strictly in sequence, so they must
                // follow both the constructor order and the write order. One out-of-place read
                // shifts every read after it.
                return CcOnboardingAns(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<CcSearchModel>(size).apply {
                            // Reads exactly size elements, relying on CcSearchModel.CREATOR to
                            // consume only the bytes its writeToParcel produced.
                            repeat(size) {
                                add(CcSearchModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<CcSearchModel>(size).apply {
                            repeat(size) {
                                add(CcSearchModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else CcAnswers.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CcAnswersEditable.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<CcAnswers>(size).apply {
                            // Addresses are rebuilt with CcAnswers.CREATOR, the same type used for
                            // the single answer field.
                            repeat(size) {
                                add(CcAnswers.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CcOnboardingAns?> {
                // Supplies an empty array of the requested length for the framework to fill when
                // it unparcels arrays of this type.
                return arrayOfNulls(size)
            }
        }
    }
}
