/*
 * Runs a step-by-step card onboarding questionnaire in a RecyclerView. The master list holds every
 * question in order, and the display list holds only the rows shown so far, starting with the
 * first question. View holders report back through the ExtendedCardActionListener callbacks:
 * showAnswer writes the answer into the answer, display and master lists and then appends the next
 * master question, while markAnswered and hideAnswer insert or cut off rows. markAnswered puts a
 * DELIVERY_ADDRESS_LOCAL row into the display list only, so any display index after that row is
 * one greater than the matching master and answer index. Events the adapter does not handle itself
 * are passed on to the outer listener.
 */
package app.card.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CcConfirmNameBinding
import app.databinding.CcResidentialAddressInputLayoutBinding
import app.databinding.CcResidentialAddressSelectionLayoutBinding
import app.databinding.CcSearchInputBinding
import app.databinding.CcTotalWorkExpLayoutBinding
import app.databinding.CcVerifyOtpBinding
import app.databinding.CcYearlySalaryInputLayoutBinding
import app.databinding.OfficeAddressInputBinding
import app.databinding.PersonalDetailsBinding
import app.databinding.ResidenceTypeInputBinding
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.request.CcOnBoardingAnswers
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns
import creditcard.onboarding.AddressInputViewHolder
import creditcard.onboarding.AddressViewHolder
import creditcard.onboarding.DisplayNameViewHolder
import creditcard.onboarding.EmployerSectorViewHolder
import creditcard.onboarding.IndustryTypeViewHolder
import creditcard.onboarding.OtpViewHolder
import creditcard.onboarding.ParentNameViewHolder
import creditcard.onboarding.ResidenceViewHolder
import creditcard.onboarding.SalaryViewHolder
import creditcard.onboarding.WorkAddressViewHolder
import creditcard.onboarding.WorkExpViewHolder

/**
 * The master list is kept by reference, and showAnswer sets answers on its elements in place, so
 * anyone holding the same list or elements sees those answers.
 */
internal class QuestionAdapter(
    private val customerId: String?,
    private val fragmentManager: FragmentManager?,
    private var queAnsListListMaster: ArrayList<CcOnboardingAns>,
    private var listener: CardActionListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ExtendedCardActionListener {

    /**
     * Set by onAnswerSaved and replayed through showAnswer by resubmitLastAnswer; while it is
     * still null, resubmitting does nothing.
     */
    private var lastLocalAnswer: CcAnswers? = null
    /**
     * Only read in init, where it picks the first master question; nothing in this class changes
     * it.
     */
    private var currentIndex: Int = 0
    /**
     * Rows currently shown; its indices are the positions that every callback receives.
     */
    private var displayList: ArrayList<CcOnboardingAns> = ArrayList<CcOnboardingAns>()
    /**
     * Built in init with one entry per master question, so index i here matches master index i;
     * showAnswer writes to both lists with the same index.
     */
    private var answersList: ArrayList<CcOnBoardingAnswers> = ArrayList<CcOnBoardingAnswers>()
    /**
     * Set in onAttachedToRecyclerView. Binding and the scroll helpers read it, so they work only
     * after the adapter is attached.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Handed to the DELIVERY_ADDRESS holder on each bind, so a value from setSelectedAddress shows
     * only once that row is rebound.
     */
    private var selectedAddress: CcAnswers? = null
    /**
     * Error text for the DELIVERY_ADDRESS_LOCAL row; markAnswered resets it to empty each time it
     * inserts a new local row.
     */
    private var otpError: String = ""
    /**
     * Handed to the VERIFY_OTP holder on bind; it stays null until setOtp is called.
     */
    private var otp: String? = null

    init {
        // With an empty master list nothing is shown, the item count is zero and answersList stays
        // empty.
        if (queAnsListListMaster.size > 0) {
            displayList.add(queAnsListListMaster[currentIndex])
            // An entry is made for every master question up front, not only the shown one, so
            // later answers can be written by master index.
            queAnsListListMaster.forEach {
                answersList.add(CcOnBoardingAnswers().apply {
                    this.questionId = it.questionId
                    this.answer = it.answer
                })
            }
        }
    }

    /**
     * Posting waits until rows just inserted or rebuilt have been laid out, then scrolls; by
     * default the scroll starts 100 ms later.
     */
    private fun scrollToPositionDelayed(position: Int, delayMillis: Long = 100) {
        recyclerView.postDelayed({ scrollToPositionNow(position) }, delayMillis)
    }

    private fun scrollToPositionNow(position: Int) {
        // A fresh RecyclerView.State is passed because no layout pass is running here to supply
        // one.
        recyclerView.layoutManager?.smoothScrollToPosition(recyclerView, RecyclerView.State(), position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, so onCreateViewHolder can switch on it. Any id
        // not listed falls back to the personal details layout.
        return when (displayList[position].questionId) {
            "DELIVERY_ADDRESS" -> R.layout.cc_residential_address_selection_layout
            "DELIVERY_ADDRESS_LOCAL" -> R.layout.cc_residential_address_input_layout
            "DISPLAY_NAME" -> R.layout.cc_confirm_name
            "EMPLOYER_SECTOR" -> R.layout.cc_search_input_layout
            "ANNUAL_INCOME" -> R.layout.cc_yearly_salary_input_layout
            "PERSONAL_DETAILS" -> R.layout.cc_personal_details
            "WORK_EXPERIENCE" -> R.layout.cc_total_work_exp_layout
            "INDUSTRY_TYPE" -> R.layout.cc_industry_type_input_layout
            "RESIDENCE_TYPE" -> R.layout.residence_type_input_layout
            "WORK_ADDRESS" -> R.layout.cc_office_address_input_layout
            "VERIFY_OTP" -> R.layout.cc_verify_otp
            else -> R.layout.cc_personal_details
        }
    }

    /**
     * Every layout that getItemViewType can return has a branch here, so the exception fires only
     * for a view type that came from elsewhere.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            R.layout.cc_confirm_name -> {
                val binding = CcConfirmNameBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DisplayNameViewHolder(binding)
            }

            R.layout.cc_yearly_salary_input_layout -> {
                val binding = CcYearlySalaryInputLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SalaryViewHolder(binding)
            }

            R.layout.cc_search_input_layout -> {
                val binding = CcSearchInputBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EmployerSectorViewHolder(binding)
            }

            R.layout.cc_personal_details -> {
                val binding = PersonalDetailsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ParentNameViewHolder(binding)
            }

            // Industry type reuses the search input binding but has its own view type, so it gets
            // its own holder class.
            R.layout.cc_industry_type_input_layout -> {
                val binding = CcSearchInputBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                IndustryTypeViewHolder(binding)
            }

            R.layout.cc_residential_address_selection_layout -> {
                val binding = CcResidentialAddressSelectionLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AddressViewHolder(binding)
            }

            R.layout.cc_residential_address_input_layout -> {
                val binding = CcResidentialAddressInputLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AddressInputViewHolder(binding)
            }

            R.layout.residence_type_input_layout -> {
                val binding = ResidenceTypeInputBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ResidenceViewHolder(binding)
            }

            R.layout.cc_office_address_input_layout -> {
                val binding = OfficeAddressInputBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                WorkAddressViewHolder(binding)
            }

            R.layout.cc_total_work_exp_layout -> {
                val binding = CcTotalWorkExpLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                WorkExpViewHolder(binding)
            }

            R.layout.cc_verify_otp -> {
                val binding = CcVerifyOtpBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                OtpViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid ViewType Provided")
        }
    }

    override fun getItemCount(): Int {
        return displayList.size
    }

    /**
     * The casts depend on getItemViewType having picked the matching holder for the same question
     * id. Each holder gets this adapter as its callback, so its answers come back to showAnswer
     * and the related methods.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // An id with no branch here still gets a personal details holder from getItemViewType, but
        // no bind call.
        when (displayList[position].questionId) {
            "WORK_EXPERIENCE" -> {
                (holder as WorkExpViewHolder).bind(recyclerView, displayList[position], position, this@QuestionAdapter, fragmentManager)
            }

            "DISPLAY_NAME" -> {
                (holder as DisplayNameViewHolder).bind(recyclerView, displayList[position], position, this@QuestionAdapter)
            }

            "EMPLOYER_SECTOR" -> {
                (holder as EmployerSectorViewHolder).bind(recyclerView, displayList[position], position, this@QuestionAdapter, fragmentManager)
            }

            "ANNUAL_INCOME" -> {
                (holder as SalaryViewHolder).bind(recyclerView, displayList[position], position, this@QuestionAdapter)
            }

            "DELIVERY_ADDRESS" -> {
                (holder as AddressViewHolder).bind(customerId, recyclerView, displayList[position], position, this@QuestionAdapter, fragmentManager, selectedAddress)
            }

            "DELIVERY_ADDRESS_LOCAL" -> {
                (holder as AddressInputViewHolder).bind(customerId, recyclerView, displayList[position], position, otpError, this@QuestionAdapter)
            }

            "RESIDENCE_TYPE" -> {
                (holder as ResidenceViewHolder).bind(recyclerView, displayList[position], position, this@QuestionAdapter)
            }

            "PERSONAL_DETAILS" -> {
                (holder as ParentNameViewHolder).bind(recyclerView, displayList[position], position, this@QuestionAdapter)
            }

            "INDUSTRY_TYPE" -> {
                (holder as IndustryTypeViewHolder).bind(recyclerView, displayList[position], position, this@QuestionAdapter, fragmentManager)
            }

            "WORK_ADDRESS" -> {
                (holder as WorkAddressViewHolder).bind(recyclerView, displayList[position], position, this@QuestionAdapter)
            }

            "VERIFY_OTP" -> {
                (holder as OtpViewHolder).bind(recyclerView, displayList[position], position, otp, this@QuestionAdapter)
            }
        }
    }

    /**
     * Example: master [A, DELIVERY_ADDRESS, C, D] and display [A, DELIVERY_ADDRESS, LOCAL, C].
     * Answering C at position 3 finds LOCAL at 2, which is below 3, so ansPosition is 2, C's
     * master index, and master[3] = D is appended.
     */
    override fun showAnswer(position: Int, localAns: CcAnswers) {
        // set Answer in the list and show next question
        val deliveryLocalQuestion = displayList[position].questionId == "DELIVERY_ADDRESS_LOCAL"

        // Stays -1 when the answered row is the local row itself, so ansPosition is then simply
        // position.
        var deliveryLocalQuestionIndex = -1

        if (!deliveryLocalQuestion) {
            deliveryLocalQuestionIndex = displayList.indexOfFirst {
                it.questionId == "DELIVERY_ADDRESS_LOCAL"
            }
        }
        val ansPosition =
            if (deliveryLocalQuestionIndex != -1 && deliveryLocalQuestionIndex < position) position - 1 else position

        // The local row's answer belongs to the DELIVERY_ADDRESS row just before it. That row's
        // display index equals its master index, so the next master question is master[position].
        if (deliveryLocalQuestion) {
            answersList[position - 1].answer = localAns
            displayList[position - 1].answer = localAns
            queAnsListListMaster[position - 1].answer = localAns
            notifyItemChanged(position - 1, Unit)
            // If the next question is already shown, for example because an earlier answer is
            // being changed, nothing is appended.
            if (queAnsListListMaster.size > position && !displayList.contains(queAnsListListMaster[position])) {
                displayList.add(queAnsListListMaster[position])
                notifyItemInserted(displayList.size - 1)
            }
        } else {
            answersList[ansPosition].answer = localAns
            displayList[position].answer = localAns
            queAnsListListMaster[ansPosition].answer = localAns

            // Same guard as above: the question after ansPosition is appended only if it is not
            // yet shown.
            if (queAnsListListMaster.size > ansPosition + 1 && !displayList.contains(queAnsListListMaster[ansPosition + 1])) {
                displayList.add(queAnsListListMaster[ansPosition + 1])
                notifyItemInserted(displayList.size - 1)
            }
        }

        // The non-empty payload lets the item animator rebind the same holder in place instead of
        // cross-fading a copy.
        notifyItemChanged(position, Unit)

        // If no row follows the answered one, the questionnaire is finished and the listener is
        // closed.
        if (displayList.size > position + 1) {
            notifyItemChanged(position + 1, Unit)

            when (displayList[position].questionId) {
                "DELIVERY_ADDRESS" -> {
                    // Answering DELIVERY_ADDRESS directly drops the local address-entry row.
                    // return@outer leaves forEachIndexed right after removeAt, so the loop does
                    // not go on over the shortened list; only the first such row is removed.
                    run outer@{
                        displayList.forEachIndexed { index, item ->
                            if (item.questionId == "DELIVERY_ADDRESS_LOCAL") {
                                displayList.removeAt(index)
                                notifyDataSetChanged()
                                return@outer
                            }
                        }
                    }

                    // The removal may leave no row at position + 1, in which case onClose is
                    // called instead of scrolling.
                    if (displayList.size > position + 1) {
                        scrollToPositionDelayed(position + 1)
                    } else {
                        listener?.onClose()
                    }
                }

                else -> {
                    scrollToPositionDelayed(position + 1)
                }
            }
        } else {
            listener?.onClose()
        }
    }

    /**
     * Cuts row position and every row after it from the display list only; the master and answer
     * lists keep their answers. An out-of-range position does nothing. Example: with five rows,
     * hideAnswer(2) leaves rows 0 and 1.
     */
    override fun hideAnswer(position: Int) {
        val item = displayList.getOrNull(position)
        if (item != null) {
            displayList.subList(position, displayList.size).clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Only a DELIVERY_ADDRESS row is handled; any other question id is ignored.
     */
    override fun markAnswered(position: Int) {
        val item = displayList[position]
        if (item.questionId == "DELIVERY_ADDRESS") {
            // set new address fetched from user
            val address = item.availableAddresses?.find { val address = it as CcAnswers; address.addressSource == "NEW" } as CcAnswers?
            address?.let {
                displayList[position].answer = CcAnswers().apply {
                    addressLine1 = it.addressLine1 ?: ""
                    addressLine2 = it.addressLine2 ?: ""
                    landmark = it.landmark ?: ""
                    city = it.city ?: ""
                    pin = it.pin
                    addressSource = "NEW"
                }
            }

            // a DELIVERY_ADDRESS_LOCAL
            val question = CcOnboardingAns().apply {
                // The new local row starts with that NEW address as its answer, or null when there
                // is none.
                questionId = "DELIVERY_ADDRESS_LOCAL"
                answer = address
            }
            otpError = ""

            // All rows after the delivery row are cleared first, so the local row always sits at
            // position + 1. showAnswer and onAnswerSaved rely on this when they reach back with
            // position - 1.
            hideAnswer(position + 1)
            displayList.add(position + 1, question)
            // Refreshes again because hideAnswer's refresh ran before the insert.
            notifyDataSetChanged()
            scrollToPositionDelayed(position + 1)
        }
    }

    /**
     * position is the local row's position, so it must be at least 1 and the row before it must be
     * DELIVERY_ADDRESS. No addressSource is set on the copy, and no notify is made, so the
     * delivery row shows the copy only on its next rebind.
     */
    override fun onAnswerSaved(position: Int, localAns: CcAnswers) {
        // update corresponding answer(DELIVERY_ADDRESS) after storing
        displayList[position - 1].answer = CcAnswers().apply {
            addressLine1 = localAns.addressLine1 ?: ""
            addressLine2 = localAns.addressLine2 ?: ""
            landmark = localAns.landmark ?: ""
            city = localAns.city ?: ""
            pin = localAns.pin
        }
        lastLocalAnswer = localAns
        listener?.onAnswerSaved(position, localAns)

    }

    override fun onAnswerUpdated(position: Int, localAns: CcAnswers) {
        // Only a local row stores the updated address, but the listener is told for any row.
        if (displayList[position].questionId == "DELIVERY_ADDRESS_LOCAL") {
            displayList[position].answer = CcAnswers().apply {
                addressLine1 = localAns.addressLine1 ?: ""
                addressLine2 = localAns.addressLine2 ?: ""
                landmark = localAns.landmark ?: ""
                city = localAns.city ?: ""
                pin = localAns.pin
            }
        }
        listener?.onAnswerUpdated(position, localAns)
    }

    /**
     * This and the callbacks below are passed on unchanged; with a null listener they do nothing.
     */
    override fun onSubmit() {
        listener?.onSubmit()
    }

    override fun onRatingChanged(position: Int, rating: Int) {
        listener?.onRatingChanged(position, rating)
    }

    override fun onClose() {
        listener?.onClose()
    }

    override fun onMessage(otp: String) {
        listener?.onMessage(otp)
    }

    /**
     * Both getters return the adapter's own lists, not copies, so changes made by the caller
     * change the adapter's state.
     */
    fun getAnswersList() = answersList
    fun getDisplayList() = displayList
    fun setSelectedAddress(address: CcAnswers?) {
        selectedAddress = address
    }

    /**
     * Takes effect the next time the local address row is bound.
     */
    fun setOtpError(error: String) {
        otpError = error
    }

    /**
     * answersList is not rebuilt, so its index match with the master list holds only if the new
     * list has the same size and order.
     */
    fun setMasterList(list: ArrayList<CcOnboardingAns>) {
        queAnsListListMaster = list
    }

    /**
     * No notify is sent; the caller must notify the adapter after swapping the list.
     */
    fun setDisplayList(list: ArrayList<CcOnboardingAns>) {
        displayList = list
    }

    fun setOtp(value: String?) {
        otp = value
    }

    /**
     * Acts only when exactly one row is shown: it writes the error into row 0 and refreshes that
     * row. Otherwise the call is ignored.
     */
    fun showOtpError(error: String?) {
        if (displayList.size == 1) {
            displayList[0].otpOnScreenError = error
            notifyItemChanged(0, Unit)
        }
    }

    /**
     * position should be the local row's position, the same one that onAnswerSaved received.
     */
    fun resubmitLastAnswer(position: Int) {
        lastLocalAnswer?.let { showAnswer(position, it) }
    }
}
