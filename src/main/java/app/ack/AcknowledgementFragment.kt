/*
 * Shows a full-screen acknowledgement dialog for a success, neutral or failure outcome. The
 * companion factories pack every input into the fragment's argument bundle and attach a listener.
 * Once the view exists, bindArguments reads that bundle back. It lays out the form or standard
 * variant, fills texts, colours, the band background, the animation and optional masked bank
 * details, and derives an error type from the status code. setupClicks then wires the buttons: for
 * a derived error type they act directly, and otherwise they pass a CtaEvent to the listener.
 * Every createWithDefaults and newInstance overload only reorders or adapts its arguments onto
 * create.
 */
package app.ack

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.JourneyAcknowledgementBinding
import app.di.PrefManager
import listeners.AcknowledgementActionListener
import app.util.ResponseCodeRanges
import app.util.hide
import app.util.maskAllExceptLast4
import app.util.maskExceptLast4
import app.util.setDebouncedClickListener
import app.util.setTextColorRes
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.BankDetail

/**
 * A dialog fragment stretched to the full window in onStart. All view work happens between
 * onCreateView and onDestroyView, while _binding is set.
 */
class AcknowledgementFragment : FullScreenDialogFragment() {

    /**
     * Set only by create and not written into the arguments bundle. When it is null, the
     * listener?. calls below drop the tap without any other effect.
     */
    private var listener: AcknowledgementActionListener? = null
    /**
     * Non-null only from onCreateView until onDestroyView. The binding getter's !! throws if it is
     * read outside that window.
     */
    private var _binding: JourneyAcknowledgementBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the name of the ScreenType given to create. It is compared as a string against the
     * enum names in bindArguments and setupAnimation, and sent back to the listener as data with
     * the continue and later events.
     */
    private var type: String? = null
    /**
     * Derived from the status code by resolveErrorType. While it is null, the main and close
     * buttons only forward events to the listener.
     */
    private var errorType: ErrorType? = null

    /**
     * Must run after onCreateView because it writes through binding, and before setupClicks, which
     * reads the type and errorType set here.
     */
    private fun bindArguments() {
        // The !! throws if the fragment has no arguments or no type string. Because create always
        // writes both, the fragment must be built through a factory.
        type = arguments?.getString(ARG_TYPE)!!
        // Bundle.getInt returns 0 for an absent key, so only a null bundle can make this !! throw.
        val codeValue = arguments?.getInt(ARG_CODE)!!
        val title = arguments?.getString(ARG_TITLE)
        val subtitle = arguments?.getString(ARG_SUBTITLE)
        val cta = arguments?.getString(ARG_CTA)
        val secondaryCta = arguments?.getString(ARG_SECONDARY_CTA_TEXT)
        val instructionCta = arguments?.getString(ARG_INSTRUCTION_CTA_TEXT)
        val showForm = arguments?.getBoolean(ARG_SHOW_FORM_VIEW) ?: false
        val forEngagement = arguments?.getBoolean(ARG_FOR_ENGAGEMENT) ?: false
        // Null unless a caller passed bank details. In that case the bank block below is skipped
        // and clBankDetails keeps its layout visibility.
        val bankDetail = arguments?.getParcelable<BankDetail>(ARG_BANK_DETAILS)

        // Runs before the content is filled, so the bias, gravity and dismiss visibility are fixed
        // first. It also makes clMain visible.
        applyFormLayout(showForm)

        // Error type detection
        errorType = resolveErrorType(codeValue)

        // Content
        binding.tvQue.text = title

        // Text colors and decorative icons
        if (forEngagement) {
            // Engagement screens use a white title on the engagement background and hide the
            // colour band. Both branches hide the two side sparks and keep the caption colour the
            // same.
            setTextColorRes(binding.tvQue, R.color.white)
            setTextColorRes(binding.tvCaption, R.color.text_2)
            hide(binding.ivColorBand)
            hide(binding.ivSparkLeft)
            hide(binding.ivSparkRight)
        } else {
            setTextColorRes(binding.tvQue, R.color.text_1)
            setTextColorRes(binding.tvCaption, R.color.text_2)
            show(binding.ivColorBand)
            hide(binding.ivSparkLeft)
            hide(binding.ivSparkRight)
        }

        // A null or empty subtitle hides the caption instead of showing a blank line. The second
        // cta and the instruction text below follow the same rule.
        if (subtitle.isNullOrEmpty()) hide(binding.tvCaption) else {
            show(binding.tvCaption)
            binding.tvCaption.text = subtitle
        }
        // The main cta is never hidden here. A null text leaves it blank, and the failure branch
        // below may overwrite the label.
        binding.btnContinueCta.text = cta
        if (secondaryCta.isNullOrEmpty()) {
            hide(binding.btnTextCta)
        } else {
            binding.btnTextCta.text = secondaryCta
            show(binding.btnTextCta)
        }

        if (instructionCta.isNullOrEmpty()) hide(binding.txtUpgradeLimit) else {
            binding.txtUpgradeLimit.text = instructionCta
            show(binding.txtUpgradeLimit)
        }

        // type holds a ScreenType name, so these literals must match the ScreenType enum. Any
        // other value gets the failure look from else.
        when (type) {
            "SCREEN_FAILURE" -> {
                // On engagement screens the background is the same for every type; only the band
                // and sparks differ.
                binding.clMain.setBackgroundResource(if (forEngagement) R.color.engagement_screen_background else R.color.ack_bg_fail)
                hide(binding.groupSpark)
                // On failure, the cloud shows only off engagement screens. The success and neutral
                // branches leave ivCloud as the layout set it.
                if (forEngagement) hide(binding.ivCloud) else show(binding.ivCloud)
                // Form layouts take the _form variant of each band drawable. The standard layout
                // takes the plain one.
                binding.ivColorBand.background =
                    if (showForm) ContextCompat.getDrawable(requireContext(), R.drawable.bg_fail_ack_screen_form) else ContextCompat.getDrawable(
                        requireContext(), R.drawable.bg_fail_ack_screen
                    )
                // Only the failure screen relabels the main cta for the re-login and maintenance
                // codes. On the other screen types, the error type still changes what a tap does,
                // but not the label.
                if (errorType == ErrorType.RE_LOGIN) {
                    binding.btnContinueCta.text = "Re login"
                } else if (errorType == ErrorType.UNDER_MAINTENANCE) {
                    binding.btnContinueCta.text = getString(R.string.okay_got_it_exclamation)
                }
            }
            "SCREEN_NEUTRAL" -> {
                show(binding.groupSpark)
                binding.clMain.setBackgroundResource(if (forEngagement) R.color.engagement_screen_background else R.color.ack_bg_neutral)
                binding.ivColorBand.background =
                    if (showForm) ContextCompat.getDrawable(requireContext(), R.drawable.bg_neutral_ack_screen_form) else ContextCompat.getDrawable(
                        requireContext(), R.drawable.bg_neutral_ack_screen
                    )
            }
            "SCREEN_SUCCESS" -> {
                show(binding.groupSpark)
                binding.clMain.setBackgroundResource(if (forEngagement) R.color.engagement_screen_background else R.color.ack_bg_success)
                binding.ivColorBand.background =
                    if (showForm) ContextCompat.getDrawable(requireContext(), R.drawable.bg_success_ack_screen_form) else ContextCompat.getDrawable(
                        requireContext(), R.drawable.bg_success_ack_screen
                    )
            }
            else -> {
                // An unrecognised type gets failure colours and the cloud whatever the engagement
                // flag, and always gets the standard band, even in a form layout.
                binding.clMain.setBackgroundResource(if (forEngagement) R.color.engagement_screen_background else R.color.ack_bg_fail)
                hide(binding.groupSpark)
                show(binding.ivCloud)
                binding.ivColorBand.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_fail_ack_screen)
            }
        }
        // Must come after type is set, because the fallback animation is chosen from it.
        setupAnimation()

        // Bind bank details if available
        bankDetail?.let {
            // Shown only when bank details were passed. Each text field is masked so that only its
            // last four characters stay readable.
            show(binding.clBankDetails)
            // A null IFSC or account number sets null text, which a TextView shows as empty.
            binding.valueText.text = it.ifscCode?.let { ifsc -> maskExceptLast4(ifsc) }
            binding.messageText.text = it.accountNumber?.let { acc -> maskAllExceptLast4(acc) }
            // Missing name parts become empty strings. For example, FirstName "A" with no LastName
            // shows "A " with a trailing space, and if both are missing a single space is shown.
            binding.titleText.text = "${it.FirstName ?: ""} ${it.LastName ?: ""}"
        }
    }

    /**
     * Every listener is debounced. The main and close buttons share the same actions per error
     * type, and differ only in the event they send when errorType matches none of the cases.
     */
    private fun setupClicks() {
        binding.btnContinueCta.setDebouncedClickListener {
            when (errorType) {
                ErrorType.RE_LOGIN -> {
                    // Clears the stored preferences except the keys PrefManager preserves. It then
                    // starts the splash screen as a new task that replaces the whole back stack.
                    PrefManager.resetPreservingKeys()
                    // The target is named by a class-name string, so renaming that activity only
                    // fails at run time, with ActivityNotFoundException.
                    val intent = Intent().setClassName(requireContext(), SPLASH_SCREEN_ACTIVITY)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    requireContext().startActivity(intent)
                }

                ErrorType.CREDIT_CARD_SESSION_EXPIRE -> {
                    // Opens the card screen on top, then finishes the host activity so the card
                    // screen takes its place.
                    val intent = Intent().setClassName(requireContext(), CREDIT_CARD_ACTIVITY)
                    requireContext().startActivity(intent)
                    requireActivity().finish()
                }

                ErrorType.CERTIFICATE_EXPIRE -> {
                    // Removes one stored preference entry, then restarts at the splash screen in
                    // the same way as re-login.
                    PrefManager.remove("firszhak")
                    val intent = Intent().setClassName(requireContext(), SPLASH_SCREEN_ACTIVITY)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    requireContext().startActivity(intent)
                }

                ErrorType.UNDER_MAINTENANCE -> {
                    // Finishes this activity and every activity below it with the same affinity.
                    // The safe call does nothing if the fragment is already detached.
                    activity?.finishAffinity()
                }

                else -> {
                    // Taps with no matching error type go to the listener, with the screen type
                    // name as data.
                    listener?.onEvent(CtaEvent.CTA_CONTINUE_CLICK, type)
                }
            }
        }

        binding.btnTextCta.setDebouncedClickListener {
            // The second cta always forwards, whatever the error type.
            listener?.onEvent(CtaEvent.CTA_LATER_CLICK, type)
        }

        binding.ivDismiss.setDebouncedClickListener {
            when (errorType) {
                ErrorType.RE_LOGIN -> {
                    PrefManager.resetPreservingKeys()
                    val intent = Intent().setClassName(requireContext(), SPLASH_SCREEN_ACTIVITY)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    requireContext().startActivity(intent)
                }

                ErrorType.CREDIT_CARD_SESSION_EXPIRE -> {
                    val intent = Intent().setClassName(requireContext(), CREDIT_CARD_ACTIVITY)
                    requireContext().startActivity(intent)
                    requireActivity().finish()
                }

                ErrorType.UNDER_MAINTENANCE -> {
                    activity?.finishAffinity()
                }

                ErrorType.CERTIFICATE_EXPIRE -> {
                    PrefManager.remove("firszhak")
                    val intent = Intent().setClassName(requireContext(), SPLASH_SCREEN_ACTIVITY)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    requireContext().startActivity(intent)
                }

                else -> {
                    // Unlike the continue event, the close event carries no data.
                    listener?.onEvent(CtaEvent.CLOSE_CLICK)
                }
            }
        }

        binding.txtUpgradeLimit.setDebouncedClickListener {
            // The instruction text only forwards its event. It never checks errorType.
            listener?.onEvent(CtaEvent.INSTRUCTION_CTA_CLICK)
        }
    }

    /**
     * Picks the animation file from the stored AnimationType name, and falls back by screen type
     * when none matches. For example, a null blob type with SCREEN_NEUTRAL gives the neutral
     * default file, while FIBO_POM_POM gives the pom loader file whatever the type.
     */
    private fun setupAnimation() {

        // Load failures go to logFailure, which only prints the stack trace.
        binding.ivGreet.setFailureListener {
            logFailure(it)
        }
        val blobTypeArg = (arguments?.getString(ARG_BLOB_TYPE))
        // Every AnimationType value has an entry here, so null results only when no animation was
        // passed or the stored name no longer matches an enum value.
        val efferentDirectory = when (blobTypeArg) {
            AnimationType.FIBO_SUCCESS_DANCE.name -> "fibo_success_dance.lottie"
            AnimationType.FIBO_HERE_TO_HELP.name -> "HereToHelp.lottie"
            AnimationType.FIBO_ERROR_DEFAULT.name -> "fibo_error_default.lottie"
            AnimationType.FIBO_NEUTRAL_DOC.name -> "fibo_neutral_doc.lottie"
            AnimationType.FIBO_POM_POM.name -> "fibo_pom_loader.lottie"
            AnimationType.FIBO_PRIME_PLUS.name -> "fibo_prime_plus.lottie"
            AnimationType.FIBO_NEUTRAL_DANCE.name -> "fibo_neutral_dance.lottie"
            AnimationType.FIBO_NEUTRAL_DEFAULT.name -> "fibo_neutral_default.lottie"
            AnimationType.FIBO_ERROR_DOC.name -> "fibo_error_doc.lottie"
            AnimationType.FIBO_ERROR_MOB.name -> "fibo_error_mob.lottie"
            AnimationType.FIBO_SUCCESS_DRUM.name -> "fibo_drum.lottie"
            AnimationType.FIBO_NEUTRAL_CLAP.name -> "fibo_neutral_clap.lottie"
            AnimationType.FIBO_SUCCESS_DEFAULT.name -> "fibo_success_default.lottie"
            else -> null
        }
        if (efferentDirectory != null) {
            binding.ivGreet.setAnimation(efferentDirectory)
        } else {
            // SCREEN_FAILURE and any unknown type fall through to the error default file.
            when (type) {
                "SCREEN_SUCCESS" -> {
                    binding.ivGreet.setAnimation("fibo_success_default.lottie")
                }

                "SCREEN_NEUTRAL" -> {
                    binding.ivGreet.setAnimation("fibo_neutral_default.lottie")
                }

                else -> {
                    binding.ivGreet.setAnimation("fibo_error_default.lottie")
                }
            }
        }
    }

    /**
     * The checks run in order and the first match wins. For example, 403 gives RE_LOGIN even if it
     * lies in a later range, and 503 gives UNDER_MAINTENANCE only when it lies in neither range. A
     * code matching nothing gives null, which leaves the buttons forwarding to the listener.
     */
    private fun resolveErrorType(code: Int): ErrorType? = if (
        code in ResponseCodeRanges.redirectRange || code == 403
    ) {
        ErrorType.RE_LOGIN
    } else if (code in ResponseCodeRanges.maintenanceRange) {
        ErrorType.CREDIT_CARD_SESSION_EXPIRE
    } else if (code == 503) {
        ErrorType.UNDER_MAINTENANCE
    } else {
        null
    }

    /**
     * The form layout centres the info container vertically and the animation horizontally, sets
     * the band bias to 0.15, centres the text and hides close. The standard layout pins the
     * container to the bottom, the animation to the start and the band at 0.30, start-aligns the
     * text and shows close.
     */
    private fun applyFormLayout(showForm: Boolean) {
        if (showForm) {
            hide(binding.ivDismiss)
            // The cast assumes the parent is a ConstraintLayout, and throws ClassCastException
            // otherwise. Assigning the params back is what requests a new layout.
            val params = (binding.clInfoContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                verticalBias = 0.5f
            }
            binding.clInfoContainer.layoutParams = params

            val animParams = (binding.ivGreet.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = 0.5f
            }
            binding.ivGreet.layoutParams = animParams
            val iconParams = (binding.ivColorBand.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = 0.15f
            }
            binding.ivColorBand.layoutParams = iconParams
            binding.tvQue.gravity = android.view.Gravity.CENTER_HORIZONTAL
            binding.tvCaption.gravity = android.view.Gravity.CENTER_HORIZONTAL
            binding.txtUpgradeLimit.gravity = android.view.Gravity.CENTER_HORIZONTAL
        } else {
            // Only the standard layout shows the dismiss button, so form screens can be left only
            // through their ctas.
            show(binding.ivDismiss)

            val params = (binding.clInfoContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                verticalBias = 1.0f
            }
            binding.clInfoContainer.layoutParams = params

            val animParams = (binding.ivGreet.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = 0.0f
            }
            binding.ivGreet.layoutParams = animParams
            val iconParams = (binding.ivColorBand.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = 0.30f
            }
            binding.ivColorBand.layoutParams = iconParams
            binding.tvQue.gravity = Gravity.START
            binding.tvCaption.gravity = Gravity.START
            binding.txtUpgradeLimit.gravity = Gravity.START
        }
        // clMain becomes visible here whichever branch ran.
        show(binding.clMain)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = JourneyAcknowledgementBinding.inflate(inflater, container, false)
        // Returned from the binding set on the line above.
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after destruction. Any binding read after this throws.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // A dialog window otherwise sizes itself to its content. Setting it on every start keeps
        // the dialog full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupClicks reads the errorType and type that bindArguments sets.
        bindArguments()
        setupClicks()
    }
    /**
     * Selects the direct button actions in setupClicks instead of forwarding to the listener.
     */
    enum class ErrorType { UNDER_MAINTENANCE, RE_LOGIN, CREDIT_CARD_SESSION_EXPIRE,CERTIFICATE_EXPIRE }
    /**
     * Only the names are stored, as strings, and they are compared as literals in bindArguments
     * and setupAnimation.
     */
    enum class ScreenType { SCREEN_SUCCESS, SCREEN_NEUTRAL, SCREEN_FAILURE }
    /**
     * Events sent to the listener. Continue and later carry the screen type name as data; close
     * and instruction carry none.
     */
    enum class CtaEvent { CTA_CONTINUE_CLICK, CTA_LATER_CLICK, CLOSE_CLICK, INSTRUCTION_CTA_CLICK }

    /**
     * The answers of the EPFO details form: yes to the declared details (with the phone when it
     * was typed in by hand), or no, to enter them by hand.
     */
    interface EpfoActionListener {
        /**
         * phone is null and isManualEntry is false when it is called from the EPFO factory's
         * continue tap.
         */
        fun onYesDeclared(phone: String?, isManualEntry: Boolean)
        fun onNoManualEntry()
    }

    /** The taps under the name the bank statement step reads them by. */
    typealias Action = CtaEvent

    /**
     * create stores one of these names in the arguments, and setupAnimation maps each name to one
     * asset file, so renaming a value breaks that match.
     */
    enum class AnimationType {
        FIBO_SUCCESS_DRUM, FIBO_SUCCESS_DEFAULT, FIBO_SUCCESS_DANCE, FIBO_NEUTRAL_DEFAULT,
        FIBO_NEUTRAL_CLAP, FIBO_NEUTRAL_DOC, FIBO_NEUTRAL_DANCE, FIBO_ERROR_DEFAULT, FIBO_ERROR_DOC,
        FIBO_ERROR_MOB, FIBO_POM_POM, FIBO_PRIME_PLUS, FIBO_HERE_TO_HELP
    }

    /** The taps as three calls: the main cta, the second cta and the close button. */
    interface Callback {
        /**
         * Defaults to onActionClick, so single-action implementers override only onActionClick.
         * The other two default to doing nothing.
         */
        fun primary() = onActionClick()
        fun secondary() {}
        fun secondaryBack() {}

        /** The one action of the KYC screen's acknowledgement: its main cta. */
        fun onActionClick() {}
    }

    companion object {
        private val tag = AcknowledgementFragment::class.java.simpleName
        /**
         * Only prints the stack trace; nothing is rethrown or reported elsewhere.
         */
        private fun logFailure(e: Throwable) {
            e.printStackTrace()
        }

        /**
         * createWithDefaults in the nine-argument form the card screens call: after the animation
         * comes the showFormView flag, then the listener.
         */
        fun createWithDefaults(
            screenType: ScreenType, statusCode: Int, title: String?, description: String?,
            ctaText: String?, secondaryCtaText: String?, animationType: AnimationType?,
            showFormView: Boolean, listener: AcknowledgementActionListener?
        ): AcknowledgementFragment = create(
            screenType, statusCode, title, description, ctaText, secondaryCtaText, animationType,
            null, showFormView, false, null, listener
        )

        /** The nine-argument form with a Callback in place of the listener. */
        fun createWithDefaults(
            screenType: ScreenType, statusCode: Int, title: String?, description: String?,
            ctaText: String?, secondaryCtaText: String?, animationType: AnimationType?,
            showFormView: Boolean, callback: Callback
        ): AcknowledgementFragment = createWithDefaults(
            screenType, statusCode, title, description, ctaText, secondaryCtaText, animationType, showFormView,
            object : AcknowledgementActionListener {
                // Maps continue to primary, later to secondary and close to secondaryBack. The
                // instruction tap is dropped.
                override fun onAction(action: CtaEvent, data: Any?) {
                    when (action) {
                        CtaEvent.CTA_CONTINUE_CLICK -> callback.primary()
                        CtaEvent.CTA_LATER_CLICK -> callback.secondary()
                        CtaEvent.CLOSE_CLICK -> callback.secondaryBack()
                        else -> {}
                    }
                }
            }
        )

        /** The seven-argument form: no secondary cta text and no form flag. */
        fun createWithDefaults(
            screenType: ScreenType, statusCode: Int, title: String?, description: String?,
            ctaText: String?, animationType: AnimationType?, listener: AcknowledgementActionListener?
        ): AcknowledgementFragment = create(
            screenType, statusCode, title, description, ctaText, null, animationType,
            listener = listener
        )

        /**
         * Bundle keys that create writes and that bindArguments and setupAnimation read back, so
         * both sides must use these same constants.
         */
        private const val ARG_TYPE = "type"
        private const val ARG_CODE = "code"
        private const val ARG_TITLE = "title"
        private const val ARG_SUBTITLE = "subTitle"
        private const val ARG_CTA = "cta_text"
        private const val ARG_SECONDARY_CTA_TEXT = "secondary_cta_text"
        /**
         * Holds the AnimationType name, or null when no animation was given.
         */
        private const val ARG_BLOB_TYPE = "blob_type"
        private const val ARG_INSTRUCTION_CTA_TEXT = "instruction_cta_text"
        private const val ARG_SHOW_FORM_VIEW = "show_form_view"
        private const val ARG_FOR_ENGAGEMENT = "FOR_ENGAGEMENT"
        private const val ARG_BANK_DETAILS = "BANK_DETAILS"
        // The screens restarted from here, named so that this shared screen builds apart from them.
        private const val SPLASH_SCREEN_ACTIVITY = "com.obdetra.android.ui.main.views.activities.SplashScreenActivity"
        /**
         * Opened by setupClicks for the card-session error type.
         */
        private const val CREDIT_CARD_ACTIVITY = "com.obdetra.android.credit_card.views.activities.CreditCardActivity"

        /**
         * Every factory overload ends here. Null text arguments are stored as null, and
         * bindArguments then hides the caption, second cta and instruction text, or leaves the
         * title and main cta blank.
         */
        fun create(
            type: ScreenType,
            code: Int,
            title: String?,
            subtitle: String?,
            cta: String?,
            secondaryCtaText: String? = null,
            blobType: AnimationType? = null,
            instructionCtaText: String? = null,
            showFormView: Boolean = false, forEngagement: Boolean = false,

            bankDetails: BankDetail? = null,
            listener: AcknowledgementActionListener? = null
        ): AcknowledgementFragment {
            return AcknowledgementFragment().apply {
                arguments = Bundle().apply {
                    // Stored as the enum name. bindArguments compares it against literal strings.
                    putString(ARG_TYPE, type.name)
                    putInt(ARG_CODE, code)
                    putString(ARG_TITLE, title)
                    putString(ARG_SUBTITLE, subtitle)
                    putString(ARG_CTA, cta)
                    putString(ARG_SECONDARY_CTA_TEXT, secondaryCtaText)
                    // A null blobType stores null, which sends setupAnimation to its fallback by
                    // screen type.
                    putString(ARG_BLOB_TYPE, blobType?.name)
                    putString(ARG_INSTRUCTION_CTA_TEXT, instructionCtaText)
                    putBoolean(ARG_SHOW_FORM_VIEW, showFormView)
                    putBoolean(ARG_FOR_ENGAGEMENT,forEngagement)
                    // A null parcel is stored as null, and bindArguments then skips the bank
                    // block.
                    putParcelable(ARG_BANK_DETAILS, bankDetails)
                }
                // The listener lives only on this instance, alongside the arguments.
                this.listener = listener
            }

        }

        /**
         * create under the name and argument names most screens call it with; everything after
         * the cta text is optional. actionListener, when given, is the one that receives the taps.
         */
        fun createWithDefaults(
            screenType: ScreenType,
            statusCode: Int,
            title: String?,
            description: String?,
            ctaText: String?,
            secondaryCtaText: String? = null,
            animationType: AnimationType? = null,
            instructionCtaText: String? = null,
            showFormView: Boolean = false,
            forEngagement: Boolean = false,
            bankDetail: BankDetail? = null,
            listener: AcknowledgementActionListener? = null,
            actionListener: AcknowledgementActionListener? = null
        ): AcknowledgementFragment = create(
            screenType, statusCode, title, description, ctaText, secondaryCtaText, animationType,
            instructionCtaText, showFormView, forEngagement, bankDetail, actionListener ?: listener
        )

        /** The form whose CTA handling is a plain function of the event and its data. */
        fun createWithDefaults(
            screenType: ScreenType,
            statusCode: Int,
            title: String?,
            description: String?,
            ctaText: String?,
            animationType: AnimationType? = null,
            onActionClick: (CtaEvent, Any?) -> Unit
        ): AcknowledgementFragment = create(
            screenType, statusCode, title, description, ctaText, null, animationType, null, false, false, null,
            object : AcknowledgementActionListener {
                // Forwards every event, including the instruction tap, together with its data.
                override fun onAction(action: CtaEvent, data: Any?) = onActionClick(action, data)
            }
        )

        /**
         * The form the KYC screen calls: the animation first, the screen type after the texts, then
         * the status (the screen type's name, which the screen type already gives).
         */
        fun newInstance(
            animationType: AnimationType?, statusCode: Int, title: String?, description: String?,
            screenType: ScreenType, ctaText: String?, status: String?, bankDetail: BankDetail? = null,
            callback: Callback
        ): AcknowledgementFragment = create(
            screenType, statusCode, title, description, ctaText, null, animationType, null, false, false, bankDetail,
            object : AcknowledgementActionListener {
                // Uses the same mapping as the Callback form of createWithDefaults, so instruction
                // taps are dropped.
                override fun onAction(action: CtaEvent, data: Any?) {
                    when (action) {
                        CtaEvent.CTA_CONTINUE_CLICK -> callback.primary()
                        CtaEvent.CTA_LATER_CLICK -> callback.secondary()
                        CtaEvent.CLOSE_CLICK -> callback.secondaryBack()
                        else -> {}
                    }
                }
            }
        )

        /** The same as createWithDefaults, under the name some screens call. */
        fun newInstance(
            screenType: ScreenType,
            statusCode: Int,
            title: String?,
            description: String?,
            ctaText: String?,
            secondaryCtaText: String? = null,
            animationType: AnimationType? = null,
            instructionCtaText: String? = null,
            showFormView: Boolean = false,
            forEngagement: Boolean = false,
            bankDetail: BankDetail? = null,
            listener: AcknowledgementActionListener? = null,
            actionListener: AcknowledgementActionListener? = null
        ): AcknowledgementFragment = createWithDefaults(
            screenType, statusCode, title, description, ctaText, secondaryCtaText, animationType,
            instructionCtaText, showFormView, forEngagement, bankDetail, listener, actionListener
        )

        /**
         * The form the statement web screen calls: the subtitle is shown under the title, or the
         * message when there is no subtitle.
         */
        fun createWithDefaults(
            screenType: ScreenType,
            errorCode: Int,
            title: String?,
            subtitle: String?,
            message: String?,
            ctaText: String?,
            actionType: String?,
            acknowledgementActionListener: AcknowledgementActionListener?
        ): AcknowledgementFragment = create(
            screenType, errorCode, title, subtitle ?: message, ctaText,
            listener = acknowledgementActionListener
        )

        /**
         * The EPFO details form, under the argument names the business details step uses: the
         * main CTA confirms the declared details, the other CTA and close ask for manual entry.
         */
        fun createWithDefaults(
            screenType: ScreenType,
            backgroundResId: Int,
            title: String?,
            sessionId: String?,
            panNumber: String?,
            pincodeValue: String?,
            addressConfig: AnimationType?,
            listener: EpfoActionListener
        ): AcknowledgementFragment = create(
            screenType, backgroundResId, title, sessionId, panNumber, pincodeValue, addressConfig,
            listener = object : AcknowledgementActionListener {
                // Continue confirms with no phone and isManualEntry false. The later cta and close
                // both ask for manual entry, and the instruction tap does nothing. The when covers
                // all four CtaEvent values.
                override fun onAction(action: CtaEvent, data: Any?) {
                    when (action) {
                        CtaEvent.CTA_CONTINUE_CLICK -> listener.onYesDeclared(null, false)
                        CtaEvent.CTA_LATER_CLICK, CtaEvent.CLOSE_CLICK -> listener.onNoManualEntry()
                        CtaEvent.INSTRUCTION_CTA_CLICK -> {}
                    }
                }
            }
        )
    }
}
