package com.obdetra.android.credit_card.models.responses

import android.os.Parcel
import android.os.Parcelable
import ga.c_2

data class ACPInquiryResponseBody(
    @c_2("onLineAuthenabled")
    val onLineAuthenabled: Int,
    @c_2("onLineAuthLimit")
    val onLineAuthLimit: Int,
    @c_2("atmAuthenabled")
    val atmAuthenabled: Int,
    @c_2("atmAuthLimit")
    val atmAuthLimit: Int,
    @c_2("contactLessAuthenabled")
    val contactLessAuthenabled: Int,
    @c_2("contactLessAuthLimit")
    val contactLessAuthLimit: Int,
    @c_2("posAuthenabled")
    val posAuthenabled: Int,
    @c_2("posAuthLimit")
    val posAuthLimit: Int,
    @c_2("onLineAuthenabledIntl")
    val onLineAuthenabledIntl: Int,
    @c_2("onLineAuthLimitIntl")
    val onLineAuthLimitIntl: Int,
    @c_2("atmAuthenabledIntl")
    val atmAuthenabledIntl: Int,
    @c_2("atmAuthLimitIntl")
    val atmAuthLimitIntl: Int,
    @c_2("contactLessAuthenabledIntl")
    val contactLessAuthenabledIntl: Int,
    @c_2("contactLessAuthLimitIntl")
    val contactLessAuthLimitIntl: Int,
    @c_2("posAuthenabledIntl")
    val posAuthenabledIntl: Int,
    @c_2("posAuthLimitIntl")
    val posAuthLimitIntl: Int,
    @c_2("contactLessFlag")
    val contactLessFlag: String,
    @c_2("intlFlag")
    val intlFlag: String,
    @c_2("auth_Limit")
    val auth_Limit:Int,
    @c_2("maxContLimit")
    val maxContLimit: Int,
    @c_2("deliveryFlag")
    val deliveryFlag: String
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel format: sixteen ints, two strings, two ints, then one string.
     * createFromParcel reads by position, so adding, removing or reordering a field here needs the
     * same change there, or every later field gets shifted data.
     */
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
        out.writeInt(this.auth_Limit)
        out.writeInt(this.maxContLimit)
        out.writeString(this.deliveryFlag)
    }

    class Creator : Parcelable.Creator<ACPInquiryResponseBody> {
        override fun createFromParcel(parcel: Parcel): ACPInquiryResponseBody {
            // The arguments follow both the constructor order and the write order above. Each
            // readString()!! throws NullPointerException if the parcel holds null at that
            // position; the three String properties are declared non-null.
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
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find it by name; ACPInquiryResponse also calls
         * it directly to read its body.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ACPInquiryResponseBody> = Creator()
    }

}
