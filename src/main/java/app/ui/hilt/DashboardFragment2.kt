/*
 * Builds the account menu screen: a profile header, a menu list and an app-lock switch protected
 * by biometric or device-credential checks. The shared activity-scoped DashboardViewModel supplies
 * the profile image and handles logout, and this fragment observes its loading, toast and logout
 * results. Menu taps come back to one listener that matches the tapped title against localized
 * strings and then opens a screen, logs an event or starts authentication. The app-lock state is
 * kept in the "is_fingerprint_enabled" preference, the row's isChecked flag in menuItems, and the
 * BiometricPrompt callback, which is the only path that turns the lock on.
 */
package app.ui.hilt

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.models.MenuData
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.TilesOtherSectionsBody
import com.obdetra.android.ui.main.views.activities.AboutUsActivity
import com.obdetra.android.ui.main.views.activities.FaqActivity
import com.obdetra.android.ui.main.views.activities.GiftVoucherActivity
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.LimitEnhanceActivity
import com.obdetra.android.ui.main.views.activities.LoanStatementActivity
import com.obdetra.android.ui.main.views.activities.ProfileActivity
import com.obdetra.android.ui.main.views.activities.ReferEarnActivity
import com.obdetra.android.ui.main.views.activities.SettingsActivity
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import com.obdetra.android.utilities.CommonUtility
import com.obdetra.android.viewmodels.DashboardViewModel
import app.adapters.MenuAdapter2
import app.listeners.MenuClickListeners
import app.bottomsheet.ConfirmationDialog
import app.context.AppContextHolder
import app.databinding.MoreFragmentBinding
import app.di.PrefManager
import listeners.ConfirmListener
import app.util.DataLakeLogger
import app.util.AppInitializer
import app.util.copyToClipboard
import app.util.openPlayStore
import app.util.setDebouncedClickListener
import app.util.showToast
import org.json.JSONObject
import java.util.concurrent.Executor

class DashboardFragment2 : HiltDashboardFragment2() {
    /**
     * Scoped to the host activity, so this fragment shares one DashboardViewModel instance with
     * other fragments of the same activity.
     */
    private val viewModel: DashboardViewModel by activityViewModels()
    /**
     * Built in setupBiometricPrompt during onViewCreated and used only when the app-lock row is
     * tapped, so it is always initialized before use.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var binding: MoreFragmentBinding
    private lateinit var executor: Executor
    /**
     * Assigned only on the pre-Android N path of showBiometricPrompt, and it stays null on newer
     * devices.
     */
    private var keyguardManager: KeyguardManager? = null
    private lateinit var callBack: BiometricPrompt.AuthenticationCallback
    /**
     * The same list backs the adapter and setAppLockChecked, which edits its entries in place and
     * then refreshes the list.
     */
    private val menuItems = mutableListOf<MenuData>()

    companion object

    private fun showBiometricPrompt(): Boolean {
        // Uses the same availability check that decides whether the app-lock row is added. On a
        // device with neither biometrics nor a secure lock, the user is sent to the system screen
        // for setting a new password.
        return if (CommonUtility().isBiometricAvailable(AppContextHolder.context) || CommonUtility().isDeviceSecure(AppContextHolder.context)) {
            val promptInfo =
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.title_biometric_dialog))
                    .setDescription(getString(R.string.text_description_biometrics_dialog))
                    .setAllowedAuthenticators(
                        BiometricManager.Authenticators.BIOMETRIC_STRONG or
                            BiometricManager.Authenticators.BIOMETRIC_WEAK or
                            BiometricManager.Authenticators.DEVICE_CREDENTIAL,
                    )
                    .build()
            // Below Android N, the prompt is shown only when the keyguard is secure. Otherwise
            // nothing is shown and the switch stays off.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                keyguardManager =
                    requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                if (keyguardManager!!.isKeyguardSecure) {
                    biometricPrompt.authenticate(promptInfo)
                }
            } else {
                biometricPrompt.authenticate(promptInfo)
            }
            // Returns false in every branch, so the caller writes false to the preference and
            // unchecks the row. The lock becomes true only later, in onAuthenticationSucceeded.
            false
        } else {
            startActivity(Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD))
            false
        }
    }

    /**
     * Maps a BiometricPrompt error code to a localized message. Codes not listed here, including
     * any added by newer library versions, fall through to error_unknown.
     */
    private fun getBiometricErrorMessage(errorCode: Int): String {
        return when (errorCode) {
            BiometricPrompt.ERROR_HW_UNAVAILABLE -> getString(R.string.error_hw_unavailable)
            BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> getString(R.string.error_unable_to_process)
            BiometricPrompt.ERROR_TIMEOUT -> getString(R.string.error_time_out)
            BiometricPrompt.ERROR_NO_SPACE -> getString(R.string.error_no_space)
            BiometricPrompt.ERROR_CANCELED -> getString(R.string.error_canceled)
            BiometricPrompt.ERROR_LOCKOUT -> getString(R.string.error_lockout)
            BiometricPrompt.ERROR_VENDOR -> getString(R.string.error_vendor)
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT ->
                getString(R.string.error_lockout_permanent)

            BiometricPrompt.ERROR_USER_CANCELED -> getString(R.string.error_user_canceled)
            BiometricPrompt.ERROR_NO_BIOMETRICS -> getString(R.string.error_no_biometrics)
            BiometricPrompt.ERROR_HW_NOT_PRESENT -> getString(R.string.error_hw_not_present)
            // The negative button has its own message instead of a generic cancel text.
            BiometricPrompt.ERROR_NEGATIVE_BUTTON ->
                getString(R.string.message_user_app_authentication)

            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL ->
                getString(R.string.error_no_device_credentials)

            BiometricPrompt.ERROR_SECURITY_UPDATE_REQUIRED ->
                getString(R.string.error_security_update_required)

            else -> getString(R.string.error_unknown)
        }
    }

    /**
     * Observers are registered here with the fragment itself as lifecycle owner, not the view
     * lifecycle, so they stay registered across view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            MoreFragmentBinding.inflate(
                inflater,
                container,
                false,
            )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the menu before the prompt is set up. This order is allowed because
        // biometricPrompt is read only later, on a user tap.
        populateDashboard()
        setupBiometricPrompt()
        setupProfileClicks()
    }

    /**
     * Loads the profile image only when the view model's otherSectionTiles value is a
     * TilesOtherSectionsBody with a non-null profileImage. Otherwise the banner keeps its layout
     * drawable, and load failures show the placeholder.
     */
    private fun populateDashboard() {
        (viewModel.otherSectionTiles.value as? TilesOtherSectionsBody)?.profileImage?.let { imageUrl ->
            Glide.with(binding.root.context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .error(R.drawable.ic_profile_placeholder)
                .into(binding.ivBanner)
        }
        // Falls back to an empty string when "ertt" is missing. The "tbyr" value is appended after
        // a space only when "ertt" exists, so for example "A" and "B" produce "A B".
        binding.tvAction.text = PrefManager.getString("ertt") ?: ""
        if (PrefManager.getString("ertt") != null) binding.tvAction.append(" ${PrefManager.getString("tbyr")}")
        binding.txtCustomerId.text = PrefManager.getString("cid")
        val menuClick =
            object : MenuClickListeners {
                // Matches by displayed title against getString, so menu titles must match these
                // string resources exactly. A title with no branch here does nothing.
                override fun onMenuClick(
                    menuItem: String,
                    actionItem: String?,
                    checked: Boolean,
                ) {
                    when (menuItem) {
                        getString(R.string.logout) -> {
                            // Logout happens in two steps: this dialog calls viewModel.logout on
                            // confirm, and the logoutResponse observer then clears preferences and
                            // restarts the app.
                            ConfirmationDialog.newInstance(
                                requireContext().getString(R.string.logout),
                                requireContext().getString(R.string.are_you_sure_you_want_to_logout),
                                requireContext().getString(R.string.no_stay),
                                requireContext().getString(R.string.yes_continue),
                                object : ConfirmListener {
                                    override fun onConfirm() {
                                        viewModel.logout()
                                    }
                                },
                            ).show(
                                requireActivity().supportFragmentManager,
                                ConfirmationDialog::class.java.simpleName,
                            )
                        }

                        getString(R.string.transactions) -> {
                            activity?.let {
                                it.startActivity(Intent(it, JourneyActivity::class.java))
                                it.overridePendingTransition(0, 0)
                            }
                        }

                        getString(R.string.vkyc_option) -> {
                            // Sets two preference flags and starts JourneyActivity with the RE_KYC
                            // journey and the COMPLETE_YOUR_KYC welcome screen. It then finishes
                            // the host activity, so Back does not return to this menu.
                            activity?.let {
                                DataLakeLogger.logEvent(AppContextHolder.context,"VKYC_CLICKED_FROM_SIDE_MENU")
                                PrefManager.putBoolean("isdgtrt", true)
                                PrefManager.putBoolean("isdgt", true)
                                val bundle = Bundle()
                                bundle.putString("JOURNEY_TYPE", "RE_KYC")
                                bundle.putString("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")
                                val intent =
                                    Intent(requireActivity(), JourneyActivity::class.java)
                                intent.putExtras(bundle)
                                startActivity(intent)
                                requireActivity().finish()
                            }
                        }

                        getString(R.string.loan_statement) -> {
                            activity?.let {
                                it.startActivity(Intent(it, LoanStatementActivity::class.java))
                                it.overridePendingTransition(0, 0)
                            }
                        }

                        // Opens a fixed URL in WebViewActivity with a hard-coded English title
                        // rather than a string resource.
                        getString(R.string.learn) -> {
                            requireActivity().startActivity(
                                Intent(requireActivity(), WebViewActivity::class.java)
                                    .putExtra(
                                        "activity_title",
                                        "Learn",
                                    )
                                    .putExtra("web_url", "https://portal.example/learn?src=mobile"))
                            requireActivity().overridePendingTransition(0, 0)
                        }

                        getString(R.string.help) -> {
                            // Help has no action from this menu
                        }

                        getString(R.string.upgrade_your_limit) -> {
                            activity?.let {
                                it.startActivity(Intent(it, LimitEnhanceActivity::class.java))
                                it.overridePendingTransition(0, 0)
                            }
                        }

                        getString(R.string.gift_card) -> {
                            activity?.let {
                                it.startActivity(Intent(it, GiftVoucherActivity::class.java))
                                it.overridePendingTransition(0, 0)
                            }
                        }

                        getString(R.string.refer_and_earn) -> {
                            AppInitializer.trackEvent(binding.root.context.getString(R.string.event_menu_refer_earn))
                            activity?.let {
                                it.startActivity(Intent(it, ReferEarnActivity::class.java))
                                it.overridePendingTransition(0, 0)
                            }
                        }

                        getString(R.string.faqs) -> {
                            activity?.let {
                                it.startActivity(Intent(it, FaqActivity::class.java))
                                it.overridePendingTransition(0, 0)
                            }
                        }

                        getString(R.string.rate_us) -> {
                            openPlayStore(requireContext())
                        }

                        // Turning the switch on only starts authentication and stores false for
                        // now. Turning it off takes effect at once, with no authentication.
                        getString(R.string.app_lock) -> {
                            DataLakeLogger.logEvent(AppContextHolder.context,"APP_LOCK_CLICKED")
                            if (checked) {
                                // The first also writes the returned value, which is always false,
                                // to the preference. The second also unchecks the row to match,
                                // until onAuthenticationSucceeded checks it again.
                                showBiometricPrompt().also {
                                    PrefManager.putBoolean("is_fingerprint_enabled", it)
                                }.also { isChecked ->
                                    setAppLockChecked(isChecked)
                                }
                            } else {
                                DataLakeLogger.logEvent(AppContextHolder.context,"APP_LOCK_DISABLED")
                                PrefManager.putBoolean("is_fingerprint_enabled", false)
                            }
                        }

                        getString(R.string.settings) -> {
                            activity?.let {
                                it.startActivity(Intent(it, SettingsActivity::class.java))
                                it.overridePendingTransition(0, 0)
                            }
                        }

                        getString(R.string.about_us) -> {
                            activity?.let {
                                it.startActivity(Intent(it, AboutUsActivity::class.java))
                                it.overridePendingTransition(0, 0)
                            }
                        }
                    }
                }
            }
        // The adapter gets the listener above, which is the only route from a row tap back to this
        // fragment.
        val menuAdapter: MenuAdapter2 = MenuAdapter2(requireActivity(), menuClick)
        // Clearing first keeps entries from being added twice when the view is recreated and this
        // method runs again on the same fragment instance.
        menuItems.clear()
        menuItems.add(
            MenuData(
                getString(R.string.vkyc_option),
                R.drawable.ic_menu_vkyc,
                isTransactions = false,
                isClickable = true
            )
        )
        menuItems.add(
            MenuData(
                getString(R.string.loan_statement),
                R.drawable.ic_menu_loan_statement,
                isTransactions = false,
                isClickable = true
            )
        )
        menuItems.add(
            MenuData(
                getString(R.string.upgrade_your_limit),
                R.drawable.ic_menu_upgrade_limit,
                isTransactions = false,
                isClickable = true
            )
        )
        menuItems.add(
            MenuData(
                getString(R.string.learn),
                R.drawable.ic_menu_learn,
                isTransactions = false,
                isClickable = true
            )
        )
        menuItems.add(
            MenuData(
                getString(R.string.refer_and_earn),
                R.drawable.ic_menu_refer_earn,
                isTransactions = false,
                isClickable = true
            )
        )
        menuItems.add(
            MenuData(
                getString(R.string.gift_card),
                R.drawable.ic_menu_gift,
                isTransactions = false,
                isClickable = true
            )
        )
        menuItems.add(
            MenuData(
                getString(R.string.about_us),
                R.drawable.ic_menu_about_us,
                isTransactions = true,
                isClickable = true
            )
        )
        menuItems.add(
            MenuData(
                getString(R.string.rate_us),
                R.drawable.ic_menu_rate_us,
                isTransactions = false,
                isClickable = true
            )
        )
        // The app-lock row appears only when authentication can be offered, which is the same
        // condition showBiometricPrompt checks. Its visibleStatus starts from the stored
        // preference, and a missing key gives whatever default PrefManager.getBoolean returns.
        if (CommonUtility().isBiometricAvailable(AppContextHolder.context) || CommonUtility().isDeviceSecure(AppContextHolder.context)) {
            val appLockValue = PrefManager.getBoolean("is_fingerprint_enabled")
            menuItems.add(
                MenuData(
                    getString(R.string.app_lock),
                    R.drawable.ic_menu_app_lock,
                    visibleStatus = appLockValue,
                    isTransactions = true,
                    isClickable = true,
                    addBackground = true
                )
            )
        }
        // Logout is the last row and is added with isClickable set to false, unlike every other
        // row.
        menuItems.add(
            MenuData(
                getString(R.string.logout),
                R.drawable.ic_menu_logout,
                isTransactions = true,
                isClickable = false
            )
        )
        binding.rvMoreItems.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false,
            )
        binding.rvMoreItems.adapter = menuAdapter
        // Passes the fragment's own mutable list, so later changes made by setAppLockChecked act
        // on the same MenuData objects the adapter holds.
        menuAdapter.submitList(menuItems)
    }

    private fun setupBiometricPrompt() {
        // Uses the main-thread executor, so the callbacks below run on the UI thread, where they
        // can show toasts and refresh the RecyclerView.
        executor = ContextCompat.getMainExecutor(requireContext())
        callBack =
            object : BiometricPrompt.AuthenticationCallback() {
                // Called for cancellation, lockout, timeout and hardware errors. The switch is
                // reset to off and a message from getBiometricErrorMessage is shown. The
                // preference is not changed here, so it keeps the false written when the prompt
                // was opened.
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence,
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    setAppLockChecked(false)
                    Toast.makeText(
                        requireContext(),
                        getBiometricErrorMessage(errorCode),
                        Toast.LENGTH_LONG,
                    ).show()
                }

                // BiometricPrompt calls this for each rejected attempt while the prompt stays
                // open. The switch is unchecked each time, and a later success in the same prompt
                // checks it again.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    setAppLockChecked(false)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_unknown),
                        Toast.LENGTH_LONG,
                    ).show()
                }

                // This is the only place the lock is turned on. It checks the row, stores true and
                // logs APP_LOCK_ENABLED.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.message_success),
                        Toast.LENGTH_LONG,
                    ).show()
                    setAppLockChecked(true)
                    PrefManager.putBoolean("is_fingerprint_enabled", true)
                    DataLakeLogger.logEvent(AppContextHolder.context,"APP_LOCK_ENABLED")
                }
            }
        // Bound to this fragment, so the prompt follows the fragment's lifecycle and delivers
        // results through callBack on the executor.
        biometricPrompt = BiometricPrompt(this, executor, callBack)
    }

    private fun setupProfileClicks() {
        // Debounced clicks stop repeated taps from opening several profile screens.
        binding.clMyProfile.setDebouncedClickListener {
            activity?.let {
                it.startActivity(Intent(it, ProfileActivity::class.java))
                it.overridePendingTransition(0, 0)
            }
        }
        binding.imgCopyCustomerId.setDebouncedClickListener {
            // Copies only when the customer-id text is non-empty, so a missing "cid" preference
            // copies nothing.
            if (binding.txtCustomerId.text.isNullOrEmpty().not()) {
                context?.copyToClipboard(text = binding.txtCustomerId.text)
            }
        }
    }

    private fun observeViewModel() {
        // A null value is ignored, and true or false switches the loading indicator provided by
        // the parent class.
        viewModel.consentLoading.observe(this) {
            it?.let {
                when (it) {
                    true -> {
                        showLoading()
                    }

                    false -> {
                        hideLoading()
                    }
                }
            }
        }
        // Null or empty messages are skipped, and the toast is shown only while the fragment is
        // attached to an activity.
        viewModel.toastMessage.observe(this) {
            if (it.isNullOrEmpty().not()) {
                activity?.showToast(it)
            }
        }
        // Any non-null response counts as a completed logout, whatever its status. Its message is
        // shown, then preferences are reset except for the keys resetPreservingKeys keeps.
        viewModel.logoutResponse.observe(this) { brn: BaseResponseNew<JSONObject>? ->
            if (brn != null) {
                brn.statusMsg?.let { activity?.showToast(it) }
                PrefManager.resetPreservingKeys()
                activity?.let {
                    it.startActivity(
                        Intent(it, SplashScreenActivity::class.java).apply {
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // current task, so after logout the splash screen is the only screen
                            // and Back cannot return to signed-in screens.
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        },
                    )
                    it.overridePendingTransition(0, 0)
                }
            }
        }
    }

    /**
     * Finds the row by its localized app_lock title, so it does nothing if that row was not added,
     * for example on a device without a secure lock. The whole list is redrawn because the adapter
     * is not told which position changed.
     */
    fun setAppLockChecked(isChecked: Boolean) {
        menuItems.forEachIndexed { index, data ->
            if (data.menuName == getString(R.string.app_lock)) {
                menuItems[index].isChecked = isChecked
            }
        }
        binding.rvMoreItems.adapter?.notifyDataSetChanged()
    }
}
