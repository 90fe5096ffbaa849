/*
 * Holds a language name with a code and selection flag, both changeable after creation.
 */
package com.obdetra.android.models

data class LanguagesData(
    val languageName: String,
    var languageCode: String,
    var isSelected: Boolean
)
