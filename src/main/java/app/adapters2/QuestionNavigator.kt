/*
 * Callback to advance past the question at a position with its Answers, home refresh off by
 * default.
 */
package app.adapters2

import com.obdetra.android.models.responses.Answers

interface QuestionNavigator {
    fun iScrollToNextQuestion(position: Int, answer: Answers, shouldHomePageRefresh: Boolean = false)
}
