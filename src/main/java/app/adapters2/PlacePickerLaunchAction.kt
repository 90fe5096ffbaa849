/*
 * Hides the keyboard, then asks the adapter's listener, if one is set, to start a search for this
 * question's position. With no listener, only the keyboard changes.
 */
package app.adapters2

import app.databinding.HomeAddressInputBinding2
import app.util.hideKeyboardFor
import app.card.ui.QuestionAdapter

internal class PlacePickerLaunchAction(
    private val binding: HomeAddressInputBinding2,
    private val adapter: QuestionAdapter,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        launchPlacePicker()
    }

    private fun launchPlacePicker() {
        val mContext = binding.etHomeAddress.context
        val view = binding.root.rootView
        hideKeyboardFor(mContext, view)
        adapter.listener?.requestSearch(2345, position)
    }
}
