/*
 * Extension helpers for Android screens: text and margin setup, debounced clicks, the soft
 * keyboard, button and input styling, fragment transactions, image loading and sharing. The
 * referral share runs in two steps: the link is generated asynchronously, and only its callback
 * picks email, SMS or the system chooser. Every image share writes to the same file in the
 * external cache. Button selection is stored only as background tint: styleEnabledButton(fill =
 * true) and enableButton paint teal, and findSelectedButton finds the selected button by reading
 * that teal back. The loops over ConstraintLayout children visit direct children only, apart from
 * the one level into CardViews in disableInputs and enableInputs.
 */
package app.util

import android.animation.Animator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Telephony
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.animation.RotationInterpolator
import app.context.AppContextHolder
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdetra.android.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

//TextView extensions
fun TextView.setHtmlText(sourceText: String) {
    // Replaces the whole text with the spanned result; the markup is parsed in HtmlCompat's legacy
    // mode.
    text = HtmlCompat.fromHtml(sourceText, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
/**
 * A null argument keeps the current margin, so setMargins(top = 8) changes only the top. Nothing
 * is applied when the layout params are not MarginLayoutParams.
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = this.layoutParams as? ViewGroup.MarginLayoutParams
    params?.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    // Assigning the params back makes the view request a new layout, so the new margins take
    // effect.
    this.layoutParams = params
}


/** The same debounced click, for callers that pass the view as the first argument. */
@JvmName("setDebouncedClickListenerOn")
fun setDebouncedClickListener(view: View, debounceTime: Long = 1000L, listener: () -> Unit) =
    view.setDebouncedClickListener(debounceTime, listener)

/**
 * A click is dropped when it comes within debounceTime ms of the last accepted one. For example,
 * with the 1000 ms default, clicks at 5000 and 5600 ms give 600 < 1000, so the second is ignored;
 * a click at 6100 ms gives 1100 and runs.
 */
fun View.setDebouncedClickListener(debounceTime: Long = 1000L, listener: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Each listener object keeps its own stamp, so every view debounces on its own. The stamp
        // starts at 0, and elapsedRealtime counts from boot, so the first click passes.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // preventing multiple clicks within debounceTime ms
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            listener()
            // Stamped after the listener returns, so the window counts from the end of the
            // handler. If the listener throws, no stamp is written.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * The arguments are dimension resource ids, not pixels. Each one is turned into pixels with
 * getDimensionPixelSize, and a null passes through so that side keeps its margin.
 */
fun View.setMarginsFromDimens(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    setMargins(
        left?.let { resources.getDimensionPixelSize(it) },
        top?.let { resources.getDimensionPixelSize(it) },
        right?.let { resources.getDimensionPixelSize(it) },
        bottom?.let { resources.getDimensionPixelSize(it) }
    )
}

/**
 * The cursor moves to the end at once. Focus and the keyboard follow 200 ms later, posted on the
 * view's message queue.
 */
fun EditText.focusAtEnd() {
    text?.let { setSelection(it.length) }
    postDelayed({
        requestFocusAndShowKeyboard()
    }, 200)
}

/**
 * Focus is requested first because showSoftInput acts on the view that holds input focus.
 * SHOW_IMPLICIT marks the request as not made directly by the user.
 */
private fun EditText.requestFocusAndShowKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Converts a date string from inputFormat to outputFormat, returns empty string if it can't be parsed
 */
fun reformatDate(strDate: String, inputFormat: String, outputFormat: String): String {
    // Stays empty when parse returns null or throws ParseException, which is how callers see the
    // failure.
    var formatted = ""
    try {
        // Both formats use Locale.ENGLISH, so month and day names parse and print the same
        // whatever the device language.
        val dateFormat = SimpleDateFormat(inputFormat, Locale.ENGLISH)
        val outputDateFormat = SimpleDateFormat(outputFormat, Locale.ENGLISH)
        val date = dateFormat.parse(strDate)
        if (date != null) {
            formatted = outputDateFormat.format(date)
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return formatted
}

/**
 * Share referral link and text
 * @param referralCode: Referral code to be send with the text
 */
fun shareReferralLink(
    activity: Activity? = null,
    referralCode: String,
    useWhatsapp: Boolean = true,
    isWithImage: Boolean = true,
    gmail: Boolean = false,
    sms: Boolean = false,
    imgId: Int = R.drawable.img_refer_share
) {
    // Link building is asynchronous: the function returns before anything is shared, and the share
    // happens only in onResponse below. The referral code is sent in two link parameters.
    AppsFlyerLib.getInstance().setAppInviteOneLink("ONELINK_TEMPLATE_ID")
    val linkGenerator = ShareInviteHelper.generateInviteUrl(AppContextHolder.getAppContext())
    linkGenerator.addParameter("deep_link_value", "136")
    linkGenerator.addParameter("deep_link_sub1", referralCode)
    linkGenerator.addParameter("deep_link_sub2", "REFERRER_ID")
    linkGenerator.addParameter("af_sub1", referralCode)
    linkGenerator.setCampaign("summer_sale")
    linkGenerator.setChannel("mobile_share")

    // link handler class
    val listener: LinkGenerator.ResponseListener = object :
        LinkGenerator.ResponseListener {
        // The generated link and the referral code fill share_referer_text for every channel.
        override fun onResponse(link: String) {
            AppLogger.logDebug(message = "Share invite link: $link")
            // Email is checked before SMS, so when both flags are true the email share wins.
            // useWhatsapp and isWithImage matter only in the final fallback branch.
            if (gmail) {
                activity?.shareByEmail(
                    subject = AppContextHolder.getAppContext().getString(R.string.refer_subject),
                    message = AppContextHolder.getAppContext()
                        .getString(R.string.share_referer_text, referralCode, link),
                    packageName = "com.google.android.gm",
                    recipient = "",
                    withImage = true,
                    invitationRes = imgId
                )
            } else if (sms) {
                // The SMS target is whatever the platform reports as the default SMS package.
                activity?.shareBySms(
                    text = AppContextHolder.getAppContext()
                        .getString(R.string.share_referer_text, referralCode, link),
                    packageName = Telephony.Sms.getDefaultSmsPackage(
                        AppContextHolder.getAppContext()
                    ),
                    imgShareEnabled = true,
                    imgId
                )
            } else {
                shareTextAndImage(
                    activity,
                    subject = AppContextHolder.getAppContext().getString(R.string.refer_subject),
                    text = AppContextHolder.getAppContext().getString(R.string.share_referer_text, referralCode, link),
                    useWhatsapp,
                    isWithImage,
                    imgId
                )
            }
        }

        // On failure the error is only logged. Nothing is shared and the caller is not told.
        override fun onResponseError(error: String) {
            AppLogger.logDebug(message = "onResponseError called")
        }
    }

    // generating onelink
    linkGenerator.generateLink(AppContextHolder.getAppContext(), listener)
}

/**
 * Context-receiver form that forwards to the two-argument createShareImageUri.
 */
@JvmName("createShareImageUriFor")
fun Context.createShareImageUri(invitationRes: Int): Uri? = createShareImageUri(this, invitationRes)

// The e-mail share as called on an activity, with the names its callers use.
@JvmName("shareActivityByEmail")
fun Activity.shareByEmail(
    subject: String?, message: String?, packageName: String?, recipient: String, withImage: Boolean, invitationRes: Int
) = shareByEmail(this, subject, message, packageName, recipient, withImage, invitationRes)

/**
 * Create Image which is being shared, using the given drawable resource
 */
fun createShareImageUri(context: Context, invitationRes: Int): Uri? {
    // Any exception from file creation or URI lookup gives null. Write errors are caught and
    // logged inside instead, and the URI is still built afterwards.
    return try {
        // A fixed file name, so each share overwrites the same cached image.
        val externalfile = context.externalCacheDir.toString() + "/referer_new.jpg"
        val f = File(externalfile)


        // The old file is deleted and recreated so every share starts from an empty file.
        if (f.exists()) {
            f.delete()
        }
        if (!f.exists()) {

            f.createNewFile()

        }
        // If the resource cannot be decoded as a bitmap, decodeResource yields null. Assigning
        // that to the non-null Bitmap throws, and the outer catch returns null.
        val image: Bitmap = BitmapFactory.decodeResource(context.resources, invitationRes)
        try {
            val outputStream = FileOutputStream(f)
            // Quality 100 is the highest JPEG quality.
            image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
            e.printStackTrace()
        }


        // using directly referer_new.jpg as shareable resource
        FileProvider.getUriForFile(context, "com.obdetra.android" + ".provider", f)
    } catch (ex: Exception) {
        null
    }
}

/**
 * Get the view of Activity
 */
fun Activity.getRootView(): View {
    // android.R.id.content is the frame that holds the activity's content view.
    return findViewById(android.R.id.content)
}

/**
 * Maps Transaction category to their corresponding icons
 */

fun getCategoryIcon(category: String?): Int {
    // Keys are enum constant names, so "FUEL" maps to FUEL.resource. The lookup is case-sensitive:
    // "fuel" or any other unlisted name falls back to the card-payment icon.
    val categoryMap = mapOf(
        TransactionCategory.EDUCATION.name to TransactionCategory.EDUCATION.resource,
        TransactionCategory.REPAYMENTS.name to TransactionCategory.REPAYMENTS.resource,
        TransactionCategory.LOCAL_COMMUTE.name to TransactionCategory.LOCAL_COMMUTE.resource,
        TransactionCategory.CASH_WITHDRAWAL.name to TransactionCategory.CASH_WITHDRAWAL.resource,
        TransactionCategory.GOVT_SERVICES.name to TransactionCategory.GOVT_SERVICES.resource,
        TransactionCategory.FUEL.name to TransactionCategory.FUEL.resource,
        TransactionCategory.ENTERTAINMENT.name to TransactionCategory.ENTERTAINMENT.resource,
        TransactionCategory.ONLINE_SHOPPING.name to TransactionCategory.ONLINE_SHOPPING.resource,
        TransactionCategory.WALLET_LOAD.name to TransactionCategory.WALLET_LOAD.resource,
        TransactionCategory.RENT.name to TransactionCategory.RENT.resource,
        TransactionCategory.JEWELRY.name to TransactionCategory.JEWELRY.resource,
        TransactionCategory.FOOD.name to TransactionCategory.FOOD.resource
    )
    // Null or empty skips the lookup and goes straight to the default icon.
    return if (!category.isNullOrEmpty()) {
        categoryMap[category] ?: R.drawable.ic_cc_card_payment
    } else {
        R.drawable.ic_cc_card_payment
    }
}

/**
 * Posted so the load runs after layout, when width and height are known for the size override.
 */
fun ImageView.loadImage(url: String) {
    post {
        loadImageWithGlide(url)
    }
}

private fun ImageView.loadImageWithGlide(url: String) {
    // Glide decodes at the view's current pixel size and center-crops to fill it.
    val requestOptions =
        RequestOptions().override(width, height).centerCrop()
    // A white placeholder shows while the image is loading.
    val placeholder = ColorDrawable(
        ContextCompat.getColor(context, R.color.white)
    )
    Glide.with(this.context)
        .load(url)
        .apply(requestOptions)
        .placeholder(placeholder)
        .into(this)
}




/**
 * Grey text_2 tint, no elevation, and no click or focus. enableButton below restores teal and 16f
 * elevation.
 */
fun MaterialButton.disableButton() {
    elevation = 0f
    backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(this.context, R.color.text_2)
    )
    setTextColor(
        ContextCompat.getColor(
            this.context,
            R.color.white
        )
    )
    isEnabled = false
    isClickable = false
    isFocusable = false
}

/**
 * The teal tint set here is what findSelectedButton checks, so a button enabled this way reads as
 * selected.
 */
fun MaterialButton.enableButton() {
    elevation = 16f
    backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(this.context, R.color.teal)
    )
    setTextColor(
        ContextCompat.getColor(
            this.context,
            R.color.white
        )
    )
    isEnabled = true
    isClickable = true
    isFocusable = true
}

/**
 * Turns off long press, selection and the text action menus, so copy and paste cannot be reached
 * from this field.
 */
fun TextInputEditText.disableTextSelection() {
    isLongClickable = false
    setTextIsSelectable(false)

    customSelectionActionModeCallback = object : ActionMode.Callback {
        // Returning false here stops the action mode from starting at all.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }

    // The insertion callback, which covers the paste menu from the cursor handle, exists only from
    // API 23 (M).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        customInsertionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }
    }
}

/** The button styles, for callers that pass the button as the first argument. */
@JvmName("styleEnabledButtonOf")
fun styleEnabledButton(button: MaterialButton, fill: Boolean, isBtnThird: Boolean = true) =
    button.styleEnabledButton(fill, isBtnThird)

/**
 * Forwards to the MaterialButton extension, for callers that pass the button first.
 */
@JvmName("styleDisabledButtonOf")
fun styleDisabledButton(button: MaterialButton, fill: Boolean) = button.styleDisabledButton(fill)

/**
 * fill = true gives teal background and stroke with white text; fill = false gives a white
 * background, stroke-colored border and dark text. Elevation is 16f only when isBtnThird is true.
 */
fun MaterialButton.styleEnabledButton(fill: Boolean, isBtnThird: Boolean = true) {
    elevation = if (isBtnThird) 16f else 0f
    if (fill) {
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this.context, R.color.teal)
        )
        strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(this.context, R.color.teal)
        )
        setTextColor(
            ContextCompat.getColor(
                this.context,
                R.color.white
            )
        )
    } else {
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this.context, R.color.white)
        )
        strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(this.context, R.color.stroke)
        )
        setTextColor(
            ContextCompat.getColor(
                this.context,
                R.color.dark
            )
        )
    }
    isEnabled = true
    isClickable = true
    isFocusable = true
}

/**
 * Same fill split as styleEnabledButton, but the filled look uses the grey text_2 tint, and the
 * button loses elevation, clicks and focus.
 */
fun MaterialButton.styleDisabledButton(fill: Boolean) {
    elevation = 0f
    if (fill) {
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this.context, R.color.text_2)
        )
        strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(this.context, R.color.stroke)
        )
        setTextColor(
            ContextCompat.getColor(
                this.context,
                R.color.white
            )
        )
    } else {
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this.context, R.color.white)
        )
        strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(this.context, R.color.stroke)
        )
        setTextColor(
            ContextCompat.getColor(
                this.context,
                R.color.dark
            )
        )
    }
    isEnabled = false
    isClickable = false
    isFocusable = false
}


/**
 * Every direct MaterialButton child is styled disabled. The one whose text matches selectedText is
 * filled grey and the rest are outlined.
 */
fun ConstraintLayout.updateButtonSelection(selectedText: String?, isBtnThird: Boolean = true) {
    for (i in 0 until this.childCount) {
        val view = this.getChildAt(i)
        if (view is MaterialButton) {
            // The match is an exact, case-sensitive compare with the button's visible text. A null
            // selection leaves every button outlined.
            if (selectedText != null && selectedText == view.text.toString()) {
                view.styleDisabledButton(true)
            } else {
                view.styleDisabledButton(false)
            }
        }
    }
}

/**
 * Only direct TextInputLayout children are disabled; nested ones are not reached.
 */
fun ConstraintLayout.disableTextInputLayouts() {
    for (i in 0 until this.childCount) {
        val view = this.getChildAt(i)
        if (view is TextInputLayout) {
            view.disableTextInput()
        }
    }
}

fun ConstraintLayout.enableTextInputLayouts() {
    for (i in 0 until this.childCount) {
        val view = this.getChildAt(i)
        if (view is TextInputLayout) {
            view.enableTextInput()
        }
    }
}
/**
 * Returns the first direct MaterialButton whose tint is teal, as set by styleEnabledButton(true)
 * or enableButton, together with true. Returns (false, null) when no button is teal.
 */
fun ConstraintLayout.findSelectedButton(): Pair<Boolean, MaterialButton?> {
    var isSelected = false
    var selectedButton: MaterialButton? = null
    for (i in 0 until this.childCount) {
        val view = this.getChildAt(i)
        if (view is MaterialButton) {
            // A button with no tint list yields null here, which never equals the color int.
            if (view.backgroundTintList?.defaultColor == ContextCompat.getColor(this.context, R.color.teal)) {
                isSelected = true
                selectedButton = view
                break
            }
        }
    }
    return Pair(isSelected, selectedButton)
}

/**
 * "Owned" is mapped to "Self Owned" so it matches the button label. Any other value is compared
 * unchanged, and all buttons stay enabled, only filled or outlined.
 */
fun ConstraintLayout.updateOwnershipButtons(selectedText: String?, isBtnThird: Boolean = true) {
    val currentSelectedText = when (selectedText) {
        "Owned" -> "Self Owned"
        else -> selectedText
    }

    for (i in 0 until this.childCount) {
        val view = this.getChildAt(i)
        if (view is MaterialButton) {
            if (currentSelectedText != null && currentSelectedText == view.text.toString()) {
                view.styleEnabledButton(true, isBtnThird)
            } else {
                view.styleEnabledButton(false, isBtnThird)
            }
        }
    }
}
/**
 * Same as updateOwnershipButtons without the label mapping.
 */
fun ConstraintLayout.updateButtonsByText(selectedText: String?, isBtnThird: Boolean) {
    for (i in 0 until this.childCount) {
        val view = this.getChildAt(i)
        if (view is MaterialButton) {
            if (selectedText != null && selectedText == view.text.toString()) {
                view.styleEnabledButton(true, isBtnThird)
            } else {
                view.styleEnabledButton(false, isBtnThird)
            }
        }
    }
}

fun TextInputLayout.disableTextInput() {
    isEnabled = false
    isClickable = false
    isFocusable = false
}

fun TextInputLayout.enableTextInput() {
    isEnabled = true
    isClickable = true
    isFocusable = true
}

/**
 * Looks one level into CardViews for TextInputEditText, and checks CardView first. Edits nested
 * deeper or inside other containers are left as they are.
 */
fun ConstraintLayout.disableInputs() {
    for (i in 0 until this.childCount) {
        val v = this.getChildAt(i)
        if (v is CardView) {
            val vg = v as ViewGroup
            for (i in 0 until vg.childCount) {
                val view = vg.getChildAt(i)
                if (view is TextInputEditText)
                    view.isEnabled = false
            }
        } else if (v is TextInputEditText) {
            v.isEnabled = false
        } else if (v is TextInputLayout) {
            v.disableTextInput()
        }
    }
}

fun ConstraintLayout.enableInputs() {
    for (i in 0 until this.childCount) {
        val v = this.getChildAt(i)
        if (v is CardView) {
            val vg = v as ViewGroup
            for (i in 0 until vg.childCount) {
                val view = vg.getChildAt(i)
                if (view is TextInputEditText)
                    view.isEnabled = true
            }
        } else if (v is TextInputEditText) {
            v.isEnabled = true
        } else if (v is TextInputLayout) {
            v.enableTextInput()
        }
    }
}

/**
 * addToBackStack defaults to isAddToBackStack, so either flag can ask for a back-stack entry. The
 * tag is the fragment's simple class name.
 */
fun FragmentActivity.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    isAdd: Boolean = false,
    isAddToBackStack: Boolean = false,
    isAllowingStateLoss: Boolean = false,
    addToBackStack: Boolean = isAddToBackStack,
    animate: Boolean = false
) {
    val fragmentTransaction = this.supportFragmentManager.beginTransaction()
    // Set before add or replace because custom animations apply only to operations added after
    // them.
    if (animate) fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
    if (isAdd) {
        fragmentTransaction.add(containerId, fragment, fragment::class.java.simpleName)
    } else {
        fragmentTransaction.replace(containerId, fragment, fragment::class.java.simpleName)
    }
    // add and replace have already given the fragment its tag, so the back-stack entry is named
    // after the simple class name. popBackStackTo and popStatementFragments match on that name.
    if (addToBackStack) fragmentTransaction.addToBackStack(fragment.tag)

    // The keyboard is hidden before the transaction commits.
    hideKeyboard()

    // commit throws IllegalStateException once the activity has saved its state;
    // commitAllowingStateLoss goes ahead and accepts that the change may be lost.
    if (isAllowingStateLoss) {
        fragmentTransaction.commitAllowingStateLoss()
    } else {
        fragmentTransaction.commit()
    }
}

fun FragmentActivity.popBackStackTo(tag: String) {
    // INCLUSIVE pops the named entry as well as everything above it. If no entry has that name,
    // nothing is popped.
    supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

/**
 * Returns false when the package is missing. On newer Android versions it is also false for
 * packages hidden from this app by package visibility rules.
 */
private fun isPackageInstalled(context: Context, packageName: String): Boolean {
    val pm = context.packageManager
    return try {
        pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Share text and image. To share WhatsApp pass parameter whatsapp as true
 */
fun shareTextAndImage( activity: Activity? = null,
    subject: String? = null,
    text: String,
    whatsapp: Boolean,
    withImage: Boolean,
    imgId: Int) {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        if (withImage) {
            intent.putExtra(
                Intent.EXTRA_STREAM,
                createShareImageUri(AppContextHolder.getAppContext(), imgId)
            )
        }
        if (!subject.isNullOrEmpty()) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)

        // The intent is pinned to the package only when it is installed. Otherwise the chooser
        // lists every app that accepts the intent.
        if (whatsapp && isPackageInstalled(AppContextHolder.getAppContext(), "com.whatsapp")) {
            intent.setPackage("com.whatsapp")
        }

        // With a null activity nothing is shown, and no error is raised.
        activity?.startActivity(Intent.createChooser(intent, "Share"))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * The keyboard counts as visible when the root view is more than 50 dp taller than the visible
 * window frame. At density 3 that threshold is 150 px.
 */
fun Activity.isKeyboardVisible(): Boolean {
    val r = Rect()
    this.getRootView().getWindowVisibleDisplayFrame(r)
    val heightDiff: Int = this.getRootView().getHeight() - r.height()
    return heightDiff > this.dipToPixels(50F).roundToInt()
}

/**
 * Multiplies by display density, so 50 dp at density 2 gives 100f.
 */
fun Context.dipToPixels(dipValue: Float): Float {
    val metrics = resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
}

/**
 * rotationBy is relative, so two calls with 180 end at 360. The view is disabled while it turns
 * and re-enabled in onAnimationEnd, after a 50 ms start delay.
 */
fun animateRotate(view: ImageView, rotateAngle: Float) {
    view.isEnabled = false
    val animation = view.animate().rotationBy(rotateAngle)
    animation.interpolator = RotationInterpolator()
    animation.startDelay = 50
    animation.setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator) {
        }

        override fun onAnimationEnd(p0: Animator) {
            view.isEnabled = true
        }

        override fun onAnimationCancel(p0: Animator) {
        }

        override fun onAnimationStart(p0: Animator) {
        }

    })
    animation.start()
}

/**
 * True when the fragment manager finds a fragment under this tag.
 */
fun FragmentActivity.hasFragmentWithTag(tag: String): Boolean {
    return supportFragmentManager.findFragmentByTag(tag) != null
}

fun FragmentActivity.clearBackStack() {
    // Pop all backstack entries
    val fragmentManager = this.supportFragmentManager
    // A null name with INCLUSIVE pops every entry. The pop is queued, not immediate.
    if (fragmentManager.backStackEntryCount > 0) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

/**
 * Clears the message and turns error mode off on each direct TextInputLayout child.
 */
fun ConstraintLayout.clearErrors() {
    for (i in 0 until this.childCount) {
        val view = this.getChildAt(i)
        if (view is TextInputLayout) {
            view.error = null
            view.isErrorEnabled = false
        }
    }
}

/**
 * Pops every back-stack entry whose name is in the list, along with all entries above it.
 * popBackStack only queues the pop, so the loop keeps reading the unchanged stack by index.
 */
fun FragmentActivity.popStatementFragments() {
    val stmtFragments = mutableListOf<String>().apply {
        add("CcStatementFragment")
        add("CcPastStatementListFragment")
        add("CcStatementDetailsFragment")
        add("CcConvertEmiFragment")
        add("CcLoanConfirmationFragment")
        add("CcConvertTransactionStatementFragment")
    }
    val fm = supportFragmentManager
    for (i in 0 until fm.backStackEntryCount) {
        if (stmtFragments.isNotEmpty() && stmtFragments.any { it == fm.getBackStackEntryAt(i).name })
            fm.popBackStack(fm.getBackStackEntryAt(i).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

/**
 * Shows the keyboard for this view with SHOW_IMPLICIT, at once and without requesting focus first.
 */
fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
fun Context.dpToPx(dp: Float): Int {
    val scale = resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

/**
 * The argument is a color resource id, resolved to a color int before it is set.
 */
fun Activity.setStatusBarColor(@ColorRes color: Int) {
    window.statusBarColor = ContextCompat.getColor(this, color)
}

/**
 * The label is stored with the clip. The label "card_no" also switches the toast to a
 * card-specific message; any other label shows the copied text itself.
 */
fun Context.copyToClipboard(label: String = "label", str: CharSequence) {
    val clipboard: ClipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, str)
    clipboard.setPrimaryClip(clip)
    val msg = if (label == "card_no")
        "Card details being copied for 60 seconds"
    else
        "Copied $str"
    showToast(msg)
}

// The click, visibility and spacing helpers under the other names the card screens import.
fun View.setClickListener(listener: () -> Unit) = setDebouncedClickListener(listener = listener)

/**
 * Same debounced click with the default 1000 ms window.
 */
fun View.setOnDebouncedClickListener(listener: () -> Unit) = setDebouncedClickListener(listener = listener)

/**
 * Same debounced click with the default 1000 ms window.
 */
fun View.setOnSingleClickListener(listener: () -> Unit) = setDebouncedClickListener(listener = listener)

/**
 * Delegates to makeInvisible.
 */
fun View.invisible() = makeInvisible()

/**
 * Delegates to makeInvisible.
 */
fun View.inVisible() = makeInvisible()

/**
 * Delegates to show.
 */
fun View.reveal() = show()

/**
 * True for exactly six characters of any kind; the empty string gives false.
 */
fun String.isSixChars(): Boolean = length == 6

/** Sets the start and end padding to the given dimension. */
fun View.setButtonPadding(@androidx.annotation.DimenRes padding: Int) {
    // Relative padding, so start and end swap sides in right-to-left layouts. Top and bottom
    // padding are kept.
    val px = resources.getDimensionPixelSize(padding)
    setPaddingRelative(px, paddingTop, px, paddingBottom)
}

/** Sets the start and end margins to the given dimension. */
fun View.updateMargins(@androidx.annotation.DimenRes margin: Int) {
    // Returns without change when the view's layout params carry no margins.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val px = resources.getDimensionPixelSize(margin)
    params.marginStart = px
    params.marginEnd = px
    layoutParams = params
}
