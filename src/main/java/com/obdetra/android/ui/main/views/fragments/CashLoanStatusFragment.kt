/*
 * Shows the outcome of a cash loan disbursal and keeps it current. Status, journey data, lead id
 * and pop-up data arrive as fragment arguments, and bindStatus redraws the layout for the pending,
 * disbursed or failed state. When the view model reports a new status, the observer writes it back
 * into the arguments and calls bindStatus again, so the arguments Bundle is the state that the
 * view model and the view share. The disbursed state can also add repayment reminders to the
 * device calendar, open info sheets, and show rating or refer-and-earn sheets through the
 * activity-scoped NPS view model.
 */
package com.obdetra.android.ui.main.views.fragments

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.activity.result.contract.ActivityResultContracts
import listeners.ConfirmListener

import app.adapters.AutoDebitAdapter2
import app.adapters.PaymentStatusAdapter
import app.context.AppContextHolder
import app.databinding.InstantCashProcessBinding
import app.di.PrefManager
import app.galneza.ComputationalModalSheet
import app.galneza.InfoBottomSheet
import app.galneza.ComputationalModalSheet as LoanInfoSheet
import app.galneza.NpsRatingBottomSheet as NpsRatingSheet
import app.galneza.ReferEarnBottomSheet
import app.bottomsheet.ConfirmationDialog
import app.ui.hilt.HiltCashLoanStatusFragment
import toast.ToastUtils
import app.util.DataLakeLogger
import app.util.PermissionHelper
import utils.clickWithDebounce
import app.util.hide
import utils.hideSoftKeyboard
import app.util.hide as makeGone
import app.util.show as makeVisible
import app.util.show

import com.obdetra.android.R
import com.obdetra.android.models.PaymentStatusData
import com.obdetra.android.models.responses.AutoDebitDetails
import com.obdetra.android.models.responses.CalendarSyncData
import com.obdetra.android.models.responses.ComputationalModalData
import com.obdetra.android.models.responses.DisbursementJourneyData
import com.obdetra.android.models.responses.LoanModalData
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.ReferEarnActivity
import com.obdetra.android.utilities.CommonUtility
import com.obdetra.android.viewmodels.CashLoanStatusViewModel
import com.obdetra.android.viewmodels.NpsViewModel

import java.util.ArrayList
import java.util.TimeZone

class CashLoanStatusFragment : HiltCashLoanStatusFragment() {
    private lateinit var binding: InstantCashProcessBinding

    companion object {
        /**
         * Builds the argument Bundle that bindStatus and the observers read. The tpLeadId key is
         * written only when a value is given, so containsKey("tpLeadId") later tells the two
         * disbursed layouts apart. loanId, uin and cmPopup are stored even when null.
         */
        fun newInstance(status: String, data: DisbursementJourneyData, loanId:String?=null, tpLeadId:Int?=null, uin: String? = null, isNpsEnabled: Boolean = false, cmPopup: ComputationalModalData? = null): CashLoanStatusFragment {
            val fragment = CashLoanStatusFragment()
            fragment.arguments = Bundle().apply {
                putString("status", status)
                putParcelable("data", data)
                putString("id", loanId)
                putBoolean("nps", isNpsEnabled)
                putString("uin", uin)
                tpLeadId?.let { putInt("tpLeadId", tpLeadId) }
                putParcelable("pop_up_data", cmPopup)
            }
            return fragment
        }
    }
    private val cashLoanViewModel: CashLoanStatusViewModel by viewModels()
    private val npsViewModel: NpsViewModel by activityViewModels()
    /**
     * Registered while the fragment is being constructed, because the Activity Result API only
     * accepts registrations made before the fragment reaches the started state. The result goes to
     * onPermissionsResult.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result -> onPermissionsResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached here, once per fragment instance and before any view exists.
        // Their callbacks later rebind the view through bindStatus.
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InstantCashProcessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindStatus runs first and sets the toolbar title. setupToolbar then only attaches the
        // logo click handler.
        bindStatus()
        setupToolbar()
    }

    /**
     * Fetches the NPS configuration for the disbursal touchpoint at most once per arguments
     * Bundle. The flag is cleared after the fetch, so a later rebind or a recreated view does not
     * fetch again.
     */
    private fun handleNpsArgument() {
        val shouldShow = arguments?.getBoolean("nps") ?: false
        if (shouldShow) {
            npsViewModel.fetchNpsConfig("Disbursal")
            arguments?.putBoolean("nps", false)
        }
    }

    /**
     * Redraws the whole card from the "status" argument. Because the observer calls this again
     * after each status update, every branch sets the visibility of the groups it uses. A status
     * outside the three handled values leaves everything unchanged except the title and the hidden
     * insurance card.
     */
    private fun bindStatus() {
        binding.apply {
            cardToolbar.setTitle(getString(R.string.title_cash_transfer_status))

            // Hidden on every bind, so the insurance card stays visible only when the disbursed
            // branch finds cross-sell details.
            cardInsurance.hide()

            when (arguments?.getString("status")) {
                "CASH_LOAN_PENDING" -> {
                    // If no tpLeadId was stored, Bundle.getInt returns 0, so the view model
                    // receives 0 rather than null in that case.
                    cashLoanViewModel.fetchCashLoanStatus(
                        arguments?.getString("id"),
                        arguments?.getInt("tpLeadId"),
                        arguments?.getString("uin")
                    )

                    // Check the status again after five seconds
                    val mainLooper = Looper.getMainLooper()
                    // The result arrives through statusUpdated in observeViewModels. If a rebind
                    // lands here again while the loan is still pending, this branch fetches again
                    // and schedules another refresh five seconds later.
                    Handler(mainLooper).postDelayed({
                        cashLoanViewModel.refreshStatus()
                    }, 5000)
                    val data = arguments?.getParcelable<DisbursementJourneyData>("data")
                    activity?.let {
                        it.hideSoftKeyboard()
                    }
                    layoutStepTwo.setBackgroundResource(R.drawable.shape_rectangle_orange_light)
                    iconThree.setImageResource(R.drawable.ic_instant_cash_pending)
                    iconSix.setImageResource(R.drawable.ic_instant_cash_process_pending)
                    dividerNine.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.stroke))
                    iconFive.setImageResource(R.drawable.ic_tenure_untick)

                    rvAutoDebit.makeGone()
                    labelTextThirtyThree.text = getString(R.string.proccessing)
                    btnOkay.text = getString(R.string.okay_got_it_exclamation)
                    labelText32.text = data?.title
                    labelText31.text = data?.loanAmount
                    labelText17.text = data?.transferredTo
                    labelText21.text = data?.loanCreatedOn
                    groupCompletedLayout.makeGone()
                    cardInstantCashCompleted.makeGone()
                    cardPaymentStatus.makeVisible()

                    // The pending card always shows these three fixed messages in this order.
                    val list = ArrayList<PaymentStatusData>()
                    list.add(PaymentStatusData(getString(R.string.most_payments_go_through)))
                    list.add(PaymentStatusData(getString(R.string.if_you_need_take_action)))
                    list.add(PaymentStatusData(getString(R.string.pending_loan_3)))
                    setupPaymentStatusList(list)

                    btnOkay.clickWithDebounce{
                        activity?.onBackPressed()
                    }
                }
                "CASH_LOAN_DISBURSED" -> {
                    // Only the disbursed state may trigger the NPS prompt. The flag is consumed on
                    // the first bind.
                    handleNpsArgument()
                    var loanDetailsData = arguments?.getParcelable<DisbursementJourneyData>("data")

                    layoutStepTwo.setBackgroundResource(R.drawable.shape_rectangle_teal_light)
                    iconThree.setImageResource(R.drawable.ic_instant_cash_completed)
                    iconSix.setImageResource(R.drawable.ic_tenure_tick)
                    dividerNine.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.teal))
                    iconFive.setImageResource(R.drawable.ic_tenure_tick)
                    labelText32.text = loanDetailsData?.title
                    labelText31.text = loanDetailsData?.loanAmount
                    labelText17.text = loanDetailsData?.transferredTo
                    labelText21.text = loanDetailsData?.loanCreatedOn
                    labelTextThirtyThree.text = getString(R.string.disbursed)
                    btnOkay.text = getString(R.string.okay_got_it_exclamation)
                    cardPaymentStatus.makeGone()

                    // The reminder option appears only when the journey data carries calendar sync
                    // details. Showing it is logged as an event.
                    if (loanDetailsData?.calendarSyncData != null) {
                        viewCalender.show()
                        DataLakeLogger.logEvent(AppContextHolder.appContext(), "CALENDER_OPTION_SHOWN")

                    } else {
                        viewCalender.hide()

                    }
                    txtSyncNow.clickWithDebounce {
                        DataLakeLogger.logEvent(AppContextHolder.appContext(), "CALENDER_OPTION_CLICKED")

                        // The click first requests both calendar permissions if either one is
                        // missing. In that case the insert happens in onPermissionsResult instead
                        // of here.
                        if (PermissionHelper.needsPermission(requireActivity(), PermissionHelper.calendarPermissions()))
                            permissionLauncher.launch(PermissionHelper.calendarPermissions())
                        else insertCalendarEvent(loanDetailsData?.calendarSyncData)
                    }

                    // The presence of the tpLeadId key selects the layout. Without the key, the
                    // loan account, tenure, rate, lender and receipt fields are filled. With the
                    // key, only the first EMI date and EMI amount are shown.
                    if (arguments?.containsKey("tpLeadId") != true) {
                        thirdPartyGroupCompletedLayout.makeVisible()
                        labelText08.text = loanDetailsData?.loanAccountNumber
                        labelText10.text = loanDetailsData?.loanAmount
                        labelText15.text = loanDetailsData?.tenure
                        labelText04.text = loanDetailsData?.interestRate
                        labelText06.text = loanDetailsData?.lenderName
                        labelText13.text = loanDetailsData?.receiptNumber
                        labelText01.text = loanDetailsData?.firstEmiDate
                        labelText03.text = loanDetailsData?.queryMsg

                    } else {
                        groupCompletedLayout.makeVisible()
                        labelText26.text = loanDetailsData?.firstEmiDate
                        labelText22.text = loanDetailsData?.emiAmount
                    }

                    cardInstantCashCompleted.makeVisible()
                    // Pop-up data turns on the top-up group. Its info icon opens a sheet built
                    // from that same data, tagged by the class's simple name.
                    val comData =
                        arguments?.getParcelable<ComputationalModalData>("pop_up_data")
                    if (comData != null) {
                        groupTopUpLoan.show()
                        labelText38.text = loanDetailsData?.topupLoanAmount
                        ivLoanInfo.clickWithDebounce {
                            ComputationalModalSheet.newInstance(comData)
                                .show(
                                    requireActivity().supportFragmentManager,
                                    LoanInfoSheet::class.java.simpleName
                                )

                        }
                    } else groupTopUpLoan.hide()

                    // An empty auto-debit list, a missing one, or one that contains any null entry
                    // hides the list (see setupAutoDebit).
                    val adData = loanDetailsData?.autoDebitDetails
                    setupAutoDebit(adData)

                    btnOkay.clickWithDebounce {
                        activity?.onBackPressed()
                    }
                    // Opens the refer-and-earn screen as a deep-link journey and finishes the host
                    // activity, so back does not return here.
                    txtReferNow.clickWithDebounce {
                        val intent = Intent(requireContext(), ReferEarnActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("JOURNEY_TYPE", "JOURNEY_DEEP_LINK")
                        intent.putExtras(bundle)
                        requireActivity().startActivity(intent)
                        requireActivity().finish()

                    }
                    // Shows the insurance confirmation message and its UIN label only when
                    // cross-sell details exist.
                    if(loanDetailsData?.crossSellProductDetails != null) {
                        cardInsurance.show()
                        labelText29.text = loanDetailsData.crossSellProductDetails?.insuranceBookedMsg
                        labelText30.text = "UIN: ${loanDetailsData.crossSellProductDetails?.uin}"

                        txtViewDetails.clickWithDebounce {
                            val url = loanDetailsData.crossSellProductDetails?.url
                            if (url != null) {
                                val token = PrefManager
                                    .getString("ssoatv")

                                // Swaps the literal <SSO_TOKEN> placeholder in the URL for the
                                // stored preference value, or for an empty string when none is
                                // stored. A URL without the placeholder passes through unchanged.
                                val finalUrl = url.replace(
                                    "<SSO_TOKEN>",
                                    token ?: ""
                                )

                                if (finalUrl != null) {
                                    CommonUtility().openUrl(requireActivity(), finalUrl)
                                }
                            }
                        }

                    }
                }
                "CASH_LOAN_FAILED" -> {
                    layoutStepTwo.setBackgroundResource(R.drawable.shape_rectangle_pink_light)
                    iconThree.setImageResource(R.drawable.ic_instant_cash_failed)
                    iconSix.setImageResource(R.drawable.ic_instant_cash_process_failed)
                    dividerNine.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.stroke))
                    // Failed state. The status label reuses the processing text, and the button
                    // text comes from the server's CTA data, so the button is blank when that data
                    // is missing.
                    var loanDetailsData = arguments?.getParcelable<DisbursementJourneyData>("data")
                    iconFive.setImageResource(R.drawable.ic_tenure_untick)
                    labelText32.text = loanDetailsData?.title
                    labelText31.text = loanDetailsData?.loanAmount
                    labelText17.text = loanDetailsData?.transferredTo
                    labelText21.text = loanDetailsData?.loanCreatedOn
                    labelTextThirtyThree.text = getString(R.string.proccessing)

                    btnOkay.text = loanDetailsData?.disbursalCTAData?.buttonText
                    rvAutoDebit.makeGone()
                    cardInstantCashCompleted.makeGone()
                    groupCompletedLayout.makeGone()
                    cardPaymentStatus.makeGone()
                    groupFailLayout.show()
                    btnOkay.clickWithDebounce {

                        // A "RETRY" CTA returns to the previous screen. Any other type, including
                        // a missing one, opens the dashboard and finishes this activity.
                        if(loanDetailsData?.disbursalCTAData?.type == "RETRY"){
                            activity?.onBackPressed()
                        } else{
                            startActivity(Intent(requireActivity(), DashboardActivity::class.java))
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.apply {
            cardToolbar.ivToolbarLogo.clickWithDebounce { activity?.onBackPressed() }
        }
    }

    private fun observeViewModels() {
        // On an update, the new status, journey data and pop-up data replace the argument values,
        // and bindStatus redraws from them. Any view that bindStatus does not touch keeps its
        // previous state.
        cashLoanViewModel.statusUpdated().observe(this) {
            if (it == true) {
                arguments?.putString("status", cashLoanViewModel.loanStatus())
                arguments?.putParcelable("data", cashLoanViewModel.journeyData())
                arguments?.putParcelable("pop_up_data", cashLoanViewModel.popUpData())
                bindStatus()
            }
        }

        // Clears values left in the activity-scoped view model by earlier screens. The observers
        // below skip nulls, so only new results open a sheet.
        npsViewModel.npsConfig().postValue(null)
        npsViewModel.referEarnStatus().postValue(null)
        // Opens the rating sheet only when the fetched config contains a configuration detail.
        npsViewModel.npsConfig().observe(this) { npsConfigEntity ->
            npsConfigEntity?.let {
                if (it.npsConfigurationDetail != null) {
                    val sheet = NpsRatingSheet()
                    sheet.show(requireActivity().supportFragmentManager, NpsRatingSheet::class.java.simpleName)
                }
            }
        }
        // A false value means the refer-and-earn sheet should open, and showing it is logged. True
        // and null do nothing.
        npsViewModel.referEarnStatus().observe(this) {
            it?.let {
                if (!it) {
                    val referSheet = ReferEarnBottomSheet()
                    referSheet.show(requireActivity().supportFragmentManager, ReferEarnBottomSheet::class.java.simpleName)
                    DataLakeLogger.logEvent(AppContextHolder.appContext(), "REFER_EARN_DISB_SHOWN")

                }
            }
        }
    }

    /**
     * Checks for an existing event that matches both the exact title and the start time in
     * milliseconds. For example, the same title one minute later counts as a different event. A
     * null context gives a null cursor and returns false. The cursor is closed by hand after the
     * check.
     */
    private fun calendarEventExists(title: String?, startTime: Long): Boolean {
        val cursor = context?.contentResolver?.query(
            CalendarContract.Events.CONTENT_URI,
            arrayOf(CalendarContract.Events._ID),
            "${CalendarContract.Events.TITLE}=? AND ${CalendarContract.Events.DTSTART}=?",
            arrayOf(title, startTime.toString()),
            null
        )
        val exists = cursor?.moveToFirst() == true
        cursor?.close()
        return exists
    }

    /**
     * Adds one recurring reminder for the repayment schedule, after a duplicate check. Any
     * exception from the provider, such as a missing permission, is caught and reported as a sync
     * failure toast.
     */
    private fun insertCalendarEvent(data: CalendarSyncData?) {
        data ?: return
        try {
            val alreadyExists = calendarEventExists(data.calendarTitle,  data.startTimeInMillis)
            if (alreadyExists) {
                ToastUtils.showToast(requireContext(), "We have already saved auto reminder")
                return
            }

            // Only the first element, the calendar id, is used below.
            val calendarInfo = findCalendarAccount()
            val eventValues = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarInfo.first)
                put(CalendarContract.Events.TITLE, data.calendarTitle)
                put(CalendarContract.Events.DESCRIPTION, data.calendarDescription)
                put(CalendarContract.Events.DTSTART, data.startTimeInMillis)
                // Recurring events in CalendarContract take a DURATION rather than DTEND. P1H is a
                // one-hour duration in RFC 5545 form.
                put(CalendarContract.Events.DURATION, "P1H")
                put(CalendarContract.Events.ALL_DAY, 0)
                // For example, 6 repayments starting on day 5 give
                // "FREQ=MONTHLY;COUNT=6;BYMONTHDAY=5": six one-hour events, on the 5th of each
                // month.
                put(CalendarContract.Events.RRULE, "FREQ=MONTHLY;COUNT=${data.numberOfRepayments};BYMONTHDAY=${data.startDayOfRepayment}")
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            // insert returns null when the provider adds no row, or when the context is gone. Both
            // cases show the failure toast.
            val uri = context?.contentResolver?.insert(CalendarContract.Events.CONTENT_URI, eventValues)
            if (uri != null) {
                ToastUtils.showToast(AppContextHolder.appContext(), "Calender sync successfully")
                DataLakeLogger.logEvent(AppContextHolder.appContext(), "CALENDER_SYNC_SUCCESS")

            } else {
                ToastUtils.showToast(AppContextHolder.appContext(), "Calender sync fail")

            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast(AppContextHolder.appContext(), "Calender sync fail")
        }
    }

    /**
     * Takes the first calendar row in the provider's own order, without filtering by account. When
     * no rows come back or the context is null, it falls back to id 1 and empty strings.
     */
    private fun findCalendarAccount(): Triple<Long, String, String> {
        val projection = arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)
        val cursor = context?.contentResolver?.query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null)

        cursor?.use {
            if (it.moveToFirst()) {
                val idColumn = it.getColumnIndex(CalendarContract.Calendars._ID)
                val accountColumn = it.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME)
                val nameColumn = it.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)
                return Triple(it.getLong(idColumn), it.getString(accountColumn), it.getString(nameColumn))
            }
        }

        return Triple(1L, "", "")
    }

    /**
     * Both calendar permissions must come back true. A key missing from the result counts as
     * denied. On a grant, the reminder data is read from the view model's journey data, not from
     * the arguments.
     */
    private fun onPermissionsResult(result: Map<String, Boolean>) {
        val allGranted = result[Manifest.permission.WRITE_CALENDAR] == true && result[Manifest.permission.READ_CALENDAR] == true
        if (allGranted) {
            DataLakeLogger.logEvent(AppContextHolder.appContext(), "CALENDER_PERMISSION_GRANTED")

            insertCalendarEvent(cashLoanViewModel.journeyData().calendarSyncData)
        } else {

            // The settings dialog appears only when the system says a rationale should be shown
            // for either permission. Otherwise a denial has no visible effect.
            if (PermissionHelper.shouldShowRationale(requireActivity(), Manifest.permission.READ_CALENDAR) || PermissionHelper.shouldShowRationale(requireActivity(), Manifest.permission.WRITE_CALENDAR)){

                ConfirmationDialog.newInstance(
                    getString(R.string.permission),
                    getString(R.string.calnder_sync_permission_msg),
                    getString(R.string.cta_cancel), // Cancel action
                    getString(R.string.cta_go_to_settings), // OK action (navigate to settings)
                    object : ConfirmListener {
                        // Opens this app's system details page so the user can grant calendar
                        // access by hand. The cancel choice has no listener of its own.
                        override fun onConfirm() {
                            // Handle OK action (navigate to app settings)
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", "com.obdetra.android", null)
                            }
                            startActivity(intent)
                        }
                    }
                ).show(childFragmentManager, ConfirmationDialog::class.java.simpleName)

            }


        }
    }

    /**
     * Fills the auto-debit list only when it is non-empty and has no null entries. The cast to a
     * non-null list further down relies on that check. Any other input hides the list.
     */
    private fun setupAutoDebit(adData: ArrayList<AutoDebitDetails?>?) {
        binding.apply {
            if (!adData.isNullOrEmpty() && !adData.contains(null)) {
                val adapter = AutoDebitAdapter2(object : AutoDebitAdapter2.AutoDebitCallback {
                    // Positions index straight into adData, so the adapter must show the list in
                    // the same order it was given.
                    override fun onInfoClick(position: Int) {
                        adData[position]?.loanModalData?.let { showLoanModal(it) }
                    }

                    override fun onSetupClick(position: Int) {
                        val data = adData[position]
                        // Without modal data, the setup action starts the auto-debit setup journey
                        // and finishes this activity. With modal data, it shows the same info
                        // sheet as the info icon.
                        if(data?.loanModalData == null) {
                            val bundle = Bundle()
                            bundle.putString("JOURNEY_TYPE", "SETUP_AUTO_DEBIT")
                            bundle.putString("WELCOME_SCREEN", "PROVIDE_ADDITIONAL_DOCUMENTS")
                            val intent = Intent(requireActivity(), JourneyActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                            requireActivity().finish()
                        } else adData[position]?.loanModalData?.let { showLoanModal(it) }
                    }

                })
                rvAutoDebit.adapter = adapter
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(adData as List<AutoDebitDetails>)
                rvAutoDebit.makeVisible()
            } else rvAutoDebit.hide()
        }
    }

    /**
     * Nested scrolling is disabled so the list scrolls with its parent. Fixed size is set because
     * the item count does not change after this call.
     */
    private fun setupPaymentStatusList(list: List<PaymentStatusData>) {
        binding.apply {
            val adapter = PaymentStatusAdapter()
            listTwo.isNestedScrollingEnabled = false
            listTwo.setHasFixedSize(true)
            listTwo.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            listTwo.adapter = adapter
            adapter.submitList(list)
        }
    }

    /**
     * Maps the modal fields onto the info sheet's named parameters. No listener is passed, so the
     * sheet's buttons report back to nothing here.
     */
    private fun showLoanModal(ld: LoanModalData) {
        val sheet = InfoBottomSheet.newInstance(ld.headerMessage,
            desc = ld.description, points = ld.bulletPoints,
            pCta = ld.ctaMessage, optional = ld.isOptional,
            sCta = ld.optionalCtaMessage, listener = null)
        sheet.show(requireActivity().supportFragmentManager, InfoBottomSheet::class.java.simpleName)
    }
}
