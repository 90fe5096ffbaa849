package com.obdetra.android.ui.main.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The strip above the dashboard's bottom navigation (activity_dashboard's bottomIndicator). The
 * screens set nothing on it, so it draws only its background.
 */
class BottomNavigationIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
