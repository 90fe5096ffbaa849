/*
 * Bundles repayment schedules with one LoanwiseData as a Parcelable. Each schedule is written with
 * its own writeToParcel, not with a typed write, so no class name is stored. createFromParcel must
 * therefore read the elements back through RepaySchedule.CREATOR in the same count-prefixed
 * sequence.
 */
package com.obdetra.android.models.responses

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class UpcomingLoanwiseData(
    val listRepaySchedule: ArrayList<RepaySchedule>,
    val loanwiseData: LoanwiseData) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Schedule count first, then each schedule, then the loan data
        out.writeInt(listRepaySchedule.size)
        listRepaySchedule.forEach() {
            it.writeToParcel(out, flags)
        }
        loanwiseData.writeToParcel(out, flags)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UpcomingLoanwiseData> = object : Parcelable.Creator<UpcomingLoanwiseData> {
            override fun createFromParcel(source: Parcel): UpcomingLoanwiseData {
                // The count tells how many schedules come before the loan data. For example, 3
                // means three RepaySchedule reads before the LoanwiseData, and 0 gives an empty
                // list.
                val count = source.readInt()
                val listRepaySchedule = ArrayList<RepaySchedule>(count)
                repeat(count) {
                    listRepaySchedule.add(RepaySchedule.CREATOR.createFromParcel(source))

                }
                return UpcomingLoanwiseData(listRepaySchedule, parcelableCreator<LoanwiseData>().createFromParcel(source))
            }

            override fun newArray(size: Int): Array<UpcomingLoanwiseData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
