package app.listeners

/**
 * Taps on list items (loans, orders, documents, dashboard cards). Adapters report onItemClick
 * (the item, optionally an extra value) and onOrderAction; screens override onItemClick or
 * onAction, and each default hands on to the next name.
 */
interface CreditCardActionHandler {
    fun onOrderAction(item: Any, id: Any?) = onAction(item, id)
    fun onAction(item: Any, id: Any?) = onItemClick(item, id)
    fun onItemClick(item: Any, extra: Any? = null) = onItemSelected(item, extra)
    fun onItemSelected(item: Any, position: Any?) {}
    fun handleAction(item: Any, extra: Any? = null) = onItemClick(item, extra)
}
