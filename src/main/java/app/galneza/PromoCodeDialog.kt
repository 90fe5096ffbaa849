/*
 * Lets the user type a promo code or pick one from a list of offers, and publishes the chosen code
 * as a fragment result. The arguments carry the code already applied and the offers. setupViews
 * clears the offers' selection and attaches the adapter and a text watcher, then onViewCreated
 * wires the Done button. Tapping an offer records its code in promoCode and writes it into the
 * input, and typing a different code clears the selection again. On Done the sheet either closes
 * or sends the text under the "coupon_code" request key, and the public showError and setLoading
 * let its state be changed from outside.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.PromoCodeData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.adapters.PromoCodeAdapter
import app.databinding.PromoCodeSheetBinding
import app.listeners.ItemPositionListener
import app.util.AppLogger
import app.util.disableView
import app.util.enableView
import app.util.hide
import app.util.hideFragmentKeyboard
import app.util.makeInvisible
import app.util.show

class PromoCodeDialog : BottomSheetDialogFragment() {

    private lateinit var binding: PromoCodeSheetBinding
    /**
     * Holds the code of the offer last tapped. It stays null until an offer is tapped and is not
     * reset when the user types something else.
     */
    private var promoCode: String? = null
    /**
     * Initialised only when the offer list is non-empty. The text watcher reads it only when
     * promoCode is set, and promoCode is set only by an offer tap, which needs the adapter, so it
     * is never read before assignment.
     */
    private lateinit var adapter: PromoCodeAdapter

    companion object {
        /**
         * promoCode is the code already applied, which onDoneClicked compares with the typed text.
         * promoCodeList supplies the offers shown in the list.
         */
        fun newInstance(promoCode: String?, promoCodeList: ArrayList<PromoCodeData>): PromoCodeDialog {
            val fragment = PromoCodeDialog()
            val bundle = Bundle()
            bundle.putString("promoCode", promoCode)
            bundle.putParcelableArrayList("promoCodeList", promoCodeList)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupDoneButton() {
        binding.btnDone.setOnClickListener {
            onDoneClicked(it)
        }
    }

    // Closes the sheet when the originally applied code is confirmed again, otherwise publishes the entered code
    private fun onDoneClicked(it: View) {
        // The argument code is compared with the typed text, not with the promoCode field. Only a
        // tapped offer sets that field. Publishing leaves the sheet open. The result goes under
        // request key "coupon_code", with the text in "promo_code".
        if (arguments?.getString("promoCode") != null) arguments?.getString("promoCode")?.let {
            // For example, if "ABCD" was passed in and "ABCD" is still typed, the sheet closes and
            // nothing is published.
            if (it == binding.edEnterPromocode.text.toString()) dismiss()
            else {
                val bundle = Bundle()
                bundle.putString("promo_code", binding.edEnterPromocode.text.toString())
                setFragmentResult("coupon_code", bundle)
            }
        }
        else {
            val bundle = Bundle()
            bundle.putString("promo_code", binding.edEnterPromocode.text.toString())
            setFragmentResult("coupon_code", bundle)
        }
    }

    private fun setupViews() {
        val list = arguments?.getParcelableArrayList<PromoCodeData>("promoCodeList")
        // An empty or missing list leaves offersList without an adapter and the adapter field
        // unset. The text watcher is still attached, with a possibly null list.
        if (!list.isNullOrEmpty()) {
            // Clears every selected flag so no offer appears selected when the sheet opens, even
            // one that matches the applied code.
            deselectAll(list)
            adapter = PromoCodeAdapter(list, PromoItemClickListener(list, this, binding))
            binding.offersList.adapter = adapter
        }
        binding.edEnterPromocode.addTextChangedListener(
            PromoCodeTextWatcher(
                binding,
                this,
                list
            )
        )
        hideFragmentKeyboard(this)
    }

    /**
     * Same steps as the other sheet: a transparent container, sized to its content and fully
     * expanded. Nothing happens if the container is not found.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog: BottomSheetDialog =
            dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            behavior.isFitToContents = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * A null list makes this a no-op.
     */
    private fun deselectAll(list:ArrayList<PromoCodeData>?) {
        list?.forEach { it.isSelected = false }
    }

    /**
     * A non-null message is shown as the input layout's error, and null turns the error display
     * off. Any edit also clears it through the text watcher.
     */
    fun showError(message: String?) {
        if (message != null) {
            binding.promoCodeLayout.error = message
            binding.promoCodeLayout.isErrorEnabled = true
        }
        else binding.promoCodeLayout.isErrorEnabled = false
    }

    /**
     * While loading, Done becomes invisible but keeps its space, and the dialog cannot be
     * cancelled by back or outside taps. Ending loading restores both. The button's enabled state
     * is not changed here.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.loadingView.loader.show()
            binding.btnDone.makeInvisible()
            dialog?.setCancelable(false)
        }
        else {
            binding.loadingView.loader.hide()
            binding.btnDone.show()
            dialog?.setCancelable(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface -> expandBottomSheet(dialogInterface) }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent through the fragment's layoutInflater. The bindings get a
        // lifecycle owner and are applied before the root is returned.
        binding = PromoCodeSheetBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need the binding assigned in onCreateView, so they run only once the view
        // exists.
        setupViews()
        setupDoneButton()
    }

    /**
     * Keeps Done enabled only for input of at least four characters, and drops the offer selection
     * once the text no longer matches the tapped code.
     */
    class PromoCodeTextWatcher(
        private val binding: PromoCodeSheetBinding,
        private val dialog: PromoCodeDialog,
        private val list: ArrayList<PromoCodeData>?
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            binding.promoCodeLayout.isErrorEnabled = false
            // The length check alone decides: "AB1" disables Done and "AB12" enables it, because
            // non-empty already follows from a length of four.
            if (binding.edEnterPromocode.text.isNullOrEmpty().not() && binding.edEnterPromocode.text.toString().length >= 4) {
                enableView(binding.btnDone)
                // Typing a code other than the selected offer clears the list selection
                if (!dialog.promoCode.isNullOrEmpty() && binding.edEnterPromocode.text.toString() != dialog.promoCode) {
                    dialog.deselectAll(list)
                    dialog.adapter.notifyDataSetChanged()
                }
            }
            else disableView(binding.btnDone)
        }
    }

    /**
     * Handles taps on an offer by position. onItemBound does nothing.
     */
    class PromoItemClickListener(private val list:ArrayList<PromoCodeData>, private val dialog: PromoCodeDialog, private val binding: PromoCodeSheetBinding): ItemPositionListener {
        override fun onItemClick(position: Int, tag: Any?) {
            AppLogger.logDebug(message = "inside item position $position")
            // Marks only the tapped index as selected and takes its code. An out-of-range position
            // leaves every offer unselected and promoCode unchanged.
            list.forEachIndexed { index, item ->
                if (position == index) dialog.promoCode = item.code
                item.isSelected = position == index
            }
            dialog.adapter.notifyDataSetChanged()
            // setText fires the text watcher. Because the text now equals promoCode, the new
            // selection is kept, and Done is enabled if the code has four or more characters. For
            // example, tapping index 1 with code "SAVE10" selects only that offer and enables
            // Done.
            binding.edEnterPromocode.setText(dialog.promoCode)
        }

        override fun onItemBound(view: View, tag: Any?) {
        }
    }



}
