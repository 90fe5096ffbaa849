/*
 * Holds a title and value, with optional ComputationalModalData details that default to null.
 */
package com.obdetra.android.models

import com.obdetra.android.models.responses.ComputationalModalData

data class LoanMoreDetails(
    val title: String,
    val value: String,
    val details: ComputationalModalData? = null
)
