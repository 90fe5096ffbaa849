/*
 * Shows a full-height bottom sheet where the user searches a list of councils and picks one. The
 * list travels in the fragment arguments, while newInstance sets the selection callback straight
 * on the instance. onCreateDialog inflates and binds the layout and expands the sheet. It then
 * calls setupViews, which needs binding to be set and builds the adapter, the search watcher and
 * the clear icon handler. Tapping a row hides the keyboard, dismisses the sheet and only then
 * passes the chosen council to the callback.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import com.obdetra.android.R
import app.databinding.InputListBinding as DialogBankSearchBinding
import com.obdetra.android.models.responses.CouncilMaster
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.adapters2.CouncilAdapter
import app.adapters2.CouncilSelectionListener
import app.util.hideFragmentKeyboard

/**
 * Bottom sheet listing the councils passed in as arguments, filtered by the search field as the
 * user types. The listener is held only in this instance, so a sheet the system recreates has none
 * and closes.
 */
class BankSearchDialog : BaseBottomSheet() {

    private lateinit var binding: DialogBankSearchBinding
    private var listener: CouncilSelectionListener? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    companion object {
        fun newInstance(
            list: ArrayList<CouncilMaster>?,
            listener: CouncilSelectionListener,
        ) = BankSearchDialog().apply {
            // A null list is stored as it is; setupViews then falls back to an empty list, so the
            // sheet opens with no rows and no adapter.
            arguments = Bundle().apply {
                putParcelableArrayList("council", list)
            }
            this.listener = listener
        }
    }

    private fun setupViews() {
        binding.searchInputLayout.hint = "Enter state name of your council"
        var arrayList = arguments?.getParcelableArrayList<CouncilMaster>(
            "council"
        ) ?: ArrayList<CouncilMaster>()
        var councilAdapter: CouncilAdapter? = null
        // With no councils the adapter stays null and the list gets none, so the watcher below has
        // nothing to filter.
        if (!arrayList.isNullOrEmpty()) {
            councilAdapter =
                CouncilAdapter(arrayList, object : CouncilSelectionListener {
                    override fun onCouncilSelected(councilMaster: CouncilMaster) {
                        // The keyboard is hidden and the sheet dismissed before the outer callback
                        // runs, so the caller handles the choice while the sheet is already
                        // closing.
                        hideFragmentKeyboard(this@BankSearchDialog)
                        dismiss()
                        listener?.onCouncilSelected(councilMaster)
                    }
                })
            binding.resultList.adapter = councilAdapter
        }
        binding.edtSearch.addTextChangedListener(
            BankSearchTextWatcher(
                arrayList,
                councilAdapter
            )
        )
        binding.clearIcon.setOnClickListener { onClearClicked(it) }
    }

    /**
     * Holds the same list and adapter that setupViews built; the adapter is null exactly when that
     * list was empty.
     */
    private inner class BankSearchTextWatcher(
        private val councils: ArrayList<CouncilMaster>,
        private val adapter: CouncilAdapter?
    ) :
        TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do Nothing
        }

        override fun afterTextChanged(s: Editable?) {
            if (!councils.isNullOrEmpty()) {
                // Reads the search field's current text directly, so filtering runs after every
                // edit, typed or set in code.
                adapter?.filter?.filter(binding.edtSearch.text)
            }
        }
    }

    /**
     * The clear icon works in two steps. A tap with text in the field empties it, which makes the
     * watcher refilter with empty text. A tap on an already empty field closes the sheet.
     */
    private fun onClearClicked(it: View) {
        if (binding.edtSearch.text.isNullOrEmpty()) {
            dismiss()
        } else {
            binding.edtSearch.setText("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog builds the dialog it applies to.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        if (savedInstanceState != null && listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.dialog_bank_search, null)
        binding = DataBindingUtil.bind<DialogBankSearchBinding>(view) as DialogBankSearchBinding
        bottomSheet.setContentView(view)
        val parent = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // The peek height is the whole screen's height in pixels, taken from the system display
        // metrics, and the sheet then starts expanded.
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        setupViews()
        return bottomSheet
    }

}
