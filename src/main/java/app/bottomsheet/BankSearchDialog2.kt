/*
 * Shows a full-height bottom sheet listing the banks passed in its arguments, filters that list as
 * the user types, and hands the picked bank to a listener. newInstance puts the list in the
 * arguments and sets the listener on the instance. onCreateDialog inflates and binds the layout,
 * expands the sheet, then calls setupViews to wire the adapter, the search box and the clear icon.
 * A pick hides the keyboard, closes the sheet and then forwards the bank. The clear icon empties a
 * non-empty search, or closes the sheet when the search is already empty.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.adapters2.BankAdapter2
import app.adapters2.BottomSheetAdapter
import app.databinding.InputListBinding
import app.util.hideFragmentKeyboard
import com.obdetra.android.models.responses.BanksInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BankSearchDialog2 : BaseBottomSheet() {

    private lateinit var binding: InputListBinding
    private lateinit var behavior: BottomSheetBehavior<View>
    private var listener: BottomSheetAdapter.BankPickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.obdetra.android.R.style.CustomBottomSheetDialogTheme)
        if (savedInstanceState != null && listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, com.obdetra.android.R.layout.dialog_bank_search, null)
        // The cast assumes the layout's generated binding is an InputListBinding; any other
        // binding type throws here.
        binding = DataBindingUtil.bind<ViewDataBinding>(contentView) as InputListBinding
        dialog.setContentView(contentView)

        // Initialize BottomSheetBehavior
        val parent = contentView.parent as View
        behavior = BottomSheetBehavior.from(parent)

        // Configure the sheet using the full screen height
        behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        setupViews()

        return dialog
    }

    private fun setupViews() {
        // A missing or null "banks" argument gives an empty list.
        val banks = arguments?.getParcelableArrayList<BanksInfo>("banks") ?: ArrayList<BanksInfo>()
        // Stays null for an empty list, so no adapter is attached and the search box then filters
        // nothing.
        var adapter: BankAdapter2? = null
        if (banks.isNotEmpty()) {
            adapter = BankAdapter2(
                banks,
                object : BottomSheetAdapter.BankPickListener {
                    override fun onBankPicked(banksInfo: BanksInfo) {
                        // The keyboard is hidden and the sheet dismissed before the listener hears
                        // the bank, so the listener runs after the close has been requested.
                        hideFragmentKeyboard()
                        dismiss()
                        listener?.onBankPicked(banksInfo)
                    }
                })
            binding.resultList.adapter = adapter
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if(banks.isNotEmpty()) {
                    // Passes the full current text on every change, so the adapter's filter sees
                    // the whole query each time.
                    adapter?.filter?.filter(binding.searchInput.text)
                }
            }
        })
        binding.clearIcon.setOnClickListener { clearSearch(it) }
    }

    private fun clearSearch(view: View) {
        // Null and empty text count alike, so tapping the icon on an empty search closes the
        // sheet.
        if (binding.searchInput.text.isNullOrEmpty()) {
            dismiss()
        } else {
            binding.searchInput.setText("")
        }
    }

    companion object {
        fun newInstance(
            bankInfoList: ArrayList<BanksInfo>?,
            bankPickListener: BottomSheetAdapter.BankPickListener
        ): BankSearchDialog2 {
            return BankSearchDialog2().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("banks", bankInfoList)
                }
                // The listener is not stored in arguments, so it is set only here. An instance
                // built any other way leaves it unset, and one the system recreates closes.
                listener = bankPickListener
            }
        }
    }
}
