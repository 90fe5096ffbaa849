/*
 * Two-state flag marking an item as selected or not selected.
 */
package app.util

enum class SelectionState{
    UNSELECTED,
    SELECTED
}
