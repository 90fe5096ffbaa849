/*
 * Holds help contact details that Gson fills from JSON and that can travel through an Android
 * Parcel. The secondary constructor leaves dropBy null, passes showFamily as isCallOn and
 * showWhatsapp as isChatOn, and stores familyCallNumber as messageUs. writeToParcel and
 * createFromParcel share one field order: four strings, two flagged booleans, then messageUs.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpModel(

    @SerializedName("callMessage")
    val callMessage: String? = null,
    @SerializedName("callUs")
    val callUs: String? = null,
    @SerializedName("dropBy")
    val dropBy: String? = null,
    @SerializedName("emailCare")
    val emailCare: String? = null,
    @SerializedName("isCallOn")
    val isCallOn: Boolean?,
    @SerializedName("isChatOn")
    val isChatOn: Boolean?,
    @SerializedName("messageUs")
    val messageUs: String? = null
): Parcelable{
    /**
     * The form the dashboard builds its fallback help with: the message shown when calls are off,
     * the help line, the care e-mail, whether chat and calls are on, and the SMS line.
     */
    constructor(
        toast: String?,
        helpLineNumber: String?,
        email: String?,
        showWhatsapp: Boolean?,
        showFamily: Boolean?,
        familyCallNumber: String?
    ) : this(toast, helpLineNumber, null, email, showFamily, showWhatsapp, familyCallNumber)

    companion object CREATOR : Parcelable.Creator<HelpModel> {
        override fun createFromParcel(parcel: Parcel): HelpModel {
            return HelpModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HelpModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callMessage)
        parcel.writeString(callUs)
        parcel.writeString(dropBy)
        parcel.writeString(emailCare)
        // Writes 0 for null, or else 1 followed by 1 for true or 0 for false; false, for example,
        // becomes the pair 1, 0.
        if(isCallOn == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCallOn) 1 else 0)
        }
        if(isChatOn == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isChatOn) 1 else 0)
        }
        parcel.writeString(messageUs)
    }

}
