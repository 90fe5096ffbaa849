/*
 * Holds one voice-bot message. Every field defaults to null, and only message and answer can
 * change after construction.
 */
package com.obdetra.android.models.responses

data class VoiceBotMessages(
    var message: String? = null,
    val sentBy: String? = null,
    val id: String? = null,
    var answer:String? =null
) {
    companion object {
        const val SENT_BY_ME = "user"
        const val SENT_BY_BOT = "bot"
    }
}
