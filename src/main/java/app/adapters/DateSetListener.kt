package app.adapters

/**
 * Passes the picker's three date ints unchanged to holder.showDate.
 */
class DateSetListener(
    private val holder: KycStepAdapter.ManualPoaHolder
) : Function3<Int, Int, Int, Unit> {

    override fun invoke(p1: Int, p2: Int, p3: Int) {
        holder.showDate(p1, p2, p3)
    }
}
