/*
 * Receives the year confirmed in the year picker sheet as an Int.
 */
package app.bottomsheet

interface YearSelectionListener {
    fun onYearSelected(year: Int)
}
