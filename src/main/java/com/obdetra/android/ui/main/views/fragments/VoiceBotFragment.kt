/*
 * Runs a spoken question-and-answer form: text-to-speech reads each question from the view model's
 * message list, a voice input sheet returns the reply, and the reply is checked locally, saved
 * through the view model and, for some questions, read back for a "Correct or Incorrect"
 * confirmation. Control passes through utterance ids: when a "pass" utterance finishes the sheet
 * opens, and when a "temp" one finishes the next queued line, the question at masterCount or the
 * final decision follows. onCreate registers LiveData observers that show the acknowledgement
 * dialog, the error sheet, the loader and the post-submission screens. onCreateView then loads
 * questions, creates the speech engine and picks the instructions screen or the chat, and onInit
 * starts speaking once the engine is ready.
 */
package com.obdetra.android.ui.main.views.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.obdetra.android.R
import com.obdetra.android.models.responses.VoiceBotMessages
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import com.obdetra.android.viewmodels.VoiceBotViewModel
import com.obdetra.android.viewmodels.VoiceBotViewModel.QuestionType
import com.obdetra.android.viewmodels.response
import app.ack.AcknowledgementFragment
import listeners.AcknowledgementActionListener
import listeners.ConfirmListener
import app.databinding.FragmentVoiceBotBinding
import app.adapters.ChatAdapter
import app.adapters.TextListAdapter
import app.galneza.VoiceInputSheet
import app.context.AppContextHolder
import app.di.PrefManager
import app.ui.hilt.HiltVoiceBotFragment
import app.util.DataLakeLogger
import app.util.AppLogger
import com.obdetra.android.utility.EventTracker
import app.util.PermissionHelper
import app.util.ResponseCodeRanges
import app.util.hide
import app.util.isValidAddress
import app.util.isValidCompanyName
import utils.isValidEmploymentType
import utils.isValidName
import utils.isValidPan
import utils.isValidRelationshipStatus
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showToast
import app.listener.VoiceResultListener
import app.bottomsheet.ConfirmationDialog
import java.util.Locale

/**
 * Acts as its own TextToSpeech init listener, so onInit runs on this fragment once the engine
 * created in initVoiceAssistant is ready.
 */
class VoiceBotFragment : HiltVoiceBotFragment(), TextToSpeech.OnInitListener {

    /**
     * Assigned in onCreateView before any other view work; the observers and speech callbacks
     * reach views through it.
     */
    private lateinit var binding: FragmentVoiceBotBinding

    /**
     * Created only in startChat, so code that can run before the chat starts, such as onResume,
     * checks isInitialized first.
     */
    private lateinit var botAdapter: ChatAdapter
    /**
     * Scoped to this fragment, so the question list, answers and confirmation flags live as long
     * as the fragment and not just its view.
     */
    private val viewModel: VoiceBotViewModel by viewModels()
    /**
     * Created at most once in initVoiceAssistant; stopped and shut down in onDestroyView.
     */
    private var textToSpeech: TextToSpeech? = null
    /**
     * Set by onPause when speech was cut off or the input sheet was dismissed; onResume replays
     * the last bot line and clears it.
     */
    private var speakingPaused = false
    /**
     * Replaced by a new sheet on each startBotSheet call; onPause checks isInitialized because no
     * sheet exists until the first question has been read out.
     */
    private lateinit var bottomSheet: VoiceInputSheet
    /**
     * Rebuilt every time loadingState turns true; the CLOSE branches dismiss whichever instance
     * was built last.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    /**
     * The exit confirmation built by navigateOrAskExit(false); while it is visible onResume
     * returns early and leaves speakingPaused set.
     */
    private var epcDialog: ConfirmationDialog? = null

    /**
     * Lines waiting to be spoken in order: each finished "temp" utterance shows and speaks the
     * head and then removes it, and only an empty queue lets the flow move on to the question at
     * masterCount.
     */
    private val pendingSpeech = ArrayList<String>()
    /**
     * Index into viewModel.messages of the question being asked. It rises by one only when an
     * answer is accepted with no confirmation pending and no repeat; for example, an accepted date
     * of birth at index 1 makes it 2, and the next "temp" completion asks messages[2]. It is
     * separate from viewModel.masterCount, which the acknowledgement branches compare as a result
     * code.
     */
    private var masterCount: Int = 0

    companion object {
        /**
         * Stores the journey type under the "journey" key; initVoiceAssistant reads it back and
         * passes it to the view model.
         */
        fun newInstance(journeyType: String) =
            VoiceBotFragment().apply {
                Bundle().apply {
                    putString("journey", journeyType)
                    arguments = this
                }
            }
    }

    /**
     * Prepares the session each time a view is created. The speech engine is built only while the
     * reference is null. If the audio permissions still have to be requested, the instructions
     * screen is shown. If they are held, the chat starts at once only when shouldShowRationale
     * returns true for RECORD_AUDIO; otherwise the instructions are shown as well.
     */
    private fun initVoiceAssistant() {
        // Journey type passed through newInstance
        arguments?.getString("journey")?.let {
            viewModel.setAnswerText(it)
        }

        // Guards against building a second engine for the same fragment; onInit fires only for the
        // instance created here.
        if (textToSpeech == null) {
            textToSpeech = TextToSpeech(requireContext(), this)
        }

        // Either way the user sees the instructions first when permission is missing; btnOkay then
        // asks for it and starts the chat.
        if (PermissionHelper.needsPermissionRequest(requireActivity(), PermissionHelper.getAudioPermissions())) {
            showInstructions()
        } else {
            if (!PermissionHelper.shouldShowRationale(requireActivity(), Manifest.permission.RECORD_AUDIO)) {
                showInstructions()
            } else {
                startChat()
            }
        }
    }

    /**
     * Wires the instructions' Okay button and the toolbar. The button silences the instructions
     * being read aloud, then either requests the audio permissions, whose result lands in
     * permissionLauncher, or starts the chat directly when they are already granted.
     */
    private fun setupButtons() {
        binding.btnOkay.setDebouncedClickListener {

            // Stops the instructions, so they are not read over the greeting that startChat
            // queues.
            if (textToSpeech != null && textToSpeech!!.isSpeaking) {
                textToSpeech?.stop()
            }

            if (PermissionHelper.needsPermissionRequest(requireActivity(), PermissionHelper.getAudioPermissions())) {
                // The grant or denial comes back in permissionLauncher, which calls startChat on
                // success, so nothing more happens here.
                permissionLauncher.launch(PermissionHelper.getAudioPermissions())
                textToSpeech?.stop()
            } else {
                startChat()
            }
        }

        binding.cardToolbar.setTitle("Voice Assistant")
        // The logo doubles as a back button and goes through the activity's normal back handling,
        // not the exit confirmation.
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener { activity?.onBackPressed() }
    }

    /**
     * Returns group 1 of the first match: the optional lowercase "my name is" or "This is" prefix
     * is skipped, and the capture is the first run of letter-only words joined by whitespace. "my
     * name is" followed by two words returns those two words, a comma ends the capture after the
     * word before it, and input with no letters, such as "123", gives null.
     */
    private fun extractName(input: String): String? {
        // This regex will match a name that optionally follows "my name is" or "This is"
        val regex = """\b(?:my name is|This is)?\s*([A-Za-z]+(?:\s+[A-Za-z]+)*)\b""".toRegex()

        // Search for the match
        val matchResult = regex.find(input)

        // Return the matched name if found, otherwise null
        return matchResult?.groupValues?.getOrNull(1)
    }

    /**
     * Observes loadingState with the fragment as lifecycle owner; on each true value it builds a
     * non-cancelable acknowledgement dialog from the view model's header, code, title,
     * description, info, CTA and footer fields, shows it, and reads its title and description
     * aloud. The listener then routes on the CTA pressed and on viewModel.masterCount, which here
     * acts as a result code.
     */
    private fun observeAcknowledgement() {
        viewModel.loadingState.observe(this) {
            if (it != null && it) {
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    viewModel.ackHeader,
                    viewModel.masterCount,
                    viewModel.title,
                    viewModel.description,
                    viewModel.ackInfo,
                    viewModel.ctaText,
                    viewModel.footerText,
                    actionListener = object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementFragment.CtaEvent, data: Any?) {
                            // Cleared before acting on the CTA; the observer ignores null, so this
                            // reset opens nothing and only a later true builds a new dialog.
                            viewModel.loadingState.value = null
                            when (action) {
                                // Continue always ends on the dashboard; the checks before it only
                                // record tracking events for the BS question types and for code
                                // 2003.
                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    when (viewModel.questionType.value) {
                                        "BS", "BS_ITR" -> {
                                            EventTracker.trackEvent(getString(R.string.event_preapproved_popup_crossed))
                                        }
                                    }
                                    if (viewModel.masterCount == 2003) {
                                        EventTracker.trackEvent(getString(R.string.event_surrogate_popup_happy_with_limit))
                                    }
                                    navigateOrAskExit(true)
                                }

                                // For code 2003 the user is sent into a new JourneyActivity with
                                // the LIMIT_ENHANCE_BS journey and the bank statement welcome
                                // screen, and this activity is finished; every other code goes to
                                // the dashboard.
                                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                    if (viewModel.masterCount == 2003) {
                                        EventTracker.trackEvent(getString(R.string.event_surrogate_popup_inclimit))

                                        val bundle = Bundle().apply {
                                            putString("JOURNEY_TYPE", "LIMIT_ENHANCE_BS")
                                            putString("WELCOME_SCREEN", "COMPLETE_BANK_STATEMENT")
                                        }
                                        startActivity(Intent(requireActivity(), JourneyActivity::class.java).apply {
                                            putExtras(bundle)
                                        })
                                        requireActivity().finish()
                                    } else {
                                        navigateOrAskExit(true)
                                    }
                                }

                                // Close dispatches on the result code: 200, 2001 and 2002 branch
                                // again on question type; 2003 opens the KYC fragment; 1001, 1002,
                                // 1004 and the dashboard range go to the dashboard; 2018 opens a
                                // web view; 504 retries the final decision; 1099 opens the
                                // application process screen; 1064 refreshes the application;
                                // anything else only dismisses the dialog.
                                AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                    val code = viewModel.masterCount
                                    if (code == 200 || code == 2001 || code == 2002) {
                                        // BS, BS_ITR, ITR and KYC each start JourneyActivity with
                                        // matching JOURNEY_TYPE and WELCOME_SCREEN extras and
                                        // finish this activity; other types go to the dashboard.
                                        when (viewModel.questionType.value) {
                                            "BS", "BS_ITR" -> {
                                                EventTracker.trackEvent(getString(R.string.event_preapproved_popup_cta_clicked))
                                                val bundle = Bundle().apply {
                                                    putString("JOURNEY_TYPE", "COMPLETE_BANK_STATEMENT")
                                                    putString("WELCOME_SCREEN", "COMPLETE_BANK_STATEMENT")
                                                }
                                                startActivity(Intent(requireActivity(), JourneyActivity::class.java).apply {
                                                    putExtras(bundle)
                                                })
                                                requireActivity().finish()
                                            }

                                            "ITR" -> {
                                                val bundle = Bundle().apply {
                                                    putString("JOURNEY_TYPE", "COMPLETE_ITR")
                                                    putString("WELCOME_SCREEN", "COMPLETE_ITR")
                                                }
                                                startActivity(Intent(requireActivity(), JourneyActivity::class.java).apply {
                                                    putExtras(bundle)
                                                })
                                                requireActivity().finish()
                                            }

                                            "KYC" -> {
                                                val bundle = Bundle().apply {
                                                    putString("JOURNEY_TYPE", "COMPLETE_YOUR_KYC")
                                                    putString("WELCOME_SCREEN", "COMPLETE_YOUR_KYC")
                                                }
                                                startActivity(Intent(requireActivity(), JourneyActivity::class.java).apply {
                                                    putExtras(bundle)
                                                })
                                                requireActivity().finish()
                                            }

                                            "POSTPAN" -> {
                                                // For POSTPAN only the dialog closes, so the user
                                                // stays on this fragment.
                                                dismissDialog(acknowledgementDialog)
                                            }

                                            else -> {
                                                navigateOrAskExit(true)
                                            }
                                        }
                                    } else if (code == 2003) {
                                        EventTracker.trackEvent(getString(R.string.event_surrogate_popup_happy_with_limit))
                                        // Swaps the foreground container without adding to the
                                        // back stack, so back cannot return to the voice flow, and
                                        // then closes the dialog.
                                        activity?.let { osCompat ->
                                            osCompat.replaceFragment(
                                                frameLayId = R.id.frame_lay_foreground,
                                                fragment = KycFragment.newInstance("KYC"),
                                                addToBackStack = false,
                                                shouldAnimate = false,
                                                slideAnimate = false
                                            )
                                        }
                                        dismissDialog(acknowledgementDialog)
                                    } else if (code == 1001 || code == 1002 || code == 1004 ||
                                        code in ResponseCodeRanges.dashboardCodeRange()
                                    ) {
                                        navigateOrAskExit(true)
                                    } else if (code == 2018) {
                                        // Opens the web view in place of this activity, passing
                                        // the view model's title, ds value and URL under the keys
                                        // that WebViewActivity reads.
                                        val intent = Intent(context, WebViewActivity::class.java)
                                        intent.putExtra("JOURNEY_TYPE", "ACCOUNT_READY_CIR")
                                        intent.putExtra("activity_title", viewModel.webTitle)
                                        intent.putExtra("ds", viewModel.ds)
                                        // The "<SSO_TOKEN>" placeholder in the URL is replaced by
                                        // the value stored under "ssoatv", or by an empty string
                                        // when none is stored; a null webUrl leaves the extra
                                        // null.
                                        val webUrl = viewModel.webUrl?.replace(
                                            "<SSO_TOKEN>",
                                            PrefManager.getString("ssoatv") ?: ""
                                        )
                                        intent.putExtra("web_url", webUrl)
                                        activity?.startActivity(intent)
                                        // Zero animation resources turn off the transition before
                                        // this activity finishes.
                                        activity?.overridePendingTransition(0, 0)
                                        activity?.finish()
                                    } else if (code == 504) {
                                        dismissDialog(acknowledgementDialog)
                                        // Closes the dialog and asks for the final decision again;
                                        // its outcome returns through the same LiveData, so a new
                                        // dialog may follow.
                                        viewModel.callFinalDecision()
                                    } else if (code == 1099) {
                                        // Replaces the foreground with the application process
                                        // screen for the view model's journey and current
                                        // application process, without a back stack entry.
                                        activity?.let { osCompat ->
                                            osCompat.replaceFragment(
                                                frameLayId = R.id.frame_lay_foreground,
                                                fragment = ApplicationProcessFragment2.newInstance(
                                                    viewModel.journey,
                                                    false,
                                                    applicationProcess = viewModel.applicationProcess.value
                                                ),
                                                addToBackStack = false,
                                                shouldAnimate = false,
                                                slideAnimate = false
                                            )
                                        }
                                    } else if (code == 1064) {
                                        // Only asks the view model to refresh the application;
                                        // this branch neither dismisses the dialog nor navigates.
                                        viewModel.refreshApplication()
                                    } else {
                                        dismissDialog(acknowledgementDialog)
                                    }
                                }

                                // The instruction CTA needs no action here.
                                AcknowledgementFragment.CtaEvent.INSTRUCTION_CTA_CLICK -> {}
                            }
                        }

                    }
                )
                // With cancel disabled, back presses and outside taps cannot close it, so every
                // exit passes through a CTA event above.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
                // Flushes whatever question was being read, then queues the title and the
                // description. Their null utterance id matches neither branch of onDone, so
                // finishing them neither opens the input sheet nor asks the next question.
                textToSpeech?.stop()
                speakAndLog(viewModel.title, null)
                viewModel.description?.let { speakAndLog(it, null) }
            }
        }
    }

    /**
     * Registers three observers, each of which ignores null. errorLive true shows the failure
     * sheet and reads its description, and false closes it. A non-null response shows its status
     * message, calls PrefManager.resetPreservingKeys and restarts the app at the splash screen.
     * visible toggles the loader.
     */
    private fun observeState() {
        viewModel.errorLive.observe(this) { error ->
            if (error != null) {
                if (error) {
                    showErrorSheet(
                        viewModel.errorTitle,
                        viewModel.errorDescription,
                        viewModel.errorCta,
                        viewModel.errorImage
                    )
                    viewModel.errorDescription?.let { speakAndLog(it, null) }
                } else {
                    hideErrorSheet()
                }
            }
        }
        viewModel.response.observe(this) { response ->
            if (response != null) {
                response.statusMsg?.let {
                    activity?.showToast(it)
                }
                // Runs before the splash screen launches, so the restarted app starts from
                // whatever state resetPreservingKeys leaves behind.
                PrefManager.resetPreservingKeys()
                activity?.let { osCompat ->
                    Intent(osCompat, SplashScreenActivity::class.java).apply {
                        // NEW_TASK with CLEAR_TASK makes the splash screen the only activity in a
                        // fresh task, so back cannot return to this screen.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        osCompat.startActivity(this)
                        osCompat.overridePendingTransition(0, 0)
                    }
                }
            }
        }

        viewModel.visible.observe(this) { submitting ->
            if (submitting != null) {
                if (submitting) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }
    }

    /**
     * Holds the failure sheet that is showing, if any; showErrorSheet and hideErrorSheet keep at
     * most one open.
     */
    private var errorSheet: AcknowledgementFragment? = null

    /** The failure screen for an error the view model reports; its CTA closes it. */
    private fun showErrorSheet(
        title: String?,
        description: String?,
        cta: String?,
        image: AcknowledgementFragment.AnimationType?
    ) {
        // Closes any earlier sheet first, so repeated true values from errorLive replace the sheet
        // rather than stack new ones.
        hideErrorSheet()
        // Uses the failure screen type with code 0 and the error image chosen by the view model as
        // its animation.
        errorSheet = AcknowledgementFragment.createWithDefaults(
            AcknowledgementFragment.ScreenType.SCREEN_FAILURE, 0, title, description, cta,
            animationType = image
        ).also { it.show(childFragmentManager, "error__Dialog_Fragment") }
    }

    /**
     * When no sheet is showing, nothing is dismissed; the reference is cleared either way, so the
     * next showErrorSheet starts fresh.
     */
    private fun hideErrorSheet() {
        errorSheet?.let { dismissDialog(it) }
        errorSheet = null
    }

    /**
     * Acts when submitting turns true. PREPAN opens the application process screen with the third
     * flag true. POSTPAN scans queAnsList in order and opens a screen for the first entry whose
     * questionId falls in a known group. Other question types cause no navigation.
     */
    private fun observeNavigation() {
        viewModel.submitting.observe(this) { submitted ->
            if (submitted != null && submitted) {
                if (viewModel.questionType.value == "PREPAN") {
                    activity?.let { osCompat ->
                        osCompat.replaceFragment(
                            frameLayId = R.id.frame_lay_foreground,
                            fragment = ApplicationProcessFragment2.newInstance(
                                "NORMAL",
                                false,
                                true,
                                viewModel.applicationProcess.value
                            ),
                            addToBackStack = false,
                            shouldAnimate = false,
                            slideAnimate = false
                        )
                    }
                } else if (viewModel.questionType.value == "POSTPAN") {
                    // The first match wins and break ends the scan: with ids 3, 8 and 11, index 0
                    // matches nothing, id 8 opens the employment details screen, and 11 is never
                    // reached. Ids 11 to 13 lead to soft rejection, 5, 7 and 8 to employment
                    // details, and 9 and 10 to additional details; if nothing matches, the user
                    // stays here.
                    for (i in viewModel.queAnsList.indices) {
                        // Infix or on Booleans evaluates every comparison, but the result is the
                        // same as with ||.
                        if ((viewModel.queAnsList[i].questionId == 11) or (viewModel.queAnsList[i].questionId == 12) or (viewModel.queAnsList[i].questionId == 13))
                        {
                            activity?.let { osCompat ->
                                osCompat.replaceFragment(
                                    frameLayId = R.id.frame_lay_foreground,
                                    fragment = SoftRejectionFragment.newInstance(
                                        journey = "NORMAL",
                                        applicationProcess = viewModel.applicationProcess.value,
                                        isNewJourney = false,
                                        hasVoiceBot = true
                                    ),
                                    addToBackStack = false,
                                    shouldAnimate = false,
                                    slideAnimate = false
                                )
                            }
                            break
                        } else if ((viewModel.queAnsList[i].questionId == 5) or (viewModel.queAnsList[i].questionId == 8) or (viewModel.queAnsList[i].questionId == 7))
                        {
                            activity?.let { osCompat ->
                                osCompat.replaceFragment(
                                    frameLayId = R.id.frame_lay_foreground,
                                    fragment = EmploymentDetailsFragment.newInstance(
                                        "NORMAL",
                                        viewModel.applicationProcess.value,
                                        false,
                                        true
                                    ),
                                    addToBackStack = false,
                                    shouldAnimate = false,
                                    slideAnimate = false
                                )
                            }
                            break
                        } else if ((viewModel.queAnsList[i].questionId == 9) or (viewModel.queAnsList[i].questionId == 10))
                        {
                            activity?.let { osCompat ->
                                osCompat.replaceFragment(
                                    frameLayId = R.id.frame_lay_foreground,
                                    fragment = AdditionalDetailsFragment.newInstance(
                                        "NORMAL",
                                        viewModel.applicationProcess.value,
                                        false,
                                        true
                                    ),
                                    addToBackStack = false,
                                    shouldAnimate = false,
                                    slideAnimate = false
                                )
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a new voice input sheet for the view model's session and handles each recognised
     * reply. A reply either answers the pending "Correct or Incorrect" prompt or answers the
     * question at masterCount. In the second case it is validated by question type, and then a
     * correction, a confirmation prompt, an apology or the next greeting is spoken. Whatever is
     * spoken next decides through its utterance id whether the sheet reopens or the flow moves on.
     */
    private fun startBotSheet() {
        // The callbacks capture this fragment, so replies delivered after it is paused are dropped
        // by the isResumed check below.
        bottomSheet = VoiceInputSheet.newInstance(viewModel.sessionId, object : VoiceResultListener {
            override fun onResult(answer: String) {
                // Drops results that arrive while the fragment is not resumed, for example after
                // onPause dismissed the sheet.
                if (!isResumed) return
                // An empty reply skips validation; the else branch at the end re-reads the current
                // question with "pass", so the sheet reopens for another try.
                if (answer.isNotEmpty()) {
                    var msg: String = ""
                    var validationFailed = false

                    // Here the reply answers a confirmation prompt. The flag is cleared first so
                    // the code below takes the greeting or apology path. Only "correct" in any
                    // letter case accepts; any other reply sets repeatQuestion. Traced: with
                    // "incorrect", the apology is spoken with "temp", masterCount is unchanged,
                    // and onDone asks the same question again.
                    if (viewModel.isCrossQuestion) {
                        viewModel.setCrossQuestion(false)
                        addUserAnswer(answer)
                        AppLogger.logDebug("validation", "is it working?")
                        if (answer.equals("correct", ignoreCase = true)) {
                            viewModel.setRepeatQuestion(false)
                            AppLogger.logDebug("right", "is it working?")
                        } else {
                            viewModel.setRepeatQuestion(true)
                        }

                    } else {
                        // Both follow-up texts are cleared before the dispatch; the branches that
                        // accept an answer set them again for the greeting and apology spoken
                        // later.
                        viewModel.setQuestionIndex(nextMessage = "")
                        viewModel.setErrorMessage(nextMessage = "")

                        // Dispatches on the id of the question at masterCount. Branches with a
                        // confirmation store the answer and set isCrossQuestion; DOB, relationship
                        // status, employment type and office name save the answer straight away,
                        // so masterCount advances within this same call.
                        when (viewModel.messages[masterCount].id) {
                            QuestionType.FULL_NAME.type -> {
                                addUserAnswer(answer)
                                val name = extractName(answer)
                                // Only a non-null extracted name is checked; when extractName
                                // finds no letters, the answer goes straight to confirmation.
                                if (name != null && !name.isValidName()) {
                                    AppLogger.logDebug("validation", "name is invalid")
                                    AppLogger.logDebug("validation", "counts after this is $masterCount")
                                    msg = "The name you have provided is invalid please provide valid name"
                                    validationFailed = true
                                } else {
                                    viewModel.setCrossQuestion(true)
                                    // Both the confirmation text and the saved answer use the
                                    // whole reply, not the name that extractName found.
                                    sendConfirmation(QuestionType.FULL_NAME.type, "Hi, $answer! Did I got your name right? Please answer \"Correct or Incorrect\"", answer)
                                    viewModel.setQuestionIndex(nextMessage = "Let's continue ")
                                    viewModel.setErrorMessage(nextMessage = "Apologies. Let's retry.")
                                    msg = ""
                                }
                            }

                            QuestionType.DOB.type -> {
                                addUserAnswer(answer)
                                // Date of birth is saved with no validation or confirmation, and
                                // the encouragement text set here becomes the next greeting.
                                viewModel.saveAnswer(QuestionType.DOB.type, answer)
                                viewModel.setQuestionIndex(nextMessage = "Doing great...")
                                msg = ""
                            }

                            QuestionType.PAN.type -> {
                                addUserAnswer(answer)
                                // normalizePan uppercases, trims and removes inner spaces, so a
                                // reply spoken in pieces with spaces between them is checked as
                                // one joined string.
                                val pan = normalizePan(answer)
                                if (pan != null && !pan.isValidPan()) {
                                    AppLogger.logDebug("validate pan number", "pan number is invalid")
                                    msg = "The PAN number you have provided is invalid, please provide valid PAN number"
                                    validationFailed = true
                                } else {
                                    viewModel.setCrossQuestion(true)
                                    // The raw reply is spelled out character by character so the
                                    // engine reads it back one symbol at a time; the un-normalised
                                    // reply is what gets saved.
                                    sendConfirmation(QuestionType.PAN.type, "${spellDigits(answer)} is your PAN number? Please answer \"Correct or Incorrect\"?", answer)
                                    viewModel.setQuestionIndex(nextMessage = "Lets talk about money...")
                                    viewModel.setErrorMessage(nextMessage = "Apologies. Let's retry.")
                                    msg = ""
                                }
                            }

                            QuestionType.SALARY.type -> {
                                // The chat shows only the first word, while validation and saving
                                // use the whole reply: "5 lakh" appears as "5" but "5 lakh" is
                                // checked and stored.
                                addUserAnswer(firstWord(answer))
                                AppLogger.logDebug("validation", "is it working?")
                                if (!isValidSalary(answer)) {
                                    AppLogger.logDebug("validate relationship status", " relationship status is invalid")
                                    msg = "Please provide valid salary"
                                    validationFailed = true
                                } else {
                                    viewModel.setCrossQuestion(true)
                                    sendConfirmation(QuestionType.SALARY.type, "Please confirm your family income is more than 3 lakhs? Please answer \"Correct or Incorrect\"?", answer)
                                    viewModel.setQuestionIndex(nextMessage = "Excited to know more about you...")
                                    viewModel.setErrorMessage(nextMessage = "Apologies. Let's retry.")
                                    msg = ""
                                }
                            }

                            QuestionType.RELATIONSHIP_STATUS.type -> {
                                addUserAnswer(answer)
                                if (!answer.isValidRelationshipStatus()) {
                                    AppLogger.logDebug("validate relationship status", " relationship status is invalid")
                                    msg = "Please provide valid relationship status"
                                    validationFailed = true
                                } else {
                                    viewModel.saveAnswer(QuestionType.RELATIONSHIP_STATUS.type, answer)
                                    viewModel.setQuestionIndex(nextMessage = "Great...")
                                    msg = ""
                                }
                            }

                            QuestionType.EMP_TYPE.type -> {
                                addUserAnswer(answer)
                                if (!answer.isValidEmploymentType()) {
                                    AppLogger.logDebug("validate employment type", "employment type is invalid")
                                    msg = "Please provide valid employment type"
                                    validationFailed = true
                                } else {
                                    AppLogger.logDebug("validate employment type", "employment type is valid")
                                    viewModel.saveAnswer(QuestionType.EMP_TYPE.type, answer)
                                    viewModel.setQuestionIndex(nextMessage = "You are almost there...")
                                    msg = ""
                                }
                            }

                            QuestionType.OFFICE_NAME.type -> {
                                addUserAnswer(answer)
                                if (!answer.isValidCompanyName()) {
                                    AppLogger.logDebug("validate company name", "name of the company is invalid")
                                    msg = " Please provide valid company name"
                                    validationFailed = true
                                } else {
                                    viewModel.saveAnswer(QuestionType.OFFICE_NAME.type, answer)
                                    viewModel.setQuestionIndex(nextMessage = "Doing great...")
                                    msg = ""
                                }
                            }

                            QuestionType.OFFICE_ADDRESS_PIN_CODE.type -> {
                                addUserAnswer(answer)
                                if (!isValidPin(answer)) {
                                    AppLogger.logDebug("validate company address", "address of the company is invalid")
                                    msg = "The pin code you have provided is invalid,please provide valid pin code"
                                    validationFailed = true
                                } else {
                                    viewModel.setCrossQuestion(true)
                                    // spellDigits turns "123456" into "1 2 3 4 5 6", so the pin is
                                    // read back digit by digit.
                                    sendConfirmation(QuestionType.OFFICE_ADDRESS_PIN_CODE.type, "${spellDigits(answer)} is pin code of your work place? Please answer \"Correct or Incorrect\"?", answer)
                                    viewModel.setQuestionIndex(nextMessage = "Great!!")
                                    viewModel.setErrorMessage(nextMessage = "Apologies.")
                                    msg = ""
                                }
                            }

                            QuestionType.OFFICE_ADDRESS.type -> {
                                addUserAnswer(answer)
                                if (!answer.isValidAddress()) {
                                    AppLogger.logDebug("validate company address", "address of the company is invalid")
                                    msg = "The address you have provided is invalid,please provide valid company address"
                                    validationFailed = true
                                } else {
                                    viewModel.setCrossQuestion(true)
                                    sendConfirmation(QuestionType.OFFICE_ADDRESS.type, "$answer is your Address? Please answer \"Correct or Incorrect\"?", answer)
                                    viewModel.setQuestionIndex(nextMessage = "Great!!")
                                    viewModel.setErrorMessage(nextMessage = "Apologies. Let's retry.")
                                    msg = ""
                                }
                            }

                            QuestionType.HOME_ADDRESS_PIN_CODE.type -> {
                                addUserAnswer(answer)
                                if (!isValidPin(answer)) {
                                    AppLogger.logDebug("validate company address", "address of the company is invalid")
                                    msg = "The pin code you have provided is invalid,please provide valid residential pin code"
                                    validationFailed = true
                                } else {
                                    viewModel.setCrossQuestion(true)
                                    sendConfirmation(QuestionType.HOME_ADDRESS_PIN_CODE.type, "${spellDigits(answer)} is pin code of your residential area? Please answer \"Correct or Incorrect\"?", answer)
                                    viewModel.setQuestionIndex(nextMessage = "Great!!")
                                    viewModel.setErrorMessage(nextMessage = "Apologies. Let's retry.")
                                    msg = ""
                                }
                            }

                            QuestionType.HOME_ADDRESS.type -> {
                                addUserAnswer(answer)
                                if (!answer.isValidAddress()) {
                                    AppLogger.logDebug("validate company address", "address of the company is invalid")
                                    msg = "Please provide valid residential address"
                                    validationFailed = true
                                } else {
                                    viewModel.setCrossQuestion(true)
                                    sendConfirmation(QuestionType.HOME_ADDRESS.type, "$answer is your Address? Please answer \"Correct or Incorrect\"?", answer)
                                    // The greeting that follows this last address confirmation
                                    // announces that the offer is being prepared and asks the user
                                    // to verify the details.
                                    viewModel.setQuestionIndex(nextMessage = "Thank you for helping us know you better, we are creating an offer for you, meanwhile please verify details shared by you")
                                    viewModel.setErrorMessage(nextMessage = "Apologies. Let's retry.")
                                    msg = ""
                                }
                            }
                        }
                    }

                    AppLogger.logDebug(
                        "TEST",
                        "after question master count ${masterCount}"
                    )

                    // On a failed check the correction is spoken with the "temp" id and
                    // masterCount stays put, so when it finishes onDone asks the same question
                    // again.
                    if (validationFailed) {
                        speak(msg)
                        addBotMessage(msg)
                    } else {
                        AppLogger.logDebug(
                            "TEST",
                            "inside else master count ${masterCount}"
                        )
                        AppLogger.logDebug(
                            "TEST",
                            "inside else isCrossQuestion ${viewModel.isCrossQuestion}"
                        )
                        AppLogger.logDebug(
                            "TEST",
                            "inside else repeatQuestion ${viewModel.repeatQuestion}"
                        )

                        // Set by the confirming branches just above. The confirmation prompt
                        // is spoken with "pass" so the sheet reopens for the Correct/Incorrect
                        // reply.
                        if (viewModel.isCrossQuestion) {
                            // The confirmation prompt is appended to the adapter list directly;
                            // scrollToLatest then notifies the insert on the UI thread.
                            botAdapter.messages.add(viewModel.crossQuestion)

                            activity?.runOnUiThread {
                                scrollToLatest()
                            }

                            // msg is empty on every path that reaches here, so the fallback only
                            // guards against a prompt with a null message.
                            speakAndLog(viewModel.crossQuestion.message ?: msg, "pass")
                        } else {
                            if (viewModel.repeatQuestion) {
                                AppLogger.logDebug(
                                    "TEST",
                                    "greet message ${viewModel.errorMessage}, answer size ${viewModel.answers.size}"

                                )

                                // Spoken through speak, which flushes the queue and uses "temp",
                                // so its completion re-asks the unchanged question at masterCount.
                                addBotMessage(viewModel.errorMessage)
                                speak(viewModel.errorMessage)
                            } else {
                                AppLogger.logDebug(
                                    "TEST",
                                    "greet message ${viewModel.greetMessage} master count is ${masterCount}"
                                )

                                // The greeting goes out with the "temp" id; incrementing
                                // masterCount right after means onDone asks the next question when
                                // it finishes.
                                addBotMessage(viewModel.greetMessage)
                                speak(viewModel.greetMessage)


                                masterCount += 1
                            }
                        }

                        AppLogger.logDebug(
                            "TEST",
                            "after all operation master count ${masterCount}"
                        )
                    }

                } else {
                    // Re-reads the current question with "pass", so finishing it reopens the
                    // sheet; a null question is spoken as an empty string.
                    val question = viewModel.messages[masterCount].message
                    speakAndLog(question ?: "", "pass")
                }
            }

            // Closing the sheet does not leave at once; it pauses speech and asks for confirmation
            // through navigateOrAskExit(false).
            override fun onClose() {
                navigateOrAskExit(false)
            }
        })

        // Shown in the activity's fragment manager rather than childFragmentManager, so the sheet
        // is attached to the activity.
        bottomSheet.show(
            requireActivity().supportFragmentManager,
            VoiceInputSheet::class.java.simpleName
        )
    }

    /**
     * Example: " abcde 1234f " becomes "ABCDE1234F"; spaces only, not other whitespace, are
     * removed from inside the string.
     */
    private fun normalizePan(input: String): String {
        return input.uppercase().trim().replace(" ", "")
    }

    /**
     * Registered as a property initializer, so the contract is registered while the fragment is
     * constructed, as the Activity Result API requires before the fragment starts.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val granted = result.entries.all { it.value }
            if (granted) {
                DataLakeLogger.logEvent(AppContextHolder.getSource(), "VOICE_ASSISTANT_PERMISSION_ALLOWED")
                startChat()
            } else {
                DataLakeLogger.logEvent(AppContextHolder.getSource(), "VOICE_ASSISTANT_PERMISSION_DENIED")
                // After a denial, the settings dialog appears only when shouldShowRationale
                // returns false for RECORD_AUDIO; otherwise the instructions simply stay on
                // screen.
                if (!PermissionHelper.shouldShowRationale(
                        requireActivity(),
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    ConfirmationDialog.newInstance(
                        title = getString(R.string.permission),
                        caption = getString(R.string.dialog_permission_msg),
                        secondaryCtaText = getString(R.string.cta_cancel),
                        mainCtaText = getString(R.string.cta_go_to_settings),
                        listener = object : ConfirmListener {
                            override fun onMainCtaClick() {
                                // A "package" URI built from this app's package name makes the
                                // settings intent open this app's details page.
                                val uri = Uri.fromParts("package", activity?.packageName, null)
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    data = uri
                                    startActivity(this)
                                }
                            }

                            override fun onSecondaryCtaClick() {
                                super.onSecondaryCtaClick()
                                // Cancel recreates the activity, so the permission check runs
                                // again from the start.
                                activity?.recreate()
                            }
                        }
                    ).apply {
                        this@VoiceBotFragment.activity?.supportFragmentManager?.let {
                            show(it, ConfirmationDialog::class.java.simpleName)
                        }
                    }
                }
            }
        }

    /**
     * Shows the instructions overlay over the chat, with an opaque app background, and fills its
     * list from the voice_bot_instructions string array.
     */
    private fun showInstructions() {
        binding.apply {
            instructWindow.show()
            instructWindow.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.app_background))
            val adapter = TextListAdapter(requireContext())
            rvBody.adapter = adapter
            val array = resources.getStringArray(R.array.voice_bot_instructions).toCollection(ArrayList())
            adapter.submitList(array)
        }
    }

    /**
     * QUEUE_FLUSH drops everything queued or playing, and the fixed "temp" id makes onDone
     * continue the flow when this line ends.
     */
    private fun speak(text: String?) {
        textToSpeech?.speak(
            text,
            TextToSpeech.QUEUE_FLUSH,
            null,
            "temp"
        )
    }

    /**
     * QUEUE_ADD plays after what is already queued. The id chooses what onDone does next, and a
     * "pass" line is also handed to the view model as the pending message.
     */
    private fun speakAndLog(text: String, logmsg: String?) {
        textToSpeech?.speak(
            text,
            TextToSpeech.QUEUE_ADD,
            null,
            logmsg
        )
        if (logmsg == "pass") {
            viewModel.setPendingMessage(text)
        }
    }

    /**
     * Puts a space after every character and trims the trailing one: "123456" gives "1 2 3 4 5 6",
     * and an empty string stays empty.
     */
    private fun spellDigits(number: String): String {
        val sb = StringBuilder()
        for (ch in number) {
            sb.append(ch).append(" ")
        }
        return sb.trim().toString()
    }

    /**
     * Hides the instructions, shows the chat group and builds a new adapter over the view model's
     * messages. It queues the greeting with "temp", so the first question, at masterCount 0, is
     * asked once the greeting ends.
     */
    private fun startChat() {
        binding.apply {
            instructWindow.hide()
            groupVoiceBot.show()

            botAdapter = ChatAdapter(arrayListOf())
            rvMessageOptions.adapter = botAdapter

            botAdapter.submitList(viewModel.messages)

            val message =
                "Hi Fibo here! Let's start. Ensure the information is accurate; changes can't be made later."

            // If the engine is not ready yet, onInit speaks the same greeting with "temp" once it
            // is.
            speakAndLog(message, "temp")

            addBotMessage(message)

            botAdapter.notifyItemInserted(0)
            DataLakeLogger.logEvent(AppContextHolder.getSource(), "VOICE_ASSISTANT_STARTED")
        }

    }

    /**
     * Appends the reply as a "user" message, notifies that single insert and scrolls to it, all on
     * the calling thread.
     */
    private fun addUserAnswer(text: String) {
        botAdapter.apply {
            messages.add(VoiceBotMessages(text, "user", null))
            notifyItemInserted(itemCount - 1)
            binding.rvMessageOptions.smoothScrollToPosition(itemCount - 1)
        }
    }

    /**
     * Appends a "bot" message with a null id; onResume later replays such a message with "temp"
     * rather than "pass". The insert notification is posted to the UI thread because this is also
     * called from the speech progress callbacks.
     */
    private fun addBotMessage(text: String?) {
        botAdapter.apply {
            messages.add(VoiceBotMessages(text, "bot", null))

            val insertPos = itemCount - 1
            if (insertPos >= 0) {
                activity?.runOnUiThread {
                    scrollToLatest()
                }
            }
        }
    }

    /**
     * Notifies an insert at the last position and scrolls there, so each caller must have appended
     * exactly one item just before.
     */
    private fun scrollToLatest() {
        botAdapter.apply {
            notifyItemInserted(itemCount - 1)
            binding.rvMessageOptions.smoothScrollToPosition(itemCount - 1)
        }
    }

    /**
     * Prepares a confirmation: it clears repeatQuestion, stores the prompt as a bot message with
     * the ANSWER_CONFIRMATION id, and saves the answer before the user confirms it. onResult then
     * shows and speaks viewModel.crossQuestion. Because the id is not null, a pause during the
     * prompt replays it with "pass", which reopens the sheet.
     */
    private fun sendConfirmation(
        type: String,
        question: String,
        answer: String,
    ) {
        viewModel.setRepeatQuestion(false)
        viewModel.setCurrentMessage(
            VoiceBotMessages(
                message = question,
                sentBy = "bot",
                id = QuestionType.ANSWER_CONFIRMATION.type
            )
        )
        viewModel.saveAnswer(type, answer)
    }

    /**
     * Cuts at the first space only: "5 lakh" gives "5", "50000" is returned whole, and a leading
     * space gives an empty string.
     */
    fun firstWord(inputString: String): String {
        val spaceIndex = inputString.indexOf(' ')
        return if (spaceIndex == -1) inputString else inputString.substring(0, spaceIndex)
    }

    /**
     * Removes spaces, then needs exactly six characters that are all digits: "12 34 56" passes and
     * "12345" fails. Char.isDigit also accepts Unicode digits from other scripts.
     */
    fun isValidPin(pan_val: String): Boolean {
        // Replace " " with "" (empty)
        val pin = pan_val.replace(" ", "")

        // Check digits and length
        if (pin.length == 6) {
            if (pin.all { it.isDigit() })
                return true
        }

        return false

    }

    /**
     * Tried in order: if the whole input parses as an Int it must exceed 999, so "5000" passes and
     * "800" fails. Otherwise a run of digits ending in k or K passes, as in "50k". Otherwise any
     * two words or numbers separated by one whitespace pass, as in "5 lakh" or "five lakh". Input
     * like "abc" fails.
     */
    fun isValidSalary(input: String): Boolean {

        val amountPattern = Regex("\\d+")
        val currencyPattern = Regex("[1-9]\\d*[kK]")
        val lakhPattern = Regex("""\b(?:[a-zA-Z]+|[0-9]+)\s(?:[a-zA-Z]+|[0-9]+)\b""")

        if (amountPattern.containsMatchIn(input)) {
            // Any leading or trailing text makes toIntOrNull return null, so such input moves on
            // to the pattern checks instead of the amount check.
            val amount = input.toIntOrNull()
            if (amount != null) {
                return amount > 999
            }
        }
        if (currencyPattern.containsMatchIn(input)) {
            return true
        }
        if (lakhPattern.containsMatchIn(input)) {
            return true
        }

        return false
    }

    /**
     * Observers are tied to the fragment's lifecycle rather than the view's, so they are
     * registered once per fragment instance; keeping the screen on stops the device sleeping
     * mid-conversation until onDestroyView clears the flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeState()
        observeAcknowledgement()
        observeNavigation()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The binding must exist before initVoiceAssistant and setupButtons touch views. Questions are
     * requested before the chat can start reading viewModel.messages.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVoiceBotBinding.inflate(inflater, container, false)
        viewModel.loadQuestions()
        initVoiceAssistant()
        setupButtons()
        return binding.root
    }

    /**
     * Stops and releases the speech engine and clears the keep-screen-on flag set in onCreate.
     */
    override fun onDestroyView() {
        textToSpeech?.let {
            it.stop()
            it.shutdown()
        }
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    /**
     * Only a SUCCESS status sets the English locale and the progress listener and starts speaking.
     * With any other status no utterance ever finishes, so neither the sheet nor the next question
     * is triggered.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            AppLogger.logDebug("voice", "inside onInit status success ")
            textToSpeech?.setLanguage(Locale.ENGLISH)
            textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    AppLogger.logDebug("voice", "onStart called $utteranceId")
                }

                // "pass" means a question or prompt was read and the sheet should open; "temp"
                // means a statement ended and the flow should move on. Other ids, including null,
                // end here.
                override fun onDone(utteranceId: String) {
                    AppLogger.logDebug("voice", "onDone called $utteranceId")

                    if (utteranceId == "pass") {
                        // A question has been read out, listen for the answer
                        startBotSheet()
                    } else if (utteranceId == "temp") {

                        // Queued lines are spoken one after another, each with "temp", so this
                        // branch runs again until the queue is empty.
                        if (pendingSpeech.isNotEmpty()) {
                            AppLogger.logDebug(
                                "voice",
                                "list not empty $utteranceId"
                            )
                            addBotMessage(pendingSpeech[0])
                            speakAndLog(pendingSpeech[0], "temp")
                            pendingSpeech.removeAt(0)
                        } else {
                            AppLogger.logDebug(
                                "voice",
                                "list empty master count ${masterCount}"
                            )
                            AppLogger.logDebug(
                                "voice",
                                "master list size is  ${viewModel.messages.size}"
                            )
                            // While questions remain, the question at masterCount is shown on the
                            // UI thread and read with "pass". For example, with 10 questions and
                            // masterCount 3, messages[3] is asked.
                            if (viewModel.messages.size > masterCount) {
                                AppLogger.logDebug(
                                    "listEmpty",
                                    "onDone called "
                                )
                                val nextQuestion = viewModel.messages[masterCount]

                                activity?.runOnUiThread {
                                    botAdapter.messages.add(nextQuestion)
                                    scrollToLatest()
                                }
                                speakAndLog(
                                    viewModel.messages[masterCount].message ?: "", "pass"
                                )
                                AppLogger.logDebug(
                                    "count",
                                    "message is ${viewModel.messages[masterCount].message} , the mastercount is $masterCount"
                                )
                            } else if (viewModel.messages.size == viewModel.answers.size) {
                                AppLogger.logDebug(
                                    "voice",
                                    "master list size is  ${viewModel.messages.size} and  answer size is${viewModel.answers.size}"
                                )
                                val handler = Handler(Looper.getMainLooper())

                                // Posted to the main looper with a 500 ms delay, because this
                                // callback does not run on the main thread.
                                handler.postDelayed({
                                    viewModel.callFinalDecision()

                                }, 500)
                            }
                        }
                    }

                }

                // Errors are only logged, so a failed utterance neither opens the sheet nor moves
                // the flow on.
                override fun onError(utteranceId: String) {
                    AppLogger.logDebug(
                        "voice",
                        "onError called $utteranceId"
                    )
                }
            })

            // Speech requested before the engine finished initialising is not played, so the
            // instructions or greeting are spoken here once it is ready. The greeting uses the
            // "temp" id, so onDone continues the flow; the instructions have no id, as btnOkay
            // starts the chat.
            if (binding.instructWindow.visibility == View.VISIBLE) {
                textToSpeech?.speak(getString(R.string.voice_bot_speaking_instructions), TextToSpeech.QUEUE_FLUSH, null, null)
            } else {
                AppLogger.logDebug(
                    "voice",
                    "inside onInit list is empty ${!pendingSpeech.isEmpty()} "

                )
                speakAndLog(
                    "Hi Fibo here! Let's start. Ensure the information is accurate; changes can't be made later.",
                    "temp"
                )
            }
        }
    }

    /**
     * Interrupts either speech or listening. When the engine is talking, the speech is stopped;
     * when it is silent and the input sheet is showing, the sheet is dismissed allowing state
     * loss. Both cases set speakingPaused so onResume can replay the last bot line.
     * navigateOrAskExit also calls this directly.
     */
    override fun onPause() {
        textToSpeech?.let {
            if (it.isSpeaking) {
                it.stop()
                speakingPaused = true
            } else {
                if (::bottomSheet.isInitialized) {
                    if (bottomSheet.isVisible) {
                        speakingPaused = true
                        AppLogger.logDebug(
                            "JORDAN",
                            "inside on pause is bottom sheet ${bottomSheet.isVisible}"
                        )
                        bottomSheet.dismissAllowingStateLoss()
                    }
                }
            }
        }
        super.onPause()
    }

    /**
     * Replays the last chat item when it came from the bot: with a null id it is replayed with
     * "temp" so the flow continues, otherwise with "pass" so the sheet reopens. While the exit
     * dialog is visible nothing is replayed and the flag stays set. The exit dialog's No button
     * also calls this directly.
     */
    override fun onResume() {
        super.onResume()
        // If speech was paused during onPause, resume speaking
        if (speakingPaused) {
            if (epcDialog != null && epcDialog!!.isVisible) {
                return
            }
            speakingPaused = false
            // Speak the last bot message again
            if (::botAdapter.isInitialized &&
                botAdapter.messages[botAdapter.itemCount - 1]?.sentBy == "bot"
            ) {
                textToSpeech?.speak(
                    botAdapter.messages[botAdapter.itemCount - 1]?.message,
                    TextToSpeech.QUEUE_ADD,
                    null,
                    if (botAdapter.messages[botAdapter.itemCount - 1]?.id == null) "temp" else "pass"
                )

            }

        }
    }

    /**
     * true leaves for the dashboard with no transition and finishes this activity. false pauses
     * speech or listening through onPause and asks for confirmation: Yes calls this again with
     * true, and No calls onResume so the interrupted line is replayed.
     */
    fun navigateOrAskExit(action: Boolean) {
        if (action) {
            activity?.apply {
                // Inside activity?.apply this calls the activity's own startActivity, so nothing
                // starts when the fragment is detached.
                startActivity(Intent(requireActivity(), DashboardActivity::class.java))
            }
            requireActivity().overridePendingTransition(0, 0)
            requireActivity().finish()
        } else {
            onPause()
            epcDialog = ConfirmationDialog.newInstance(
                title = requireContext().getString(R.string.epc_question),
                caption = requireContext().getString(R.string.epc_caption),
                secondaryCtaText = requireContext().getString(R.string.cta_no_continue),
                mainCtaText = requireContext().getString(R.string.cta_yes),
                listener = object : ConfirmListener {
                    override fun onMainCtaClick() {
                        navigateOrAskExit(true)
                    }

                    override fun onSecondaryCtaClick() {
                        super.onSecondaryCtaClick()
                        onResume()
                    }
                }
            )
            epcDialog?.show(requireActivity().supportFragmentManager, ConfirmationDialog::class.java.simpleName)
        }
    }

}
