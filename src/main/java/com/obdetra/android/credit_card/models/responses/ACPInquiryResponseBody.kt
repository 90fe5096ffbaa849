/*
 * Carries card authorization settings, pairing each channel (online, ATM, contactless, POS) with
 * an enabled value and a limit, in domestic and Intl variants, plus three string flags and two
 * more limits. Gson fills the fields from the JSON names in @SerializedName, and Parcel transport
 * writes them as bare values in declaration order. A Parcel stores no field names, so the order of
 * writes in writeToParcel and of reads in Creator is the whole contract between them.
 */
package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ACPInquiryResponseBody(
    @SerializedName("onLineAuthenabled")
    val onLineAuthenabled: Int,
    @SerializedName("onLineAuthLimit")
    val onLineAuthLimit: Int,
    @SerializedName("atmAuthenabled")
    val atmAuthenabled: Int,
    @SerializedName("atmAuthLimit")
    val atmAuthLimit: Int,
    @SerializedName("contactLessAuthenabled")
    val contactLessAuthenabled: Int,
    @SerializedName("contactLessAuthLimit")
    val contactLessAuthLimit: Int,
    @SerializedName("posAuthenabled")
    val posAuthenabled: Int,
    @SerializedName("posAuthLimit")
    val posAuthLimit: Int,
    @SerializedName("onLineAuthenabledIntl")
    val onLineAuthenabledIntl: Int,
    @SerializedName("onLineAuthLimitIntl")
    val onLineAuthLimitIntl: Int,
    @SerializedName("atmAuthenabledIntl")
    val atmAuthenabledIntl: Int,
    @SerializedName("atmAuthLimitIntl")
    val atmAuthLimitIntl: Int,
    @SerializedName("contactLessAuthenabledIntl")
    val contactLessAuthenabledIntl: Int,
    @SerializedName("contactLessAuthLimitIntl")
    val contactLessAuthLimitIntl: Int,
    @SerializedName("posAuthenabledIntl")
    val posAuthenabledIntl: Int,
    @SerializedName("posAuthLimitIntl")
    val posAuthLimitIntl: Int,
    @SerializedName("contactLessFlag")
    val contactLessFlag: String,
    @SerializedName("intlFlag")
    val intlFlag: String,
    @SerializedName("auth_Limit")
    val auth_Limit:Int,
    @SerializedName("maxContLimit")
    val maxContLimit: Int,
    @SerializedName("deliveryFlag")
    val deliveryFlag: String
):Parcelable{

    // Zero because every field is an Int or String, with no file descriptors to flag.
    override fun describeContents(): Int {
        return 0
    }

    // Writes 21 values in constructor order: sixteen Ints, two Strings, two Ints, then one String;
    // any added field needs a matching write here and read in Creator at the same position.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.onLineAuthenabled)
        out.writeInt(this.onLineAuthLimit)
        out.writeInt(this.atmAuthenabled)
        out.writeInt(this.atmAuthLimit)
        out.writeInt(this.contactLessAuthenabled)
        out.writeInt(this.contactLessAuthLimit)
        out.writeInt(this.posAuthenabled)
        out.writeInt(this.posAuthLimit)
        out.writeInt(this.onLineAuthenabledIntl)
        out.writeInt(this.onLineAuthLimitIntl)
        out.writeInt(this.atmAuthenabledIntl)
        out.writeInt(this.atmAuthLimitIntl)
        out.writeInt(this.contactLessAuthenabledIntl)
        out.writeInt(this.contactLessAuthLimitIntl)
        out.writeInt(this.posAuthenabledIntl)
        out.writeInt(this.posAuthLimitIntl)
        out.writeString(this.contactLessFlag)
        out.writeString(this.intlFlag)
        // These two Ints come after the two Strings, mirroring the constructor, so the reader must
        // keep the same interleaving rather than grouping all Ints first.
        out.writeInt(this.auth_Limit)
        out.writeInt(this.maxContLimit)
        out.writeString(this.deliveryFlag)
    }

    class Creator : Parcelable.Creator<ACPInquiryResponseBody> {
        /**
         * Arguments are positional: each readInt or readString takes the next value, so this list
         * must match writeToParcel line for line. If a write and a read of different types sit at
         * the same position, every later field is misread. The !! makes reading throw
         * NullPointerException if a null string was written at that slot.
         */
        override fun createFromParcel(parcel: Parcel): ACPInquiryResponseBody {
            return ACPInquiryResponseBody(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ACPInquiryResponseBody?> {
            // Returns an array of nulls, as Parcelable.Creator expects.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ACPInquiryResponseBody> = Creator()
    }

}
