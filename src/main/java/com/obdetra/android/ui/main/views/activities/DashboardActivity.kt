/*
 * Hosts a bottom-navigation dashboard of five tabs and can gate the event bus behind a biometric
 * or device-credential prompt. Each tab's fragment is added to the dashboard container the first
 * time it is selected, and after that tabs are swapped by hiding and showing. currentFragment
 * always tracks the tab on screen, and onCreate rebuilds it from tagged fragments after a
 * recreation. The bus is registered right away, or after a successful authentication when the
 * network is up and the pref flag asks for a check. Back presses pop the fragment back stack
 * first, then follow per-tab rules.
 */
package com.obdetra.android.ui.main.views.activities

import android.Manifest
import android.app.KeyguardManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.context.AppContextHolder
import com.obdetra.android.R
import com.obdetra.android.enagagement.viewmodels.MyFibeViewModel
import com.obdetra.android.models.requests.PermissionActivityModel
import com.obdetra.android.utilities.crash.CrashHandler
import com.obdetra.android.viewmodels.DashboardViewModel
import app.databinding.ActivityDashboardBinding
import app.obnenia.EngagementDashboardFragment
import events.EventRegistry
import app.ui.hilt.DashboardFragment
import app.ui.hilt.ComponentV2 as HomeFragment
import app.ui.hilt.DashboardFragment2 as MoreFragment
import app.ui.hilt.OffersWebFragment as OfferFragment
import app.di.PrefManager
import app.behavioral.ScreenTracker
import app.util.AppInitializer
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.PermissionHelper
import app.util.ScreenId
import app.util.setStatusBarColor
import app.util.showToast
import java.util.concurrent.Executor

/**
 * Implements DashboardListener so the home fragment can ask for a tab switch through
 * onDashboardAction.
 */
class DashboardActivity : HiltDashboardActivity(), HomeFragment.DashboardListener {

    private val dashboardViewModel: DashboardViewModel by viewModels()
    private val myFibeViewModel: MyFibeViewModel by viewModels()
    /**
     * The fragment now visible in the container, or null before the first tab is shown. The
     * hide-and-show paths use it with !!, so those paths need it set.
     */
    private var currentFragment: Fragment? = null
    /**
     * Each tab field stays null until its fragment is first created by a show method or restored
     * by tag in onCreate; a non-null value means the fragment is already in the container.
     */
    private var homeFragment: HomeFragment? = null
    private var offerFragment: OfferFragment? = null
    private var myFibeFragment: EngagementDashboardFragment? = null
    private var fiboFragment: DashboardFragment? = null
    private var moreFragment: MoreFragment? = null
    /**
     * Set by the first back press on the home tab and cleared again 2000 ms later, so only a
     * second press inside that window exits.
     */
    private var backPressedOnce = false
    private lateinit var  biometricPrompt: BiometricPrompt

    private lateinit var  executor : Executor

    private lateinit var  callBack: BiometricPrompt.AuthenticationCallback
    /**
     * Assigned only on devices below Android 7, where the lock screen must be checked before
     * prompting.
     */
    private var keyguardManager: KeyguardManager? = null

    /**
     * Registered while the activity is being constructed, which is before it is started, as the
     * Activity Result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission())
        { isGranted -> onNotificationPermissionResult(this, isGranted) }


    companion object {
        /**
         * A denial is re-requested through ActivityCompat with request code 1000, so that second
         * answer does not come back here. The flag is still stored as false at once.
         */
        private fun onNotificationPermissionResult(
            activity: DashboardActivity,
            isGranted: Boolean
        ) {
            if (!isGranted) {
                // Ask again only when the helper allows it
                if (PermissionHelper.shouldShowNotificationRationale(activity)) {
                    // POST_NOTIFICATIONS exists only from Android 13, so older versions skip the
                    // second request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            1000
                        )
                    }
                } else {
                    AppLogger.logDebug(message = "Notification permission not able to ask")
                }
            }

            // Runs for both outcomes, so AppInitializer always gets the latest answer from the
            // launcher.
            AppInitializer.setNotificationsEnabled(isGranted)
        }

        /**
         * Takes the activity explicitly because it lives in the companion object. Returning true
         * for the five known ids lets the navigation bar show the item as selected; any other id
         * returns false.
         */
        private fun onNavItemSelected(
            dashboardActivity: DashboardActivity,
            item: MenuItem
        ): Boolean {
            when (item.itemId) {
                R.id.item_home -> {
                    dashboardActivity.homeFragment?.let {
                        dashboardActivity.supportFragmentManager.beginTransaction().hide(dashboardActivity.currentFragment!!)
                            .show(it).commit()
                        dashboardActivity.currentFragment = it
                        // Only a returning visit to home hands it the activity's current intent
                        // extras and refreshes DashboardViewModel; the first creation goes through
                        // showHomeFragment instead.
                        it.arguments = dashboardActivity.intent.extras
                        dashboardActivity.dashboardViewModel.refresh()
                    } ?: dashboardActivity.showHomeFragment()
                    return true
                }
                R.id.item_offer -> {
                    dashboardActivity.offerFragment?.let {
                        dashboardActivity.supportFragmentManager.beginTransaction().hide(dashboardActivity.currentFragment!!)
                            .show(it).commit()
                        dashboardActivity.currentFragment = it
                    } ?: dashboardActivity.showOfferFragment()
                    return true
                }
                R.id.item_my_fibe -> {
                    dashboardActivity.myFibeFragment?.let {
                        dashboardActivity.supportFragmentManager.beginTransaction().hide(dashboardActivity.currentFragment!!)
                            .show(it).commit()
                        dashboardActivity.currentFragment = it
                        // On a repeat visit the tab sends the current state of the default
                        // permissions, labelled ENGAGEMENT, to the levels call and then loads the
                        // spin-and-win config. The first visit only creates the fragment.
                        PermissionActivityModel(
                            "ENGAGEMENT",
                            PermissionHelper.mapPermissionStates(
                                dashboardActivity,
                                PermissionHelper.getDefaultPermissions()
                            )
                        ).let { permissionRequest ->
                            dashboardActivity.myFibeViewModel.callLevelsAPI(
                                permissionRequest
                            )
                        }
                        dashboardActivity.myFibeViewModel.getSpinAndWinConfig()
                    } ?: dashboardActivity.showMyFibeFragment()
                    // Logged on every selection of this tab, whether the fragment was just created
                    // or already existed.
                    DataLakeLogger.logEvent(
                        AppContextHolder.context,
                        "MY_FIBE_CLICKED"
                    )
                    return true
                }
                R.id.item_fibo -> {
                    dashboardActivity.fiboFragment?.let {
                        dashboardActivity.supportFragmentManager.beginTransaction().hide(dashboardActivity.currentFragment!!)
                            .show(it).commit()
                        dashboardActivity.currentFragment = it
                    } ?: dashboardActivity.showFiboFragment()
                    return true
                }
                R.id.item_more -> {
                    dashboardActivity.moreFragment?.let {
                        dashboardActivity.supportFragmentManager.beginTransaction().hide(dashboardActivity.currentFragment!!)
                            .show(it).commit()
                        dashboardActivity.currentFragment = it
                    } ?: dashboardActivity.showMoreFragment()
                    return true
                }

            }
            return false
        }
    }

    /**
     * Needs currentFragment to be non-null because of the !!. The initial selection only uses
     * home, offer or my-fibe, whose show methods accept a null current fragment.
     */
    private fun showFiboFragment() {
        fiboFragment = DashboardFragment()
        // The tag is the simple name of the real class, which is the same expression onCreate uses
        // in findFragmentByTag after a recreation.
        supportFragmentManager.beginTransaction()
            .add(R.id.dashboard_container, fiboFragment!!, DashboardFragment::class.java.simpleName)
            .hide(currentFragment!!)
            .commit()
        currentFragment = fiboFragment
    }


    /**
     * HomeFragment is an import alias, so its tag is the simple name of ComponentV2, which matches
     * the lookup in onCreate.
     */
    private fun showHomeFragment() {
        // The listener lets HomeFragment ask for a tab switch through onDashboardAction.
        homeFragment = HomeFragment().apply { setListener(this@DashboardActivity) }
        val transaction = supportFragmentManager.beginTransaction()
            .add(R.id.dashboard_container, homeFragment!!, HomeFragment::class.java.simpleName)
        // No fragment is shown yet on the first tab selection
        currentFragment?.let { transaction.hide(it) }
        transaction.commit()
        currentFragment = homeFragment
    }

    /**
     * Like showFiboFragment, this hides currentFragment with !!, so another tab must already be
     * showing.
     */
    private fun showMoreFragment() {
        moreFragment = MoreFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.dashboard_container, moreFragment!!, MoreFragment::class.java.simpleName)
            .hide(currentFragment!!)
            .commit()
        currentFragment = moreFragment
    }


    private fun showOfferFragment() {
        offerFragment = OfferFragment()
        val transaction = supportFragmentManager.beginTransaction()
            .add(R.id.dashboard_container, offerFragment!!, OfferFragment::class.java.simpleName)
        // No fragment is shown yet on the first tab selection
        currentFragment?.let { transaction.hide(it) }
        transaction.commit()
        currentFragment = offerFragment
    }

    /**
     * Unlike a reselection in onNavItemSelected, creating the fragment here starts neither the
     * levels call nor the spin-and-win config.
     */
    private fun showMyFibeFragment() {
        myFibeFragment = EngagementDashboardFragment()
        val transaction = supportFragmentManager.beginTransaction()
            .add(
                R.id.dashboard_container,
                myFibeFragment!!,
                EngagementDashboardFragment::class.java.simpleName
            )
        // No fragment is shown yet on the first tab selection
        currentFragment?.let { transaction.hide(it) }
        transaction.commit()
        currentFragment = myFibeFragment
    }

    /**
     * The initial tab is selected right away, before any biometric result arrives. The event bus
     * is registered only when the device has no lock to check, when no check is pending, or after a
     * successful authentication.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setStatusBarColor(this, R.color.pink)
        setContentView(binding.root)
        // The biometric path runs only when the view model reports a network connection and the
        // is_fingerprint_enabled_check pref is true.
        if (dashboardViewModel.isNetworkConnected()) {
            if (PrefManager.getBoolean("is_fingerprint_enabled_check")) {
                // The prompt object is built here in onCreate, before the activity is resumed, and
                // only then shown.
                setupBiometric()
                showBiometricPrompt()
            } else {
                registerEventBus()
            }
        } else {
            // With no biometric or device lock to check, the prompt is skipped and the fingerprint
            // flag is cleared.
            PrefManager.putBoolean("is_fingerprint_enabled", false)
            registerEventBus()
        }
        // A recreation has restored the tabs already added: take them back, so none is added twice.
        homeFragment = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
        homeFragment?.setListener(this)
        offerFragment = supportFragmentManager.findFragmentByTag(OfferFragment::class.java.simpleName) as OfferFragment?
        myFibeFragment = supportFragmentManager.findFragmentByTag(EngagementDashboardFragment::class.java.simpleName) as EngagementDashboardFragment?
        fiboFragment = supportFragmentManager.findFragmentByTag(DashboardFragment::class.java.simpleName) as DashboardFragment?
        moreFragment = supportFragmentManager.findFragmentByTag(MoreFragment::class.java.simpleName) as MoreFragment?
        currentFragment = listOf(homeFragment, offerFragment, myFibeFragment, fiboFragment, moreFragment).firstOrNull { it?.isHidden == false }
        // screenId is 0 when the extra is missing.
        val screenId = intent?.getIntExtra("screen_id", 0)
        selectInitialTab(screenId)

        // Log any previous crash if available
        val throwable = CrashHandler.getThrowableFromIntent(intent)
        // The crash data comes from the launch intent, so it is logged only when this activity was
        // started with it.
        throwable?.let {
            DataLakeLogger.logThrowable(AppContextHolder.context, it)
        }
    }

    /**
     * Assigned in onCreate before any other use. Every other method that touches the navigation
     * bar depends on that.
     */
    lateinit var binding: ActivityDashboardBinding


    private fun selectInitialTab(screenId: Int?) {
        // A null tint list lets the menu icons keep their own colours instead of a single tint.
        binding.bottomNavigation.itemIconTintList = null
        // The listener is installed before selectedItemId is set, so the initial selection goes
        // through onNavItemSelected and creates the first fragment.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            onNavItemSelected(this, item)
        }
        // For example, a screen_id equal to the offer section's id opens the offer tab and returns
        // early. Any other value, including the default 0, falls through to home unless it equals
        // the my-fibe id.
        if (screenId != null && screenId == ScreenId.SCREEN_OFFER_SECTION.screenId) {
            binding.bottomNavigation.selectedItemId = R.id.item_offer
            return
        }else if (screenId != null && screenId == ScreenId.SCREEN_MY_FIBE_SECTION.screenId){
            binding.bottomNavigation.selectedItemId = R.id.item_my_fibe
            return
        }
        binding.bottomNavigation.selectedItemId = R.id.item_home
    }

    /**
     * Only the string OFFER is acted on; null or any other value is ignored. The switch goes
     * through the navigation listener like a user tap.
     */
    override fun onDashboardAction(screen: String?) {
        if (screen == "OFFER") {
            binding.bottomNavigation.selectedItemId = R.id.item_offer
        }
    }

    override fun onStart() {
        super.onStart()
        // Reported on every start, so returning to the activity is counted again, not only its
        // creation.
        ScreenTracker.getInstance().onStart(this)
    }

    override fun onBackPressed() {
        // Fragments pushed onto the back stack are unwound first, one entry per press, before any
        // tab logic runs.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }

        // Handle bottom navigation back press
        when (binding.bottomNavigation.selectedItemId) {
            R.id.item_home -> {
                // Double-tap to exit when on home
                if (backPressedOnce) {
                    super.onBackPressed()
                    finishAffinity()
                } else {
                    // For example, a press at t=0 sets the flag and shows the toast, a second
                    // press before t=2000 ms exits, and one after that only shows the toast again.
                    backPressedOnce = true
                    showToast(this, getString(R.string.please_click_back_again_to_exit))
                    Handler(Looper.getMainLooper()).postDelayed(
                        { backPressedOnce = false }, 2000)
                }
            }
            R.id.item_offer -> {
                // Switch to home tab when the offer fragment reports so
                val currentFragment = supportFragmentManager.findFragmentByTag(OfferFragment::class.java.simpleName)
                // This local shadows the field and looks the offer fragment up by tag. When
                // handleBackPress returns false, this method does nothing more.
                if (currentFragment is OfferFragment) {
                    if (currentFragment.handleBackPress()) {
                        binding.bottomNavigation.selectedItemId = R.id.item_home
                    }
                }
            }
            else -> {
                // For other tabs, switch to home tab
                binding.bottomNavigation.selectedItemId = R.id.item_home
            }
        }
    }

    private fun setupBiometric() {
        // Callbacks are delivered on the main thread, so the UI and pref calls inside them need no
        // thread switch.
        executor = ContextCompat.getMainExecutor(this)

        callBack = object : BiometricPrompt.AuthenticationCallback() {
            // BiometricPrompt reports a user cancel as an error, so cancelling closes the activity
            // and removes its task as well.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.e("TAG", "error code: $errorCode")
                finishAndRemoveTask()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Clearing the check flag means later launches go straight to registering the bus
                // without prompting. Failed attempts are not overridden, so the prompt stays open
                // for another try.
                PrefManager.putBoolean("is_fingerprint_enabled_check", false)
                registerEventBus()
            }
        }

        // Wires the activity, the main executor and the callback together. The prompt is shown
        // only when showBiometricPrompt calls authenticate.
        biometricPrompt = BiometricPrompt(this, executor, callBack)
    }

    private fun showBiometricPrompt() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(getString(R.string.title_biometric_dialog))
            setDescription(getString(R.string.text_description_biometrics_dialog))
            // Because device credentials are allowed, the builder sets no negative button: the
            // system offers the PIN, pattern or password fallback instead.
            setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_WEAK
                        or BiometricManager.Authenticators.DEVICE_CREDENTIAL
            )
        }.build()
        // Below Android 7 the prompt is shown only when the keyguard reports a secure lock.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager?.isKeyguardSecure == true) {
                biometricPrompt.authenticate(promptInfo)
            }
        } else {
            biometricPrompt.authenticate(promptInfo) // Android 7 and above: no keyguard check
        }

    }

    private fun registerEventBus() {
        // Registers this activity instance with the EventRegistry singleton. The three callers
        // above each reach this at most once per onCreate.
        EventRegistry.getInstance().register(this)
    }
}
