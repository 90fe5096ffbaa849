/*
 * Drives a credit card dashboard screen: it reads a card status summary from the hosting
 * activity's intent, starts several view model loads, and turns each LiveData result into shimmer
 * placeholders, amounts, retry panels or navigation to other fragments. Full card details come
 * only after a birthdate is picked. Their loading flips a two-sided card view with a pair of
 * reusable animators. Their arrival marks the window secure and starts a 60 second timer that
 * flips the card back. Many amounts are kept in fields because one observer writes them and
 * another observer or a click handler reads them later.
 */
package app.cashback

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.ClipData
import android.content.ClipboardManager
import app.util.DeviceInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.adapters.OffersAdapter
import app.creditcard.otp.BirthdateDialogFragment
import app.creditcard.otp.ConfirmSheetDialog
import app.creditcard.otp.ContactDialogFragment
import app.databinding.FragmentCcDashboardBinding
import app.di.PrefManager
import app.util.ActivityLifecycleTracker
import app.util.AppLogger
import app.util.AppStateListener
import app.util.AppUrls
import app.util.ViewUtils
import app.util.daysBetween
import app.util.formatCurrency
import app.util.hide
import app.util.makeInvisible
import app.util.popStatementFragments
import app.util.replaceFragment
import app.util.reformatDate
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.credit_card.viewmodels.CcDashboardViewModel
import com.obdetra.android.credit_card.views.fragments.CcControlsFragment
import com.obdetra.android.ui.main.views.activities.MainActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Observes CcDashboardViewModel and also listens for app background and foreground changes through
 * ActivityLifecycleTracker. That signal decides whether pausing the screen cancels the pending
 * auto-hide of the revealed card.
 */
class CcDashboardFragment : HiltCcDashboardFragment(), AppStateListener {
    /**
     * Written only by the account summary observer. The statement observer and the Pay now target
     * read it later, so its value depends on which of the two results has already arrived.
     */
    private var unbilledAmount = 0.0
    private var currentOutstanding = 0.0
    /**
     * Raw due date string from the last statement, in the form yyyy-MM-dd HH:mm:ss. It stays null
     * until a statement arrives.
     */
    private var dueDate: String? = null
    /**
     * These same two AnimatorSet instances run both flips. revealCardDetails and resetCardFlip
     * swap their targets between the front image and the back layout, so one instance animates the
     * front face in one direction and the back face in the other.
     */
    private var frontAnimator: AnimatorSet? = null
    private var backAnimator: AnimatorSet? = null
    /**
     * Set and cleared only by the AppStateListener callbacks. hideCardIfBackground reads it to
     * tell an app-level backgrounding apart from an in-app pause.
     */
    private var isAppInBackground = false
    /**
     * True from startHideTimer until autoResetCard runs. It tells hideCardIfBackground that a 60
     * second reset is still pending.
     */
    private var isHideScheduled = false

    private lateinit var binding: FragmentCcDashboardBinding
    var acknowledgementDialog: AcknowledgementFragment? = null
    private val vm: CcDashboardViewModel by viewModels()
    /**
     * Starts true. A Pay now tap with no beneficiary data sets it again. The beneficiary observer
     * navigates only while it is true and then clears it, so one tap causes at most one navigation
     * even if the LiveData emits again.
     */
    private var shouldShowBeneficiary = true

    /**
     * Bound to the main looper because the runnable it posts changes views and starts animators.
     */
    private val hideHandler = Handler(Looper.getMainLooper())
    /**
     * Held in a field so that the same instance can be removed with removeCallbacks from
     * startHideTimer, hideCardIfBackground and onDestroy.
     */
    private val hideCardRunnable = Runnable {
        autoResetCard()
    }

    //region Card Flip Init
    private fun initCardFlip() {
        // Must run before any flip, because both flip methods use the animator fields through safe
        // calls and do nothing with them while they are null. The large camera distance scales
        // with screen density: at a density of 3.0 it is 24000, which keeps the rotating faces
        // from being projected oversized or clipped during the 3D turn.
        binding.apply {
            val scale = resources.displayMetrics.density
            imgCardFront.cameraDistance = 8000 * scale
            clCardBack.cameraDistance = 8000 * scale

            frontAnimator = AnimatorInflater.loadAnimator(
                requireContext(), R.animator.front_animator
            ) as AnimatorSet
            backAnimator = AnimatorInflater.loadAnimator(
                requireContext(), R.animator.back_animator
            ) as AnimatorSet

            // The details load once the birthdate is given; their arrival turns the card.
            txtSeeCardDetails.setDebouncedClickListener { showBirthdatePicker() }
            clCardBack.setDebouncedClickListener { resetCardFlip() }
            clCardBack.setDebouncedClickListener { resetCardFlip() }
            btnRetry.setDebouncedClickListener { showBirthdatePicker() }
            // Both retry panels call the same combined load, so retrying one section refreshes the
            // account summary and the statement together.
            btnAccSummaryRetry.setDebouncedClickListener { vm.loadAccountSummaryAndStatement(apiContext()) }
            btnPaymentDetailsRetry.setDebouncedClickListener { vm.loadAccountSummaryAndStatement(apiContext()) }
        }
    }

    /**
     * Turns the card back to its front face. It removes the revealed fields, restores the locked
     * overlay for the current status and clears the secure window flag. It is called from a tap on
     * the back face, from a failed details load and from the auto-hide timer.
     */
    private fun resetCardFlip() {
        binding.apply {
            // This exact text doubles as the record of which face is showing. The cardStatus
            // observer compares against it to pick the front or back locked overlay.
            txtSeeCardDetails.text =
                getString(R.string.cc_tap_to_see_details)

            show(txtSeeCardDetails)
            // The targets are the reverse of revealCardDetails, so the animations that turned the
            // front away now bring it back.
            frontAnimator?.setTarget(binding.clCardBack)
            backAnimator?.setTarget(binding.imgCardFront)
            // Listeners are cleared before new ones are added because the same AnimatorSet objects
            // are reused on every flip. Without this, end callbacks from earlier flips would pile
            // up and run again.
            frontAnimator?.removeAllListeners()
            backAnimator?.removeAllListeners()
            backAnimator?.start()
            frontAnimator?.start()

            // The listeners are attached after start(), but they still fire, because
            // onAnimationEnd is delivered only when the animation finishes later on the main
            // thread.
            backAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // Clearing the details only at the end of the turn keeps them hidden from view
                    // before the back face has finished rotating away.
                    hide(txtCardNumber)
                    hide(txtValidFrom)
                    hide(txtCvv)
                    hide(txtName)
                    hide(btnHideDetails)
                    hide(imgCopyCardNumber)
                }
            })

            frontAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    if (vm.cardStatus.value.isNullOrEmpty().not() && vm.cardStatus.value == "I") {
                        show(layoutLockedFront.viewMain)
                        ViewUtils.hideView(layoutLockedBack.viewMain)
                    } else {
                        ViewUtils.hideView(layoutLockedFront.viewMain)
                        ViewUtils.hideView(layoutLockedBack.viewMain)
                    }
                }
            })
            // Pairs with the FLAG_SECURE set when card details arrive. Once the details are
            // hidden, screenshots and the recent-apps preview are allowed again.
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    //endregion

    private fun autoResetCard() {
        // Runs from hideCardRunnable. Posting an empty error message makes the error observer hide
        // the details retry panel. Clearing isHideScheduled stops hideCardIfBackground from
        // treating the timer as still pending.
        resetCardFlip()
        vm.cardDetailsErrorMessage.postValue("")
        isHideScheduled = false
    }

    /**
     * Must run before any load starts, because it fills vm.cardStatusDetails from the intent and
     * wires every click target on the screen.
     */
    private fun setupUi() {
        binding.apply {
            cardToolbar.setTitle(getString(R.string.cc_fibe_card_header))
            cardToolbar.ivToolbarLogo.setDebouncedClickListener {
                activity?.onBackPressed()
            }

            activity?.intent?.hasExtra("screenData")
            // A missing extra makes toString() yield the text null. Gson parses that as JSON null,
            // so cardStatusDetails can end up null, and the offers link then does nothing.
            val screenData = activity?.intent?.getStringExtra("screenData").toString()
            vm.cardStatusDetails =
                Gson().fromJson(screenData, CcStatusDetailsResponse::class.java)

            clHelp.setDebouncedClickListener {
                ContactDialogFragment().show(
                    requireActivity().supportFragmentManager,
                    ContactDialogFragment::class.java.simpleName
                )
            }

            clFaq.setDebouncedClickListener {
                startActivity(
                    Intent(context, WebViewActivity::class.java).putExtra(
                        "activity_title", getString(R.string.faq)
                    ).putExtra("web_url", AppUrls.getFaqUrl())
                )
            }

            // Pay now opens the beneficiary screen straight away only when details are already
            // cached. Otherwise it starts a load, and the beneficiary observer opens the screen
            // when the result arrives. dueAmount and minimumDue are whatever the statement
            // observer last stored.
            btnPayNow.setDebouncedClickListener {
                if (vm.beneficiaryAccountDetails.value == null) {
                    vm.loadBeneficiaryAccountDetails()
                    shouldShowBeneficiary = true
                } else {
                    activity?.let {
                        val beneficiaryDetailJson =
                            Gson().toJson(vm.beneficiaryAccountDetails.value)
                        it.replaceFragment(
                            R.id.frame_lay_foreground,
                            BeneficiaryDetailsFragment.newInstance(
                                beneficiaryDetailJson, dueAmount, minimumDue
                            ), false, true
                        )
                    }
                }
            }

            btnActivate.setDebouncedClickListener {
                // pendingAcpInquiry decides the destination. It is also cleared by the error
                // dialog's primary action before the inquiry is reloaded.
                if (vm.pendingAcpInquiry) {
                    activity?.let {
                        it.replaceFragment(
                            R.id.frame_lay_foreground,
                            SettingsComponent.newInstance(null), false, true
                        )
                    }
                } else {
                    activity?.let {
                        it.replaceFragment(
                            R.id.frame_lay_foreground,
                            AcknowledgementDialog(), false, true
                        )
                    }
                }
            }

            clTransactions.setDebouncedClickListener {
                activity?.let {
                    it.replaceFragment(
                        R.id.frame_lay_foreground,
                        FragmentComponentW(), false, true
                    )
                }
            }

            clCardControls.setDebouncedClickListener {
                activity?.let {
                    it.replaceFragment(
                        R.id.frame_lay_foreground, CcControlsFragment(), false, true
                    )
                }
            }

            // value.toString() on a null cashback value passes the text null to CashbackFragment.
            cardCashback.setDebouncedClickListener {
                activity?.let {
                    it.replaceFragment(
                        R.id.frame_lay_foreground,
                        CashbackFragment.newInstance(vm.totalCashback.value.toString()),
                        false,
                        true
                    )
                }
            }

            txtLearnSeeAll.setDebouncedClickListener {
                // The offer page URL carries a <SSO_TOKEN> placeholder. It is replaced with the
                // stored ssoatv value, or with an empty string when none is stored.
                vm.cardStatusDetails?.offerPageUrl?.let {
                    val ssoAtv = PrefManager.getString("ssoatv") ?: ""
                    val finalUrl = it.replace("<SSO_TOKEN>", ssoAtv)
                    // This logs the template URL, from before the token is substituted.
                    AppLogger.log(message = "final offer page url $it")

                    startActivity(
                        Intent(context, WebViewActivity::class.java).putExtra(
                            "activity_title", getString(R.string.cc_offers)
                        ).putExtra("web_url", finalUrl)
                    )
                }

            }


            cardFeature.setDebouncedClickListener {
                activity?.let {
                    it.replaceFragment(
                        R.id.frame_lay_foreground,
                        FragmentComponentR.newInstance("DASHBOARD"),
                        false,
                        true
                    )
                }
            }

            txtSeeDetails.setDebouncedClickListener {
                activity?.let {
                    it.replaceFragment(
                        R.id.frame_lay_foreground, CardLimitDetailsFragment(), false, true
                    )
                }
            }

            imgCopyCardNumber.setDebouncedClickListener {
                // The number is shown in groups separated by spaces, so they are stripped before
                // copying. The copy icon is visible only while the full number is shown, so the
                // masked text is not what gets copied.
                val cardNumberClean = txtCardNumber.text.toString().replace(" ", "")
                if (cardNumberClean.isNotEmpty()) {
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Card Number", cardNumberClean)
                    clipboard.setPrimaryClip(clip)
                    DeviceInfo.scheduleClearCardDataWorker()
                    Toast.makeText(requireContext(), "Card number copied", Toast.LENGTH_SHORT).show()
                }
            }

            // Both faces have their own Blocked overlay. Only the back overlay gets an info icon
            // and a tap target that opens the blocked-card explanation sheet.
            val constraintLockIcon = ContextCompat.getDrawable(
                requireActivity(), R.drawable.ic_lock
            )
            val infoIcon = ContextCompat.getDrawable(
                requireActivity(), R.drawable.ic_info_white
            )
            layoutLockedFront.tvBlocked.setCompoundDrawablesWithIntrinsicBounds(
                constraintLockIcon, null, null, null
            )
            layoutLockedBack.tvBlocked.setCompoundDrawablesWithIntrinsicBounds(
                constraintLockIcon, null, infoIcon, null
            )
            layoutLockedFront.tvBlocked.text = "Blocked"
            layoutLockedBack.tvBlocked.text = "Blocked"

            layoutLockedBack.tvBlocked.setDebouncedClickListener {
                ConfirmSheetDialog(
                    title = getString(R.string.cc_card_blocked),
                    body = getString(R.string.cc_card_blocked_msg),
                    positiveText = getString(R.string.cta_ok_got_it)
                ).show(
                    requireActivity().supportFragmentManager,
                    ConfirmSheetDialog::class.java.simpleName
                )
            }
        }
    }

    /**
     * Runs 100 ms after onPause and unregisters this listener first. If the app has not gone to
     * the background and a reset is pending, the pause came from navigation inside the app, so the
     * 60 second auto-hide is cancelled. If the app did go to the background, the timer is left to
     * run.
     */
    private fun hideCardIfBackground() {
        ActivityLifecycleTracker.removeListener(this)
        if (!isAppInBackground && isHideScheduled) {
            hideHandler.removeCallbacks(hideCardRunnable)
        }
    }

    //region Observers
    //region Card Details
    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Every observer uses the fragment as its lifecycle owner and is registered in onCreate,
        // before binding exists. This works only because LiveData delivers values once the owner
        // is at least STARTED, which comes after onCreateView has set binding.
        vm.accountSummaryLoading.observe(this) { loading ->
            if (loading != null) {
                if (loading) {
                    // The retry panel is hidden while a load runs. The summary observer shows it
                    // again only if a null result arrives after the shimmer is gone.
                    makeInvisible(binding.clAccSummaryRetry)
                    makeInvisible(binding.cardAccSummary)
                    show(binding.shimmerAccSummary)
                    binding.shimmerAccSummary.startShimmer()
                } else {
                    show(binding.cardAccSummary)
                    hide(binding.shimmerAccSummary)
                    binding.shimmerAccSummary.stopShimmer()
                }
            }
        }

        vm.lastStatementLoading.observe(this) { loading ->
            if (loading != null) {
                if (loading) {
                    makeInvisible(binding.clPaymentDetailsRetry)
                    makeInvisible(binding.groupPaymentDetails)
                    show(binding.shimmerFlPaymentDetails)
                    binding.shimmerFlPaymentDetails.startShimmer()
                } else {
                    show(binding.groupPaymentDetails)
                    hide(binding.shimmerFlPaymentDetails)
                    binding.shimmerFlPaymentDetails.stopShimmer()
                }
            }
        }

        // Finishing this load only stops the shimmer. acpInquiryResult decides whether the
        // activation text and card become visible again.
        vm.acpLoading.observe(this) { loading ->
            if (loading != null) {
                if (loading) {
                    makeInvisible(binding.txtActivateCard)
                    makeInvisible(binding.cardActivateNow)
                    show(binding.shimmerActivateCard)
                    binding.shimmerActivateCard.startShimmer()
                } else {
                    binding.shimmerActivateCard.stopShimmer()
                    hide(binding.shimmerActivateCard)
                }
            }
        }

        // The flip starts when loading begins, not when the details arrive. Shimmers cover the
        // fields on the back face while the request is in flight.
        vm.cardDetailsLoading.observe(this) { loading ->
            if (loading != null) {
                if (loading) {
                    revealCardDetails()

                    makeInvisible(binding.txtCardNumber)
                    makeInvisible(binding.txtValidFrom)
                    makeInvisible(binding.txtCvv)
                    makeInvisible(binding.txtName)
                    makeInvisible(binding.btnShowDetails)
                    makeInvisible(binding.btnHideDetails)
                    show(binding.shimmerCardNumberContainer)
                    binding.shimmerCardNumberContainer.startShimmer()
                    show(binding.shimmerNameContainer)
                    binding.shimmerNameContainer.startShimmer()
                    show(binding.shimmerCvvContainer)
                    binding.shimmerCvvContainer.startShimmer()
                    show(binding.shimmerCardNameContainer)
                    binding.shimmerCardNameContainer.startShimmer()
                } else {
                    binding.txtCardNumber.visibility
                    binding.txtValidFrom.visibility
                    binding.txtCvv.visibility
                    binding.txtName.visibility

                    show(binding.txtCardNumber)
                    show(binding.txtValidFrom)
                    show(binding.txtCvv)
                    show(binding.txtName)
                    hide(binding.shimmerCardNumberContainer)
                    binding.shimmerCardNumberContainer.stopShimmer()
                    hide(binding.shimmerNameContainer)
                    binding.shimmerNameContainer.stopShimmer()
                    hide(binding.shimmerCvvContainer)
                    binding.shimmerCvvContainer.stopShimmer()
                    hide(binding.shimmerCardNameContainer)
                    binding.shimmerCardNameContainer.stopShimmer()
                }
            }
        }

        // A non-null result shows the number, expiry and name with the CVV held back, marks the
        // window secure and arms the auto-hide timer. The Show and Hide listeners are bound again
        // on every emission so that they capture this result's values.
        vm.cardDetails.observe(this) { details ->
            if (details != null) {
                // FLAG_SECURE blocks screenshots and the recent-apps preview while real card data
                // is on screen. resetCardFlip clears it again.
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
                )
                // Adds a space after every run of four characters. For example, 1234567812345678
                // becomes 1234 5678 1234 5678 with a trailing space.
                val formattedCardNumber =
                    details.cardNumber.replace("(.{4})".toRegex(), "$1 ")
                val formattedExpiry =
                    reformatDate(details.cardExpiryDate, "yyyy-MM", "MM/YY")

                binding.apply {
                    txtCardNumber.text = formattedCardNumber
                    txtValidFrom.text = formattedExpiry
                    // The CVV stays a placeholder until Show details is tapped.
                    txtCvv.text = "XXX"
                    txtName.text = details.nameOnCard
                    hide(imgCopyCardNumber)
                    show(btnShowDetails)
                    makeInvisible(btnHideDetails)
                    // Any earlier pending reset is removed first, so each new result restarts the
                    // full 60 seconds.
                    startHideTimer()

                    btnShowDetails.setDebouncedClickListener {
                        txtCardNumber.text = formattedCardNumber
                        txtCvv.text = details.cvv2
                        show(btnHideDetails)
                        hide(btnShowDetails)
                        show(imgCopyCardNumber)
                    }
                    btnHideDetails.setDebouncedClickListener {
                        // The digits before the last four are replaced by a single mask group.
                        // Tracing 1234 5678 1234 5678: the repeat greedily takes twelve digits
                        // with their spaces, the lookahead still sees 5678, and trim leaves ●●●●
                        // 5678.
                        txtCardNumber.text = formattedCardNumber.replace(
                            "(?<![0-9])(?:[0-9]\\s*){5,12}(?=[0-9]{4})".toRegex(), "●●●● "
                        ).trim()
                        txtValidFrom.text = formattedExpiry
                        txtCvv.text = "XXX"
                        hide(btnHideDetails)
                        show(btnShowDetails)
                        hide(imgCopyCardNumber)
                    }
                }
            }
        }

        // A failed details call turns the card back to the front. The error message observer
        // handles the retry panel on its own.
        vm.cardDetailsFailed.observe(this) { cardDetailsApiFailed ->
            if (cardDetailsApiFailed) resetCardFlip()
        }
        // An empty string means no error. That is what autoResetCard posts to hide the retry
        // panel.
        vm.cardDetailsErrorMessage.observe(this) {
            if (it != null) {
                if (it.isNotEmpty()) {
                    show(binding.clCardDetailRetry)
                } else {
                    hide(binding.clCardDetailRetry)
                }
                binding.txtCardDetailError.text = it
            }
        }

        vm.cardStatus.observe(this) {
            if (it != null) {
                if (it == "I") {
                    binding.imgCcBack.backgroundTintList =
                        androidx.appcompat.content.res.AppCompatResources.getColorStateList(requireContext(), com.obdetra.android.R.color.pink)
                    binding.imgCardFront.backgroundTintList =
                        androidx.appcompat.content.res.AppCompatResources.getColorStateList(requireContext(), com.obdetra.android.R.color.pink)

                    if (binding.txtSeeCardDetails.text == getString(R.string.cc_tap_to_see_details)) {
                        show(binding.layoutLockedFront.viewMain)
                    } else {
                        show(binding.layoutLockedBack.viewMain)
                    }
                } else {
                    binding.imgCcBack.backgroundTintList =
                        androidx.appcompat.content.res.AppCompatResources.getColorStateList(requireContext(), com.obdetra.android.R.color.white)
                    binding.imgCardFront.backgroundTintList =
                        androidx.appcompat.content.res.AppCompatResources.getColorStateList(requireContext(), com.obdetra.android.R.color.white)

                    ViewUtils.hideView(binding.layoutLockedFront.viewMain)
                    ViewUtils.hideView(binding.layoutLockedBack.viewMain)
                }
            }
        }

        vm.topOffersLoading.observe(this) {
            it?.let {
                if (it) {
                    binding.shimmerOfferSection.startShimmer()
                    show(binding.shimmerOfferSection)
                } else {
                    binding.shimmerOfferSection.stopShimmer()
                    hide(binding.shimmerOfferSection)
                }
            }
        }
        //endregion

        vm.transferLoading.observe(this) { isLoading ->
            isLoading?.let {
                if (it) {
                    showLoader()
                } else hideLoader()
            }
        }

        vm.acpInquiryResult.observe(this) { isActive ->
            if (isActive == null) {
                // A null result hides the activation section while its state is unknown. The error
                // dialog's secondary actions reload only when this value is still null.
                makeInvisible(binding.txtActivateCard)
                makeInvisible(binding.cardActivateNow)
                return@observe
            }
            if (isActive) {
                show(binding.txtActivateCard)
                show(binding.cardActivateNow)
            } else {
                hide(binding.txtActivateCard)
                hide(binding.cardActivateNow)
            }
        }

        //region All Components
        vm.topOffers.observe(this) { list ->
            if (list.isNullOrEmpty().not()) {
                // A new adapter is built on every non-empty emission, and the dots indicator is
                // attached again to the pager.
                val adapter = OffersAdapter(requireActivity(), true)
                binding.vpOffers.adapter = adapter
                adapter.submitList(list)
                binding.dotsIndicatorOffers.setViewPager2(binding.vpOffers)
            } else {
                // No adapter is set for an empty or null list, so the loading flag is reset here
                // to stop the offers shimmer.
                vm.topOffersLoading.postValue(false)
            }
        }

        vm.beneficiaryAccountDetails.observe(this) { details ->
            if (details != null) {
                // Navigates only for a load started by a Pay now tap; see shouldShowBeneficiary.
                if (shouldShowBeneficiary) {
                    activity?.let {
                        val beneficiaryDetailJson =
                            Gson().toJson(details)
                        it.replaceFragment(
                            R.id.frame_lay_foreground,
                            BeneficiaryDetailsFragment.newInstance(
                                beneficiaryDetailJson, dueAmount, minimumDue
                            ),
                            false,
                            true
                        )
                    }
                    shouldShowBeneficiary = false
                }
            }
        }

        vm.accountSummary.observe(this) { accountSummary ->
            if (accountSummary != null) {
                makeInvisible(binding.clAccSummaryRetry)
                creditLimit = accountSummary.totalAssignedCreditLimit.toDouble()
                availableLimit = accountSummary.availableCreditLimit.toDouble()
                unbilledAmount = accountSummary.unbilledAmount.toDouble()
                currentOutstanding = accountSummary.currentOutstanding.toDouble()
                remainingSpend = currentOutstanding - unbilledAmount
                spentAmount = creditLimit - availableLimit
                binding.apply {
                    txtAvailableLimitAmount.text = formatCurrency(availableLimit)
                    txtTotalLimitAmount.text = formatCurrency(creditLimit)
                    txtUsedLimitAmount.text = formatCurrency(spentAmount)
                    // With a limit of 50000 and 35000 available, spent is 15000 and this gives
                    // 30.0. A creditLimit of 0 or less gives 0.0.
                    val percentage = if (creditLimit > 0.0) (spentAmount / creditLimit * 100) else 0.0
                    progressIndicator.setProgress(percentage.roundToInt())
                }
            } else {
                // A null summary while the shimmer is still visible means a load is in flight, so
                // the retry panel stays hidden to avoid showing it over the placeholder.
                if (binding.shimmerAccSummary.visibility != View.VISIBLE)
                    show(binding.clAccSummaryRetry)
            }
        }

        vm.lastStatementConcise.observe(this) { statement ->
            if (statement != null) {
                makeInvisible(binding.clPaymentDetailsRetry)
                dueDate = statement.dueDate
                // The day gap and the short display date come from the same due date string. With
                // no due date, the gap is 0 and the date is null, which selects the outstanding
                // branch below.
                val (daysGap, formattedDate) = if (!dueDate.isNullOrEmpty()) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    val currentDate = Calendar.getInstance().timeInMillis
                    // If the date cannot be parsed, the due time falls back to 0L, the epoch.
                    val dueTime = sdf.parse(dueDate!!)?.time ?: 0L
                    val gap = daysBetween(currentDate, dueTime)
                    val dateFormatted = reformatDate(dueDate!!, "yyyy-MM-dd HH:mm:ss", "d-MMM")
                    Pair(gap, dateFormatted)
                } else {
                    Pair(0, null)
                }

                // The outstanding view is used when the gap from now to the due date is negative
                // or no display date exists. Otherwise the total due and its day and month are
                // shown.
                if (daysGap < 0 || formattedDate == null) {
                    // ====== Case 1st: Outstanding details ======
                    binding.apply {
                        show(imgAmountDue)
                        txtAmount.text =
                            requireContext().getString(R.string.cc_current_outstanding)
                        makeInvisible(groupDateView)

                        // In this code a negative outstanding means money owed. A value of zero or
                        // above shows 0 and disables Pay now. A value such as -4500 is shown with
                        // its minus sign removed. currentOutstanding is 0.0 here until a summary
                        // has arrived.
                        if (currentOutstanding >= 0.0) {
                            txtAmountDetails.text = formatCurrency(0.0)
                            btnPayNow.isEnabled = false
                        } else {
                            txtAmountDetails.text =
                                formatCurrency(currentOutstanding).replace("-", "")
                        }
                    }
                    // Passed to BeneficiaryDetailsFragment unchanged, so in this branch it keeps
                    // the sign of currentOutstanding.
                    dueAmount = currentOutstanding
                    minimumDue = 0.0

                } else {
                    // ====== Case 2nd: Due details ======
                    val totalDue = statement.closingBalance?.toDouble() ?: 0.0
                    // closingBalance and minimumAmountDue may be null, and each then counts as
                    // 0.0.
                    binding.apply {
                        makeInvisible(imgAmountDue)
                        txtAmount.text = requireContext().getString(R.string.cc_total_amount_due)
                        show(groupDateView)
                        // The d-MMM format joins the day number and the month abbreviation with a
                        // hyphen, so splitting on the hyphen gives the day first and the month
                        // second.
                        txtDay.text = formattedDate.split("-")[0]
                        txtMonth.text = formattedDate.split("-")[1]
                        txtAmountDetails.text = formatCurrency(totalDue).replace("-", "")
                    }

                    dueAmount = totalDue
                    minimumDue = statement.minimumAmountDue?.toDouble() ?: 0.0
                }
            } else {

                // Same guard as the account summary: the retry panel is shown only once the
                // shimmer is no longer visible.
                if (binding.shimmerFlPaymentDetails.visibility != View.VISIBLE)
                    show(binding.clPaymentDetailsRetry)
            }
        }

        vm.cashbackLoading.observe(this) {
            if (it != null) {
                if (it) {
                    binding.shimmerCashback.startShimmer()
                    show(binding.shimmerCashback)
                    makeInvisible(binding.cardLearnMore)
                } else {
                    binding.shimmerCashback.stopShimmer()
                    makeInvisible(binding.shimmerCashback)
                    show(binding.cardLearnMore)
                }
            }
        }

        vm.totalCashback.observe(this) { cashback ->
            if (cashback != null) {
                if (cashback == "-") {
                    binding.txtLearnEarnMore.text = getString(R.string.learn_to_earn_more)
                    binding.txtUpToCashback.text = getString(R.string.up_to_3_cashback)
                    ViewUtils.setTextSize(
                        binding.txtUpToCashback, R.style.body_b6
                    )
                    ViewUtils.setTextColorRes(
                        binding.txtUpToCashback, R.color.text_2
                    )
                } else {
                    binding.txtLearnEarnMore.text = getString(R.string.total_cashback)
                    binding.txtUpToCashback.text = formatCurrency(cashback.toDouble())
                    ViewUtils.setTextSize(
                        binding.txtUpToCashback, R.style.button_c2_SB
                    )
                    ViewUtils.setTextColorRes(
                        binding.txtUpToCashback, R.color.text_1
                    )
                }
            }
        }
        //endregion

        vm.errorShown.observe(this) { isFatalError ->
            if (isFatalError == true) {
                // Built only when the flag is true. The dialog is not cancelable, so the user
                // leaves it through one of the callbacks. Its texts and codes are read from the
                // view model at the moment of creation.
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    vm.screenState,
                    vm.statusCode,
                    vm.statusMessage,
                    vm.statusDescription,
                    vm.buttonText,
                    vm.extraMessage,
                    vm.errorType,
                    true,
                    object : AcknowledgementFragment.Callback {
                        override fun primary() {
                            // Status code 1 restarts MainActivity with CLEAR_TOP and NEW_TASK. Any
                            // other code clears the error flag and reloads the summary, statement
                            // and activation inquiry.
                            when (vm.statusCode) {
                                1 -> {
                                    val i = Intent(
                                        requireActivity(), MainActivity::class.java
                                    ).apply {
                                        flags =
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                    startActivity(i)
                                }

                                else -> {
                                    // Posting false first means the reloads below can raise the
                                    // flag again and show a new dialog if they fail.
                                    vm.errorShown.postValue(false)
                                    vm.pendingAcpInquiry = false
                                    vm.loadAccountSummaryAndStatement(apiContext())
                                    vm.loadAcpInquiry(apiContext())

                                }
                            }

                        }

                        override fun secondary() {
                            // This reloads only when the activation inquiry never produced a
                            // result. In every case the dialog is dismissed.
                            if (vm.acpInquiryResult.value == null) {
                                vm.loadAccountSummaryAndStatement(apiContext())
                                vm.loadAcpInquiry(apiContext())
                                vm.errorShown.postValue(false)
                            }
                            acknowledgementDialog?.dismiss()
                        }

                        override fun secondaryBack() {
                            if (vm.acpInquiryResult.value == null) {
                                vm.loadAccountSummaryAndStatement(apiContext())
                                vm.loadAcpInquiry(apiContext())
                                vm.errorShown.postValue(false)
                            }
                            acknowledgementDialog?.dismiss()
                        }
                    })

                acknowledgementDialog?.setCancelable(false)
                acknowledgementDialog?.show(
                    childFragmentManager, "acknowledgement__Dialog_Fragment"
                )
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun revealCardDetails() {
        // Flips to the back face for a details load. The prompt text is switched to the hide
        // wording, which the cardStatus observer reads as the signal that the back is showing. The
        // copy icon stays hidden until Show details is tapped.
        binding.apply {
            txtSeeCardDetails.text = getString(R.string.tap_to_hide_card_details)
            makeInvisible(txtSeeCardDetails)
            ViewUtils.hideView(imgCopyCardNumber)

            // Reversed targets compared with resetCardFlip. The old listeners are removed before
            // starting for the same reason: the animator instances are shared between both flips.
            frontAnimator?.setTarget(imgCardFront)
            backAnimator?.setTarget(clCardBack)
            frontAnimator?.removeAllListeners()
            backAnimator?.removeAllListeners()
            frontAnimator?.start()
            backAnimator?.start()
            frontAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // The back layout is made visible only once the front has turned away.
                    show(clCardBack)
                }
            })

            backAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    if (vm.cardStatus.value.isNullOrEmpty().not() && vm.cardStatus.value == "I") {
                        ViewUtils.hideView(binding.layoutLockedFront.viewMain)
                        show(binding.layoutLockedBack.viewMain)
                    } else {
                        ViewUtils.hideView(binding.layoutLockedFront.viewMain)
                        ViewUtils.hideView(binding.layoutLockedBack.viewMain)
                    }
                }
            })
        }
    }

    //endregion

    //region Button Click Methods
    private fun startHideTimer() {
        // Removing the runnable first prevents two pending resets when details arrive again inside
        // the 60 second window.
        hideHandler.removeCallbacks(hideCardRunnable)
        hideHandler.postDelayed(hideCardRunnable, 60_000) // 60 seconds
        isHideScheduled = true

    }

    /**
     * Any earlier card details error panel is hidden first. The picked birthdate is sent with the
     * card details request, and the loading state that request sets then starts the flip.
     */
    private fun showBirthdatePicker() {
        binding.apply {
            hide(clCardDetailRetry)
            BirthdateDialogFragment.newInstance(object : BirthdateDialogFragment.Callback {
                override fun onBirthdateSelected(birthdate: String) {
                    ViewUtils.hideView(binding.layoutLockedFront.viewMain)
                    vm.loadCardDetails(birthdate, apiContext())
                }
            }).show(requireActivity().supportFragmentManager, BirthdateDialogFragment::class.java.simpleName)
        }
    }

    //endregion

    //region Extra variable
    private var remainingSpend: Double = 0.0
    /**
     * These are written by the summary and statement observers and read later, by the Pay now
     * click and the beneficiary observer, as the amounts passed to BeneficiaryDetailsFragment.
     */
    private var creditLimit: Double = 0.0
    private var availableLimit: Double = 0.0
    private var spentAmount: Double = 0.0
    private var minimumDue: Double = 0.0
    private var dueAmount: Double = 0.0

    //endregion

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = FragmentCcDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered once per fragment instance, in onCreate, so returning from a
        // back-stack entry does not add duplicate observers.
        observeViewModel()
        // A birthdate sheet the system recreated has lost its callback and answers here instead.
        setFragmentResultListener("birthdate") { _, result ->
            ViewUtils.hideView(binding.layoutLockedFront.viewMain)
            // Same steps as the picker callback. A missing birthdate in the result is sent as an
            // empty string.
            vm.loadCardDetails(result.getString("birthdate") ?: "", apiContext())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending reset so that it cannot run resetCardFlip against the views of a
        // fragment that is already destroyed.
        hideHandler.removeCallbacks(hideCardRunnable)
    }

    override fun onPause() {
        super.onPause()
        // The check is delayed so that a background notification arriving just after onPause can
        // set isAppInBackground before hideCardIfBackground reads it.
        Handler(Looper.getMainLooper()).postDelayed({
            hideCardIfBackground()
        }, 100)
    }

    override fun onResume() {
        super.onResume()
        // The listener is added on every resume and removed by hideCardIfBackground after every
        // pause.
        ActivityLifecycleTracker.addListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragments listed by popStatementFragments are cleared before this screen sets up its
        // views. setupUi must come before the loads so that cardStatusDetails and the click
        // targets are ready. initCardFlip must come before any result that flips the card.
        requireActivity().popStatementFragments()
        setupUi()
        initCardFlip()
        // The five loads are independent. Each one's result is handled by its own observer, in
        // whatever order they arrive.
        vm.loadCardStatus(apiContext())
        vm.loadTotalCashback(apiContext())
        vm.loadAccountSummaryAndStatement(apiContext())
        vm.loadAcpInquiry(apiContext())
        vm.loadTopOffers()
    }

    /**
     * The flag stays true until onAppForeground clears it.
     */
    override fun onAppBackground() {
        isAppInBackground = true
        AppLogger.logDebug("APP_STATUS", "onAppBackgrounded")
    }

    override fun onAppForeground() {
        isAppInBackground = false
        AppLogger.logDebug("APP_STATUS", "onAppForegrounded")
    }


}
