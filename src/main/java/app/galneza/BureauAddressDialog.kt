/*
 * Shows up to four bureau addresses in a bottom sheet, lets the user check one, and reports it
 * through the listener passed in at creation. getInstance (or newInstance) stores the
 * BureauAddressesResponse in the arguments. onCreateView reads it back to fill the address cards,
 * and onViewCreated then wires the radio group and the confirm button. On confirm, the checked
 * card's text is parsed into a key map and passed to the callback only when it holds a gps_pincode
 * entry; the sheet closes either way. A fragment recreated by the framework gets the do-nothing
 * callback and closes itself in onCreate.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BottomsheetBureauAddressesBinding
import app.util.parseAddress
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.AddressDetail
import com.obdetra.android.models.responses.BureauAddressesResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The callback lives in a constructor property, not in the arguments Bundle, so it is lost when
 * the fragment is recreated; the no-argument constructor below covers that case.
 */
class BureauAddressDialog(val callback: AddressSelectedListener) : HiltBureauAddressDialog() {

    // Used when the framework recreates the fragment, which has no way to pass the callback.
    constructor() : this(NO_CALLBACK)

    /**
     * Both overloads have default bodies, so an implementer overrides whichever form it needs. The
     * confirm button calls the map form, which by default forwards to the AddressDetail form.
     * Pincode is trimmed and then parsed, so " 560001 " gives 560001, while a missing or
     * non-numeric value such as "56A" gives null.
     */
    interface AddressSelectedListener {
        /** By default the parsed map is handed on as an AddressDetail (house number as line 1, street as line 2). */
        fun onAddressSelected(addresses: HashMap<String, String>) = onAddressSelected(
            AddressDetail(
                addressLine1 = addresses["gps_houseno"], addressLine2 = addresses["gps_street"],
                city = addresses["gps_city"], landmark = addresses["landmark"],
                pincode = addresses["gps_pincode"]?.trim()?.toIntOrNull()
            )
        )

        /** For listeners that take the picked address as an AddressDetail. */
        fun onAddressSelected(address: AddressDetail) {}
    }

    /**
     * Assigned in onCreateView, and populateAddresses, setupListeners and getSelectedAddressText
     * all read it, so none of them may run before the view is inflated.
     */
    private lateinit var binding: BottomsheetBureauAddressesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is already in place when onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        setupDialog()
        // Recreated without its callback, so a pick could not be reported; close the sheet.
        if (callback === NO_CALLBACK) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The sheet view is only looked up once the dialog is shown, so styling waits for the
            // show listener.
            setOnShowListener { styleBottomSheet(it) }
        }

    // Makes the sheet background transparent and opens it fully once shown.
    private fun styleBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
            val bs = BottomSheetBehavior.from(sheet)
            sheet.setBackgroundColor(Color.TRANSPARENT)
            // With the collapsed state skipped, dragging the open sheet down hides it instead of
            // stopping at a partial height.
            bs.setSkipCollapsed(true)
            bs.setState(3)
        }
    }

    private fun setupDialog() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The lifecycleOwner lets the binding's observable data follow this fragment, and
        // executePendingBindings applies pending bindings right away, before the cards are filled.
        binding = BottomsheetBureauAddressesBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@BureauAddressDialog
            executePendingBindings()
        }
        populateAddresses()
        return binding.root
    }

    private fun populateAddresses() {
        arguments?.let { args ->
            args.containsKey(ARG_ADDRESSES_ID)
            // A missing argument, a null response or a null or empty list leaves every card
            // untouched, but the add-new link below is still wired.
            val parcelable = args.getParcelable<BureauAddressesResponse>(ARG_ADDRESSES_ID)
            val addr = parcelable?.bureauAddresses
            if (addr != null && addr.size > 0) {
                // Index i fills card i+1, and entries after the fourth match no branch and are not
                // shown. For example, three addresses fill and show cards 1 to 3 and leave card 4
                // unchanged.
                for (i in 0 until addr.size) {
                    when (i) {
                        0 -> {
                            binding.includeBureauAddresses.tvAddress1.text = addr[i]
                            binding.includeBureauAddresses.clAddress1.show()
                        }
                        1 -> {
                            binding.includeBureauAddresses.tvAddress2.text = addr[i]
                            binding.includeBureauAddresses.clAddress2.show()
                        }
                        2 -> {
                            binding.includeBureauAddresses.tvAddress3.text = addr[i]
                            binding.includeBureauAddresses.clAddress3.show()
                        }
                        3 -> {
                            binding.includeBureauAddresses.tvAddress4.text = addr[i]
                            binding.includeBureauAddresses.clAddress4.show()
                        }
                    }
                }
            }
        }
        // The add-new link only closes the sheet and never calls the callback.
        binding.includeBureauAddresses.tvAddNewAddress.setDebouncedClickListener { dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // The binding is captured once here, so the radio listener keeps working on the binding
        // that exists at this point.
        val currentBinding = binding

        // Toggles the checked address card and clears the others.
        binding.includeBureauAddresses.rgAddresses.setOnCheckedChangeListener { _, i ->
            when (i) {
                // Each branch flips its own card and sets the other three to false, so after any
                // change at most one card is selected.
                R.id.rbAddressOne -> {
                    currentBinding.includeBureauAddresses.clAddress1.isSelected =
                        !(currentBinding.includeBureauAddresses.clAddress1.isSelected)
                    currentBinding.includeBureauAddresses.clAddress2.isSelected = false
                    currentBinding.includeBureauAddresses.clAddress3.isSelected = false
                    currentBinding.includeBureauAddresses.clAddress4.isSelected = false
                }
                R.id.rbAddressTwo -> {
                    currentBinding.includeBureauAddresses.clAddress1.isSelected = false
                    currentBinding.includeBureauAddresses.clAddress2.isSelected =
                        !(currentBinding.includeBureauAddresses.clAddress2.isSelected)
                    currentBinding.includeBureauAddresses.clAddress3.isSelected = false
                    currentBinding.includeBureauAddresses.clAddress4.isSelected = false
                }
                R.id.rbAddressThree -> {
                    currentBinding.includeBureauAddresses.clAddress1.isSelected = false
                    currentBinding.includeBureauAddresses.clAddress2.isSelected = false
                    currentBinding.includeBureauAddresses.clAddress3.isSelected =
                        !(currentBinding.includeBureauAddresses.clAddress3.isSelected)
                    currentBinding.includeBureauAddresses.clAddress4.isSelected = false
                }
                R.id.rbAddressFour -> {
                    currentBinding.includeBureauAddresses.clAddress1.isSelected = false
                    currentBinding.includeBureauAddresses.clAddress2.isSelected = false
                    currentBinding.includeBureauAddresses.clAddress3.isSelected = false
                    currentBinding.includeBureauAddresses.clAddress4.isSelected =
                        !(currentBinding.includeBureauAddresses.clAddress4.isSelected)
                }
            }
        }
        binding.includeBureauAddresses.btnConfirmAddress.setDebouncedClickListener {
            // When no button is checked, the text passed to parseAddress is an empty string.
            val addresses = getSelectedAddressText().parseAddress()
            // A result with no gps_pincode entry is not reported, but the sheet still closes
            // below.
            if (addresses.size > 0 && addresses["gps_pincode"] != null) {
                callback.onAddressSelected(addresses)
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * Matches the checked radio button id against the four buttons and returns the text of the
     * matching card. It returns an empty string when nothing is checked or the id matches none of
     * them.
     */
    private fun getSelectedAddressText(): String {
        val checkedId = binding.includeBureauAddresses.rgAddresses.getCheckedRadioButtonId()
        return when {
            checkedId == binding.includeBureauAddresses.rbAddressOne.getId() -> binding.includeBureauAddresses.tvAddress1.text.toString()
            checkedId == binding.includeBureauAddresses.rbAddressTwo.getId() -> binding.includeBureauAddresses.tvAddress2.text.toString()
            checkedId == binding.includeBureauAddresses.rbAddressThree.getId() -> binding.includeBureauAddresses.tvAddress3.text.toString()
            checkedId == binding.includeBureauAddresses.rbAddressFour.getId() -> binding.includeBureauAddresses.tvAddress4.text.toString()
            else -> ""
        }
    }

    companion object {
        /**
         * Bundle key written by getInstance and read back by populateAddresses.
         */
        private const val ARG_ADDRESSES_ID = "bureauAddresses"
        /**
         * Compared by identity in onCreate to detect a recreated fragment. It only has the
         * interface defaults, so its map form forwards to an AddressDetail form that does nothing.
         */
        private val NO_CALLBACK = object : AddressSelectedListener {}
        fun getInstance(
            bureauAddressesResponse: BureauAddressesResponse, callback: AddressSelectedListener
        ): BureauAddressDialog {
            val fragment = BureauAddressDialog(callback)
            val args = Bundle()
            args.putParcelable(ARG_ADDRESSES_ID, bureauAddressesResponse)
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as getInstance with the same arguments.
         */
        fun newInstance(bureauAddressesResponse: BureauAddressesResponse, callback: AddressSelectedListener) =
            getInstance(bureauAddressesResponse, callback)
    }
}
