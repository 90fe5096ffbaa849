/*
 * Hides the keyboard using tvSearchWorkAddress's context and asks the listener for a work address
 * search, passing 2346 and the position.
 */
package app.adapters2

import app.databinding.SearchWorkAddressInputBinding
import app.util.hideKeyboardFor
import app.card.ui.QuestionAdapter

internal class WorkSearchClickAction(
    private val binding: SearchWorkAddressInputBinding,
    private val adapter: QuestionAdapter,
    private val position: Int
) :
    Function0<Unit> {
    override fun invoke() {
        hideKeyboardFor(binding.tvSearchWorkAddress.context, binding.root.rootView)
        adapter.listener?.requestSearch(2346, position)
    }
}
