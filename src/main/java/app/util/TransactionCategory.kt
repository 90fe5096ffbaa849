/*
 * Maps each transaction category to the drawable id of its icon. Most categories share the
 * card-payment icon, while FUEL, ENTERTAINMENT, ONLINE_SHOPPING and FOOD each use a different one.
 */
package app.util

import com.obdetra.android.R

enum class TransactionCategory(val resource: Int) {
    EDUCATION(R.drawable.ic_cc_card_payment),
    REPAYMENTS(R.drawable.ic_cc_card_payment),
    LOCAL_COMMUTE(R.drawable.ic_cc_card_payment),
    CASH_WITHDRAWAL(R.drawable.ic_cc_card_payment),
    GOVT_SERVICES(R.drawable.ic_cc_card_payment),
    FUEL(R.drawable.ic_cc_travel),
    ENTERTAINMENT(R.drawable.ic_cc_entertainment),
    ONLINE_SHOPPING(R.drawable.ic_cc_shopping),
    WALLET_LOAD(R.drawable.ic_cc_card_payment),
    RENT(R.drawable.ic_cc_card_payment),
    JEWELRY(R.drawable.ic_cc_card_payment),
    FOOD(R.drawable.ic_cc_food);
}
