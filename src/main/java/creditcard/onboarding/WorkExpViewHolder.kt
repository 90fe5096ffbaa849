/*
 * Binds one onboarding list row where the user picks total and current work experience, each in
 * years and months, then checks the picks and hands them to a listener. bind copies the saved
 * answer into a fresh CcAnswers, fills the four fields from it, and wires each field to a picker
 * dialog whose selection writes into that copy. The continue button checks that all four values
 * are present and that total experience is not below current experience, then passes the copy with
 * the row index to showAnswer. The picker helpers build numbered option lists and show a
 * BankSearchDialog only when a FragmentManager is supplied.
 */
package creditcard.onboarding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.card.ui.ExtendedCardActionListener
import app.card.ui.SearchAdapter
import app.creditcard.otp.BankSearchDialog
import app.databinding.CcTotalWorkExpLayoutBinding
import app.util.AppLogger
import app.util.ViewUtils
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcAnswers
import com.obdetra.android.credit_card.models.responses.CcOnboardingAns
import com.obdetra.android.credit_card.models.responses.CcSearchModel

class WorkExpViewHolder(
    private val binding: CcTotalWorkExpLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    
    /**
     * Runs on every bind, so all click listeners are replaced each time and capture only this
     * call's newAns and index.
     */
    fun bind(
        mRecyclerView: RecyclerView,
        data: CcOnboardingAns,
        index: Int,
        listener: ExtendedCardActionListener,
        manager: androidx.fragment.app.FragmentManager?
    ) {
        val itemView = binding
        
        // Handle scroll visibility
        if (itemView.nsvForQuestion.visibility == View.INVISIBLE) {
            // The reveal is posted to the main thread 300 ms later. showScrollView swallows any
            // exception raised when it finally runs.
            Handler(Looper.getMainLooper()).postDelayed({ showScrollView(itemView) }, 300)
        }
            
        // Picks change only this copy, so data.answer stays as it was until showAnswer receives
        // the copy. If data.answer is null, all fields start null and submit is rejected until
        // every field is picked.
        val newAns = CcAnswers().apply {
            totalWorkExpYrs = data.answer?.totalWorkExpYrs
            totalWorkExpMonths = data.answer?.totalWorkExpMonths
            currentWorkExpYrs = data.answer?.currentWorkExpYrs
            currentWorkExpMonths = data.answer?.currentWorkExpMonths
            maxYrsExpLimit = data.answer?.maxYrsExpLimit
        }
        
        // Clearing first matters because the holder is recycled. Without it, text from an earlier
        // row would stay whenever this answer's value is null or negative.
        itemView.etTotalExpYr.setText("")
        itemView.etTotalExpMonths.setText("")
        itemView.etCurrentExpYr.setText("")
        itemView.etTotalCurrentMonths.setText("")
        // Set initial values from saved answers
        data.answer?.totalWorkExpYrs?.let { 
            // A negative saved value such as -1 leaves the field blank. The submit check also
            // treats -1 as not chosen.
            if (it >= 0) itemView.etTotalExpYr.setText("$it Years")
        }
        data.answer?.totalWorkExpMonths?.let { 
            if (it >= 0) itemView.etTotalExpMonths.setText("$it Months")
        }
        data.answer?.currentWorkExpYrs?.let { 
            if (it >= 0) itemView.etCurrentExpYr.setText("$it Years")
        }
        data.answer?.currentWorkExpMonths?.let { 
            if (it >= 0) itemView.etTotalCurrentMonths.setText("$it Months")
        }

        // Click listeners for pickers
        itemView.etCurrentExpYr.setDebouncedClickListener {
            itemView.tvError.hide()
            openYearPicker(data.answer?.maxYrsExpLimit, manager, object : SearchAdapter.OnSearchSelectedListener {
                override fun onSearchSelected(selectedItem: CcSearchModel) {
                    // The code is the decimal string built by openYearPicker, so "7" becomes 7,
                    // while the field shows the formatted label.
                    newAns.currentWorkExpYrs = selectedItem.code!!.toInt()
                    itemView.etCurrentExpYr.setText(itemView.etCurrentExpYr.context.getString(R.string.exp_of_years, selectedItem.code))
                }
            })
        }

        itemView.etTotalCurrentMonths.setDebouncedClickListener {
            itemView.tvError.hide()
            openMonthPicker(manager, object : SearchAdapter.OnSearchSelectedListener {
                override fun onSearchSelected(selectedItem: CcSearchModel) {
                    newAns.currentWorkExpMonths = selectedItem.code!!.toInt()
                    itemView.etTotalCurrentMonths.setText(itemView.etTotalCurrentMonths.context.getString(R.string.exp_in_months, selectedItem.code))
                }
            })
        }

        itemView.etTotalExpMonths.setDebouncedClickListener {
            itemView.tvError.hide()
            openMonthPicker(manager, object : SearchAdapter.OnSearchSelectedListener {
                override fun onSearchSelected(selectedItem: CcSearchModel) {
                    newAns.totalWorkExpMonths = selectedItem.code!!.toInt()
                    itemView.etTotalExpMonths.setText(itemView.etTotalExpMonths.context.getString(R.string.exp_in_months, selectedItem.code))
                }
            })
        }

        itemView.etTotalExpYr.setDebouncedClickListener {
            itemView.tvError.hide()
            openYearPicker(data.answer?.maxYrsExpLimit, manager, object : SearchAdapter.OnSearchSelectedListener {
                override fun onSearchSelected(selectedItem: CcSearchModel) {
                    newAns.totalWorkExpYrs = selectedItem.code!!.toInt()
                    itemView.etTotalExpYr.setText(itemView.etTotalExpYr.context.getString(R.string.exp_of_years, selectedItem.code))
                }
            })
        }

        // Submit button click listener
        itemView.btnContinue.setDebouncedClickListener {
            // Any earlier message is cleared so that only the result of this attempt is shown.
            itemView.tvError.hide()
            
            // Validate that all fields are selected
            if (newAns.totalWorkExpYrs == null ||
                newAns.totalWorkExpMonths == null ||
                newAns.currentWorkExpYrs == null ||
                newAns.currentWorkExpMonths == null ||
                newAns.totalWorkExpYrs == -1 ||
                newAns.totalWorkExpMonths == -1 ||
                newAns.currentWorkExpYrs == -1 ||
                newAns.currentWorkExpMonths == -1
            ) {
                // A null or -1 in any of the four values shows the mandatory-fields message, and
                // nothing is sent.
                itemView.tvError.text = itemView.tvError.context.getString(R.string.cc_all_fields_mandatory)
                itemView.tvError.show()
                return@setDebouncedClickListener
            }

            // Logged only after every value is known to be present.
            AppLogger.instance.logDebug("WorkExp","Total Work Exp Yrs: ${newAns.totalWorkExpYrs} Total Work Exp Months: ${newAns.totalWorkExpMonths} Current Work Exp Yrs: ${newAns.currentWorkExpYrs} Current Work Exp Months: ${newAns.currentWorkExpMonths}")

            // Validation: Total experience should be >= current experience
            if ((newAns.totalWorkExpYrs!! * 12) + newAns.totalWorkExpMonths!! <
                (newAns.currentWorkExpYrs!! * 12) + newAns.currentWorkExpMonths!!
            ) {
                // Both sides are compared in months. For example, total 2 years 3 months is 27,
                // and current 2 years 5 months is 29. Since 27 < 29, this error shows and
                // submission stops.
                itemView.tvError.text = itemView.tvError.context.getString(R.string.cc_valdition_error_work_experience)
                itemView.tvError.show()
                return@setDebouncedClickListener
            }

            // Submit answer to parent listener
            listener.showAnswer(index, newAns)
        }

        // When visibleQue is false, the continue button is disabled and the overlay image is shown
        // over the row.
        if (data.visibleQue) {
            itemView.btnContinue.isEnabled = true
            ViewUtils.hideView(itemView.imgOverlay)
        } else {
            itemView.btnContinue.isEnabled = false
            ViewUtils.showView(itemView.imgOverlay)
        }
    }

    /**
     * The month picker is fed from the same picker path that openYearPicker uses.
     */
    private fun openMonthPicker(manager: androidx.fragment.app.FragmentManager?, listener: SearchAdapter.OnSearchSelectedListener) {
        val tempData = ArrayList<CcSearchModel>()
        // The range is inclusive, so there are 12 options with codes "0" to "11".
        for (i in 0..11) {
            tempData.add(CcSearchModel(i.toString(), "$i Months"))
        }
        val searchDialog = BankSearchDialog.newInstance("Search Months", tempData, listener)
        // With a null manager no dialog appears, and the field keeps its value.
        manager?.let {
            searchDialog.show(it, searchDialog.tag)
        }
    }

    private fun openYearPicker(limitPassed: Int?, manager: androidx.fragment.app.FragmentManager?, listener: SearchAdapter.OnSearchSelectedListener) {
        val tempData = ArrayList<CcSearchModel>()
        // A null limit falls back to 99. The inclusive range then gives 100 options, from 0 to 99.
        // A limit of 5 gives six options, and a negative limit gives an empty list.
        val limit = limitPassed ?: 99
        for (i in 0..limit) {
            tempData.add(CcSearchModel(i.toString(), "$i Years"))
        }

        val searchDialog = BankSearchDialog.newInstance("Search Year", tempData, listener)
        manager?.let {
            searchDialog.show(it, searchDialog.tag)
        }
    }

    companion object {
        /**
         * It lives in the companion, so the delayed post holds only the binding and not the
         * holder.
         */
        private fun showScrollView(binding: CcTotalWorkExpLayoutBinding) {
            try {
                binding.nsvForQuestion.show()
            } catch (_: Exception) {
                // Ignore if view is not available
            }
        }
    }
}
