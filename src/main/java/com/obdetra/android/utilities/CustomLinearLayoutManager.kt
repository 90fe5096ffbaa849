/*
 * A vertical LinearLayoutManager that always reports auto-measure as off, because the private flag
 * stays false.
 */
package com.obdetra.android.utilities

import androidx.recyclerview.widget.LinearLayoutManager

class CustomLinearLayoutManager() :
    LinearLayoutManager(null) {

    private var autoMeasureAllowed = false
    override fun isAutoMeasureEnabled(): Boolean {
        return autoMeasureAllowed && super.isAutoMeasureEnabled()
    }
}
