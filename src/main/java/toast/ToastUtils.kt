package toast

import android.content.Context
import app.util.showToast

/** Short toasts for plain messages and errors, through app.util's Context.showToast. */
object ToastUtils {
    fun showToast(context: Context, message: String) = context.showToast(message)

    fun showMessage(context: Context, message: String) = context.showToast(message)

    fun showError(context: Context, message: String) = context.showToast(message)
}
