/*
 * Carries the result of a down payment call from JSON: amount, customer and loan account ids,
 * payment date, a status code and message, and a validity flag, each nullable. Writing and reading
 * follow one fixed field order, with a 0/1 presence int before the amount, the status code and the
 * flag so that their null values are kept.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Downpayment(
        @SerializedName("amount")
        val amount: Double?,
        @SerializedName("customerId")
        val customerId: String?,
        @SerializedName("loan_account_no")
        val loan_account_no: String?,
        @SerializedName("paymentDate")
        val paymentDate: String?,
        @SerializedName("status_code")
        val status_code: Int?,
        @SerializedName("status_message")
        val status_message: String?,
        @SerializedName("validFlag")
        val validFlag: Boolean?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Amount comes first, so the parcel opens with its flag; amount = 150.5 writes 1 and then
        // 150.5, while null writes just 0.
        if (amount==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }

        parcel.writeString(customerId)
        parcel.writeString(loan_account_no)
        parcel.writeString(paymentDate)

        if (status_code==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(status_code)
        }

        parcel.writeString(status_message)

        // The Boolean is stored as two ints, a flag and then a value: true writes 1,1, false
        // writes 1,0 and null writes only 0. createFromParcel turns the second int back into a
        // Boolean with != 0.
        if (validFlag==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (validFlag) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Downpayment> {
        override fun createFromParcel(parcel: Parcel): Downpayment {
            // Each nullable value is preceded by a presence flag (0 = null)
            return Downpayment(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Downpayment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Downpayment> = Creator()
    }
}
