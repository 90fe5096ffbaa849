/*
 * Builds a help dashboard screen: it inflates the view, sets up crash reporting, then observes a
 * DashboardViewModel and wires click handlers to help destinations. Loaded details decide which of
 * five help groups are visible. The fragment copies the card and help model from those details
 * into view-model fields, which the status sheet and contact screen read later. A separate
 * dialog-state stream raises a non-cancelable acknowledgement dialog. Each click logs a data-lake
 * event before it opens an activity, sheet or chat.
 */
package app.ui.hilt

import app.ack.AcknowledgementFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.obdetra.android.ui.main.views.activities.ContactUsActivity
import com.obdetra.android.ui.main.views.activities.NotificationActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import com.obdetra.android.viewmodels.DashboardViewModel
import com.google.gson.Gson
import app.context.AppContextHolder
import app.databinding.FiboBinding
import app.di.PrefManager
import app.galneza.CompleteProfileSheet
import app.reporting.CrashReporter
import toast.ToastUtils
import app.util.DataLakeLogger
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showToast

class DashboardFragment : HiltBaseFragment() {

    private lateinit var binding: FiboBinding
    /**
     * Assigned only when helpDialogState emits a non-null value, so reading it before then throws.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    private val viewModel: DashboardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FiboBinding.inflate(inflater, container, false)

        // Each time the view is created, the user id is read from the "cid" preference and passed
        // to the reporter before it is initialized with the host activity.
        CrashReporter.setUserId(PrefManager.getString("cid"))
        CrashReporter.init(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the click listeners. The handlers depend on view-model
        // fields that only the fiboDetails observer fills.
        observeData()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.cardToolbar.setTitle("Fibo")
        binding.cardToolbar.ivToolbarLogo.hide()

        binding.txtChatWithUs.setDebouncedClickListener {
            // The chat can only be opened once the "K29" preference is stored
            val cashfreeUID = PrefManager.getString("K29", true)
            if (cashfreeUID.isNullOrEmpty()) {
                ToastUtils.showMessage(
                    requireContext(),
                    "Something went wrong, try again after sometime"
                )
            } else{
                openChatBot()
            }
        }
        binding.txtCompApplication.setDebouncedClickListener {
            showApplicationStatus()
        }
        binding.txtContactUs.setDebouncedClickListener {
            openContactUs()
        }
        binding.txtSeeNotification.setDebouncedClickListener {
            openNotificationCenter()
        }
        binding.txtFreqAskQuestion.setDebouncedClickListener {
            openFaq()
        }
    }

    private fun observeData() {
        // Blank or null titles are skipped, so only non-empty messages produce a toast.
        viewModel.fiboTitle.observe(viewLifecycleOwner) { title ->
            if (!title.isNullOrEmpty()) activity?.showToast(title, 0)
        }

        viewModel.fiboLoading.observe(viewLifecycleOwner) { loading ->
            if (loading != null) {
                if (loading) {
                    binding.shimmerLoader.startShimmer()
                    binding.shimmerLoader.show()
                } else {
                    binding.shimmerLoader.stopShimmer()
                    binding.shimmerLoader.hide()
                }
            }
        }

        // The load starts after the title and loading observers exist. LiveData hands its latest
        // value to the fiboDetails observer attached next, so the result is not lost.
        viewModel.loadFiboDetails()

        viewModel.fiboDetails.observe(viewLifecycleOwner) { response ->
            viewModel.fiboFibeCard = response?.fibeCard
            viewModel.helpModel = response?.helpModel
            // The main view is shown only when the element list is non-null. An empty list still
            // shows it, but with all five groups hidden.
            response?.fiboElements?.toMutableList()?.let {
                updateGroupVisibility(it)
                binding.mainView.show()
            }
        }

        // Any emitted value shows the acknowledgement dialog
        viewModel.helpDialogState.observe(viewLifecycleOwner) { showDialog ->
            if (showDialog != null) {
                // The dialog is built from the view-model values current at the moment of
                // emission, and the field is replaced on every emission.
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    viewModel.screenType,
                    viewModel.position,
                    viewModel.fiboId,
                    viewModel.pendingAction,
                    viewModel.lastSource
                )
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, and duplicate entries have no extra effect. For
     * example, ["FAQ", "CHATBOT"] shows the FAQ and chat groups and hides the other three.
     */
    private fun updateGroupVisibility(elements: List<String>) {
        if (elements.any { it == "COMPLETE_APPLICATION" }) binding.groupCompleteApplication.show()
        else binding.groupCompleteApplication.hide()
        if (elements.any { it == "NOTIFICATION" }) binding.groupSeeNotification.show()
        else binding.groupSeeNotification.hide()
        if (elements.any { it == "FAQ" }) binding.groupFreqAskQuestion.show()
        else binding.groupFreqAskQuestion.hide()
        if (elements.any { it == "CONTACT_US" }) binding.groupContactUs.show()
        else binding.groupContactUs.hide()
        if (elements.any { it == "CHATBOT" }) binding.groupChatWithUs.show()
        else binding.groupChatWithUs.hide()
    }

    private fun openContactUs() {
        // When helpModel is null, this does nothing at all, including the logging.
        viewModel.helpModel?.let {
            DataLakeLogger.logEvent(
                AppContextHolder.getContext(),
                "CONTACT_US"
            )
            val intent = Intent(requireActivity(), ContactUsActivity::class.java)
            // The help model travels to the next screen as a Gson JSON string under "helpModel".
            intent.putExtra("helpModel", Gson().toJson(it))
            requireActivity().startActivity(intent)
            // Passing zero for both animations turns off the activity transition; the FAQ screen
            // does the same.
            requireActivity().overridePendingTransition(
                0,
                0
            )
        }
    }

    private fun openNotificationCenter() {
        DataLakeLogger.logEvent(
            AppContextHolder.getContext(),
            "NOTIFICATION_CENTER"
        )
        // No transition override here, so the default activity animation plays.
        activity?.startActivity(Intent(requireActivity(), NotificationActivity::class.java))
    }

    private fun openChatBot() {
        DataLakeLogger.logEvent(AppContextHolder.getContext(), "CHAT_BOT")
        // The chat is shown on this fragment's child fragment manager, together with the host
        // activity.
        CrashReporter.showChatBot(childFragmentManager, requireActivity())
    }

    private fun showApplicationStatus(){
        val bottomSheetFragment = CompleteProfileSheet(viewModel.fiboFibeCard)
        val bottomSheetFragmentTag =  CompleteProfileSheet::class.java.simpleName
        // The sheet goes on the activity's fragment manager rather than childFragmentManager,
        // tagged with its class's simple name.
        bottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            bottomSheetFragmentTag
        )
    }

    private fun openFaq(){
        DataLakeLogger.logEvent(AppContextHolder.getContext(), "FAQ")
        // The screen title and page address are handed to the web view activity as extras.
        requireActivity().startActivity(
            Intent(requireContext(), WebViewActivity::class.java).putExtra(
                "activity_title",
                "FAQ's"
            ).putExtra("web_url", "https://help.app.example/faq")
        )
        requireActivity().overridePendingTransition(
            0,
            0
        )
    }
}
