/*
 * Base dialog fragment that applies the full-screen dialog theme in onCreate, before any dialog
 * view is built.
 */
package app.ack

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.obdetra.android.R

open class FullScreenDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }
}
