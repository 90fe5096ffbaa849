/*
 * Same behaviour as WorkSearchClickAction. It hides the keyboard from tvSearchWorkAddress's
 * context and asks the listener for search 2346 at this position.
 */
package app.adapters2

import app.databinding.SearchWorkAddressInputBinding
import app.util.hideKeyboardFor
import app.card.ui.QuestionAdapter

internal class WorkSearchTapAction(
    private val binding: SearchWorkAddressInputBinding,
    private val adapter: QuestionAdapter,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        hideKeyboardFor(
            binding.tvSearchWorkAddress.context,
            binding.root.rootView
        )
        adapter.listener?.requestSearch(2346, position)
    }
}
