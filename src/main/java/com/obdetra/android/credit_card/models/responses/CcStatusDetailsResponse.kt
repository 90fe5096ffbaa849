/*
 * Carries a status response whose field names for Gson come from the annotations, and moves it
 * between Android components as a Parcelable. writeToParcel lays the fields out in declaration
 * order, and the Parcel constructor reads them back in exactly that order, so the two must change
 * together. Each nullable nested object or list is preceded by an int flag: 0 for null and 1 for
 * present. Lists also carry their size. CREATOR is the entry point the platform uses to rebuild
 * instances.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class CcStatusDetailsResponse(

	@SerializedName("journeyStatus") val journeyStatus: String,

	@SerializedName("marketingScreenDetails") val marketingScreenDetails: ArrayList<CcMarketingScreenDetails>? = null,

	@SerializedName("keyDetails") val keyDetails: ArrayList<CcMarketingKeyDetails?>? = null,

	@SerializedName("waitlistDetails") val waitlistDetails: CcWaitlistDetails? = null,

	@SerializedName("kycStatusDetails") val kycStatusDetails: CcKycStatusDetails? = null,

	val cardDetails: CcCardDetails? = null,

	@SerializedName("note") val note: String? = null,

	@SerializedName("swipeButton") val swipeButton: String? = null,

	@SerializedName("offerPageUrl") val offerPageUrl: String? = null,

) : Parcelable {
	/**
	 * Reads happen in write order. journeyStatus throws on null through !!, while the three
	 * trailing strings may come back null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readInt().takeIf { it != 0 }?.let {
			// The presence flag was consumed just above, so a stored size of 0 yields an empty
			// list rather than null.
			val size = parcel.readInt()
			ArrayList<CcMarketingScreenDetails>(size).apply {
				repeat(size) {
					add(parcelableCreator<CcMarketingScreenDetails>().createFromParcel(parcel))
				}
			}
		},
		parcel.readInt().takeIf { it != 0 }?.let {
			val size = parcel.readInt()
			ArrayList<CcMarketingKeyDetails?>(size).apply {
				repeat(size) {
					// Each key entry has its own flag. For example, [a, null] is read from 1, 2,
					// 1, a's fields, 0.
					add(if (parcel.readInt() == 0) null else parcelableCreator<CcMarketingKeyDetails>().createFromParcel(parcel))
				}
			}
		},
		if (parcel.readInt() == 0) null else CcWaitlistDetails.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcelableCreator<CcKycStatusDetails>().createFromParcel(parcel),
		if (parcel.readInt() == 0) null else CcCardDetails.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(journeyStatus)
		if (marketingScreenDetails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Screen elements are non-null, so they are written back to back with no per-element
			// flag.
			parcel.writeInt(marketingScreenDetails.size)
			marketingScreenDetails.forEach { details ->
				details.writeToParcel(parcel, flags)
			}
		}
		if (keyDetails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(keyDetails.size)
			keyDetails.forEach { details ->
				if (details == null) parcel.writeInt(0)
				else {
					parcel.writeInt(1)
					details.writeToParcel(parcel, flags)
				}
			}
		}
		if (waitlistDetails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			waitlistDetails.writeToParcel(parcel, flags)
		}
		if (kycStatusDetails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			kycStatusDetails.writeToParcel(parcel, flags)
		}
		if (cardDetails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			cardDetails.writeToParcel(parcel, flags)
		}
		parcel.writeString(note)
		parcel.writeString(swipeButton)
		parcel.writeString(offerPageUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CcStatusDetailsResponse> {
		override fun createFromParcel(parcel: Parcel): CcStatusDetailsResponse {
			return CcStatusDetailsResponse(parcel)
		}

		override fun newArray(size: Int): Array<CcStatusDetailsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
