/*
 * Carries blog, offer, referral-message and profile-image data from a Gson-parsed reply and moves
 * it through a Parcel. writeToParcel writes blogsDetail and offersDetails with the same layout
 * (presence flag, size, then a flag and the element's encoding per entry), then the two strings.
 * createFromParcel mirrors that sequence. Nothing in the parcel marks where fields end, so
 * reordering a write without reordering the matching read corrupts every later field.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TilesOtherSectionsBody(
    @SerializedName("blogsDetail")
    val blogsDetail: List<BlogsDetail?>?,
    @SerializedName("offersDetails")
    val offersDetails: List<OffersDetail?>?,
    @SerializedName("referEarnMsg")
    val referEarnMsg: String?,
    @SerializedName("profileImage")
    val profileImage: String?

) : Parcelable {

    // Each nullable value is preceded by a flag: 0 = null, 1 = present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (blogsDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a list [a, null] writes 1, 2, 1, then a's fields, then 0.
            parcel.writeInt(blogsDetail.size)
            for (detail in blogsDetail) {
                if (detail == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                detail.writeToParcel(parcel, flags)
            }
        }
        // Offers start right after the last blog entry, so a BlogsDetail whose CREATOR reads more
        // or less than it wrote misaligns this flag.
        if (offersDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offersDetails.size)
            for (detail in offersDetails) {
                if (detail == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                detail.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(referEarnMsg)
        parcel.writeString(profileImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TilesOtherSectionsBody> {
        override fun createFromParcel(parcel: Parcel): TilesOtherSectionsBody {
            var blogs: ArrayList<BlogsDetail?>? = null
            // Mirrors the blogs branch of writeToParcel. A zero flag leaves blogs null rather than
            // empty.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                blogs = ArrayList(size)
                repeat(size) {
                    blogs.add(if (parcel.readInt() == 0) null else BlogsDetail.CREATOR.createFromParcel(parcel))
                }
            }
            // Read strictly after all blog entries, matching the write order of offersDetails.
            var offers: ArrayList<OffersDetail?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                offers = ArrayList(size)
                repeat(size) {
                    offers.add(if (parcel.readInt() == 0) null else OffersDetail.CREATOR.createFromParcel(parcel))
                }
            }
            // The strings come last in both directions. readString returns null where writeString
            // was given null, so these need no flags.
            val referEarnMsg = parcel.readString()
            val profileImage = parcel.readString()
            return TilesOtherSectionsBody(blogs, offers, referEarnMsg, profileImage)
        }

        override fun newArray(size: Int): Array<TilesOtherSectionsBody?> {
            return arrayOfNulls(size)
        }
    }
}
