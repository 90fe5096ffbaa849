/*
 * Gives subclasses the shared BottomSheetDialog style, set in onCreate before the dialog is built.
 */
package app.bottomsheet

import android.os.Bundle
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheet : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }
}

/** The base of the reason and year picker sheets. */
typealias BaseReasonSheet = BaseBottomSheet

/**
 * Both aliases name the same class, not separate types.
 */
typealias BaseYearSheet = BaseBottomSheet
