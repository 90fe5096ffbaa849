/*
 * Adapts the date picker's three-Int callback into a call to holder.showDate.
 */
package app.adapters

class DateSetListener(
    private val holder: KycStepAdapter.ManualPoaHolder
) : Function3<Int, Int, Int, Unit> {

    override fun invoke(year: Int, month: Int, day: Int) {
        holder.showDate(year, month, day)
    }
}
