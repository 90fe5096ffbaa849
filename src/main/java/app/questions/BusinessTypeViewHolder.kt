/*
 * Binds the questionnaire step where the user picks a nature of business from a master list shown
 * in a bottom-sheet picker. bind fills the text field from the stored answer and wires the picker
 * and the next button. It then sets the button's enabled state and the overlay from whether the
 * question is visible. A pick writes the chosen id into both data.answers and the local Answers,
 * and for id 11 it also writes the picker's text as otherType. The next button hands the local
 * Answers to QuestionNavigator. When the list is still empty, a tap asks the CompletionListener to
 * load it and taps the field again 300 ms later.
 */
package app.questions

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.CompletionListener
import app.adapters2.QuestionNavigator
import app.bottomsheet.ReasonPickerDialog
import app.databinding.BusinessNatureTypeInputBinding
import app.util.hideView
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showView
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.BusinessTypeList
import com.obdetra.android.models.responses.QueAnsList
import com.obdetra.android.models.responses.convertToSelfEmpWrapperList

class BusinessTypeViewHolder(
    private val binding: BusinessNatureTypeInputBinding
) : RecyclerView.ViewHolder(binding.root) {
    private var businessTypes: ArrayList<BusinessTypeList> = arrayListOf()

    fun bind(
        mRecyclerView: RecyclerView,
        data: QueAnsList,
        position: Int,
        businessTypeList: ArrayList<BusinessTypeList>,
        listener: QuestionNavigator,
        getMasterList: CompletionListener,
        manager: FragmentManager?,

    ) = with(binding) {
        // If the question's scroll view is still invisible, reveal it after a short delay
        if (nsvForQuestion.visibility == View.INVISIBLE) {
            // The reveal is posted to the main thread with a 300 ms delay, so it runs after this
            // bind call has returned.
            Handler(Looper.getMainLooper()).postDelayed({
                scrollToQuestion()
            }, 300)
        }



        // Reuse the existing answers object, or start with an empty one
        val answers = data.answers ?: Answers()

        // When data.answers exists, answers is that same object and this assignment leaves it
        // unchanged; otherwise the new Answers gets null.
        answers.selfEmpBusinessType = data.answers?.selfEmpBusinessType

        // Business type 11 shows its free text, any other type shows its name
        if (data.answers?.selfEmpBusinessType == 11) {
            etRegiType.setText(data.answers?.otherType)
        } else {
            // A null id, or one with no match, yields an empty string, so the field is overwritten
            // even when nothing was chosen.
            val businessType = businessTypeList.findBusinessType(data.answers?.selfEmpBusinessType)
            etRegiType.setText(businessType)
        }
        // Open the business type picker, loading the master list first if it is empty
        etRegiType.setDebouncedClickListener {
            // Nothing happens on tap when no FragmentManager was passed.
            manager?.let { fragmentManager ->
                if (businessTypeList.isEmpty()) {
                    getMasterList.onComplete()
                    // The repeated click reads the same businessTypeList again; while that list
                    // stays empty, each click requests the load again and re-posts itself.
                    mRecyclerView.postDelayed({ binding.etRegiType.performClick() }, 300)

                } else {
                    val list = businessTypeList.convertToSelfEmpWrapperList()
                    val reasonPickerDialog = ReasonPickerDialog.newInstance(
                        title = "Select nature of business",
                        status = list,
                        listener = object : ReasonPickerDialog.ReasonListener {
                            override fun selectedItem(index: Int, reason: String?) {
                                // For id 11 the text comes from the picker's reason string rather
                                // than the row header, matching the otherType branch above.
                                if (list[index].reasonId == 11) {
                                    etRegiType.setText(reason)
                                    data.answers?.otherType = reason
                                    answers.otherType = reason
                                } else {

                                    etRegiType.setText(list[index].header)
                                    data.answers?.otherType = null
                                    answers.otherType = null
                                }
                                // The id is written to both objects because they differ when
                                // data.answers was null, and only the local answers reaches
                                // iScrollToNextQuestion.
                                data.answers?.selfEmpBusinessType = list[index].reasonId
                                answers.selfEmpBusinessType = list[index].reasonId
                                btnNext.isEnabled = true
                                mRecyclerView.smoothScrollToPosition(position)

                            }

                        },
                        dismissListener = object : ReasonPickerDialog.DismissCallback {
                            override fun onDismissed() {
                                // Closing the picker without a choice also scrolls back to this
                                // question.
                                mRecyclerView.smoothScrollToPosition(position)
                            }
                        }
                    )
                    reasonPickerDialog.show(fragmentManager, ReasonPickerDialog::class.java.simpleName)
                }
            }
        }

        // Set up submit button click listener
        btnNext.setDebouncedClickListener {
            // The local answers goes forward, holding the saved id or the latest pick.
            listener.iScrollToNextQuestion(position, answers)
        }

        // Enable the button once a business type is chosen; cover hidden questions with the overlay
        if (data.visibleQue) {
            // For example, a visible question with a saved id of 3 starts enabled; with no id it
            // stays disabled until a pick sets isEnabled.
            btnNext.isEnabled = data.answers?.selfEmpBusinessType != null
            imgOverlay.hideView()
        } else {
            btnNext.isEnabled = false
            imgOverlay.showView()
        }
    }

    private fun BusinessNatureTypeInputBinding.scrollToQuestion(){
        try {
            // Any exception thrown while showing the view is ignored.
            this.nsvForQuestion.show()
        }catch (ex:Exception){

        }
    }

    private fun ArrayList<BusinessTypeList>.findBusinessType(id: Int?): String {
        // The first entry whose id matches is used, and an empty string is returned when none
        // matches.
        return  this.find { it.id == id }?.businessType ?: ""
    }
}
