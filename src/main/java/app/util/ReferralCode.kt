package app.util

/** A referral code the edit screen may save: not blank, letters and digits only. */
fun isValidReferralCode(code: String): Boolean = code.isNotBlank() && code.all { it.isLetterOrDigit() }
