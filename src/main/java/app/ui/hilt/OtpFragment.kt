/*
 * Shows a four-field code entry screen whose confirm button turns teal once the fields together
 * hold more than three characters, and gray otherwise. onCreateView stores the binding, and
 * onViewCreated then wires the views, so every listener that reads binding runs only after binding
 * is assigned. One TextWatcher is shared by all four fields. Confirm swaps in
 * PasswordConfirmFragment, and the back image hands off to the activity's back handling.
 */
package app.ui.hilt

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdetra.android.fragment.BaseFragment
import app.databinding.FragmentSetupPinBinding
import app.util.ViewUtils
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import com.obdetra.android.R

class OtpFragment : BaseFragment() {
    private lateinit var binding: FragmentSetupPinBinding


    /**
     * One watcher instance serves all four fields, so it does not care which field changed and
     * rebuilds the whole code from the binding each time.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            val text = binding.edFirst.text.toString() + binding.edSecond.text
                .toString() + binding.edThird.text.toString() + binding.edFourth.text.toString()

            // Length is counted over the joined text: "1","2","3","" gives 3 and stays gray, while
            // "1","2","3","4" gives 4 and turns teal. Only the background changes here.
            if(text.length > 3){
                binding.btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_teal)
            }
            else
                binding.btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_gray)
        }
    }


    private fun prepareArgs(){

    }

    private fun setupState() {
       
    }

    private fun setupViews(){
        // Reading the lateinit binding throws if setupViews runs before onCreateView has assigned
        // it.
        val binding = binding
        ViewUtils.linkEditTexts(binding.edFirst,
                binding.edSecond, binding.edThird, binding.edFourth)



        binding.edFirst.addTextChangedListener(textWatcher)
        binding.edSecond.addTextChangedListener(textWatcher)
        binding.edThird.addTextChangedListener(textWatcher)
        binding.edFourth.addTextChangedListener(textWatcher)

        binding.btnConfirm.setDebouncedClickListener {
            // With no attached activity the tap does nothing.
            activity?.let {
                it.replaceFragment(R.id.settings_container,
                   PasswordConfirmFragment(), true, true
                )
            }
        }

        binding.imgBack.setDebouncedClickListener {
            activity?.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareArgs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSetupPinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupState()
        setupViews()
    }
}
