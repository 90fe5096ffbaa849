package app.listeners

import android.view.View

/**
 * Item callbacks of a list: position forms (selected, toggled) and view forms (clicked, bound).
 * Each has an empty default; implementers override the ones they use.
 */
interface ItemPositionListener {
    fun onItemSelected(position: Int, item: Any?) {}
    fun onItemViewClicked(view: View, item: Any?) {}
    fun onItemClicked(view: View, item: Any?) {}
    fun onDueItemSelected(position: Int, data: Any?) {}
    fun onDueItemClick(view: View, data: Any?) {}
    fun onItemBound(view: View, item: Any?) {}
    fun onItemClick(position: Int, tag: Any?) = onTenureSelected(position, tag)
    fun onOptionToggled(position: Int, item: Any?) {}
    fun onOptionBound(view: View, item: Any?) {}
    fun onItemBind(view: View, item: Any?) {}
    fun onTenureSelected(positon: Int, item: Any?) {}
    fun onItemViewClick(view: View, data: Any?) {}

    /** The row at this position was tapped. */
    fun setItem(position: Int) = onItemClick(position, null)

    /** The row at this position was tapped (the payment modes list's form). */
    fun onItemClicked(position: Int) = onItemSelected(position, null)

    /** The pay-now button of the row at this position was tapped (the product-wise loans list's form). */
    fun OnRepayClick(view: View, position: Int) = onDueItemClick(view, position)

    /** The row at this position was tapped (the rating list's form). */
    fun onItemClick(position: Int) = onItemSelected(position, null)

    /**
     * The row at this position was tapped (the tenure, promo code and product-wise loans lists' form):
     * reaches onDueItemSelected (the product-wise loans list) and onItemClick (the tenure and promo code lists).
     */
    fun onClick(position: Int) {
        onDueItemSelected(position, null)
        onItemClick(position, null)
    }

    /** The option at this position was chosen, with its item (the order tenure list's form). */
    fun onItemPositionChanged(position: Int, item: Any?) = onItemClick(position, item)
}
