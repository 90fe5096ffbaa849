/*
 * Binds one bot chat message to its data-binding layout, applies it at once and logs the message
 * text and the whole object.
 */
package app.questions

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBotChatBinding
import app.util.AppLogger
import com.obdetra.android.models.responses.VoiceBotMessages

class BotChatViewHolder(private val binding: ItemBotChatBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(itemData: VoiceBotMessages, position: Int): ItemBotChatBinding {
        val binding = binding

        binding.botMessages = itemData
        // Forces the binding to apply now, so the returned binding already shows this message.
        binding.executePendingBindings()

        itemData.message?.let { AppLogger.logDebug("BotChatViewHolder", it) }
        AppLogger.logDebug("BotChatViewHolder", itemData.toString())
        return binding

    }


}
