/*
 * Shows a change-PIN layout, puts a fixed error on its email field, wires a debounced back button,
 * and treats a lift over the right-hand icon of the name field as a tap on that icon. onCreateView
 * inflates the binding, and onViewCreated then runs both setup methods, so binding exists before
 * either one touches it.
 */
package app.ui.hilt

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.obdetra.android.fragment.BaseFragment
import app.databinding.ChangePinBinding
import app.util.setDebouncedClickListener

class PasswordConfirmFragment : BaseFragment() {

    private lateinit var binding: ChangePinBinding

    private fun initialize() {}

    private fun setupErrorState() {
        // The error is cleared first, then enabled and set, so the layout shows the message;
        // clearing the icon leaves only the text.
        binding.emailLayout.error = null
        binding.emailLayout.isErrorEnabled = true
        binding.emailLayout.error = "*Error message"
        binding.emailLayout.errorIconDrawable = null
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupBackAndPasswordToggle() {
        binding.imgBack.setDebouncedClickListener {
            // The safe call does nothing once the fragment is detached from its activity.
            activity?.onBackPressed()
        }

        binding.nameInput.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables is ordered left, top, right, bottom, so index 2 is the
                // right-hand slot.
                val drawableEnd = 2 // Right side index
                val drawable = binding.nameInput.compoundDrawables[drawableEnd]
                val x = event.x
                val drawableRight = binding.nameInput.width
                // Only a touch that lifts within the icon's width of the view's right edge counts.
                // For example, with the view 1000 px wide and a 48 px icon, x must be at least 952.
                if (x >= (drawableRight - drawable.bounds.width())) {
                    Toast.makeText(requireActivity(), "Password Confirm", Toast.LENGTH_SHORT).show()
                    // Returning true consumes this lift; any other touch returns false and falls
                    // through to the view's own handling.
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ChangePinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupErrorState()
        setupBackAndPasswordToggle()
    }

}
