package helpers

/**
 * The screens (pages) of the KYC journey. KycJourneyFragment keeps the list of screens shown and
 * the adapter builds one page per entry. They are the journey's verification steps, which the
 * screens opening the journey pass in.
 */
typealias KycScreenType = app.util.VerificationStep
