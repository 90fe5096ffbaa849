/*
 * Builds the settings list each time the view is created and routes taps either to a sheet or to
 * screens placed in R.id.settings_container. The app lock entry is added only when the device
 * reports biometrics or a secure lock. Its toggle state comes from the is_fingerprint_enabled
 * preference. Taps are matched by menu title, so each title given to MenuData must equal a
 * resource string in the when branches. The back arrow hands control to the activity's back
 * handling.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.MenuAdapter
import app.context.AppContextHolder
import com.obdetra.android.fragment.BaseFragment
import app.databinding.SettingsBinding
import app.di.PrefManager
import app.galneza.ThemeChoiceSheet
import app.listeners.MenuClickListeners
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.replaceFragment
import app.util.setDebouncedClickListener as setDebouncedClick
import com.obdetra.android.R
import com.obdetra.android.models.MenuData
import com.obdetra.android.utilities.CommonUtility

/**
 * Settings fragment for displaying and managing app settings.
 */
class SettingsFragment : BaseFragment() {
    private lateinit var binding: SettingsBinding

    companion object {

    }

    /**
     * initState runs here, before any view exists, so it must not touch binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Log settings screen creation
        AppLogger.logDebug("SettingsFragment", "onCreate: ")

        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the view binding
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()

        setupBackButton()
    }

    private fun setupMenu() {
        // --- Create a list of menu items for the adapter ---
        val menuDataList = mutableListOf<MenuData>()

        // --- Add Fingerprint menu item to the list ---
        if (CommonUtility().isBiometricAvailable(AppContextHolder.get()) || CommonUtility().isDeviceSecure(
                AppContextHolder.get()
            )
        ) {
            // Read each time the view is built, so a value changed while this screen was away
            // shows once the view is rebuilt.
            val fingerprintEnabled =
                PrefManager.getBoolean("is_fingerprint_enabled")

            // The title used here is the same string that onMenuClick matches below, which ties
            // this row to its branch.
            menuDataList.add(
                MenuData(
                    getString(R.string.app_lock),
                    R.drawable.ic_setting_fingerprint,
                    fingerprintEnabled,
                    true,
                    true,
                    false
                )
            )
        }

        // --- Create and set up the MenuAdapter with a click listener ---
        val menuAdapter = MenuAdapter(requireActivity(), object : MenuClickListeners {
            override fun onMenuClick(menu: String, subtitle: String?, isEnabled: Boolean) {
                // Titles with no branch are ignored. Both sides of each comparison come from the
                // same string resources, so they match in any locale.
                when (menu) {
                    getString(R.string.appearance) -> {
                        val bottomSheet = ThemeChoiceSheet()
                        // Shown on the activity's fragment manager, so the sheet belongs to the
                        // activity rather than to this fragment.
                        bottomSheet.show(
                            requireActivity().supportFragmentManager,
                            ThemeChoiceSheet::class.java.simpleName
                        )
                    }

                    // The event is logged before navigation, so if the activity is gone, only the
                    // event is sent.
                    getString(R.string.app_lock) -> {
                        DataLakeLogger.logEvent(AppContextHolder.get(), "APP_LOCK_CLICKED")
                        activity?.let {
                            it.replaceFragment(
                                R.id.settings_container,
                                FingerprintSettingsFragment(),
                                isAdd = false,
                                isAddToBackStack = true
                            )
                        }
                    }

                    getString(R.string.change_pin) -> {
                        activity?.let {
                            it.replaceFragment(
                                R.id.settings_container,
                                OtpFragment(),
                                isAdd = false,
                                isAddToBackStack = true
                            )
                        }
                    }
                }
            }
        })
        // The layout manager must be set for the list to show any rows, and LinearLayoutManager
        // lays them out vertically by default.
        binding.list.layoutManager = LinearLayoutManager(requireActivity())
        binding.list.adapter = menuAdapter

        // --- Submit the dynamically created list to the adapter ---
        menuAdapter.submitList(menuDataList)
    }

    private fun setupBackButton() {
        // The debounced listener ignores quick repeated taps, so a double tap does not trigger
        // back handling twice.
        binding.imgBack.setDebouncedClick {
            activity?.let {
                it.onBackPressed()
            }
        }
    }

    private fun initState() {

    }
}
