/*
 * Runs speech recognition inside a bottom sheet and hands the first recognised phrase to a
 * VoiceResultListener. The sheet is its own RecognitionListener. onCreateView creates the
 * recognizer and starts listening, and onReadyForSpeech shows the prompt from the "que" argument.
 * onResults delivers the answer and dismisses, while onError swaps in an error panel whose Retry
 * button listens again. The callback is detached in onPause and reattached in onResume, and the
 * recognizer is destroyed in onDestroy; touches outside do not cancel the sheet, and Back reports
 * onCancel before dismissing.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.context.AppContextHolder
import app.databinding.VoiceBotSheetBinding
import app.listener.VoiceResultListener
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class VoiceInputSheet : BottomSheetDialogFragment(), RecognitionListener {
	private var listening: Boolean = false
	private var listener: VoiceResultListener? = null

	private var recognizer: SpeechRecognizer? = null
	private lateinit var binding: VoiceBotSheetBinding
	private var answer: String = ""

	companion object {
		/**
		 * que may be null and travels in the arguments, but listener lives only in a field, so an
		 * instance the framework recreates has none and the ?. calls then do nothing.
		 */
		fun newInstance(que: String?, listener: VoiceResultListener): VoiceInputSheet {
			val sheet = VoiceInputSheet()
			sheet.listener = listener
			VoiceInputSheet()

			val bundle = Bundle().apply {
				putString("que", que)
			}
			sheet.arguments = bundle

			return sheet
		}

		private fun configureSheet(dialog: Dialog, sheet: VoiceInputSheet, di: DialogInterface) {
			val bottomSheet = (di as BottomSheetDialog).findViewById<View>(
				R.id.design_bottom_sheet
			)

			// The cancel settings and the Back handler are applied only if the design_bottom_sheet
			// view is found.
			bottomSheet?.let<View, Unit> {

				val behavior = BottomSheetBehavior.from(it)

				it.setBackgroundColor(Color.TRANSPARENT)

				behavior.setSkipCollapsed(true)

				behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
				dialog.setCanceledOnTouchOutside(false)
				dialog.setCancelable(false)

				dialog.setOnKeyListener(BackKeyListener(sheet))
			}
		}
	}

	private class BackKeyListener(private val sheet: VoiceInputSheet) :
		DialogInterface.OnKeyListener {

		override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
			// Back is consumed and reported as a cancel; any other key returns false so the dialog
			// handles it normally.
			return if (keyCode == KeyEvent.KEYCODE_BACK) {
				sheet.listener?.onCancel()
				sheet.dismiss()
				true
			} else false
		}
	}

	private fun setupRetryButton() {
		val b = binding

		b.btnRetry.setDebouncedClickListener {
			// Retry restarts recognition with a fresh intent and swaps the error panel back for
			// the speaking panel.
			recognizer?.startListening(createRecognizerIntent())
			b.clError.hide()
			b.clSpeak.show()
		}
	}

	private fun createRecognizerIntent(): Intent {
		// These literals are the values of RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
		// EXTRA_LANGUAGE_MODEL, LANGUAGE_MODEL_FREE_FORM and EXTRA_LANGUAGE; the language tag is
		// "en".
		val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
		intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
		intent.putExtra("android.speech.extra.LANGUAGE", Locale.ENGLISH.toLanguageTag())
		return intent
	}

	override fun onBeginningOfSpeech() {
		AppLogger.logDebug("onBeginningOfSpeech", "started")
	}

	override fun onBufferReceived(buffer: ByteArray?) {
		AppLogger.logDebug("onBufferReceived", "started")
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)

		dialog.setOnShowListener { di ->
			configureSheet(dialog, this, di)
		}
		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = VoiceBotSheetBinding.inflate(layoutInflater)
		recognizer = SpeechRecognizer.createSpeechRecognizer(requireActivity())
		recognizer?.setRecognitionListener(this)

		// On the first view creation listening is false, so recognition starts and the flag
		// becomes true. If onCreateView runs again on the same instance, the flag is true, so
		// recognition stops instead.
		listening = if (!listening) {
			recognizer?.startListening(createRecognizerIntent())
			AppLogger.logDebug("Speech Recognizer", "started")
			true
		} else {
			recognizer?.stopListening()
			AppLogger.logDebug("Speech Recognizer", "stopped")
			false
		}
		return binding.root
	}

	override fun onDestroy() {
		// Exceptions from stopping or destroying the recognizer are dropped, so super.onDestroy
		// still runs.
		try {
			recognizer?.stopListening()
			recognizer?.destroy()
		} catch (e: Exception) {
		}
		super.onDestroy()
	}

	override fun onEndOfSpeech() {
		AppLogger.logDebug("onEndOfSpeech", "started")
	}

	/**
	 * Every error code is handled the same way: a retry prompt and the error panel replace the
	 * speaking panel.
	 */
	override fun onError(error: Int) {
		AppLogger.logDebug("onError", "started")
		binding.clSpeak.hide()
		binding.titleText.text = "Unable to recognize... Please try again."
		binding.clError.show()
		DataLakeLogger.logEvent(AppContextHolder.getAppContext(), "VOICE_ASSISTANT_RECOGNISE_ERROR")
	}

	override fun onEvent(eventType: Int, params: Bundle?) {
		AppLogger.logDebug("onEvent", "BOttomsheet dismissed")
	}

	override fun onPartialResults(partialResults: Bundle?) {
		AppLogger.logDebug("onPartialResults", "BOttomsheet dismissed")
	}

	override fun onPause() {
		// Detaching here and reattaching in onResume means callbacks that arrive while paused are
		// not delivered to this sheet.
		recognizer?.setRecognitionListener(null)
		super.onPause()
	}

	override fun onReadyForSpeech(params: Bundle?) {
		binding.clSpeak.show()
		binding.messageText.text = arguments?.getString("que")

		binding.clError.hide()
		AppLogger.logDebug("onReadyForSpeech", "started")
	}

	override fun onResults(results: Bundle?) {
		// results_recognition is the value of SpeechRecognizer.RESULTS_RECOGNITION; only the first
		// candidate is used, and a null bundle or list yields an empty answer.
		val list = results?.getStringArrayList("results_recognition")
		answer = list?.get(0) ?: ""
		AppLogger.logDebug("Result", "Answer received = $answer")
		// The listener receives the answer before the sheet is dismissed.
		listener?.onResult(answer)
		dismiss()
		AppLogger.logDebug("OnEndOgSpeech", "BOttomsheet dismissed")
	}

	override fun onResume() {
		super.onResume()
		recognizer?.setRecognitionListener(this)
	}

	override fun onRmsChanged(rmsdB: Float) {
		AppLogger.logDebug("onRmsChanged", "started")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupRetryButton()
	}

}
