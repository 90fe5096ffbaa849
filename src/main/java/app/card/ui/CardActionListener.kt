/*
 * Callback contract through which card screens report saved or updated answers, ratings, messages,
 * submission and closing to a host.
 */
package app.card.ui

import com.obdetra.android.credit_card.models.responses.CcAnswers

interface CardActionListener {
    fun onAnswerSaved(position: Int, answers: CcAnswers)
    fun onSubmit()
    fun onRatingChanged(position: Int, rating: Int)
    fun onMessage(message: String)
    fun onClose()

    fun onAnswerUpdated(position: Int, answers: CcAnswers)
}
