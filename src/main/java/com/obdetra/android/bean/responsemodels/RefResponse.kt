/*
 * Response that lists a customer's references, with a personal email and a verified flag. Each
 * CustomerRefList entry holds the reference's data (mobile number, name, relation). Each entry
 * also holds values for its screen row: the selected relation, enable, timer, resend and save
 * flags, and its own verified flag.
 */
package com.obdetra.android.bean.responsemodels

import android.os.CountDownTimer
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class RefResponse {
    val customerRefList: ArrayList<CustomerRefList>? = null
    val personalEmail:String? = null
    /**
     * Flag for the whole response, separate from the isVerified flag on each entry.
     */
    val isVerified:Boolean = false
    class CustomerRefList ()
        : Parcelable {
        var selectedRelation:Int = 0
        var isEnable = false
        var isTimerStart = false
        var isResendClickable = false
        /**
         * Each entry keeps its own timer, so every reference counts down separately (screen state, not JSON).
         */
        @Transient var mCountDownTimer: CountDownTimer? = null
        var mobileNumber: String? = null
        var refName: String? = null
        var refRelation: String? = null
        var isSaveEnabled = false
        var isVerified = false

        constructor(parcel: Parcel) : this() {

        }

        /**
         * No file descriptors are involved, so the contents mask is 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {

        }

        /**
         * CREATOR rebuilds entries through the Parcel constructor and sizes arrays for them.
         */
        companion object CREATOR : Parcelable.Creator<CustomerRefList> {
            override fun createFromParcel(parcel: Parcel): CustomerRefList {
                return CustomerRefList(parcel)
            }

            override fun newArray(size: Int): Array<CustomerRefList?> {
                return arrayOfNulls(size)
            }
        }

    }

}
