/*
 * Holds a mutable option label, its SelectionState and a local image path.
 */
package com.obdetra.android.models.responses

import app.util.SelectionState

data class MonthsModel(var option: String , var status : SelectionState, var localImgPath : String)
