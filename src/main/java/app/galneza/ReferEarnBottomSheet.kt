/*
 * Inflates the refer layout through view binding and wires a single button, whose tap starts
 * ReferEarnActivity with a JOURNEY_TYPE extra and then closes the sheet.
 */
package app.galneza

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BottomsheetReferFriendBinding
import app.util.setDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdetra.android.ui.main.views.activities.ReferEarnActivity

/**
 * Invites the user to refer friends after a disbursal; the button opens Refer and Earn.
 */
class ReferEarnBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, which the fragment always calls
     * afterwards.
     */
    private lateinit var binding: BottomsheetReferFriendBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so no container applies the root's layout parameters here.
        binding = BottomsheetReferFriendBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shareButton.setDebouncedClickListener {
            val intent = Intent(requireContext(), ReferEarnActivity::class.java)
            intent.putExtra("JOURNEY_TYPE", "JOURNEY_DEEP_LINK")
            startActivity(intent)
            // Closing after startActivity leaves no sheet showing over this screen when the user
            // returns.
            dismiss()
        }
    }
}
