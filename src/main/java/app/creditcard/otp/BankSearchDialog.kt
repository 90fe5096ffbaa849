/*
 * Shows a full-height bottom sheet with a search field over a list of items. newInstance puts the
 * hint and the list into the arguments and keeps the selection callback in a field. onCreateDialog
 * inflates and binds the layout, expands the sheet and calls setupList. setupList builds the
 * adapter and the text watcher. Each text change is passed to the adapter's filter. Picking an
 * item hides the keyboard, hands the item to the callback and closes the sheet.
 */
package app.creditcard.otp

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.bottomsheet.BaseBottomSheet
import app.card.ui.SearchAdapter
import app.databinding.InputListBinding
import app.util.hideFragmentKeyboard
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcSearchModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BankSearchDialog : BaseBottomSheet() {

    /**
     * The callback is kept in a field, not in arguments, so it is only set when the dialog is
     * built through newInstance; a dialog the system recreates has none and closes.
     */
    private var callback: SearchAdapter.OnSearchSelectedListener? = null
    /**
     * adapter stays null when the list is empty. In that case the result list gets no adapter and
     * no filtering happens.
     */
    private var adapter: SearchAdapter? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var binding: InputListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        if (savedInstanceState != null && callback == null) dismiss()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.dialog_bank_search, null)
        binding = DataBindingUtil.bind<ViewDataBinding>(view) as InputListBinding
        dialog.setContentView(view)
        // view.parent exists only after setContentView has placed the view in the sheet container,
        // so this has to follow it.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        // The peek height is the full display height in pixels, taken from system resources. For
        // example, a 2400 px screen gives a 2400 px peek, so even the collapsed state fills the
        // screen.
        val height = Resources.getSystem().displayMetrics.heightPixels
        bottomSheetBehavior.peekHeight = height
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // setupList runs here, inside onCreateDialog, so binding has to be assigned before it.
        setupList()
        return dialog
    }
    private fun setupList(){
        // The list must be present in the arguments. newInstance always puts it there, and without
        // it this line throws.
        val searchList = arguments?.getParcelableArrayList<CcSearchModel>("list")!!
        if (searchList.isNotEmpty()) {
            adapter = SearchAdapter(searchList, object : SearchAdapter.OnSearchSelectedListener {
                override fun onSearchSelected(selectedItem: CcSearchModel) {
                    this@BankSearchDialog.hideFragmentKeyboard()
                    callback?.onSearchSelected(selectedItem)
                    this@BankSearchDialog.dismiss()
                }
            })
            binding.resultList.adapter = adapter
        }
        // The hint is read from the arguments and may be null if it was never set.
        binding.searchInputLayout.hint = arguments?.getString("hint_text")
        binding.edtSearch.addTextChangedListener(SearchTextWatcher(searchList))
        binding.clearIcon.setOnClickListener(this::onClearClicked)
    }
    /**
     * The clear icon works in two steps. With text typed, the first tap empties the field. With
     * the field already empty, a tap closes the sheet.
     */
    private fun onClearClicked(v:View){
        if(binding.edtSearch.text.isNullOrEmpty()){
            dismiss()
        }else{
            // Setting empty text fires afterTextChanged, which runs the filter again with an empty
            // query.
            binding.edtSearch.setText("")
        }
    }
    private inner class SearchTextWatcher( private val list:ArrayList<CcSearchModel> ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (list.isNotEmpty()) {
                // The filter reads the field's current text rather than s. Both hold the same
                // content here.
                adapter?.filter?.filter(binding.edtSearch.text)
            }
        }
    }

    companion object {
        fun newInstance(searchHint: String, list: ArrayList<CcSearchModel>, callback: SearchAdapter.OnSearchSelectedListener): BankSearchDialog {
            val fragment = BankSearchDialog()
            val bundle = Bundle()
            bundle.putString("hint_text", searchHint)
            bundle.putParcelableArrayList("list", list)
            fragment.arguments = bundle
            // The callback is not put into the Bundle, so it survives only as long as this
            // fragment instance does.
            fragment.callback = callback
            return fragment
        }
    }

}
