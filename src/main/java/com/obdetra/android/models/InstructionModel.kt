/*
 * Wraps a single type string in a data class.
 */
package com.obdetra.android.models

data class InstructionModel(
    val type: String
)
