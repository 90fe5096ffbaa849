/*
 * Shows a full-screen, non-cancelable waiting dialog from one shared fragment that lives for the
 * whole process. The companion's show packs a greeting, title, subtitle, animation type and footer
 * choice into a Bundle and adds the fragment under a fixed tag. onCreateView reads those arguments
 * back to fill the texts and pick a Lottie animation. onCreate makes whichever instance the system
 * creates the shared one, so dismissDelayed also reaches a restored dialog. Each show should be
 * paired with dismissDelayed, which dismisses 50 ms later on the main thread and allows state
 * loss.
 */
package app.ack

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.WaitingDialogBinding
import app.util.dpToPx
import com.obdetra.android.R
import kotlin.random.Random

class WaitingDialogFragment : FullScreenDialogFragment() {
    private val TAG = WaitingDialogFragment::class.java.simpleName
    private var _binding: WaitingDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException from the !!.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Single process-wide instance; its arguments are overwritten on every show. A dialog the
         * system restores becomes the instance.
         */
        private var instance = WaitingDialogFragment()

        fun getInstance(): WaitingDialogFragment {
            return instance
        }

        fun show(
            fragmentManager: FragmentManager,
            userName: String?,
            balanceText1: String?,
            balanceText2: String?,
            loaderType: String?,
            isLoaderFor: String?
        ) {
            // Committing after state is saved would throw, so the request is silently dropped
            // instead.
            if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) return
            // Together with the tag check below, this keeps the one shared instance from being
            // added twice.
            if (getInstance().isAdded) return
            if (fragmentManager.findFragmentByTag("Waiting_Dialog_Fragment") != null) return
            getInstance().isCancelable = false
            val bundle = Bundle()
            bundle.putString("greet", userName)
            bundle.putString("title", balanceText1)
            bundle.putString("subTitle", balanceText2)
            bundle.putString("type", loaderType)
            bundle.putString("poweredBy", isLoaderFor)
            instance.arguments = bundle
            getInstance().show(fragmentManager, "Waiting_Dialog_Fragment")
            // Runs the add at once, so isAdded is already true when show returns and an immediate
            // dismissDelayed schedules a dismiss.
            fragmentManager.executePendingTransactions()
        }

        private fun dismissSafely() {
            try {
                getInstance().dismissAllowingStateLoss()
            } catch (_: Exception) {
            }
        }

        fun dismissDelayed() {
            // A dismiss requested while the fragment is not added does nothing, and nothing is
            // retried later.
            if (getInstance().isAdded) {
                Handler(Looper.getMainLooper()).postDelayed({ dismissSafely() }, 50L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WaitingDialogBinding.inflate(inflater, container, false)
        // The keys and views do not match by name: greet fills messageText, title fills
        // secondaryText and subTitle fills titleText. A null value leaves the text from the layout
        // in place.
        if (arguments?.getString("greet", null) != null) {
            binding.messageText.setText(arguments?.getString("greet"))
        }
        if (arguments?.getString("title", null) != null) {
            binding.secondaryText.setText(arguments?.getString("title"))
        }
        if (arguments?.getString("subTitle", null) != null) {
            binding.titleText.setText(arguments?.getString("subTitle"))
        }
        // A null type skips setLoaderAnimation, so the animation from the layout stays.
        arguments?.getString("type").let {
            it?.let { it1 ->
                setLoaderAnimation(it1)
            }
        }
        // Only "EPFO" gets the fixed label with a logo drawn to the right. Any other value, or
        // null, shows a random loading_stories entry; with 5 entries, Random.nextInt(5) picks an
        // index from 0 to 4.
        if (arguments?.getString("poweredBy", null) != null) {
            if (arguments?.getString("poweredBy") == "EPFO") {
                binding.primaryText.setText("Powered by Umang")
                binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_umang_logo,
                    0
                )
                // Without a context, the padding falls back to 8 raw pixels instead of 8 dp.
                binding.primaryText.compoundDrawablePadding = context?.let { dpToPx(it, 8f) } ?: 8
            } else {
                val sel = context?.resources?.getStringArray(R.array.loading_stories)
                binding.primaryText.setText(
                    sel?.get(
                        Random.nextInt(
                            sel.size
                        )
                    )
                )
            }
        } else {
            val sel = context?.resources?.getStringArray(R.array.loading_stories)
            binding.primaryText.setText(
                sel?.get(
                    Random.nextInt(
                        sel.size
                    )
                )
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun setLoaderAnimation(loaderType: String) {
        // Load failures go to logError, which prints the stack trace.
        binding.loadingAnimation.setFailureListener { logError(it) }
        // An unknown type falls back to the same dots animation as GENERIC_DOTS_LOADER.
        when (loaderType) {
            "FIBO_POM_LOADER" -> binding.loadingAnimation.setAnimation("fibo_pom_loader.lottie")
            "FIBO_OFFLINE_TIMING_LOADER" -> binding.loadingAnimation.setAnimation("fibo_offline_timer_loader.lottie")
            "FIBO_ROLLING_LIGHTS_LOADER" -> binding.loadingAnimation.setAnimation("fibo_rolling_lights_loader.lottie")
            "FIBO_NEUTRAL_DOC" -> binding.loadingAnimation.setAnimation("fibo_neutral_doc.lottie")
            "FIBO_SKETTING_LOADER" -> binding.loadingAnimation.setAnimation("fibo_sketting_loader.lottie")
            "FIBO_NEUTRAL_DEFAULT" -> binding.loadingAnimation.setAnimation("fibo_neutral_default.lottie")
            "FIBO_WALKING_LOADER" -> binding.loadingAnimation.setAnimation("fibo_walking_loader.lottie")
            "GENERIC_DOTS_LOADER" -> binding.loadingAnimation.setAnimation("common_dots_loader.lottie")
            "FIBO_SELFIE_LOADER" -> binding.loadingAnimation.setAnimation("fibo_selfie_loader.lottie")
            "FIBO_CART" -> binding.loadingAnimation.setAnimation("fibo_cart.lottie")
            "FIBO_VERIFY_DOCS_LOADER" -> binding.loadingAnimation.setAnimation("fibo_verifying_docs_loader.lottie")
            else -> binding.loadingAnimation.setAnimation("common_dots_loader.lottie")
        }
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        dialog?.window?.setLayout(-1, -1)
    }
}
