@file:JvmName("FormUtilsKt")
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import com.obdetra.android.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

fun TextView.applyStrikethrough(text: String) {
    val spannable = SpannableString(text)
    // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge unstruck.
    spannable.setSpan(
        StrikethroughSpan(),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannable
}

/**
 * Cuts to the first length characters. A negative length throws from substring.
 */
fun String.truncateTo(length: Int): String =
    if (this.length > length) substring(0, length) else this

fun Context.showToastRes(@StringRes resString: Int, duration: Int = Toast.LENGTH_SHORT) = run {
    showToast(getString(resString), duration)
}

fun Context.showToast(any: Any, duration: Int = Toast.LENGTH_SHORT, center: Boolean? = null) {
    val toast = Toast.makeText(this, any.toString(), duration)
    // Null or false keeps the toast's default position.
    center?.let {
        if (it) toast.setGravity(Gravity.CENTER, 0, 0)
    }
    toast.show()
}

fun String.isValidAddress(): Boolean {
    AppLogger.logDebug("address is not empty ${this.isNotEmpty()}")
    AppLogger.logDebug(
        "address is in  pattern " +
                Pattern.compile("^[a-zA-Z0-9\\s\\p{P}]{15,}\$").matcher(this).matches()
    )

    // Needs at least three runs of letters, digits or underscores, each followed by whitespace or
    // the end. "12 MG Road" passes; "12, MG Road" fails on the comma.
    return this.isNotEmpty() &&
            Pattern.compile("^(?:[\\w\\d]+(?:\\s+|\$)){3,}\$").matcher(this).matches()
}

fun String.isValidCompanyName(): Boolean {
    AppLogger.logDebug("company name is not empty ${this.isNotEmpty()}")
    AppLogger.logDebug(
        "company name is in  pattern " +
                Pattern.compile("^[a-zA-Z]+(?:\\s[a-zA-Z]+)+\$").matcher(this).matches()
    )

    // Two or more words of ASCII letters separated by single spaces; digits, punctuation and
    // double spaces fail.
    return this.isNotEmpty() &&
            Pattern.compile("^[a-zA-Z]+(?:\\s[a-zA-Z]+)+\$").matcher(this).matches()
}

fun String.isValidOccupation(): Boolean {
    AppLogger.logDebug(
        "is pattern " +
                Pattern.compile("^(?i)(salaried|self employed|student|doctor|other)$").matcher(this).matches()

    )

    // [^\d\W] is a word character that is not a digit, that is, a letter or underscore. Words are
    // separated by whitespace, and a single word passes.
    return this.isNotEmpty() &&
            Pattern.compile("\\b[^\\d\\W]+\\b(?:\\s+[^\\d\\W]+\\b)*").matcher(this).matches()
}

fun String.isValidPersonName(): Boolean {
    AppLogger.logDebug("is not empty ${this.isNotEmpty()}")
    AppLogger.logDebug(
        "is pattern " +
                Pattern.compile("^\\s*(\\b[a-zA-Z]+\\b\\s*){2,5}\$").matcher(this).matches()
    )

    // Two to five ASCII-letter words, with surrounding whitespace allowed. "JohnSmith" is one word
    // because there is no word boundary between letters.
    return this.isNotEmpty() &&
            Pattern.compile("^\\s*(\\b[a-zA-Z]+\\b\\s*){2,5}\$").matcher(this).matches()
}

fun String.isValidPanText(): Boolean {
    AppLogger.logDebug("PAN is not empty ${this.isNotEmpty()}")
    AppLogger.logDebug(
        "PAN is in  pattern " +
                Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d\\s]{10,}\$\n").matcher(this)
                    .matches()
    )

    // At least 10 characters of letters, digits or whitespace, containing at least one letter and
    // one digit.
    return this.isNotEmpty() &&
            Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d\\s]{10,}\$").matcher(this).matches()
}

fun String.isValidWordName(): Boolean {
    AppLogger.logDebug(
        "is pattern " +
                Pattern.compile("\\b[^\\d\\W]+\\b").matcher(this).matches()
    )
    return this.isNotEmpty() &&
            Pattern.compile("\\b[^\\d\\W]+\\b(?:\\s+[^\\d\\W]+\\b)*").matcher(this).matches()
}

fun String.isDigitsOnly(): Boolean {
    return this.isNotEmpty() && Pattern.compile("\\d+").matcher(this).matches()
}

/**
 * Extension function to check if a TextInputEditText is valid or display an error message.
 * This function checks both non-empty and address pattern.
 *
 * @param errorMessage The error message to display if the field is invalid
 * @return Boolean indicating whether the field is valid
 */
fun TextInputEditText.validateAddress(errorMessage: String): Boolean {
    val isNotEmpty = (this.text?.toString()?.trim()?.isNotEmpty() == true)
    // The lookahead needs at least one whitespace after trimming, so a single word fails. This is
    // why the error below asks for two words.
    val isInPattern = Pattern.compile("^(?=.*\\s)[a-zA-Z\\d,/\\\\\\-().&@_:\\s]+$")
        .matcher(text!!.toString().trim())
        .find()
    
    // TextInputLayout wraps its edit text in an inner frame, so the layout is the grandparent. The
    // field needs an id and must sit directly in a TextInputLayout, otherwise this line throws.
    // The same lookup is repeated in the validators below.
    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    
    when {
        !isNotEmpty -> {
            textInputLayout.error = errorMessage
            textInputLayout.errorIconDrawable = null
        }
        isInPattern -> {
            textInputLayout.error = null
            textInputLayout.errorIconDrawable = null
        }
        else -> {
            textInputLayout.error = "Address to be at least 2 words long"
            textInputLayout.errorIconDrawable = null
        }
    }
    
    return isNotEmpty && isInPattern
}

/**
 * Extension function to validate a numeric code of at least 6 digits
 */
fun TextInputEditText.validateNumericCode(errorMessage: String): Boolean {
    var isValid = false
    
    text?.let {
        if (it.isNotEmpty() && it.length >= 6) {
            // Six or more ASCII digits; any other character fails.
            isValid = Pattern.compile("[0-9]+").matcher(it).matches()
        }
    }
    
    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    
    if (!isValid) {
        textInputLayout.error = errorMessage
        textInputLayout.errorIconDrawable = null
    } else {
        textInputLayout.error = null
        textInputLayout.errorIconDrawable = null
    }
    
    return isValid
}

/**
 * Extension function to validate minimum length
 */
fun TextInputEditText.validateMinLength(errorMessage: String): Boolean {
    var isValid = false
    
    text?.let {
        // More than 5 characters, counted untrimmed, so spaces count.
        if (it.isNotEmpty() && it.length > 5) {
            isValid = true
        }
    }
    
    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    
    if (!isValid) {
        textInputLayout.error = errorMessage
        textInputLayout.errorIconDrawable = null
    } else {
        textInputLayout.error = null
        textInputLayout.errorIconDrawable = null
    }
    
    return isValid
}

/**
 * Extension function to validate a text field with basic character validation
 * @param errorMessage Message to show if empty
 * @return true if valid, false otherwise
 */
fun TextInputEditText.validateAddressField(errorMessage: String): Boolean {
    val isNotEmpty = (this.text?.toString()?.trim()?.isNotEmpty() == true)
    val isInPattern = Pattern.compile("^[a-zA-Z\\d,/\\\\\\- ().&@_:]*$")
        .matcher(text!!.toString().trim())
        .find()
    
    // Length is checked on the untrimmed text, so surrounding spaces count toward the 3
    // characters. The pattern uses * with both anchors, so find() here means the whole text
    // matches.
    val isMoreThanThreeChar = if (isInPattern) text!!.toString().length >= 3 else false
    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    
    when {
        !isNotEmpty -> {
            textInputLayout.error = errorMessage
            textInputLayout.errorIconDrawable = null
        }
        isMoreThanThreeChar -> {
            textInputLayout.error = null
            textInputLayout.errorIconDrawable = null
        }
        else -> {
            textInputLayout.error = "Enter valid address"
            textInputLayout.errorIconDrawable = null
        }
    }
    
    return isNotEmpty && isMoreThanThreeChar
}

/**
 * Extension to validate date in DD-MM-YYYY format.
 */
fun String.isValidDateDdMmYyyy(): Boolean {
    val regex = Regex("^\\d{2}-\\d{2}-\\d{4}$")
    // The length check is implied by the regex; day and month values are not range-checked.
    return this.isNotEmpty() && this.length == 10 && regex.matches(this)
}


/**
 * Extension to validate POA number based on document type.
 * Aadhaar: exactly 4 digits; otherwise: non-empty.
 */
fun TextInputEditText.validatePoaNumber(poaDocNameForDisplay: String): Boolean {
    // Compared case-sensitively against "Aadhaar". Only the length of 4 is enforced; the
    // characters are not checked to be digits.
    val (valid, message) = if (poaDocNameForDisplay == "Aadhaar") {
        val valid = this.text != null && this.text!!.isNotEmpty() && this.text!!.length == 4
        valid to "Enter last 4 digits of Aadhaar"
    } else {
        val valid = this.text != null && this.text!!.isNotEmpty()
        valid to "Enter $poaDocNameForDisplay number"
    }

    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    if (!valid) {
        textInputLayout.error = message
        textInputLayout.errorIconDrawable = null
    } else {
        textInputLayout.error = null
        textInputLayout.errorIconDrawable = null
    }
    return valid
}

fun TextInputEditText.validateEmail(errorMessage: String): Boolean {
    var isValid = (this.text != null && this.text!!.isNotEmpty()
            && this.text != null
            && Patterns.EMAIL_ADDRESS.matcher(this.text).matches())

    val afterDot: Int = this.text.toString().substringAfterLast(".").length
    if (afterDot < 2) {
        isValid = false
    }

    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    if (!isValid) {
        textInputLayout.error = errorMessage
        textInputLayout.errorIconDrawable = null
    } else {
        textInputLayout.error = null
        textInputLayout.errorIconDrawable = null
    }

    return isValid
}


fun TextInputEditText.validateGstinField(errorMessage: String): Boolean {
    var isValid = false
    this.text?.let {
        if (it.isNotEmpty()) {
            isValid =
                Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[0-9]{1}[Z][0-9]{1}").matcher(it)
                    .matches()
        }
    }

    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    if (!isValid) {
        textInputLayout.error = errorMessage
        textInputLayout.errorIconDrawable = null
    } else {
        textInputLayout.error = null
        textInputLayout.errorIconDrawable = null
    }

    return isValid
}

fun String.isValidGstin(): Boolean {
    return this.isNotEmpty() &&
            Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[0-9]{1}[Z][0-9]{1}").matcher(this)
                .matches()
}

fun TextInputEditText.validateIfscCode(
    errorMessage: String,
    ifscCodeError: String = ""
): Boolean {
    var isValid = false
    this.text?.let {
        if (it.toString().trim().isNotEmpty()) {
            isValid =
                Pattern.compile("[A-Z0-9]{11}").matcher(this.text).matches()
        }
    }

    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    if (!isValid) {
        textInputLayout.error = errorMessage
        textInputLayout.errorIconDrawable = null
    } else {
        // A non-empty ifscCodeError leaves any error already on the layout in place, even when the
        // format is valid.
        if (ifscCodeError.isEmpty()) {
            textInputLayout.error = null
            textInputLayout.errorIconDrawable = null
        }
    }

    return isValid
}

/**
 * Extension function to check if a TextInputEditText is valid or display an error message.
 * This function checks both non-empty and numbers pattern.
 *
 * @param errorMessage The error message to display if the field is invalid
 * @return Boolean indicating whether the field is valid
 */
fun TextInputEditText.validateNumericText(errorMessage: String): Boolean {
    val isNotEmpty = (this.text?.toString()?.trim()?.isNotEmpty() == true)
    val isInPattern = Pattern.compile("^[\\d,/\\\\\\- ().&@_:]*$")
        .matcher(text!!.toString())
        .find()
    
    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    
    when {
        !isNotEmpty -> {
            textInputLayout.error = errorMessage
            textInputLayout.errorIconDrawable = null
        }
        !isInPattern -> {
            textInputLayout.error = null
            textInputLayout.errorIconDrawable = null
        }
        else -> {
            textInputLayout.error = this.context.getString(R.string.error_only_numbers_allowed)
            textInputLayout.errorIconDrawable = null
        }
    }
    
    return isNotEmpty && !isInPattern
}

fun TextInputEditText.validateMinTwoChars(errorMessage: String): Boolean {
    var isValid = false

    if (this.text != null && this.text?.toString()?.trim()?.isNotEmpty() == true) {
        // At least 2 characters after trimming.
        isValid = this.text?.toString()?.trim()?.length!! > 1
    }

    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    if (!isValid) {
        textInputLayout.error = errorMessage
        textInputLayout.errorIconDrawable = null
    } else {
        textInputLayout.error = null
        textInputLayout.errorIconDrawable = null
    }

    return isValid
}

fun String.hasExactlySixChars(): Boolean {
    return this.isNotEmpty() && this.length == 6
}

fun shareByEmail(
    activity: Activity?,
    subject: String?,
    text: String?,
    packageName: String?,
    To: String,
    imgShareEnabled: Boolean,
    drawable: Int
) {
    try {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(To))
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        if (imgShareEnabled) {
            intent.type = "image/*"
            val uri = AppContextHolder.context.createShareImageUri(drawable)
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            }
        } else {
            intent.type = "text/plain"
        }
        intent.action = Intent.ACTION_SEND
        // A null package leaves the intent implicit, so the system picks the handler.
        intent.setPackage(packageName)
        // With a null activity nothing starts. ActivityNotFoundException and other failures are
        // logged and swallowed.
        activity?.startActivity(intent)
    } catch (ex: Exception) {
        DataLakeLogger.logException(AppContextHolder.context, ex)
        ex.printStackTrace()
    }
}

fun EditText.validatePanField(): Boolean {
    val isValid = (this.text.trim().isNotEmpty()
            && Pattern.compile("[A-Z]{3}[P]{1}[A-Z]{1}[0-9]{4}[A-Z]{1}").matcher(this.text)
        .matches())

    if (!isValid) {
        this.error = "Enter valid PAN"
    } else {
        this.error = null
    }
    return isValid
}

fun Activity.shareBySms(
    text: String?,
    packageName: String?,
    imgShareEnabled: Boolean,
    drawable: Int
) {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("smsto:")
        if (imgShareEnabled) {
            intent.type = "image/*"
            val uri = this.createShareImageUri(drawable)
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            }
        } else {
            intent.type = "text/plain"
        }
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.setPackage(packageName)
        this.startActivity(intent)
    } catch (ex: Exception) {
        DataLakeLogger.logException(AppContextHolder.context, ex)
        ex.printStackTrace()
    }
}

fun String.isValidPanFormat(): Boolean {
    return this.isNotEmpty() &&
            Pattern.compile("[A-Z]{3}[P]{1}[A-Z]{1}[0-9]{4}[A-Z]{1}").matcher(this)
                .matches()
}

/** The same check called on the account number field. */
@JvmName("validateConfirmAccountOf")
fun TextInputEditText.validateConfirmAccount(confirmAccountNO: TextInputEditText, errorMessage: String) =
    validateConfirmAccount(this, confirmAccountNO, errorMessage)

fun validateConfirmAccount(
    accountNo: TextInputEditText,
    confirmAccountNO: TextInputEditText,
    errorMessage: String
): Boolean {

    val accountTil =
        accountNo.findViewById<TextInputEditText>(accountNo.id).parent.parent as TextInputLayout
    val confirmAccountTil =
        confirmAccountNO.findViewById<TextInputEditText>(confirmAccountNO.id).parent.parent as TextInputLayout


    var isValid = false

    // Compares the raw text, so whitespace differences fail and two empty fields count as a match.
    // The account field's error is cleared in both branches.
    if (accountNo.text.toString() == confirmAccountNO.text.toString()) {
        accountTil.error = null
        confirmAccountTil.error = null
        isValid = true
        // Only a match collapses the error area of the confirm field; a mismatch re-shows the
        // error.
        confirmAccountTil.isErrorEnabled = false
    } else {
        accountTil.error = null
        confirmAccountTil.error = errorMessage
    }

    accountTil.errorIconDrawable = null
    confirmAccountTil.errorIconDrawable = null
    return isValid
}

fun TextInputEditText.validatePanByBusinessType(businessType: String): Boolean {
    var pattern = ""
    var errorMessage = ""

    // The fourth PAN character must be F for Partnership and LLP and C for the company types. Any
    // other business type accepts any letter there and sets an empty error text when invalid.
    when (businessType) {
        "Partnership", "LLP" -> {
            pattern = "[A-Z]{3}[F]{1}[A-Z]{1}[0-9]{4}[A-Z]{1}"
            errorMessage = "Enter valid PAN"
        }
        "One Person Company", "Limited Company", "Pvt. Ltd." -> {
            pattern = "[A-Z]{3}[C]{1}[A-Z]{1}[0-9]{4}[A-Z]{1}"
            errorMessage = "Enter valid PAN"
        }
        else -> {
            pattern = "[A-Z]{5}[0-9]{4}[A-Z]{1}"
            errorMessage = ""
        }
    }

    val isValid = (
            this.text?.trim()?.isNotEmpty() == true
                    && Pattern.compile(pattern).matcher(this.text.toString()).matches()
            )
    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    if (!isValid) {
        textInputLayout.error = errorMessage
        textInputLayout.errorIconDrawable = null
    } else {
        textInputLayout.error = null
        textInputLayout.errorIconDrawable = null
    }
    return isValid
}

/**
 * For example, 1500.0 is formatted for en-IN as "₹1,500.00" and returned as "₹1,500". Only an
 * exact ".00" is dropped, so 1500.5 keeps ".50".
 */
fun Double.formatCurrency(): String {
    val format = NumberFormat.getCurrencyInstance(Locale("en", "IN"))
    val formatted = format.format(this)

    // Drop ".00" and all whitespace from the formatted amount
    val fixedString = formatted
        .replace(".00", "")
        .filterNot { it.isWhitespace() }
    return fixedString
}

/** formatCurrency in the call form formatCurrency(amount). */
@JvmName("formatCurrencyOf")
fun formatCurrency(amount: Double): String = amount.formatCurrency()

fun String.isValidPanForBusinessType(businessType: String): Boolean {
    val pattern = when (businessType) {
        "Partnership", "LLP" -> "[A-Z]{3}[F]{1}[A-Z]{1}[0-9]{4}[A-Z]{1}"
        "One Person Company", "Limited Company", "Pvt. Ltd." -> "[A-Z]{3}[C]{1}[A-Z]{1}[0-9]{4}[A-Z]{1}"
        else -> "[A-Z]{5}[0-9]{4}[A-Z]{1}"
    }

    return trim().isNotEmpty() && Pattern.compile(pattern).matcher(this).matches()
}


/**
 * Formats a date string from one format to another using the English locale.
 */
fun reformatDate(inputDate: String?, inputFormat: String?, outputFormat: String?): String? {
    return try {
        // Locale.ENGLISH keeps month and day names independent of the device locale. Null formats
        // and unparseable input end in the catch and return null.
        val originalFormat = SimpleDateFormat(inputFormat, Locale.ENGLISH)
        val targetFormat = SimpleDateFormat(outputFormat, Locale.ENGLISH)
        targetFormat.format(originalFormat.parse(inputDate))
    } catch (ex: Exception) {
        DataLakeLogger.logException(AppContextHolder.context, ex)
        ex.printStackTrace()
        null
    }
}

fun String.hasMinFourChars(): Boolean {
    return this.isNotEmpty() && this.length >= 4
}

fun String.formatRupees(): String {
    val formatter = DecimalFormat("##,##,###")
    return "\u20b9" + formatter.format(this.toDouble())
}

//Pincode Validation
fun TextInputEditText.validatePincode(errorMessage: String): Boolean {
    val isNotEmpty = (this.text?.toString()?.trim()?.isNotEmpty() == true)

    val pincodePattern = Pattern.compile("\\d{6}")
    // Runs on the untrimmed text, so surrounding spaces make an otherwise valid pincode fail.
    val isInPattern = pincodePattern.matcher(this.text!!).matches()

    // Six-digit codes made of a single repeated digit pass the pattern but are rejected.
    val blockedPincodes = setOf(
        "000000",
        "111111",
        "222222",
        "333333",
        "444444",
        "555555",
        "666666",
        "777777",
        "888888",
        "999999"
    )

    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    when {
        !isNotEmpty -> {
            textInputLayout.error = errorMessage
            textInputLayout.errorIconDrawable = null
        }
        isInPattern -> {
            if (blockedPincodes.contains(this.text.toString())) {
                textInputLayout.error = "Invalid pincode"
                textInputLayout.errorIconDrawable = null
            } else {
                textInputLayout.error = null
                textInputLayout.errorIconDrawable = null
            }
        }
        else -> {
            textInputLayout.error = "Invalid pincode"
            textInputLayout.errorIconDrawable = null
        }
    }

    // Return true if:
    // - Input is not empty
    // - Matches the pattern of 6 digits
    // - Is NOT in the blocked list
    return isNotEmpty && isInPattern && !blockedPincodes.contains(this.text.toString())
}

fun String?.formatRupeesOrEmpty(): String {
    // Null yields an empty string
    val formatter = DecimalFormat("##,##,###")
    return if (this == null) {
        ""
    } else {
        "\u20b9" + formatter.format(this.toDouble())
    }
}

fun String.isLengthInRange6to10(): Boolean {
    return if (this.isNotEmpty()) {
        // Both bounds are inclusive.
        this.length in 6..10
    } else {
        false
    }
}

fun String.formatIndianNumber(): String {
    val formatter = DecimalFormat("##,##,###")
    return "" + formatter.format(this.toDouble())
}

/**
 * Extension function to check if a TextInputEditText contains only English characters and allowed special chars
 * This function checks both non-empty and allowed characters pattern.
 *
 * @param errorMessage The error message to display if the field is invalid
 * @return Boolean indicating whether the field is valid
 */
fun TextInputEditText.validateEnglishOnly(errorMessage: String): Boolean {
    val isNotEmpty = (this.text?.toString()?.trim()?.isNotEmpty() == true)
    val isInPattern = Pattern.compile("^[a-zA-Z\\d,/\\\\\\- ().&@_:]*$")
        .matcher(text!!.toString())
        .find()
    
    val textInputLayout = this.findViewById<TextInputEditText>(id).parent.parent as TextInputLayout
    
    when {
        !isNotEmpty -> {
            textInputLayout.error = errorMessage
            textInputLayout.errorIconDrawable = null
        }
        isInPattern -> {
            textInputLayout.error = null
            textInputLayout.errorIconDrawable = null
        }
        else -> {
            textInputLayout.error = this.context.getString(R.string.error_input_english_only)
            textInputLayout.errorIconDrawable = null
        }
    }
    
    return isNotEmpty && isInPattern
}

/**
 * Sets the enabled state of TextInputEditText and its parent TextInputLayout
 * @param isEnabled whether the view should be enabled
 */
fun TextInputEditText.setInputEnabled(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    // Clearing focusability as well keeps a disabled field from taking focus. Clearing it also
    // clears focusable-in-touch-mode, which re-enabling sets back so a tap can focus the field.
    // The safe cast below skips the layout when the parent chain is different.
    this.isFocusable = isEnabled
    this.isFocusableInTouchMode = isEnabled
    (this.findViewById<TextInputEditText>(id).parent.parent as? TextInputLayout)?.isEnabled = isEnabled
}

fun String.isValidEmail(): Boolean {
    return this.isNotEmpty() &&
            Pattern.compile("^[a-zA-Z\\d.-]{3,256}@[a-zA-Z]{2,64}\$").matcher(this)
                .matches()
}

/**
 * Splits on commas after dropping every character outside letters, digits and , / - space ( ) . &
 * @ _. The last piece becomes the pincode, the first the house number and the rest the street. For
 * example, "12 MG Road, Indiranagar, Bengaluru, 560038" gives house "12 MG Road", street
 * "Indiranagar, Bengaluru" and pincode " 560038", stored untrimmed. Empty input returns an empty
 * map. Input with no comma still fills every key with "".
 */
fun String.parseAddress(): HashMap<String, String> {
    var map = hashMapOf<String, String>()
    try {
        var gps_houseno: String = "";
        var gps_street: String = "";
        var zipcode: String = "";
        var country: String = "";

        if (this.isNotEmpty()) {
            var data = this.replace("[^a-zA-Z\\d,/\\- ().&@_]".toRegex(), "")
                .split(",").toTypedArray()

            if (data.size > 1) {
                country = "India"
                zipcode = data[data.size - 1]

                val removedCountryAndPostal = data.sliceArray(0 until data.size - 1)
                if (removedCountryAndPostal.isNotEmpty()) {
                    val size = removedCountryAndPostal.size

                    if (size > 1) {
                        gps_houseno =
                            removedCountryAndPostal.copyOfRange(0, 1).contentToString()
                                .replace("[", "").replace("]", "").replace("  ", " ")
                        // contentToString joins the pieces with ", " inside brackets. Since each
                        // piece keeps its leading space, the double space is collapsed after the
                        // brackets are stripped.
                        gps_street =
                            removedCountryAndPostal.copyOfRange(1, size).contentToString()
                                .replace("[", "").replace("]", "").replace("  ", " ")
                    } else {
                        gps_houseno =
                            removedCountryAndPostal.contentToString().replace("[", "")
                                .replace("]", "").replace("  ", " ")
                    }

                }
            }

            map["gps_houseno"] = gps_houseno.trim()
            if (gps_street.trim().isNotEmpty()) {
                map["gps_street"] = gps_street.trim()
            } else
                map["gps_street"] = ""
            map["landmark"] = ""
            map["gps_name"] = ""
            map["gps_city"] = ""
            map["gps_state"] = ""
            map["gps_country"] = country
            map["gps_pincode"] = zipcode
        }

    } catch (e: Exception) {
        AppLogger.logDebug("PLACE EXCEPTION ", "${e}")
    }
    return map
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Sets visibility of a view based on boolean condition
 * @param condition if true, makes view VISIBLE; if false, makes view GONE
 *
 * Example:
 * view.setVisibleOrGone(true)  // makes view visible
 * view.setVisibleOrGone(false) // makes view gone
 */
fun View.setVisibleOrGone(condition: Boolean) {
    if (condition) show() else hide()
}

/**
 * Extension function to hide keyboard from any Activity.
 * Tries to find currently focused view, falls back to dummy view if none available.
 * 
 * Usage:
 * ```
 * activity.hideKeyboard()
 * ```
 */
fun Activity.hideKeyboard() {
    // The fallback view is detached and has no window token, so then nothing is hidden.
    val view = currentFocus ?: View(this)
    hideKeyboard(view)
}

/**
 * Extension function to hide keyboard from any Context.
 * 
 * Usage:
 * ```
 * context.hideKeyboard(view)
 * ```
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Extension function to hide keyboard from Fragment.
 * 
 * Usage:
 * ```
 * fragment.hideKeyboard()
 * ```
 */
fun Fragment.hideKeyboard() {
    // Does nothing before the fragment has a view or after it is detached from its activity.
    view?.let { view ->
        activity?.let { activity ->
            activity.hideKeyboard(view)
        }
    }
}

/**
 * Extension function to check if a string is a date in format dd-MM-yyyy.
 *
 * Example:
 * ```
 * val dateString = "15-08-2024"
 * val containsDate = dateString.containsDateDdMmYyyy() // true
 * 
 * val invalidDate = "2024-08-15"
 * val containsDate2 = invalidDate.containsDateDdMmYyyy() // false
 * ```
 *
 * @receiver String to check for date format
 * @return Boolean indicating whether the whole string is a date in dd-MM-yyyy format
 */
fun String.containsDateDdMmYyyy(): Boolean {
    // matches() needs the whole string to be the date. Digit ranges are not checked, so
    // "99-99-9999" passes.
    val datePattern = Pattern.compile("[0-9]{2}[-][0-9]{2}[-][0-9]{4}")
    val matcher = datePattern.matcher(this)
    return matcher.matches()
}

/**
 * Extension function to mask all characters except the last 4 characters of a string.
 * 
 * Example:
 * ```
 * val accountNumber = "1234567890"
 * val maskedNumber = accountNumber.maskAllExceptLast4()  // returns "XXXXXX7890"
 * ```
 * 
 * @receiver String to mask
 * @return Masked string with all characters replaced by 'X' except the last 4 characters
 */
fun String.maskAllExceptLast4(): String {
    // Strings of 4 characters or fewer are returned unmasked.
    return if (this.length <= 4) this else
        buildString {
            repeat(this@maskAllExceptLast4.length - 4) { append("X") }
            append(this@maskAllExceptLast4.substring(this@maskAllExceptLast4.length - 4))
        }
}

/**
 * Extension function to mask all characters except the last 4 and keep only the last 6
 * characters of the masked result.
 * 
 * Example:
 * ```
 * val accountNumber = "1234567890"
 * val maskedNumber = accountNumber.maskToLast6()  // returns "XX7890"
 * ```
 * 
 * @receiver String to mask
 * @return Last 6 characters of the masked string, or the string itself if it has at most 6 characters
 */
fun String.maskToLast6(): String {
    // Masks all but the last 4 characters, then keeps only the last 6 of that result. Any input
    // longer than 6 therefore becomes "XX" plus its last 4 characters: "1234567890" gives
    // "XXXXXX7890", then substring(4) gives "XX7890".
    return if (this.length <= 6) this else (buildString {
        repeat(this@maskToLast6.length - 4) { append("X") }
        append(this@maskToLast6.substring(this@maskToLast6.length - 4))
    }).substring(buildString {
        repeat(this@maskToLast6.length - 4) { append("X") }
        append(this@maskToLast6.substring(this@maskToLast6.length - 4))
    }.length - 6)
}

/**
 * Extension function to mask all characters except the last 4 characters of a string.
 * This is similar to maskAllExceptLast4 but with a different implementation approach.
 * 
 * Example:
 * ```
 * val accountNumber = "1234567890"
 * val maskedNumber = accountNumber.maskExceptLast4()  // returns "XXXXXX7890"
 * ```
 * 
 * @receiver String to mask
 * @return Masked string with all characters replaced by 'X' except the last 4 characters
 */
fun String.maskExceptLast4(): String {
    // Strings of 4 characters or fewer are returned unmasked, as in maskAllExceptLast4.
    if (this.length <= 4) return this

    val maskedPart = "X".repeat(this.length - 4)
    val visiblePart = this.substring(this.length - 4)

    return maskedPart + visiblePart
}

fun String?.prefixWithX(): String {
    // Null yields "" instead of "x null".
    return if (this == null) "" else "x $this"
}

/**
 * Tries to open the Play Store app for this app,
 * if fails, opens its browser version.
 */
fun Context.openPlayStore() {
    val appPackName = "com.example.loans"
    try {
        val marketIntent = Intent()
        marketIntent.action = Intent.ACTION_VIEW
        marketIntent.data = Uri.parse("market://details?id=$appPackName")

        // Checks for a market handler first so that devices without one get the web page instead
        // of an exception.
        if (this.packageManager.queryIntentActivities(marketIntent, 0).isNotEmpty()) {
            this.startActivity(marketIntent)
        } else {
            val browserIntent = Intent()
            browserIntent.action = Intent.ACTION_VIEW
            browserIntent.data =
                Uri.parse("http://play.google.com/store/apps/details?id=$appPackName")
            this.startActivity(browserIntent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Smoothly scrolls to the given position using a CenteredSmoothScroller.
 */
fun RecyclerView.scrollToPositionSmooth(position: Int, isLastItem: Boolean, context: Context) {
    val smoothScroller = CenteredSmoothScroller(context, isLastItem)
    smoothScroller.targetPosition = position
    // Does nothing when no layout manager is attached.
    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * Returns benefit icon resource based on card level and benefit type.
 * Defaults to R.drawable.ic_benefit_1 for unsupported combinations.
 *
 * Supported combinations:
 * - BRONZE: ZERO_FOR_CHARG, EX_IN_RATE, RED_IN_RATE, ATTA_REW
 * - SILVER: HIGHER_LOAN, HIGHER_TENURE, RED_IN_RATE, ATTA_REW
 * - GOLD: HIGHER_LOAN, HIGHER_TENURE, RED_IN_RATE, ATTA_REW
 * - PLATINUM: HIGHER_LOAN, HIGHER_TENURE, RED_IN_RATE, ATTA_REW
 *
 * @param level Card level (BRONZE, SILVER, GOLD, PLATINUM)
 * @param logo Benefit type (ZERO_FOR_CHARG, EX_IN_RATE, HIGHER_LOAN, HIGHER_TENURE, RED_IN_RATE, ATTA_REW)
 * @return Drawable resource for the benefit icon
 */
fun getBenefitIcon(
    level: String,
    logo: String
): Drawable? {
    val context = AppContextHolder.context
    val defaultDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_benefit_1)
    val drawableId = when (level) {
        "BRONZE" -> when (logo) {
            "ZERO_FOR_CHARG" -> R.drawable.ic_benefit_bronze_1
            "EX_IN_RATE" -> R.drawable.ic_benefit_bronze_2
            "RED_IN_RATE" -> R.drawable.ic_benefit_bronze_3
            "ATTA_REW" -> R.drawable.ic_benefit_bronze_4
            else -> R.drawable.ic_benefit_1
        }

        "SILVER" -> when (logo) {
            "HIGHER_LOAN" -> R.drawable.ic_benefit_1
            "HIGHER_TENURE" -> R.drawable.ic_benefit_2
            "RED_IN_RATE" -> R.drawable.ic_benefit_3
            "ATTA_REW" -> R.drawable.ic_benefit_4
            else -> R.drawable.ic_benefit_1
        }

        "GOLD" -> when (logo) {
            "HIGHER_LOAN" -> R.drawable.ic_benefit_gold_1
            "HIGHER_TENURE" -> R.drawable.ic_benefit_gold_2
            "RED_IN_RATE" -> R.drawable.ic_benefit_gold_3
            "ATTA_REW" -> R.drawable.ic_benefit_gold_4
            else -> R.drawable.ic_benefit_1
        }

        "PLATINUM" -> when (logo) {
            "HIGHER_LOAN" -> R.drawable.ic_benefit_1
            "HIGHER_TENURE" -> R.drawable.ic_benefit_2
            "RED_IN_RATE" -> R.drawable.ic_benefit_3
            "ATTA_REW" -> R.drawable.ic_benefit_4
            else -> R.drawable.ic_benefit_1
        }

        else -> R.drawable.ic_benefit_1
    }

    // An unknown level or benefit falls back to ic_benefit_1; SILVER and PLATINUM share the same
    // icons.
    return drawableId.let { AppCompatResources.getDrawable(context, it) } ?: defaultDrawable
}

/**
 * Extension function to parse date parts from a string date format.
 * Returns a Triple containing (day, month, year) as integers.
 * 
 * @return Triple<Int, Int, Int> containing (day, month, year)
 */
fun String.parseDateParts(): Triple<Int, Int, Int> {
    // Expects day/month/year separated by "/"; "15/08/1990" gives (15, 8, 1990). Only the first
    // three parts are read. A non-numeric part throws NumberFormatException.
    val parts = this.split("/")
    return if (parts.size > 2) {
        Triple(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
    } else {
        val c = Calendar.getInstance()
        // With fewer than three parts the result is today's date 20 years back. Calendar months
        // are zero-based, hence the +1 below.
        c[Calendar.YEAR] = c[Calendar.YEAR] - 20 // 20 years before today
        Triple(c[Calendar.DAY_OF_MONTH], c[Calendar.MONTH] + 1, c[Calendar.YEAR])
    }
}

/**
 * Extension function to convert dp (density-independent pixels) to px (pixels)
 * 
 * Example:
 * ```
 * val margin = 16.dpToPx() // converts 16dp to pixels
 * view.layoutParams.width = 100.dpToPx()
 * ```
 * 
 * @receiver Int dp value to convert
 * @return Int value in pixels
 */
fun Int.dpToPx(): Int {
    // Uses the system density rather than a context's and truncates. For example, 16 at density
    // 2.75 gives 44.
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}
