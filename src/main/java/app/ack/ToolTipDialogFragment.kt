/*
 * A transparent full-screen dialog whose only button closes it. Building its view stores true
 * under "cnuitooltp" through PrefManager. It is shown through the companion's show, which always
 * reuses one shared instance.
 */
package app.ack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.FragmentToolTipDialogBinding
import app.di.PrefManager
import app.util.setDebouncedClickListener
import com.obdetra.android.R

class ToolTipDialogFragment : FullScreenDialogFragment() {

    private var binding: FragmentToolTipDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val bindingInstance get() = binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, R.style.AppTheme_FullScreenTransParentDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentToolTipDialogBinding.inflate(inflater, container, false)
        // Written every time the view is built, before any click.
        PrefManager.putBoolean("cnuitooltp", true)
        bindingInstance.btnSaveDetails.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        return bindingInstance.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is no longer held.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


    companion object {
        /**
         * A single instance is kept for the life of the process; the isAdded check stops it from
         * being shown twice.
         */
        private val instance: ToolTipDialogFragment = ToolTipDialogFragment()
        fun show(fragmentManager: FragmentManager) {
            try {
                // Skipped after state is saved, since show would throw then.
                if (!fragmentManager.isStateSaved) if (!instance.isAdded) {
                    // Not cancelable, so only the button closes the dialog.
                    instance.isCancelable = false
                    instance.show(fragmentManager, "loader")
                }
            } catch (e: Exception) {
            }
        }
    }

}
