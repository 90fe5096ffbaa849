/*
 * Pairs an integer offset with a string value.
 */
package com.obdetra.android.models.responses

data class Term(val offset : Int,
                val value : String)
