/*
 * Gson-mapped model of one onboarding question's answer state, including employer sector and
 * industry type choices held as CcSearchModel lists, that can be written to and rebuilt from an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order, because the reader takes values by position with no keys. Adding a field means
 * adding it at the matching place in both. CREATOR rebuilds an instance from a parcel by calling
 * the Parcel constructor.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.obdetra.android.models.responses.Editable
import com.google.gson.annotations.SerializedName

data class CcOnboardingAnsList(
    @SerializedName("questionId") var questionId: Int? = null,
    @SerializedName("isEditable") val isEditable: Boolean? = null,
    @SerializedName("isAnswered") val isAnswered: Boolean = false,
    @SerializedName("employerSectorData") val employerSectorData: ArrayList<CcSearchModel>? = null,
    @SerializedName("industryTypeData") val industryTypeData: ArrayList<CcSearchModel>? = null,
    @SerializedName("displayNames") val displayNames: ArrayList<String>? = null,
    @SerializedName("answer") var answer: CcAnswers? = null,
    var visibleQue: Boolean = false,
    var editable: Editable? = null,
    var localAns: Boolean = false
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt().let { length -> ArrayList<CcSearchModel>(length).also { for (i in 0 until length) it.add(CcSearchModel.CREATOR.createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null else parcel.readInt().let { length -> ArrayList<CcSearchModel>(length).also { for (i in 0 until length) it.add(CcSearchModel.CREATOR.createFromParcel(parcel)) } },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else CcAnswers.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Editable.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // questionId is a var, so Kotlin cannot smart-cast it after the null check, and the local
        // copy gives a stable non-null value. For example, 7 is written as 1 then 7, and null is
        // written as a single 0.
        val currentQuestionId = this.questionId
        if (currentQuestionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentQuestionId)
        }
        // isEditable is a val, so it smart-casts directly and needs no local copy.
        if (isEditable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditable) 1 else 0)
        }
        parcel.writeInt(if (isAnswered) 1 else 0)
        if (employerSectorData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many CcSearchModel
            // entries to rebuild. For example, two entries are written as 1, 2, then the code and
            // name of each entry.
            parcel.writeInt(employerSectorData.size)
            employerSectorData.forEach { it.writeToParcel(parcel, flags) }
        }
        if (industryTypeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(industryTypeData.size)
            industryTypeData.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeStringList records a null list itself, so no presence flag is written here.
        // createStringArrayList in the constructor reads the value back, including null.
        parcel.writeStringList(displayNames)
        val currentAnswer = this.answer
        if (currentAnswer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentAnswer.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (visibleQue) 1 else 0)
        val currentEditable = this.editable
        if (currentEditable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentEditable.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (localAns) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR supplies the static CREATOR field that Parcelable requires for
     * rebuilding instances.
     */
    companion object CREATOR :
        Parcelable.Creator<CcOnboardingAnsList> {
        override fun createFromParcel(parcel: Parcel): CcOnboardingAnsList {
            return CcOnboardingAnsList(parcel)
        }

        override fun newArray(size: Int): Array<CcOnboardingAnsList?> {
            return arrayOfNulls(size)
        }
    }
}
