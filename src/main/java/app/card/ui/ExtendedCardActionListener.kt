/*
 * Adds per-position show, hide and mark-answered callbacks to the card action contract.
 */
package app.card.ui

import com.obdetra.android.credit_card.models.responses.CcAnswers

interface ExtendedCardActionListener : CardActionListener {
    fun showAnswer(position: Int, answers: CcAnswers)
    fun hideAnswer(position: Int)
    fun markAnswered(position: Int)
}
