package utils

import app.util.isValidOccupation
import app.util.isValidPanText
import app.util.isValidPersonName

/**
 * Checks of the answers the voice bot hears, in the forms a spoken answer takes: a name of two to
 * five words, a PAN spoken with spaces, and the options the personal-details screen offers for
 * the marital status and the employment type.
 */
fun String.isValidName(): Boolean = isValidPersonName()

fun String.isValidPan(): Boolean = isValidPanText()

fun String.isValidRelationshipStatus(): Boolean =
    trim().lowercase() in listOf("single", "married", "divorced", "widowed")

fun String.isValidEmploymentType(): Boolean = trim().isValidOccupation()
