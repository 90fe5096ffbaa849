/*
 * Binds one chat message to a data-bound layout, applies the binding immediately and returns the
 * binding to the caller.
 */
package app.questions

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatMessageBinding
import com.obdetra.android.models.responses.VoiceBotMessages

class VoiceBotViewHolder(private val binding: ChatMessageBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    fun bindMessage(itemData: VoiceBotMessages, position: Int): ChatMessageBinding {
        binding.message = itemData
        binding.executePendingBindings()
        return binding
    }
}
