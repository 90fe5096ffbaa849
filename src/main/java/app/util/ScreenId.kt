package app.util

/**
 * Numeric ids matched by DeepLinkRouter. Each value must be unique, and the declaration order does
 * not follow the numbers.
 */
enum class ScreenId(val screenId:Int) {

    SCREEN_DISBURSEMENT_JOURNEY(124),
    SCREEN_REPAYMENT_JOURNEY(123),
    SCREEN_REFER_EARN_JOURNEY(109),

    SCREEN_CIR_JOURNEY(118),
    SCREEN_LIMIT_ENHANCEMENT_JOURNEY(135),

    SCREEN_BANK_STATEMENT_JOURNEY(103),
    SCREEN_KYC_JOURNEY(106),
    SCREEN_AUTO_DEBIT_JOURNEY(107),

    SCREEN_INCOMPLETE_JOURNEY(126),

    SCREEN_OFFER_SECTION(111),

    SCREEN_NOTIFICATION_CENTER(112),

    SCREEN_LOAN_STATEMENT(115),

    SCREEN_LEARN_SECTION(138),
    SCREEN_MY_FIBE_SECTION(139),

    SCREEN_RE_VKYC_JOURNEY(140),

   SCREEN_VIEW_EDIT_PROFILE(113),

    SCREEN_CREDIT_CARD_SECTION(141),

    // The old home screen: no deep link (0 is the dashboard's home tab) and the rate-us dialog.
    SCREEN_DEFAULT(0),
    SCREEN_RATE_US(142)
}
