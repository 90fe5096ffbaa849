/*
 * Holds a bank account number, IFSC code, bank name, amount and name read by Gson, and parcels
 * them field by field. writeString accepts null, so the strings need no flag, but the nullable
 * Double gets its own marker. createFromParcel reads the fields back in exactly the order they
 * were written.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RejectedNachObject(
    @SerializedName("bankAccountNo")
    val bankAccountNo:String?,
    @SerializedName("bankIfscCode")
    val bankIfscCode:String?,
    @SerializedName("bankName")
    val bankName:String?,
    @SerializedName("nachAmount")
    val nachAmount:Double?,
    @SerializedName("name")
    val name:String?
):Parcelable{

    override fun writeToParcel(parcel:Parcel,flags:Int){
        with(parcel){
            writeString(bankAccountNo)
            writeString(bankIfscCode)
            writeString(bankName)
            // A leading 0 marks a null amount, 1 is followed by the value
            if(nachAmount==null){
                writeInt(0)
            }else{
                writeInt(1)
                // The smart cast to Double works because nachAmount is a val that was just checked
                // for null.
                writeDouble(nachAmount)
            }
            writeString(name)
        }
    }

    override fun describeContents():Int = 0

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<RejectedNachObject> = object: Parcelable.Creator<RejectedNachObject>{
            override fun createFromParcel(parcel:Parcel):RejectedNachObject{
                return RejectedNachObject(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt()==0) null else parcel.readDouble(),
                    parcel.readString()
                )
            }
            override fun newArray(size:Int):Array<RejectedNachObject?>{
                return arrayOfNulls(size)
            }
        }
    }
}
