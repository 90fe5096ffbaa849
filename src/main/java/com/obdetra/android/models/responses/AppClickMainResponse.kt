/*
 * Holds a Gson-mapped response of flags, section URLs, region strings, an optional
 * AppClickResponseVo and an optional list of OnboardingScreensData, and turns it into an Android
 * Parcel and back. writeToParcel and the CREATOR's createFromParcel share one fixed field order,
 * so adding or moving a field means changing both at the same point of the sequence. Nested values
 * are written inline by their own writeToParcel and read back through their CREATOR.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppClickMainResponse(
    @SerializedName("isSocialLoginNeeded")
    var isSocialLoginNeeded: Boolean,
    @SerializedName("showReferralScreen")
    var showReferralScreen: Boolean,
    @SerializedName("showRepayTile")
    var showRepayTile: Boolean,
    @SerializedName("isPersistenceEnabledKYC")
    var isPersistenceEnabledKYC: Boolean,
    @SerializedName("isPersistenceEnabledDDS")
    var isPersistenceEnabledDDS: Boolean,
    @SerializedName("offerSectionURL")
    var offerSectionURL: String,
    @SerializedName("cirSectionURL")
    var cirSectionURL: String,
    @SerializedName("welcomeScreen")
    var welcomeScreen: String,
    @SerializedName("appClickResponseVo")
    var appClickVo: AppClickResponseVo? = null,
    @SerializedName("esplRegion")
    var esRegion: String,
    @SerializedName("swRegion")
    var swRegion: String,
    @SerializedName("onboardingScreensData")
    var onboardingList: ArrayList<OnboardingScreensData>? = null
) : Parcelable {

    /**
     * Booleans are stored as the ints 1 or 0 because createFromParcel reads them back with
     * readInt() != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(isSocialLoginNeeded) 1 else 0)
        parcel.writeInt(if(showReferralScreen) 1 else 0)
        parcel.writeInt(if(showRepayTile) 1 else 0)
        parcel.writeInt(if(isPersistenceEnabledKYC) 1 else 0)
        parcel.writeInt(if(isPersistenceEnabledDDS) 1 else 0)
        parcel.writeString(offerSectionURL)
        parcel.writeString(cirSectionURL)
        parcel.writeString(welcomeScreen)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        if(appClickVo != null){
            parcel.writeInt(1)
            appClickVo!!.writeToParcel(parcel, flags)
        }
        else{
            parcel.writeInt(0)
        }
        parcel.writeString(esRegion)
        parcel.writeString(swRegion)
        // The list is written as the flag 1, then its size, then each element in order; for
        // example, two elements give 1, 2, first element, second element, while null gives just 0.
        if(onboardingList != null){
            parcel.writeInt(1)
            parcel.writeInt(onboardingList!!.size)
            for(i in onboardingList!!){
                i.writeToParcel(parcel, flags)
            }
        }
        else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AppClickMainResponse> {
        override fun createFromParcel(parcel: Parcel): AppClickMainResponse {
            // Arguments are read by position in exactly the order writeToParcel wrote them, and
            // readString()!! expects the non-null strings written there.
            return AppClickMainResponse(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else AppClickResponseVo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else {
                    val list = arrayListOf<OnboardingScreensData>()
                    // The size is read only after a nonzero flag; an empty list written as 1, 0
                    // comes back as an empty list, not null.
                    val size = parcel.readInt()
                    for(i in 0 until size) {
                        list.add(OnboardingScreensData.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<AppClickMainResponse?> {
            return arrayOfNulls(size)
        }
    }
}
