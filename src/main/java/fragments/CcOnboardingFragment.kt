package fragments

import androidx.fragment.app.Fragment

/**
 * The credit-card application's screen in CreditCardActivity's foreground frame. The activity hands
 * Back to it: a step opened on top of it goes back first, otherwise the activity closes.
 */
class CcOnboardingFragment : Fragment() {

    fun handleBack() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }
}
