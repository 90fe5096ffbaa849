/*
 * Hides the soft keyboard and asks the adapter's listener for a home address search, passing 2345
 * and the position. The work search actions pass 2346 instead. A null listener means only the
 * keyboard is hidden.
 */
package app.adapters2

import app.databinding.HomeAddressInputBinding2
import app.util.hideKeyboardFor
import app.card.ui.QuestionAdapter

internal class HomeSearchClickAction(
    private val binding: HomeAddressInputBinding2,
    private val adapter: QuestionAdapter,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        hideKeyboardFor(
            binding.tvSearchHomeAddress.context,
            binding.root.rootView
        )
        adapter.listener?.requestSearch(2345, position)

    }
}
