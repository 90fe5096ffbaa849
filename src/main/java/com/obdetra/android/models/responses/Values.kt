/*
 * Carries 28 string values between Android components by flattening them into a Parcel by hand.
 * writeToParcel writes the fields one after another with no names or tags, and Creator rebuilds
 * the object by reading them back in the same order. The CREATOR field is how Android finds the
 * Creator when unparcelling.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * The order declared here is the order the constructor takes in createFromParcel and the order
 * writeToParcel uses, so a new field must go into all three in the same place.
 */
data class Values(
val     key1 : String,
val     key10 : String,
val    key11: String,
val     key12 : String,
val     key13 : String,
val     key14 : String,
val     key15 : String,
val     key16 : String,
val     key17 : String,
val     key18 : String,
val     key19 : String,
val     key2 : String,
val   key20 : String,
val     key21 : String,
val    key22 : String,
val     key23 : String,
val     key24 : String,
val   key25 : String,
val   key29 : String,
val     key30 : String,
val     key3 : String,
val    key4 : String,
val    key5 : String,
val     key6 : String,
val     key7 : String,
val     key8 : String,
val     key9 : String,
val     key31 : String
):Parcelable
{
    // Values are written in declaration order, not numeric key order, so key10 is written second;
    // flags is not used.
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(key1)
        out.writeString(key10)
        out.writeString(key11)
        out.writeString(key12)
        out.writeString(key13)
        out.writeString(key14)
        out.writeString(key15)
        out.writeString(key16)
        out.writeString(key17)
        out.writeString(key18)
        out.writeString(key19)
        out.writeString(key2)
        out.writeString(key20)
        out.writeString(key21)
        out.writeString(key22)
        out.writeString(key23)
        out.writeString(key24)
        out.writeString(key25)
        out.writeString(key29)
        out.writeString(key30)
        out.writeString(key3)
        out.writeString(key4)
        out.writeString(key5)
        out.writeString(key6)
        out.writeString(key7)
        out.writeString(key8)
        out.writeString(key9)
        out.writeString(key31)
    }

    // Returning 0 reports that the parcel holds no file descriptors.
    override fun describeContents(): Int {
      return 0
    }

    class Creator : Parcelable.Creator<Values> {
        // Reads the strings back in the same order writeToParcel wrote them.
        override fun createFromParcel(parcel: Parcel): Values {
            // The arguments bind by position; each !! throws NullPointerException if a read gives
            // null, as it does when the parcel holds a null string or the reads fall out of step
            // with the writes.
            return Values(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        /**
         * Parcel uses newArray to allocate empty slots when it reads arrays of Values.
         */
        override fun newArray(size: Int): Array<Values?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Values> = Creator()
    }


}
