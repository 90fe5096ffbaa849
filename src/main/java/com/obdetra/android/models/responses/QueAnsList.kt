/*
 * Holds one question entry parsed by Gson plus local UI flags, and flattens it into an Android
 * Parcel. writeToParcel writes each nullable field as a presence int followed by its value, and
 * each boolean as 1 or 0. Creator.createFromParcel reads the same ints in the same order and
 * passes them to the constructor by position. A Parcel carries no field names, so one read out of
 * place shifts every later value.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QueAnsList(

		@SerializedName("questionId")
		var questionId: Int? = null,

		@SerializedName("isEditable")
		val isEditable: Boolean? = null,

		@SerializedName("isAnswered")
		val isAnswered: Boolean = false,

		@SerializedName("showGoogleSearch")
		val showGoogleSearch: Boolean? = true,

		@SerializedName("isMandatory")
		val isMandatory: Boolean? = null,

		@SerializedName("answer")
		var answers: Answers? = null,

		@SerializedName("editable")
		var editable: Editable? = null,

		var localAns:Boolean = false,

		var visibleQue:Boolean = false,

		var prePopulateAPICalled:Boolean = false,

		var callDoctorVerificationAPI:Boolean = false,

		var selectedAns:String,

		var type:String = "",

		/** The limit enhancement page this entry stands for. */
		var position: Int = 0,

		/** Whether this page has been answered. */
		var isSelected: Boolean = false

): Parcelable {

		override fun describeContents(): Int {
				return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
				// Example: questionId 42 writes 1 then 42, while null writes only 0, so the reader
				// takes a second int only after a nonzero marker.
				if (questionId == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(questionId!!)
				}

				// A nullable Boolean takes two ints: false writes 1 then 0, and null writes only
				// 0, which keeps the three states apart.
				if (isEditable == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(if (isEditable) 1 else 0)
				}

				parcel.writeInt(if (isAnswered) 1 else 0)

				if (showGoogleSearch == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(if (showGoogleSearch) 1 else 0)
				}

				if (isMandatory == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(if (isMandatory) 1 else 0)
				}

				// The nested object writes its own fields right after the marker, so the reader
				// must hand the parcel to Answers.CREATOR at that same point.
				if (answers == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						answers!!.writeToParcel(parcel, flags)
				}
				if (editable == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						editable!!.writeToParcel(parcel, flags)
				}
				parcel.writeInt(if (localAns) 1 else 0)
				parcel.writeInt(if (visibleQue) 1 else 0)
				parcel.writeInt(if (prePopulateAPICalled) 1 else 0)
				parcel.writeInt(if (callDoctorVerificationAPI) 1 else 0)
				parcel.writeString(selectedAns)
				parcel.writeString(type)
				parcel.writeInt(position)
				parcel.writeInt(if (isSelected) 1 else 0)
		}

		class Creator : Parcelable.Creator<QueAnsList> {
				override fun createFromParcel(parcel: Parcel): QueAnsList {
						// The arguments follow constructor order, which matches the write order
						// above, and each marker read decides whether the next read happens.
						return QueAnsList(
							if (parcel.readInt() == 0) null else parcel.readInt(),
							if (parcel.readInt() == 0) null else parcel.readInt() != 0,
							parcel.readInt() != 0,
							if (parcel.readInt() == 0) null else parcel.readInt() != 0,
							if (parcel.readInt() == 0) null else parcel.readInt() != 0,
							if (parcel.readInt() == 0) null else Answers.CREATOR.createFromParcel(parcel),
							if(parcel.readInt() != 0) Editable.CREATOR.createFromParcel(parcel) else null,
								parcel.readInt() != 0,
								parcel.readInt() != 0,
								parcel.readInt() != 0,
								parcel.readInt() != 0,
							parcel.readString()!!,
							parcel.readString()!!,
							parcel.readInt(),
							parcel.readInt() != 0
						)
				}

				override fun newArray(size: Int): Array<QueAnsList?> {
						return arrayOfNulls(size)
				}
		}

		companion object {
				@JvmField
				val CREATOR: Parcelable.Creator<QueAnsList> = Creator()
		}


}
