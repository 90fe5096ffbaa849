/*
 * Shows a voice bot conversation, reading every row and the row count from the mutable localList
 * passed in rather than from the list ListAdapter holds. getItemViewType picks a layout id from
 * each entry's sentBy, onCreateViewHolder turns that id into a holder, and onBindViewHolder tests
 * sentBy again before casting, so all three must agree on the same strings.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatMessageBinding
import app.databinding.ItemBotChatBinding
import app.questions.BotChatViewHolder
import app.questions.VoiceBotViewHolder
import app.util.AppLogger
import com.obdetra.android.R
import com.obdetra.android.models.responses.VoiceBotMessages

class ChatAdapter(val localList: ArrayList<VoiceBotMessages?>) :
    ListAdapter<VoiceBotMessages, RecyclerView.ViewHolder>(ChatDiffCallback()) {

    /** The rows shown, under the name the voice bot screen adds to. */
    val messages get() = localList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // A null entry or sentBy is logged as "null".
        AppLogger.logDebug(
            "onBindViewHolder",
            localList[position]?.sentBy.toString()
        )
        // String?.equals gives false for a null receiver, so a null entry or sentBy, or any value
        // other than "user" or "bot", runs neither branch.
        if (localList[position]?.sentBy.equals("user")) {
            // The cast holds because "user" rows get item_user_chat, which onCreateViewHolder maps
            // to VoiceBotViewHolder; the !! below cannot throw, as a null entry fails the test
            // above.
            holder as VoiceBotViewHolder
            holder.bindMessage(localList[position]!!, position)
            AppLogger.logDebug(
                "UserChatViewHolder bind",
                localList.toString()
            )
        } else if (localList[position]?.sentBy.equals("bot")) {
            holder as BotChatViewHolder
            holder.bind(localList[position]!!, position)
            AppLogger.logDebug(
                "BotChatViewHolder bind",
                localList.toString()
            )
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only item_bot_chat yields the bot holder; any other id, including item_user_chat,
        // inflates ChatMessageBinding.
        return if (viewType == R.layout.item_bot_chat) {
            val binding = ItemBotChatBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            BotChatViewHolder(binding)
        } else {
            val binding = ChatMessageBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            VoiceBotViewHolder(binding)
        }

    }

    override fun getItemCount(): Int {
        return localList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (localList[position]?.sentBy.equals("user")) {
            R.layout.item_user_chat
        } else {
            R.layout.item_bot_chat
        }
    }


    class ChatDiffCallback : DiffUtil.ItemCallback<VoiceBotMessages>() {
        override fun areItemsTheSame(oldItem: VoiceBotMessages, newItem: VoiceBotMessages): Boolean {
            // Rows with identical message text are matched as one item by DiffUtil.
            return oldItem.message == newItem.message
        }

        override fun areContentsTheSame(oldItem: VoiceBotMessages, newItem: VoiceBotMessages): Boolean {
            return oldItem == newItem
        }
    }


}
