/*
 * Hosts the home dashboard screen. It builds a fixed list of eight DashboardData slots, hands the
 * list to DashboardAdapter, and fills each slot as LiveData from DashboardViewModel and
 * SelfEmpConsentViewModel arrives. All observers are registered in onCreate, before the view and
 * adapter exist, so they write into the shared dashboardItems list and reach the adapter only
 * through null-safe calls. Taps from the adapter and the pop-up come back through onActionClick,
 * which calls view-model methods, starts activities, notifies the DashboardListener, or hands
 * unknown actions to JourneyNavigator. Acknowledgement, pop-up and consent dialogs are shown on
 * childFragmentManager, and a logout response clears preferences and restarts the app at the
 * splash screen.
 */
package app.ui.hilt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.models.DashboardData
import com.obdetra.android.models.responses.PopUpDetails
import com.obdetra.android.models.responses.RepaymentTileBody
import com.obdetra.android.ui.main.views.activities.CheckoutActivity
import com.obdetra.android.ui.main.views.activities.ReferEarnActivity
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import com.obdetra.android.viewmodels.DashboardViewModel
import com.obdetra.android.viewmodels.SelfEmpConsentViewModel
import com.obdetra.android.workers.MasterKeysWorker
import com.google.gson.Gson
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.ack.AcknowledgementFragment.CtaEvent
import app.ack.NewSelfEmpConsentDialog
import app.ack.FullScreenPopUpDialog
import app.adapters.DashboardAdapter
import app.ui.hilt.HiltComponentV2
import app.databinding.HomeFragmentBinding
import app.context.AppContextHolder
import app.di.PrefManager
import app.util.JourneyNavigator
import app.util.AppInitializer
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.ViewUtils
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import listeners.AcknowledgementActionListener
import app.listener.TypeSelectionListener

/**
 * The fragment is DashboardAdapter's ActionListener. Every observer that changes a slot calls
 * setListener(this) again after updateItems, so the adapter always holds this fragment as its
 * listener.
 */
class ComponentV2 : HiltComponentV2(), DashboardAdapter.ActionListener {
    private lateinit var binding: HomeFragmentBinding
    /**
     * Stays null until setupRecyclerView runs in onViewCreated. Observer updates that arrive
     * earlier change only dashboardItems, and the adapter picks them up when it is built from that
     * same list.
     */
    private var adapter: DashboardAdapter? = null

    /**
     * This view model is obtained through activityViewModels, so the host activity shares it and
     * its state outlives this fragment's view. The consent view model is scoped to this fragment
     * alone.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    private val selfEmpConsentViewModel: SelfEmpConsentViewModel by viewModels()

    /**
     * Stays empty unless the launching intent carries a WELCOME_SCREEN extra.
     */
    private var welcomeScreen: String = ""
    /**
     * Set only through setListener. While it is null, SEE_ALL_OFFER does nothing.
     */
    private var listener: DashboardListener? = null
    /**
     * Both dialog observers reassign this field. Each dialog's action callback reads the field
     * when it is clicked, so the callback acts on the most recently created dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog

    /**
     * Holds eight slots, where index n belongs to position n+1: index 0 is the card, 1 repayment,
     * 2 dynamic tiles, 3 other products, 4 offers, 5 blogs and 7 refer-and-earn. Observers only
     * replace a slot's item in place and never add or remove entries, so the fixed indexes stay
     * valid.
     */
    private val dashboardItems: MutableList<DashboardData> = mutableListOf()

    /**
     * Observers use the fragment itself as lifecycle owner, so they stay registered until the
     * fragment is destroyed rather than until its view is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        // Card data is requested again on every resume, for example after returning from checkout
        // or a web view. The fibeCardData observer then writes the result into slot 0.
        dashboardViewModel.refreshFibeCard()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        // The worker is enqueued as plain one-time work with no unique name, so each view creation
        // adds another request to WorkManager.
        scheduleMasterKeysWork()
        dashboardViewModel.fetchDashboardData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupEmptyHook()
    }

    private fun setupRecyclerView() {
        // The lookup with a null default only tests whether the extra is present. The second
        // lookup can then use !! on extras, because the first check already found them.
        if (activity?.intent?.extras?.getString("WELCOME_SCREEN", null) != null) {
            welcomeScreen =
                requireActivity().intent.extras!!.getString("WELCOME_SCREEN", "")
        }
        // Slots are built only when the list is empty. A recreated view therefore reuses the items
        // already filled in. For example, if the flag is false, position 2 lands at index 1 with
        // RepaymentTileBody(showTile = false), and every other position gets a null item.
        if (dashboardItems.isEmpty()) for (position in 1 until 9) {
            // Position 2 gets an empty repayment tile while the preference flag is off
            if (position == 2 && !PrefManager.getBoolean("smgbdsg")) {
                val dashboardItem = DashboardData(
                    position.toString(),
                    RepaymentTileBody(
                        showTile = false,
                    )
                )
                dashboardItems.add(
                    dashboardItem
                )
            } else {
                val dashboardItem = DashboardData(position.toString(), null)
                dashboardItems.add(dashboardItem)
            }
        }
        adapter = DashboardAdapter(requireActivity(), dashboardItems)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // setHasFixedSize tells RecyclerView that item changes do not resize the list itself.
        // notifyDataSetChanged then renders the initial or reused slots.
        binding.recyclerView.setHasFixedSize(true)
        adapter?.notifyDataSetChanged()
    }

    private fun setupEmptyHook() {}

    private fun observeViewModels() {
        // Both loading sources drive the same loader. A null emission is ignored, which leaves the
        // loader as it was.
        dashboardViewModel.consentLoading.observe(this) { isLoading ->
            if (isLoading != null) {
                if (isLoading) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }
        selfEmpConsentViewModel.loading.observe(this) { isLoading ->
            if (isLoading != null) {
                if (isLoading) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }
        // Slot 0 receives the Boolean true as a marker item before any card data exists, and the
        // whole list is redrawn.
        dashboardViewModel.flagSet.observe(this) {
            if (it) {
                dashboardItems[0].item = true
                adapter?.updateItems(dashboardItems)
                adapter?.notifyDataSetChanged()
                adapter?.setListener(this)
            }
        }
        dashboardViewModel.fibeCardData.observe(this) {
            // A non-empty card list replaces whatever is in slot 0, whether null or the true
            // marker. Passing Unit as payload makes this a partial change, so RecyclerView rebinds
            // the existing holder without a full change animation.
            if (!it?.fibeCards.isNullOrEmpty() && dashboardItems.isNotEmpty()) {
                if (dashboardItems[0].item != null) {
                    dashboardItems[0].item = null
                }
                dashboardItems[0].item = it
                adapter?.updateItems(dashboardItems)
                adapter?.notifyItemChanged(0, Unit)
                adapter?.setListener(this)
            }
        }
        dashboardViewModel.cardDisplayDetails.observe(this) {
            // Card display details go straight to the adapter and are not stored in
            // dashboardItems. If the adapter does not exist yet, the update is dropped.
            if (it != null && dashboardItems.isNotEmpty()) {
                    adapter?.setCardDetails(it)
            }
        }

        dashboardViewModel.greeting.observe(this) {
            // Any update sets the status bar color
            activity?.let { act ->
                    act.window?.statusBarColor = ContextCompat.getColor(act, R.color.diwali_status_bar)
            }
        }

        dashboardViewModel.helpDialogState.observe(this) {
            // The emitted value only triggers the dialog. Its content comes from view-model fields
            // read at that moment. Because the dialog is not cancelable, it closes only through
            // its CTAs, and both CONTINUE and CLOSE ask for fresh card data.
            if (it != null) {
                acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                    screenType = dashboardViewModel.screenType,
                    statusCode = dashboardViewModel.position,
                    title = dashboardViewModel.dialogTitle,
                    description = dashboardViewModel.pendingAction,
                    ctaText = dashboardViewModel.lastSource,
                    animationType = dashboardViewModel.callback,
                    showFormView = dashboardViewModel.isBusy,
                    actionListener = object : AcknowledgementActionListener {
                        override fun onAction(action: CtaEvent, data: Any?) {
                            if (acknowledgementDialog.isVisible) acknowledgementDialog.dismiss()
                            when (action) {
                                CtaEvent.CTA_CONTINUE_CLICK, CtaEvent.CLOSE_CLICK -> {
                                    dashboardViewModel.refreshFibeCard()
                                }

                                else -> {}
                            }
                        }
                    }
                )
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }

        selfEmpConsentViewModel.dialogVisible.observe(this) {
            // The consent dialog uses the same dialog type. Both CTA branches are empty, so a
            // click only dismisses the dialog.
            if (it != null) {
                acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                    screenType = selfEmpConsentViewModel.screenType,
                    statusCode = selfEmpConsentViewModel.statusCode,
                    title = selfEmpConsentViewModel.title,
                    description = selfEmpConsentViewModel.description,
                    ctaText = selfEmpConsentViewModel.buttonText,
                    animationType = selfEmpConsentViewModel.helpType,
                    showFormView = false,
                    actionListener = object : AcknowledgementActionListener {
                        override fun onAction(action: CtaEvent, data: Any?) {
                            if (acknowledgementDialog.isVisible) acknowledgementDialog.dismiss()
                            when (action) {
                                CtaEvent.CLOSE_CLICK -> {

                                }

                                CtaEvent.CTA_CONTINUE_CLICK -> {

                                }

                                else -> {}
                            }
                        }
                    }
                )
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(
                    childFragmentManager,
                    "acknowledgement__Dialog_Fragment"
                )
            }
        }
        // The load calls are interleaved with observer registration. LiveData delivers its latest
        // value once the owner starts, so a value set before observe is still received.
        dashboardViewModel.loadInitialState()
        dashboardViewModel.tilesDynamicVisibleLiveData.observe(this) {
            // A true value puts the Boolean marker into index 2 until the dynamic tile list
            // arrives through tilesDynamic below.
            if (it) {
                dashboardItems[2].item = true
                adapter?.updateItems(dashboardItems)
                adapter?.notifyItemChanged(2, Unit)
                adapter?.setListener(this)
            }
        }
        dashboardViewModel.tilesDynamic.observe(this) {
            // A non-empty list of dynamic tiles replaces index 2, whether it holds null or the
            // marker.
            if (!it?.dynamicTilesDetails.isNullOrEmpty() && dashboardItems.isNotEmpty()) {
                dashboardItems[2].item =
                    it?.dynamicTilesDetails
                adapter?.updateItems(dashboardItems)
                adapter?.notifyItemChanged(2, Unit)
                adapter?.setListener(this)
            }
        }

        dashboardViewModel.loadTilesDynamic()
        dashboardViewModel.otherProductTiles.observe(this) {
            // A non-empty product list fills index 3, the slot for other products.
            if (!it?.productDetails.isNullOrEmpty() && dashboardItems.isNotEmpty()) {
                dashboardItems[3].item =
                    it?.productDetails
                adapter?.updateItems(dashboardItems)
                adapter?.notifyItemChanged(3, Unit)
                adapter?.setListener(this)
            }
        }
        dashboardViewModel.loadTilesOtherProducts()
        dashboardViewModel.otherSectionTiles.observe(this) {
            // One response can fill up to three slots: offers go to index 4, blogs to index 5 and
            // the refer message to index 7. Each check is independent, so missing offers do not
            // stop blogs or the refer message from being applied.
            if (!it?.offersDetails.isNullOrEmpty() && dashboardItems.isNotEmpty()) {
                dashboardItems[4].item =
                    it?.offersDetails
                adapter?.updateItems(dashboardItems)
                adapter?.notifyItemChanged(4, Unit)
                adapter?.setListener(this)
            }
            if (!it?.blogsDetail.isNullOrEmpty() && dashboardItems.isNotEmpty()) {
                dashboardItems[5].item = it?.blogsDetail
                adapter?.updateItems(dashboardItems)
                adapter?.notifyItemChanged(5, Unit)
                adapter?.setListener(this)
            }

            // The refer message is logged as JSON through Gson before it goes into the last slot,
            // index 7, which is position 8.
            it?.referEarnMsg?.let { msg ->
                if (dashboardItems.isNotEmpty()) {
                    AppLogger.logDebug(
                        "HomeFragment",
                        " ReferToEarn:" + Gson().toJson(msg)
                    )
                    dashboardItems[7].item = msg
                    adapter?.updateItems(dashboardItems)
                    adapter?.notifyItemChanged(7, Unit)
                    adapter?.setListener(this)
                }
            }


        }

        // The flag is read once, in onCreate. When it is false, no repayment load or observer is
        // set up, so index 1 keeps the hidden tile from setupRecyclerView. A later change to the
        // flag takes effect only when the fragment is created again.
        if (PrefManager.getBoolean("smgbdsg")) {
            dashboardViewModel.loadRepaymentTile()
            dashboardViewModel.repaymentTile.observe(this) {
                if (it != null) {
                    dashboardItems[1].item = it
                    adapter?.updateItems(dashboardItems)
                    adapter?.notifyItemChanged(1, Unit)
                    adapter?.setListener(this)
                }
            }
        }

        dashboardViewModel.logoutResponse.observe(this) { result ->
            if (result != null) {
                // A status message is shown as a toast only when present. The preferences are
                // reset and the splash screen started either way.
                if (result.statusMsg != null) {
                    activity?.let {
                        ViewUtils.showToast(
                            it,
                            result.statusMsg!!
                        )
                    }
                }
                PrefManager.resetPreservingKeys()
                activity?.let {
                    val i = Intent(it, SplashScreenActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes the whole existing task, so Back
                    // cannot return to the dashboard after logout. The transition (0, 0) skips the
                    // animation.
                    i.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    it.startActivity(i)
                    it.overridePendingTransition(
                        0,
                        0
                    )
                }
            }
        }
        dashboardViewModel.popUpDetails.observe(this) { data: PopUpDetails? ->
            if (data != null) {
                try {
                    if (data.imageUrl.isNullOrEmpty()) {

                    } else {
                        Glide.with(this).load(data.imageUrl).preload()
                        DataLakeLogger.logEvent(
                            AppContextHolder.get(),
                            "POPUP_SHOWN_" + data.type
                        )

                        val dialogFragment = FullScreenPopUpDialog.newInstance(
                            data.type,
                            data.backgroundColor,
                            data.imageUrl,
                            data.ctaText,
                            data.ctaAction,
                            object : TypeSelectionListener {
                                override fun onTypeSelected(type: String) {
                                    // Only a selection equal to the pop-up's ctaAction is
                                    // forwarded, and it goes through the same routing as adapter
                                    // taps.
                                    if (type == data.ctaAction) {
                                        onActionClick(type)
                                    }
                                }
                            }
                        )
                        dialogFragment.isCancelable = true
                        dialogFragment.show(childFragmentManager, "POPUP_DETAILS_FRAGMENT")
                    }

                } catch (e: Exception) {

                }
            }
        }

        selfEmpConsentViewModel.alertVisible.observe(this) {
            // The consent dialog opens only on a true value. A selection matching Proceed in any
            // letter case calls the consent API, and other selections do nothing.
            if (it != null && it) {
                val dialogFragment = NewSelfEmpConsentDialog.create(
                    object : TypeSelectionListener {
                        override fun onTypeSelected(type: String) {
                            if (type.equals("Proceed", ignoreCase = true)) {
                                selfEmpConsentViewModel.callSelfEmpConsent()
                            }
                        }
                    }
                )
                dialogFragment.isCancelable = true
                dialogFragment.show(
                    childFragmentManager,
                    "NewSelfEmpConsentDialog"
                )
            }
        }

    }

    private fun scheduleMasterKeysWork() {
        val workRequest = OneTimeWorkRequestBuilder<MasterKeysWorker>().build()
        // The work is enqueued with the application context from AppContextHolder rather than the
        // fragment's context.
        WorkManager.getInstance(AppContextHolder.get()).enqueue(workRequest) }

    /**
     * Implemented by whatever host registers itself through setListener. This class passes it only
     * the action OFFER.
     */
    interface DashboardListener {
        fun onDashboardAction(action: String?)
    }

    /**
     * Routes action strings from the adapter and the pop-up. Any unmatched value, including null,
     * goes to JourneyNavigator along with this fragment.
     */
    override fun onActionClick(action: String?) {
        when (action) {
            "FETCH_CREDIT_CARD_DETAILS" -> {
                dashboardViewModel.fetchCreditCardDetails()
            }
            "REFRESH_FIBE_CARD" -> {
                // Slot 0 is cleared and redrawn before the refresh, so the card shows its empty
                // state until the fibeCardData observer fills it again.
                dashboardItems[0].item=null
                adapter?.updateItems(dashboardItems)
                adapter?.notifyDataSetChanged()
                adapter?.setListener(this)

                dashboardViewModel.refreshFibeCard()
            }

            "REVIEW" -> {
                ViewUtils.showToast(requireContext(), "REVIEW")
            }

            "REJECTION" -> {
                ViewUtils.showToast(requireContext(), "REJECTION")
            }

            "CHECKOUT_PRODUCTS" -> {
                // Activities launched from this method call overridePendingTransition(0, 0) right
                // after starting, which suppresses the transition animation.
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        CheckoutActivity::class.java
                    )
                )
                requireActivity().overridePendingTransition(0, 0)
            }


            "SEE_ALL_OFFER" -> {
                if (listener != null) {
                    listener?.onDashboardAction("OFFER")
                }
            }

            "SEE_ALL_LEARN" -> {
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        WebViewActivity::class.java
                    ).putExtra("web_url", "https://portal.example/learn?src=mobile")
                        .putExtra("activity_title", "Learn")
                )
                requireActivity().overridePendingTransition(0, 0)
            }

            "REFER_NOW" -> {
                requireActivity().startActivity(Intent(requireActivity(), ReferEarnActivity::class.java))
                requireActivity().overridePendingTransition(0, 0)
            }

            "LENDING_PARTNER" -> {
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        WebViewActivity::class.java
                    ).putExtra("web_url", "https://portal.lender.example/lending-partners?src=mobile")
                        .putExtra("activity_title", getString(R.string.lending_partners))
                )
                requireActivity().overridePendingTransition(0, 0)
            }

            "LOGOUT" -> dashboardViewModel.logout()
            "CASH_UPGRADE_YOUR_LIMIT" -> {
                // Both upgrade actions make the same view-model call and differ only in the
                // analytics event they track.
                dashboardViewModel.upgradeLimit()
                AppInitializer.trackEvent(getString(R.string.event_limit_enhance_popup_submit))
            }

            "CHECKOUT_UPGRADE_YOUR_LIMIT" -> {
                dashboardViewModel.upgradeLimit()
                AppInitializer.trackEvent(getString(R.string.event_limit_enhance_popup_submit_checkout))

            }

            "CONSENT_SELF_EMP" -> {
                // Starts the consent flow. Its loading state, dialogs and alert reach this
                // fragment through the consent observers registered in onCreate.
                selfEmpConsentViewModel.fetchSelfEmpAlternateStatus()
            }

            else -> JourneyNavigator.navigate(action, this, null)
        }
    }

    fun setListener(listener: DashboardListener) {
        // The host must call this for SEE_ALL_OFFER to reach it. The fragment keeps only the last
        // listener set.
        this.listener = listener
    }

    companion object {
        /** The home screen opened over a journey's frame, with the journey it was opened from. */
        fun newInstance(journey: String) = ComponentV2().apply {
            // The journey is stored in the fragment arguments under the key journey, so it is
            // restored when the system recreates the fragment.
            arguments = android.os.Bundle().apply { putString("journey", journey) }
        }
    }
}
