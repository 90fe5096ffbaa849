/*
 * Shows a bottom sheet dialog whose content is the UpgradeLimitBinding layout. onCreate applies
 * the sheet style. onCreateDialog adds a show listener that reaches the sheet container once the
 * dialog is on screen. onCreateView inflates the binding, and onViewCreated then runs setupViews
 * and initListeners.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.UpgradeLimitBinding

class ExpandedSheetFragment : BottomSheetDialogFragment()  {


    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UpgradeLimitBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container can only be found after the dialog is shown, so its behavior is
        // changed in the show listener rather than here.
        dialog.setOnShowListener { d ->
            expandBottomSheet(d)
        }
        return dialog
    }

    private fun expandBottomSheet(d: DialogInterface) {
        val bottomSheet =
            (d as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // Transparent sheet background
            it.setBackgroundColor(0)
            behavior.apply {
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // the collapsed height.
                setSkipCollapsed(true)
                setState(3)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog from it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        setupDialogStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = UpgradeLimitBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        initListeners()
    }

    private fun setupDialogStyle() {

    }

    private fun setupViews() {


    }

    private fun initListeners() {

    }



}
