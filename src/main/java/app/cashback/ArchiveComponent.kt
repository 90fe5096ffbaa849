package app.cashback

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment
import app.card.ui.CardActionListener
import app.card.ui.QuestionAdapter
import app.databinding.FragmentCcOnboardingBinding
import com.google.gson.Gson
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns
import com.obdetra.android.credit_card.viewmodels.CcOnboardingViewModel
import com.obdetra.android.credit_card.views.activities.CreditCardActivity
import com.obdetra.android.ui.main.views.activities.DashboardActivity

/**
 * The credit-card application (CcOnboardingFragment to the card activity's Back handling), opened
 * by the card welcome screen (ForegroundFragment) on Continue: the onboarding questions, a page
 * each; once all are answered they are saved, the bank sends an OTP, and the OTP submits the
 * application with the answers.
 */
class ArchiveComponent : HiltArchiveComponent(), CardActionListener {

    private lateinit var binding: FragmentCcOnboardingBinding
    private val viewModel by viewModels<CcOnboardingViewModel>()
    private var adapter: QuestionAdapter? = null
    /** The address page whose pincode is being verified. */
    private var addressPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        viewModel.getOnboardingQuestions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCcOnboardingBinding.inflate(inflater, container, false)
        binding.imageView.setOnClickListener { handleBack() }
        adapter?.let { binding.viewPager.adapter = it }
        return binding.root
    }

    private fun observeViewModel() {
        viewModel.onboardingQuestionsLive.observe(this) { questions ->
            // Each page is the question in view when it is shown.
            questions?.forEach { it.visibleQue = true }
            adapter = QuestionAdapter(null, childFragmentManager, questions ?: arrayListOf(), this)
            // The address the bank holds, fetched with the OTP of the card's first step.
            activity?.intent?.getStringExtra("bankAddDetails")?.let {
                adapter?.setSelectedAddress(Gson().fromJson(it, CcAnswers::class.java))
            }
            binding.viewPager.adapter = adapter
        }
        viewModel.otpError.observe(this) { adapter?.showOtpError(it) }
        viewModel.pincodeVerifyError.observe(this) { error ->
            when {
                error == null -> {}
                error.isEmpty() -> adapter?.resubmitLastAnswer(addressPosition)
                else -> {
                    adapter?.setOtpError(error)
                    adapter?.notifyItemChanged(addressPosition)
                }
            }
        }
        viewModel.retryVisible.observe(this) { if (it == true) showAcknowledgement() }
    }

    private fun showAcknowledgement() {
        viewModel.retryVisible.value = null
        AcknowledgementFragment.createWithDefaults(
            viewModel.currentScreen, viewModel.currentIndex, viewModel.applicationNumber,
            viewModel.errorMessage, viewModel.retryText, viewModel.fiboErrorType
        ) { action, _ ->
            // Continue checks the card status again, which opens the screen of the journey's stage.
            val next = if (action == AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK) CreditCardActivity::class.java
            else DashboardActivity::class.java
            startActivity(Intent(requireContext(), next))
            requireActivity().finish()
        }.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
    }

    fun handleBack() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    override fun onAnswerSaved(position: Int, answers: CcAnswers) {
        addressPosition = position
        answers.pin?.let { viewModel.callVerifyPincode(it) }
    }

    /** All questions answered: they are saved and the bank's OTP is asked for on a page of its own. */
    override fun onClose() {
        val questions = adapter ?: return
        viewModel.submitAnswers = questions.getAnswersList()
        viewModel.saveOnboardingAnswers(questions.getAnswersList())
        viewModel.sendOtp(false)
        val otp = CcOnboardingAns(questionId = "VERIFY_OTP", visibleQue = true)
        questions.setMasterList(arrayListOf(otp))
        questions.setDisplayList(arrayListOf(otp))
        questions.notifyDataSetChanged()
        binding.viewPager.setCurrentItem(0, false)
    }

    override fun onMessage(message: String) {
        viewModel.submitApplicationData(message, activity?.intent?.getStringExtra("etcCardSerNo"))
    }

    override fun onSubmit() {
        viewModel.sendOtp(true)
    }

    override fun onRatingChanged(position: Int, rating: Int) {}

    override fun onAnswerUpdated(position: Int, answers: CcAnswers) {}
}
