package util

import android.content.Context
import app.util.copyToClipboard

/** Copies the text to the clipboard and says so (the voucher screens' copy icons). */
fun Context.copyText(text: CharSequence) = copyToClipboard(str = text)
