/*
 * Holds the state of a scripted question-and-answer conversation and the two network calls that
 * end it. loadQuestions builds a fixed list of eleven bot prompts, each tagged with a QuestionType
 * key, and saveAnswer stores replies in the answers map under such keys. callFinalDecision fills
 * the loader texts, shows the loader, wraps the answers map in a BaseRequest and collects the API
 * flow with VoiceBotResultCollector. callLogout does the same for logout with LogoutCollector.
 * Plain fields and LiveData signals are shared with the screen and the collectors through getters,
 * setters and alias properties, so one field can be reached under two names, such as questionIndex
 * through masterCount.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.ApiEndpoint
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.FibeCardRequest
import com.obdetra.android.models.requests.VoiceBotSubmitRequest
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.QueAnsList
import com.obdetra.android.models.responses.VoiceBotMessages
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repository.ApiRepository
import org.json.JSONObject

/**
 * The repository runs every API call made here, and the application is passed on to
 * AndroidViewModel.
 */
class VoiceBotViewModel(private val repository: ApiRepository, private val application: FibeApplication) :
    AndroidViewModel(application) {

    /**
     * Each constant carries the key string that a prompt is tagged with and that answers are saved
     * under. ANSWER_CONFIRMATION is not among the prompts loadQuestions builds.
     */
    enum class QuestionType(internal val type: String) {
        FULL_NAME("fullName"),
        DOB("dateOfBirth"),
        EMP_TYPE("employmentType"),
        PAN("pan"),
        RELATIONSHIP_STATUS("maritalStatus"),
        SALARY("salary"),
        OFFICE_NAME("employersName"),
        OFFICE_ADDRESS_PIN_CODE("officePincode"),
        OFFICE_ADDRESS("officeAddress"),
        HOME_ADDRESS_PIN_CODE("residentialPincode"),
        HOME_ADDRESS("residentialAddress"),
        ANSWER_CONFIRMATION("ansConfirmation");

        /**
         * Public accessor for the internal type, so code outside the module can read the same key.
         */
        fun getType(): String {
            return type
        }
    }

    /**
     * Reading title before setTitle has run throws UninitializedPropertyAccessException.
     */
    lateinit var title: String


    /**
     * Starts as a default VoiceBotMessages and is also read through crossQuestion.
     */
    internal var currentMessage: VoiceBotMessages = VoiceBotMessages()
    internal var currentQuestionId: String? = null
    internal var currentInput: String? = null

    internal var pendingMessage: String? = null
    internal var pendingAnswer: String? = null
    /**
     * Only setQuestionIndex(Int) writes this field. The String overload of the same name writes
     * greetMessage instead.
     */
    internal var questionIndex: Int = 0
    internal var finished: Boolean = false
    internal var sessionId: String? = null


    /**
     * MutableLiveData(null) holds an explicit null, so an observer that attaches before the first
     * real value receives null and must handle it. The same holds for visible, dialogVisible,
     * errorLive, responseLive and toastMessage.
     */
    internal var loadingState: MutableLiveData<Boolean> = MutableLiveData(null)

    fun getLoadingState(): MutableLiveData<Boolean> {
        return loadingState
    }


    internal var visible: MutableLiveData<Boolean> = MutableLiveData(null)

    fun getVisible(): MutableLiveData<Boolean> {
        return visible
    }

    internal var dialogVisible: MutableLiveData<Boolean> = MutableLiveData(null)

    fun getDialogVisible(): MutableLiveData<Boolean> {
        return dialogVisible
    }

    /**
     * setQueAnsList swaps in the caller's list, so getQueAnsList returns that same list object.
     */
    internal var queAnsList: ArrayList<QueAnsList> = arrayListOf()
    internal var messages: ArrayList<VoiceBotMessages> = arrayListOf()
    /**
     * getAnswers hands out this same map, so an entry added through it is sent by
     * callFinalDecision too.
     */
    internal var answers: HashMap<String, String> = hashMapOf()
    /**
     * showError sets this to true after it stores the description.
     */
    internal var errorLive: MutableLiveData<Boolean> = MutableLiveData(null)

    /**
     * callLogout resets this to null before its call, and the response extension below exposes the
     * same object with a nullable payload type.
     */
    internal var responseLive: MutableLiveData<BaseResponseNew<JSONObject>> = MutableLiveData(null)
    fun getResponse(): MutableLiveData<BaseResponseNew<JSONObject>> {
        return responseLive
    }

    /**
     * Created with no value at all, unlike the fields around it, so ds falls back to false until a
     * value is posted.
     */
    internal var applicationProcess = MutableLiveData<ApplicationProcessQueAns>()
    internal var toastMessage: MutableLiveData<String> = MutableLiveData(null)
    /**
     * Read through ackHeader, which throws if setScreenType has not run yet.
     */
    lateinit var screenType: AcknowledgementFragment.ScreenType
    internal var loaderAnimation: String? = null
    internal var loaderTitle: String? = null
    internal var loaderCaption: String? = null
    internal var loaderMessage: String? = null
    internal var loaderTag: String? = null
    internal var errorMessage: String? = null
    internal var animationType: AcknowledgementFragment.AnimationType? = null
    internal var submitted = false
    internal var confirmed = false
    internal var answerText = ""
    internal var inputText = ""
    internal var inputHint = ""
    /**
     * Starts at false rather than null, so observers never see a null here unless one is posted.
     */
    internal var submitting: MutableLiveData<Boolean> = MutableLiveData(false)


    /**
     * A second answer under the same key replaces the first. For example, saving "pan" twice keeps
     * only the later value.
     */
    fun saveAnswer(question: String, answer: String) {
        answers[question] = answer
    }


    /**
     * Assigns a new list before adding, so a list fetched earlier through getMessages keeps its
     * old contents. Prompts are added in asking order, which differs from enum order: SALARY comes
     * before RELATIONSHIP_STATUS and EMP_TYPE. Each entry passes the prompt text, "bot" and the
     * QuestionType key.
     */
    fun loadQuestions() {
        messages = arrayListOf()
        messages.add(
            VoiceBotMessages(
                "Please help us with your First & Last name?",
                "bot",
                QuestionType.FULL_NAME.getType()
            )
        )
        messages.add(
            VoiceBotMessages(
                "Please answer your date of birth in DD-MM-YYYY format?",
                "bot",
                QuestionType.DOB.getType()
            )
        )
        messages.add(
            VoiceBotMessages(
                "Please provide your PAN number",
                "bot",
                QuestionType.PAN.getType()
            )
        )
        messages.add(
            VoiceBotMessages(
                "Your monthly salary?",
                "bot",
                QuestionType.SALARY.getType()
            )
        )
        messages.add(
            VoiceBotMessages(
                "What is your relationship status? Single, Married, Divorced , Widowed",
                "bot",
                QuestionType.RELATIONSHIP_STATUS.getType()
            )
        )
        messages.add(
            VoiceBotMessages(
                "Answer your employment type?  Salaried, Self employed , Doctor, Others",
                "bot",
                QuestionType.EMP_TYPE.getType()
            )
        )
        messages.add(
            VoiceBotMessages(
                "Where do you work at?",
                "bot",
                QuestionType.OFFICE_NAME.getType()
            )
        )
        messages.add(
            VoiceBotMessages(
                " Provide the pincode of your work place",
                "bot",
                QuestionType.OFFICE_ADDRESS_PIN_CODE.getType()
            )
        )
        messages.add(
            VoiceBotMessages(
                " Provide the address of your company. Please share the complete address.",
                "bot",
                QuestionType.OFFICE_ADDRESS.getType()
            )
        )
        messages.add(
            VoiceBotMessages(
                "Provide the pincode of your residential area.",
                "bot",
                QuestionType.HOME_ADDRESS_PIN_CODE.getType()
            )
        )
        messages.add(
            VoiceBotMessages(
                " Provide the address of your home. Please share the complete address",
                "bot",
                QuestionType.HOME_ADDRESS.getType()
            )
        )
    }

    // Submits all collected answers and shows the loader while waiting
    fun callFinalDecision() = viewModelScope.launch {
        // The loader texts are stored before visible flips, so an observer reacting to visible
        // reads the new texts. Because tag is omitted, loaderTag is reset to null.
        setLoaderParams(
            title =
            AppContextHolder.getContext().getString(R.string.loading_all_que_ans),
            message =
            AppContextHolder.getContext().getString(R.string.loading_save_post_pan),
            caption =
            AppContextHolder.getContext().getString(R.string.caption_may_take_few_seconds),
            animation = "FIBO_ROLLING_LIGHTS_LOADER"
        )
        // viewModelScope runs on the main dispatcher, so setting value directly here is allowed.
        visible.value = true

        val baseRequest = BaseRequest()
        // The request carries the answers map as collected so far. Answers saved after this line
        // are not part of this submission.
        baseRequest.data = VoiceBotSubmitRequest(answers)
        // flowOn moves only the upstream request work onto the IO dispatcher. The collector still
        // runs in the main context of viewModelScope, and collect suspends until the flow
        // completes.
        apiCall(
            ApiEndpoint.VOICE_BOT_QUESTIONS,
            repository,
            baseRequest
        ).flowOn(Dispatchers.IO)
            .collect(VoiceBotResultCollector(this@VoiceBotViewModel))

    }

    /** One API call whose response type is the one its collector takes. */
    private fun apiCall(endpoint: ApiEndpoint, repository: ApiRepository, request: Any) =
        ApplicationProcessViewModel.ApiCallFlow(endpoint, repository, request)

    /**
     * The dialog is shown before the request starts, and the old reply is cleared so that
     * observers do not act on a previous response.
     */
    fun callLogout() = viewModelScope.launch {
        dialogVisible.value = true
        responseLive.value = null
        val postPanRequest = BaseRequest()
        // The logout body is a FibeCardRequest built with "APP", wrapped in a BaseRequest like the
        // final submission.
        val postPanLastRequest = FibeCardRequest("APP")
        postPanRequest.data = postPanLastRequest
        apiCall(ApiEndpoint.LOGOUT, repository, postPanRequest).flowOn(Dispatchers.IO)
            .collect(LogoutCollector(this@VoiceBotViewModel))

    }

    fun getMessages(): ArrayList<VoiceBotMessages> {
        return messages
    }

    fun getQueAnsList(): ArrayList<QueAnsList> {
        return queAnsList
    }

    fun setPendingMessage(pendingMessage: String?) {
        this.pendingMessage = pendingMessage
    }

    fun getPendingMessage(): String? {
        return pendingMessage
    }

    fun setPendingAnswer(pendingAnswer: String?) {
        this.pendingAnswer = pendingAnswer
    }

    fun getPendingAnswer(): String? {
        return pendingAnswer
    }

    fun setQuestionIndex(questionIndex: Int) {
        this.questionIndex = questionIndex
    }

    fun setFinished(finished: Boolean) {
        this.finished = finished
    }

    fun setCurrentMessage(currentMessage: VoiceBotMessages) {
        this.currentMessage = currentMessage
    }

    fun setCurrentInput(currentInput: String?) {
        this.currentInput = currentInput
    }


    /**
     * Every parameter defaults to null, so any argument left out clears the value stored before.
     * Calling setLoaderParams(title = "x") leaves message, caption, animation and tag all null.
     */
    fun setLoaderParams(
        title: String? = null,
        message: String? = null,
        caption: String? = null,
        animation: String? = null,
        tag: String? = null
    ) {
        this.loaderTitle = title
        this.loaderMessage = message
        this.loaderCaption = caption
        this.loaderAnimation = animation
        this.loaderTag = tag
    }

    fun getApplicationProcess(): MutableLiveData<ApplicationProcessQueAns> {
        return applicationProcess
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun getSessionId(): String? {
        return sessionId
    }

    fun getAnswers(): HashMap<String, String> {
        return answers
    }

    fun getErrorLive(): MutableLiveData<Boolean> {
        return errorLive
    }

    fun getQuestionIndex(): Int {
        return questionIndex
    }

    fun getCurrentMessage(): VoiceBotMessages {
        return currentMessage
    }

    fun getCurrentInput(): String? {
        return currentInput
    }


    fun getToastMessage(): MutableLiveData<String> {
        return toastMessage
    }

    fun getInputHint(): String {
        return inputHint
    }

    fun setInputHint(inputHint: String) {
        this.inputHint = inputHint
    }

    fun getInputText(): String {
        return inputText
    }

    fun setInputText(inputText: String) {
        this.inputText = inputText
    }

    fun isFinished(): Boolean {
        return finished
    }

    fun setAnswerText(answerText: String) {
        this.answerText = answerText
    }

    fun getAnswerText(): String {
        return answerText
    }

    fun getLoaderAnimation(): String? {
        return loaderAnimation
    }

    fun getLoaderTitle(): String? {
        return loaderTitle
    }

    fun getLoaderCaption(): String? {
        return loaderCaption
    }

    fun getLoaderMessage(): String? {
        return loaderMessage
    }

    fun setQueAnsList(queAnsList: ArrayList<QueAnsList>) {
        this.queAnsList = queAnsList
    }

    fun setSubmitted(submitted: Boolean) {
        this.submitted = submitted
    }

    /**
     * Despite the name, the value goes into animationType, which getQuestionType and footerText
     * read back.
     */
    fun setQuestionType(questionType: AcknowledgementFragment.AnimationType?) {
        this.animationType = questionType
    }

    fun setCurrentQuestionId(currentQuestionId: String?) {
        this.currentQuestionId = currentQuestionId
    }

    fun getCurrentQuestionId(): String? {
        return currentQuestionId
    }

    /** The action link the last 2018 response carried. */
    internal var actionUrl: String? = null
    /**
     * Also read through webUrl.
     */
    fun setActionUrl(actionUrl: String?) {
        this.actionUrl = actionUrl
    }

    /**
     * The value is also read through ctaText.
     */
    fun setErrorMessage(nextMessage: String?) {
        this.errorMessage = nextMessage
    }

    fun getErrorMessage(): String? {
        return errorMessage
    }

    fun getQuestionType(): AcknowledgementFragment.AnimationType? {
        return animationType
    }

    fun isSubmitted(): Boolean {
        return submitted
    }

    fun isConfirmed(): Boolean {
        return confirmed
    }

    fun getSubmitting(): MutableLiveData<Boolean> {
        return submitting
    }

    // The names the voice bot screen reads. After a final decision questionIndex holds the status
    // code, and the acknowledgement fields are the ones the result collector fills.
    internal val masterCount get() = questionIndex
    /**
     * These read the live fields on every access, so each one follows later writes to its backing
     * field.
     */
    internal val ackHeader get() = screenType
    internal val description get() = pendingMessage
    internal val ackInfo get() = currentInput
    internal val ctaText get() = errorMessage
    internal val footerText get() = animationType
    /** The current block of the last decision, which picks the next screen. */
    internal val questionType get() = toastMessage
    internal val journey get() = answerText
    internal val webTitle get() = currentQuestionId
    internal val webUrl get() = actionUrl
    /**
     * This is true only when applicationProcess holds a value and that value's hardReload is true.
     * Both a missing value and a null hardReload give false.
     */
    internal val ds get() = applicationProcess.value?.hardReload ?: false
    /** A 1064 decision: the session is closed and the app starts again from the splash screen. */
    fun refreshApplication() = callLogout()

    /** The confirmation prompt sendConfirmation stores, asked before the next question. */
    internal val crossQuestion get() = currentMessage
    /**
     * Set through setCrossQuestion. Both flags start false.
     */
    internal var isCrossQuestion = false
    internal var repeatQuestion = false
    /** The line spoken once the current answer is accepted. */
    internal var greetMessage = ""
    /**
     * showError fills only errorDescription, so errorTitle keeps whatever value was set before.
     */
    internal var errorTitle: String? = null
    internal var errorDescription: String? = null

    /** A failed call: the fragment shows the error sheet with this description. */
    internal fun showError(message: String?) {
        // The description is stored before the flag flips, so an observer of errorLive reads the
        // new text.
        errorDescription = message
        errorLive.value = true
    }
    internal var errorCta: String? = null
    internal var errorImage: AcknowledgementFragment.AnimationType? = null

    fun setCrossQuestion(isCrossQuestion: Boolean) {
        this.isCrossQuestion = isCrossQuestion
    }

    fun setRepeatQuestion(repeatQuestion: Boolean) {
        this.repeatQuestion = repeatQuestion
    }

    /**
     * Overload resolution picks this method for a String argument. It writes greetMessage and
     * leaves questionIndex unchanged.
     */
    fun setQuestionIndex(nextMessage: String) {
        this.greetMessage = nextMessage
    }
}

// The names the result collector uses for the dialog fields above.
fun VoiceBotViewModel.setScreenType(value: AcknowledgementFragment.ScreenType) { screenType = value }
/**
 * Sets the lateinit title, which must happen before anything reads it.
 */
fun VoiceBotViewModel.setTitle(value: String) { title = value }

// The names the logout collector uses for the dialog flag and the reply.
internal val VoiceBotViewModel.setDialogVisibility get() = dialogVisible
/**
 * Generic types are erased at runtime, so this cast yields the same LiveData object as
 * responseLive. A value posted through response therefore reaches getResponse observers too.
 */
@Suppress("UNCHECKED_CAST")
internal val VoiceBotViewModel.response get() = responseLive as androidx.lifecycle.MutableLiveData<BaseResponseNew<JSONObject?>>

