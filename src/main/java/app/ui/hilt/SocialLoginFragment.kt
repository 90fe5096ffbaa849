/*
 * Shows a login screen with Google sign-in and an optional referral-code sheet, then routes the
 * user on once the view model reports a successful login. onCreate registers the result launcher,
 * builds the Google client and subscribes to the view model before any view exists, while
 * onCreateView only inflates the layout and wires clicks. A Google tap launches the sign-in
 * intent, the returned account fields go to the view model, and the view model calls the login
 * API. The arguments written by newInstance are read back when the success observer builds the
 * next screen's extras.
 */
package app.ui.hilt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import app.bottomsheet.ApplyRefererCodeSheet
import app.context.AppContextHolder
import app.databinding.SocialLoginBinding
import app.di.PrefManager
import app.listeners.MenuClickListeners
import app.util.DataLakeLogger
import app.util.DeepLinkRouter
import app.util.setDebouncedClickListener
import app.util.showToast
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.PermissionActivity
import com.obdetra.android.viewmodels.SocialLoginViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class SocialLoginFragment : HiltSocialLoginFragment() {
    companion object {
        fun newInstance(welcomeScreen: String, screenId : Int?, referralCode: String?) : SocialLoginFragment {
            val fragment = SocialLoginFragment()
            val args = Bundle()
            args.putString("WELCOME_SCREEN", welcomeScreen)
            // A null screen id is stored as 0, which matches the 0 default used wherever SCREEN_ID
            // is read back.
            args.putInt("SCREEN_ID", screenId ?: 0)
            args.putString("REFERRAL_CODE", referralCode)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: SocialLoginViewModel by viewModels()
    private lateinit var binding: SocialLoginBinding
    private lateinit var signInClient: GoogleSignInClient
    private var appliedReferralCode : String? = null

    lateinit var signInLauncher : ActivityResultLauncher<Intent>

    private fun setupGoogleClient() {
        val gso = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        signInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    private fun observeViewModel() {
        // Observing with the fragment as owner ties both observers to the fragment's lifecycle
        // rather than the view's, which suits their registration in onCreate. A null value leaves
        // the loader as it is.
        viewModel.loading.observe(this) {
            if (it != null) {
                if (it) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }

        // Read once when the observers are set up, so a missing argument leaves an empty string
        // that never equals "WS_REFER_CODE" below.
        var welcomeScreen = ""
        if (arguments?.getString("WELCOME_SCREEN", null) != null) {
            welcomeScreen = "${arguments?.getString("WELCOME_SCREEN")}"
        }

        viewModel.socialLoginSuccess.observe(this) {
            if (it == true) {
                PrefManager.remove("isSLN")
                DataLakeLogger.logEvent(AppContextHolder.getContext(), "SOCIAL_LOGIN")
                val bundle = Bundle()
                bundle.putString("WELCOME_SCREEN", welcomeScreen)
                bundle.putInt("SCREEN_ID", arguments?.getInt("SCREEN_ID") ?: 0)
                bundle.putString("REFERRAL_CODE", arguments?.getString("REFERRAL_CODE") ?: "")
                // The stored boolean decides between PermissionActivity and the two branches
                // below.
                if (!PrefManager.getBoolean("ipvlt")) {
                    val intent = Intent(requireContext(), PermissionActivity::class.java)
                    intent.putExtras(bundle)
                    // Clearing the task removes this screen from the back stack, and the zero
                    // transition that follows suppresses the switch animation.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    requireActivity().overridePendingTransition(0, 0)
                    activity?.finish()
                } else {
                    if (welcomeScreen  == "WS_REFER_CODE") {
                        PrefManager.putBoolean("isdgt", false)
                        PrefManager.putBoolean("isdgt", false)
                        PrefManager.putBoolean("lijevsd", false)
                        val intent = Intent(requireActivity(), JourneyActivity::class.java)
                        bundle.putString("JOURNEY_TYPE", "COMPLETE_PROFILE")
                        intent.putExtras(bundle)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        requireActivity().overridePendingTransition(0, 0)
                        activity?.finish()
                    } else {
                        // Any other welcome screen hands the stored screen id and referral code to
                        // DeepLinkRouter, with 0 and "" as the defaults.
                        activity?.let {
                            val screenId = arguments?.getInt("SCREEN_ID") ?: 0
                            val referralCode = arguments?.getString("REFERRAL_CODE") ?: ""
                            DeepLinkRouter.routeDeepLink(it, screenId, referralCode, true, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled chooser, are ignored. getResult throws
     * ApiException when the sign-in task failed, and this method does not catch it.
     */
    private fun handleSignInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            val account = task.getResult(com.google.android.gms.common.api.ApiException::class.java)
            viewModel.setLoginDetails(
                account.id,
                account.displayName,
                account.idToken,
                account.email,
                account.photoUrl?.toString()
            )

            // Runs after setLoginDetails so the API call has the account fields to send.
            viewModel.callSocialLoginAPI()

            // Signing out of the Google client once the token is taken means the next tap opens
            // the account chooser instead of reusing the cached account.
            if (::signInClient.isInitialized) {
                signInClient.signOut()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API needs this registration before the fragment is started, so it
        // happens here rather than in a click handler.
        signInLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            handleSignInResult(result)
        }
        setupGoogleClient()
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Click listeners are attached to each newly inflated binding, so they are wired again
        // whenever the view is recreated.
        binding = SocialLoginBinding.inflate(inflater, container, false)
        setupClickListeners()
        return binding.getRoot()
    }

    private fun showReferralDialog() {
        val referralCode = arguments?.getString("REFERRAL_CODE") ?: ""
        val bottomSheet = ApplyRefererCodeSheet.newInstance(
            referralCode,
            "SOCIAL_LOGIN"
        , object : MenuClickListeners{
                // value carries the code that was entered and providerId carries the status.
                // success is not read.
                override fun onMenuClick(
                    value: String,
                    providerId: String?,
                    success: Boolean
                ) {
                    // Only a "200" status keeps the code as applied
                    if (providerId == "200") {
                        appliedReferralCode = value
                    } else {
                        appliedReferralCode = null
                    }
                }

            })
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
    }

    private fun setupClickListeners() {
        binding.viewGoogleLogin.setDebouncedClickListener {
            launchSignIn()
        }

        binding.btnTextCta.setDebouncedClickListener {
            // A null code means nothing has been applied yet, so the sheet opens only in that
            // case. Otherwise a toast is shown.
            if (appliedReferralCode == null) {
                showReferralDialog()
            }else{
                activity?.let { it.showToast("Referral code already applied") }
            }
        }

        // Animation load failures are printed as a stack trace.
        binding.animationView.setFailureListener {throwable ->
            throwable.printStackTrace()
        }
    }

    private fun launchSignIn() {
        // The launcher is assigned in onCreate, so this check only fails if a click arrives before
        // that step.
        if (::signInLauncher.isInitialized) {
            val signInIntent = signInClient.signInIntent
            signInLauncher.launch(signInIntent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the applied code so the referral sheet can be shown again if the screen is
        // created anew.
        appliedReferralCode = null
    }
}
