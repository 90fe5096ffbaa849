/*
 * Binds the registration-type question in the same way as the business type step, with one
 * difference in how answers are kept. Here answers is always a new Answers seeded from
 * data.answers, so picks change only that local object and the on-screen text. The field's text is
 * set 300 ms after bind by looking up the stored id in regTypeList. An empty list makes a tap
 * request the master list and tap again 300 ms later.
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
import app.databinding.BusinessRegiTypeInputLayoutBinding
import app.util.hideView
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showView
import com.obdetra.android.models.responses.Answers
import com.obdetra.android.models.responses.QueAnsList
import com.obdetra.android.models.responses.RegTypeList
import com.obdetra.android.models.responses.convertToSelfEmpWrapperList

class RegTypeViewHolder(private val binding: BusinessRegiTypeInputLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    private var regTypes: ArrayList<RegTypeList> = arrayListOf()

    fun bind(
        mRecyclerView: RecyclerView,
        data: QueAnsList,
        position: Int,
        regTypeList: ArrayList<RegTypeList>,
        listener: QuestionNavigator,
        getMasterList: CompletionListener,
        manager: FragmentManager?,
    ) = with(binding) {
        // If the question's scroll view is still invisible, reveal it after a short delay
        if (nsvForQuestion.visibility == View.INVISIBLE) {
            Handler(Looper.getMainLooper()).postDelayed({
                scrollToQuestion()
            }, 300)
        }

        // Create answers object
        val answers = Answers()
        // The stored id and its looked-up label are copied in, and a missing or unmatched id gives
        // an empty label.
        answers.selfEmpRegType = data.answers?.selfEmpRegType
        answers.selfEmpRegTypeLabel=regTypeList.findRegType(data.answers?.selfEmpRegType)
        // The label is read from data.answers rather than answers, so it reflects the stored id,
        // not a pick.
        mRecyclerView.postDelayed({ setRegTypeLabel(binding,regTypeList,data)},300)
        etRegiType.setDebouncedClickListener {
            manager?.let { fragmentManager ->
                if (regTypeList.isEmpty()){
                    getMasterList.onComplete()
                    // While regTypeList stays empty, each repeated click requests the load again
                    // and re-posts itself.
                    mRecyclerView.postDelayed({binding.etRegiType.performClick()},300)
                }else {
                    val list = regTypeList.convertToSelfEmpWrapperList()
                    val reasonPickerDialog = ReasonPickerDialog.newInstance(
                        title = "Select registration type",
                        status = list,
                        listener = object : ReasonPickerDialog.ReasonListener {
                            // This position parameter shadows bind's position inside the callback
                            // and indexes list.
                            override fun selectedItem(position: Int, reason: String?) {
                                etRegiType.setText(list[position].header)
                                answers.selfEmpRegType = list[position].reasonId
                                answers.selfEmpRegTypeLabel = list[position].header
                                // No scroll follows a pick here, and no dismiss callback is passed
                                // to the picker.
                                btnNext.isEnabled = true
                            }
                        }
                    )

                    reasonPickerDialog.show(fragmentManager, ReasonPickerDialog::class.java.simpleName)
                }
            }
        }
        btnNext.setDebouncedClickListener {
            // The local answers is sent, so a pick made in this bind reaches the navigator even
            // though data.answers is untouched.
            listener.iScrollToNextQuestion(position, answers)
        }
        if (data.visibleQue) {
            // The button starts enabled only for a visible question that already has a stored
            // registration type.
            btnNext.isEnabled = data.answers?.selfEmpRegType != null
            imgOverlay.hideView()
        } else {
            btnNext.isEnabled = false
            imgOverlay.showView()
        }
    }

    private fun BusinessRegiTypeInputLayoutBinding.scrollToQuestion(){
        try {
            // Any exception thrown while showing the view is ignored.
            this.nsvForQuestion.show()
        }catch (ex:Exception){

        }
    }

    private fun setRegTypeLabel(thisApply: BusinessRegiTypeInputLayoutBinding,regTypeList: ArrayList<RegTypeList>,data:QueAnsList){
        // The same lookup as findRegType, with an empty string clearing the field when no id
        // matches.
        thisApply.etRegiType.setText(regTypeList.findRegType(data.answers?.selfEmpRegType))
    }
    private fun ArrayList<RegTypeList>.findRegType(id: Int?): String {
        // The first entry with a matching id wins, and an empty string is returned when none
        // matches.
        return  this.find { it.id == id }?.registrationType ?: ""
    }
}
