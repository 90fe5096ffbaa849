/*
 * Shows exit survey reasons in a bottom sheet the user cannot dismiss, and routes the chosen
 * reason. newInstance packs journeyType and the reason list into the arguments Bundle, which
 * setupViews and the click handlers read back. Picking a row enables submit and stores the reason.
 * Submitting either hands "OTHERS" to GalneZaFragment or calls GalneZaViewModel, whose loading and
 * submitResponse LiveData drive the loader and a StatusBottomSheet. Skipping, or submitting with
 * nothing stored, opens DashboardActivity and finishes the host activity.
 */
package app.galneza

import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import app.adapters2.GalneZaAdapter
import app.context.AppContextHolder
import app.databinding.BottomsheetGalneZaReasonBinding
import app.util.DataLakeLogger
import app.util.hide
import app.util.makeInvisible
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.GalneZaReasons
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.viewmodels.GalneZaViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.Intent

/**
 * Bottom sheet of exit survey reasons. A reason id of "OTHERS" hands off to GalneZaFragment;
 * any other reason is submitted from here; skipping logs an event and opens the dashboard.
 */
class GalneZaDialog : HiltGalneZaDialog() {

    private lateinit var binding: BottomsheetGalneZaReasonBinding
    private val viewModel by viewModels<GalneZaViewModel>()
    /**
     * Stays null until a row is picked; the submit handler treats null as leaving for the
     * dashboard.
     */
    private var selectedReason: GalneZaReasons? = null
    private var reasons: ArrayList<GalneZaReasons>? = null

    private fun setupViews() {
        // Reasons come from arguments rather than a field set by the factory, so they are read
        // again when the system recreates the fragment.
        reasons = arguments?.let {
            BundleCompat.getParcelableArrayList(it, "status", GalneZaReasons::class.java)
        }
        reasons?.also {
            binding.reasonsRecycler.adapter = GalneZaAdapter(
                options = it,
                listener = object : GalneZaDialog.ReasonSelectListener {
                    // The position indexes the same list the adapter was built from. For example,
                    // tapping the third row stores it[2].
                    override fun onReasonSelected(position: Int) {
                        binding.btnSubmitFeedback.isEnabled = true
                        selectedReason = it[position]
                    }
                })
        }

        binding.btnSubmitFeedback.setDebouncedClickListener {
            if (selectedReason != null) {
                // "OTHERS" closes this sheet and passes the same journeyType and reason id to
                // GalneZaFragment. If there is no activity, the sheet is dismissed and nothing
                // replaces it.
                if (selectedReason?.reasonId == "OTHERS") {
                    dismiss()
                    // dismiss runs first, so with no activity the sheet still closes and no
                    // follow-up sheet is shown.
                    val fragmentManager = activity?.supportFragmentManager ?: return@setDebouncedClickListener

                    GalneZaFragment.Factory.newInstance(
                        journeyType = arguments?.getString("journeyType"),
                        reasonId = selectedReason?.reasonId
                    ).show(fragmentManager, GalneZaDialog::class.java.simpleName)
                } else {
                    // The result arrives through the loading and submitResponse observers
                    // registered in onCreate, not as a return value.
                    viewModel.callSubmitGalneZa(
                        journeyType = arguments?.getString("journeyType"),
                        reasonId = selectedReason?.reasonId
                    )
                }
            } else {
                navigateToDashboard()
            }
        }

        binding.btnTextCta.setDebouncedClickListener {
            DataLakeLogger.logEvent(
                AppContextHolder.getAppContext(),
                "SKIP_EXIT_SURVEY",
                arguments?.getString("journeyType")
            )
            navigateToDashboard()
        }
    }

    private fun observeViewModel() {
        // Registered in onCreate, before onCreateView sets binding; LiveData delivers only once
        // the fragment is at least started, which is after the view exists. The fragment itself is
        // the lifecycle owner, not its view.
        viewModel.loading.observe(this) {
            it ?: return@observe
            if (it) {
                binding.loaderView.loader.show()
                binding.btnSubmitFeedback.makeInvisible()
            } else {
                binding.loaderView.loader.hide()
                binding.btnSubmitFeedback.show()
            }
        }
        viewModel.submitResponse.observe(this) {
            it ?: return@observe
            // The sheet closes before the status sheet opens, so showInfoDialog uses the
            // activity's fragment manager; a null statusDes is passed on as an empty description.
            dismiss()
            showInfoDialog("EXIT_SURVEY", it.statusMsg, it.statusDes?:"", getString(R.string.okay_got_it_exclamation))
        }
    }

    private fun showInfoDialog(status: String, title: String?, desc: String, btnText: String) {
        val dialog = StatusBottomSheet.newInstance(
            status,
            title,
            desc,
            btnText,
            null
        )
        // The status sheet cannot be dismissed by back press or outside touch, like this sheet.
        dialog.isCancelable = false
        activity?.let {
            // If the fragment is no longer attached to an activity, no status sheet is shown.
            dialog.show(it.supportFragmentManager ?: return, dialog.tag)
        }
    }

    fun navigateToDashboard() {
        startActivity(Intent(activity, DashboardActivity::class.java))
        // The dashboard is started before the host activity finishes, so the user lands on it
        // rather than on an earlier screen.
        activity?.finish()
    }

    companion object Factory {
        fun newInstance(
            journeyType: String,
            data: ArrayList<GalneZaReasons>
        ): GalneZaDialog {
            return GalneZaDialog().apply {
                // The keys "journeyType" and "status" must match the keys read in setupViews and
                // the click handlers.
                arguments = Bundle().apply {
                    putString("journeyType", journeyType)
                    putParcelableArrayList("status", data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //configure bottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            configureBottomSheet(dialog, dialogInterface)
        }
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Together with setCanceledOnTouchOutside below, this leaves submit and skip as the only
        // ways out of the sheet.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //initialize binding and setup click listeners
        binding = BottomsheetGalneZaReasonBinding.inflate(layoutInflater)
        binding.executePendingBindings()
        // Must follow the inflate above, because setupViews reads binding.
        setupViews()
        return binding.root
    }

    private fun configureBottomSheet(dialog: Dialog, dialogInterface: DialogInterface) {
        //get reference to our bottomSheetDialog
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        //get view from bottomSheetDialog using its resource_id
        val bottomSheetView = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheetView?.let {
            //get reference to behavior of view
            val behavior = BottomSheetBehavior.from(bottomSheetView)
            //remove padding by making it transparent
            bottomSheetView.setBackgroundColor(0)
            // The sheet opens expanded on show; unlike CancelLoanDialog it may still settle into
            // the collapsed state.
            behavior.setSkipCollapsed(false)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            dialog.setCanceledOnTouchOutside(false)
        }

    }

    /**
     * GalneZaAdapter reports the tapped row's position through this; setupViews maps it back to a
     * reason.
     */
    interface ReasonSelectListener {
        fun onReasonSelected(position: Int)
    }
}
