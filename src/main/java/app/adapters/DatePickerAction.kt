/*
 * Opens a DatePickerHelper on the adapter's fragment activity. The picked year, month and day go
 * to the holder through DateSetListener.
 */
package app.adapters

import app.util.DatePickerHelper

class DatePickerAction(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.ManualPoaHolder
) {

    fun openDatePicker() {
        DatePickerHelper(
            adapter.getFragmentActivity()!!,
            true,
            onShowDateClicked = DateSetListener(holder)
        ).showWithDate()
    }
}
