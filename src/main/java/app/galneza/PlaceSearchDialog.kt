/*
 * Shows a bottom sheet where the user types an address, gets suggestions and picks one, which is
 * then broken into address fields and handed back through SelectionCallback. Typing is debounced
 * on a main-thread Handler, and the search runnable asks the activity-scoped view model for
 * predictions that fill PlacesAdapter. A tap on a suggestion requests the place details, and the
 * geoCoderResults observer turns the first result into addressHashMap, reports it and dismisses.
 * Cancelling, or closing with an empty field, reports null result and map instead. Every report
 * also carries three running counters of keystrokes, prediction requests and detail requests for
 * this dialog instance.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters2.PlacesAdapter
import app.bottomsheet.BaseBottomSheet
import app.di.PrefManager
import app.ui.loader.LoaderDialogFragment
import app.util.AppLogger
import app.util.hideFragmentKeyboard
import com.obdetra.android.R
import app.databinding.RecyclerFormBinding
import com.obdetra.android.models.responses.Result
import com.obdetra.android.viewmodels.PlaceAutoCompleteViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.HashMap

class PlaceSearchDialog : BaseBottomSheet() {

    private lateinit var binding: RecyclerFormBinding
    private var adapter: PlacesAdapter? = null
    private var callback: SelectionCallback? = null
    private var code: Int? = null
    private var clearIcon: Drawable? = null
    private var progressIcon: Drawable? = null
    private var lastQuery: String = ""
    /**
     * Holds only the debounced search runnable, so clearing all of its callbacks cancels just the
     * pending search.
     */
    private val handler = Handler(Looper.getMainLooper())  // Ensure handler runs on the main thread
    private val viewModel: PlaceAutoCompleteViewModel by activityViewModels()
    /**
     * Filled in place and passed by reference to the callback, so the receiver gets this same map
     * instance.
     */
    val addressHashMap = HashMap<String, String>()
    /**
     * Counts every afterTextChanged call, including the one caused by the end icon clearing the
     * field, not only user keystrokes.
     */
    private var characterChangeCounter = 0
    private var googlePlaceApiCallCounter = 0
    private var geoCoderApiCallCounter = 0
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    companion object {
        fun newInstance(code: Int, callback: SelectionCallback?): PlaceSearchDialog {
            return PlaceSearchDialog().apply {
                arguments = Bundle().apply {
                    putInt("code", code)
                }
                // The callback lives only in this field and is not kept in arguments. A recreated
                // dialog has none, so it closes (see onCreate).
                setCallback(callback)
            }
        }
    }

    private fun setCallback(callback: SelectionCallback?) {
        this.callback = callback
    }

    // LiveData observers
    private fun observeViewModel() {
        // The view model is shared with the activity, and LiveData hands its current value to a
        // new observer on start. Without these resets, a result left over from an earlier dialog
        // would report and dismiss this one at once.
        viewModel.predictions.value = null
        viewModel.geoCoderResults.value = null
        viewModel.placeLoading.value = null
        viewModel.geoCoderLoading.value = null
        // Registered in onCreate, before onCreateDialog creates binding. The observers only run
        // once the fragment is started, and by then binding exists.
        viewModel.placeLoading.observe(this, Observer { isLoading ->
            isLoading?.let {
                // Show or hide progress bar based on loading state
                if (isLoading) {
                    binding.inputLayout.endIconDrawable = progressIcon
                    binding.inputLayout.isEndIconCheckable = false
                } else {
                    binding.inputLayout.endIconDrawable = clearIcon
                    binding.inputLayout.isEndIconCheckable = true
                }
            }
        })

        viewModel.geoCoderLoading.observe(this, Observer { isLoading ->
            isLoading?.let {
                // Show or hide progress bar based on loading state
                if (isLoading) {
                    LoaderDialogFragment.show(childFragmentManager)
                } else {
                    LoaderDialogFragment.hide()
                }
            }
        })

        viewModel.predictions.observe(this) { predictions ->
            if (predictions != null) {
                // Update the adapter data
                adapter?.submitList(predictions)
            } else {
                // A null list means results were cleared, so the adapter is emptied.
                adapter?.submitList(null)
                adapter?.notifyDataSetChanged()
            }
        }

        // Only the first result is used. An empty list, or a first result with no address
        // components, leaves the dialog open and reports nothing.
        viewModel.geoCoderResults.observe(this) { results ->
            if (results != null && results.isNotEmpty()) {
                val result = results[0]
                val addressComponents = result.address_components

                if (!addressComponents.isNullOrEmpty()) {
                    val rawAddress = result.formatted_address
                    // Keeps letters, digits, comma, slash, hyphen, space, brackets, dot,
                    // ampersand, at sign and underscore. Everything else, square brackets
                    // included, is removed.
                    val pattern = "[^a-zA-Z\\d,/\\- ().&@_]"
                    val regex = Regex(pattern)
                    val addressWithoutBrokenCharacter =
                        rawAddress.replace(regex, "")
                    val addressParts =
                        addressWithoutBrokenCharacter.split(",")


                    // The last three comma parts are dropped and the rest kept as the house part.
                    // For example "12 Main St, Block A, Pune, State 411001, India" has five parts,
                    // so dropLast(3) gives a list printing as "[12 Main St,  Block A]". The regex
                    // then strips the square brackets, leaving "12 Main St,  Block A".
                    if (addressParts.size > 3) {
                        addressHashMap["gps_houseno"] =
                            addressParts.dropLast(3).toString().replace(regex, "")
                    } else {
                        addressHashMap["gps_houseno"] = ""

                    }

                    for (component in addressComponents) {
                        // A component typed sublocality sets landmark and skips the checks below,
                        // so it never fills city, state, country or pincode. A later component
                        // with the same type overwrites the earlier value.
                        if (component.types.contains("sublocality")) {
                            addressHashMap["landmark"] =
                                component.long_name.replace(regex, "")
                            continue
                        } else if (component.types.contains("locality")) {
                            addressHashMap["gps_city"] =
                                component.long_name.replace(regex, "")

                        }
                        if (component.types.contains("administrative_area_level_1")) {
                            addressHashMap["gps_state"] =
                                component.long_name.replace(regex, "")
                        }
                        if (component.types.contains("country")) {
                            addressHashMap["gps_country"] =
                                component.long_name.replace(regex, "")
                        }
                        if (component.types.contains("postal_code")) {
                            addressHashMap["gps_pincode"] =
                                component.long_name.replace(regex, "")
                        }
                    }

                    callback?.let {
                        it.onPlaceSelected(
                            code,
                            result, addressHashMap,
                            characterChangeCounter,
                            googlePlaceApiCallCounter,
                            geoCoderApiCallCounter
                        )
                    }
                    // Runs only after the callback has the data, so the receiver gets the filled
                    // map before the sheet closes.
                    hideFragmentKeyboard(this)
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.dialog_place_auto_complete_search, null)
        binding = DataBindingUtil.bind(view)!!
        dialog.setContentView(view)
        // The sheet's behavior sits on the parent of the content view, which exists only after
        // setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Limit the sheet to the screen height
        bottomSheetBehavior.maxHeight = screenHeight
        // Opens fully expanded instead of at the peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupViews()
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // A dialog the system recreates has lost its callback, so a pick or cancel would reach no
        // one: it closes.
        if (savedInstanceState != null && callback == null) dismiss()
        observeViewModel()
    }

    private fun setupViews() {
        val bundle = arguments
        // Stays null if the dialog was built without arguments, and that null is what reaches the
        // callback.
        code = bundle?.getInt("code")
        viewModel.predictions.value = null
        // Set to false rather than null so the placeLoading observer starts with the clear icon
        // and a checkable end icon.
        viewModel.placeLoading.value = false
        clearIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_small)
        progressIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.circular_progressbar)

        // Runs one second after the last edit. A request is made only when the trimmed text has at
        // least four characters and differs from lastQuery. Typing "Pune " after "Pune" trims to
        // the same query, so nothing is sent. The text sent is the untrimmed field content.
        val searchRunnable = Runnable {
            binding.edtSearch.text?.let { searchInput ->

                if (searchInput.isNotEmpty()) {
                    if (searchInput.trim().length >= 4) {
                        val newQuery = searchInput.trim().toString()
                        if (lastQuery != newQuery) {
                            lastQuery = newQuery
                            // Counts only requests actually sent, not skipped short or repeated
                            // queries.
                            googlePlaceApiCallCounter++
                            AppLogger.instance.logDebug(
                                "GOOGLE_PLACE_COUNTER",
                                "googlePlaceApiCallCounter : $googlePlaceApiCallCounter"
                            )
                            viewModel.fetchPlacePredictions(
                                binding.edtSearch.text.toString(),
                                PrefManager.getString("K30", true).orEmpty()
                            )
                        }
                    }
                }
            }
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Increment the counter whenever the text changes
                characterChangeCounter++
                AppLogger.instance.logDebug(
                    "GOOGLE_PLACE_COUNTER",
                    "characterChangeCounter : $characterChangeCounter"
                )
                // Remove any previous callbacks to ensure only the latest one runs
                handler.removeCallbacksAndMessages(null)

                // Every new edit restarts the delay, so a burst of typing leads to one search
                // after the last key.
                handler.postDelayed(searchRunnable, 1000)  // 1-second delay
            }
        })

        binding.inputLayout.setEndIconOnClickListener {

            // With an empty field the end icon works as a close button and reports a null pick.
            // Otherwise it clears the field and the list.
            if (binding.inputLayout.isEndIconVisible) {
                if (binding.edtSearch.text.isNullOrEmpty()) {
                    callback?.onPlaceSelected(
                        code, null, null,
                        characterChangeCounter,
                        googlePlaceApiCallCounter,
                        geoCoderApiCallCounter
                    )
                    hideFragmentKeyboard(this)
                    dismiss()
                } else {

                    // Reset so that typing the same query again sends a new request.
                    lastQuery = ""
                    // Triggers afterTextChanged, which counts a change and schedules a search.
                    // That search finds the field empty and sends nothing.
                    binding.edtSearch.setText("")

                    adapter?.submitList(null)
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        adapter = PlacesAdapter(object : PlacesAdapter.PlaceSelectionListener {
            override fun onPlaceSelected(placeId: String, placeName: String) {
                hideFragmentKeyboard(this@PlaceSearchDialog)
                // Cleared on each pick so fields from an earlier choice can't mix with the new
                // place's components.
                addressHashMap.clear()
                addressHashMap["gps_name"] = placeName
                geoCoderApiCallCounter++
                AppLogger.instance.logDebug(
                    "GOOGLE_PLACE_COUNTER",
                    "geoCoderApiCallCounter : $geoCoderApiCallCounter"
                )
                // The answer arrives through geoCoderResults, where the map is completed and the
                // dialog is closed.
                viewModel.fetchPlaceDetails(
                    false,
                    placeId,
                    PrefManager.getString("K30", true)
                        .orEmpty()
                )
            }
        })
        binding.recyclerView.adapter = adapter
    }


    /**
     * A cancel, such as back or a tap outside, reports a null result and map with the counters
     * gathered so far.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onPlaceSelected(
            code,
            null, null,
            characterChangeCounter,
            googlePlaceApiCallCounter,
            geoCoderApiCallCounter
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Drops a pending search so it can't reach the view model after the sheet is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDismiss(dialog)
    }

    /**
     * result and addressHashMap are both null when the user cancels or closes with an empty field.
     * Otherwise they are the first details result and its parsed map. The three counters are
     * totals for this dialog instance.
     */
    interface SelectionCallback {
        fun onPlaceSelected(
            code: Int?,
            result: Result?,
            addressHashMap: HashMap<String, String>?,
            characterChangeCounterCount: Int,
            googlePlaceApiCallCounter: Int,
            geoCoderApiCallCounter: Int
        )
    }
}
