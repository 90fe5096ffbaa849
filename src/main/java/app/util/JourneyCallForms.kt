package app.util

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.obdetra.android.fragment.BaseFragment

// The forms the journey screens call: the container or field as the first argument, and the names
// they use for the click and loader helpers.

fun enableTextInputLayouts(layout: ConstraintLayout) = layout.enableTextInputLayouts()

fun disableInputs(layout: ConstraintLayout) = layout.disableInputs()

fun clearErrors(layout: ConstraintLayout) = layout.clearErrors()

fun updateOwnershipButtons(layout: ConstraintLayout, selectedText: String?, isBtnThird: Boolean = true) =
    layout.updateOwnershipButtons(selectedText, isBtnThird)

fun setInputEnabled(layout: TextInputEditText, boolean: Boolean) = layout.setInputEnabled(boolean)

fun validateNumericText(editText: TextInputEditText, errorMessage: String) = editText.validateNumericText(errorMessage)

fun validateEnglishOnly(editText: TextInputEditText, errorMessage: String) = editText.validateEnglishOnly(errorMessage)

fun validatePincode(editText: TextInputEditText, errorMessage: String) = editText.validatePincode(errorMessage)

fun View.debouncedClick(action: () -> Unit) = setDebouncedClickListener(listener = action)

/** True for a six-digit pincode whose digits are not all the same (the rule validatePincode applies). */
fun String.isValidPinCode() = length == 6 && all { it.isDigit() } && toSet().size > 1

/** True for a non-empty string of digits only. */
fun String.isNumeric() = isNotEmpty() && all { it.isDigit() }

/** Shows the screen's loader with the texts of the step being saved. */
fun BaseFragment.setupLoader(heading: String?, subtitle: String?, detail: String?, animation: String?) =
    showLoader(heading, subtitle, detail, animation)

/** addFragment with the slide animation flag last. */
fun androidx.fragment.app.FragmentActivity.addFragment(
    containerId: Int,
    fragment: androidx.fragment.app.Fragment,
    isAddToBackStack: Boolean,
    isAllowingStateLoss: Boolean,
    animate: Boolean
) = replaceFragment(containerId, fragment, true, isAddToBackStack, isAllowingStateLoss, animate = animate)
