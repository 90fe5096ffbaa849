/*
 * Pairs a list of repayment schedules with one LoanwiseData and moves both through a Parcel.
 * Neither field is nullable, so no presence flags are written: the layout is the list size, each
 * RepaySchedule, and then the LoanwiseData. The Parcel constructor reads them back in that same
 * order.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ActiveLoan(
    val listRepaySchedule: List<RepaySchedule>,
    val loanwiseData: LoanwiseData
) : Parcelable {
    /**
     * The list is built inside run so it can be the first constructor argument, and it must be
     * read first because the bytes of LoanwiseData follow the schedules.
     */
    constructor(parcel: Parcel) : this(
        kotlin.run {
            val size = parcel.readInt()
            val list = ArrayList<RepaySchedule>(size)
            var index = 0
            while (index != size) {
                list.add(RepaySchedule.CREATOR.createFromParcel(parcel))
                index++
            }
            list
        },
        parcelableCreator<LoanwiseData>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(listRepaySchedule.size)
        for (schedule in listRepaySchedule) {
            schedule.writeToParcel(parcel, flags)
        }
        loanwiseData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveLoan> {
        override fun createFromParcel(parcel: Parcel): ActiveLoan {
            return ActiveLoan(parcel)
        }

        override fun newArray(size: Int): Array<ActiveLoan?> {
            return arrayOfNulls(size)
        }
    }
}
