package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull

import com.google.gson.annotations.SerializedName

data class LCMSendEmailResponseBody(
	@SerializedName("emailSent")
	val emailSent: Boolean? = null,

	@SerializedName("description")
	val description: JsonElement
): Parcelable {
	/** The server's message on the e-mail request, and the code and text of a failure. */
	@SerializedName("message")
	var message: String? = null
	@SerializedName("errorCode")
	var errorCode: String? = null
	@SerializedName("errorDesc")
	var errorDesc: String? = null

	/** A result built in the app (a statement file's state) rather than read from the server. */
	constructor(message: String?, errorCode: String?, errorDesc: String?) : this(null, JsonNull.INSTANCE) {
		this.message = message
		this.errorCode = errorCode
		this.errorDesc = errorDesc
	}
	// emailSent is stored as a presence flag followed by its value
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		Gson().fromJson(parcel.readString(), JsonElement::class.java)
	) {
		this.message = parcel.readString()
		this.errorCode = parcel.readString()
		this.errorDesc = parcel.readString()
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * A null emailSent writes a single 0. A set value writes 1 and then the value, so true becomes
	 * 1, 1 and false becomes 1, 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val value: Int
		if (emailSent == null) {
			value = 0
		} else {
			parcel.writeInt(1)
			value = if (emailSent) 1 else 0
		}
		parcel.writeInt(value)
		// Written as JSON text, so the constructor reads the string and parses it back to a
		// JsonElement.
		parcel.writeString(description.toString())
		parcel.writeString(message)
		parcel.writeString(errorCode)
		parcel.writeString(errorDesc)
	}

	companion object CREATOR : Parcelable.Creator<LCMSendEmailResponseBody> {
		override fun createFromParcel(parcel: Parcel): LCMSendEmailResponseBody {
			return LCMSendEmailResponseBody(parcel)
		}

		override fun newArray(size: Int): Array<LCMSendEmailResponseBody?> {
			return arrayOfNulls(size)
		}
	}
}
