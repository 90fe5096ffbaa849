/*
 * Shows games as thumbnail tiles and reports a tap on a tile to a registered listener. ListAdapter
 * keeps the submitted list and diffs it through GameDiffCallback. onBindViewHolder passes the item
 * at a position to GameViewHolder.bind, which loads the image and sets the click handler.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.GamesData
import app.databinding.GameThumbnailBinding
import app.util.setDebouncedClickListener

class GameAdapter(private val context: Context) :
    ListAdapter<GamesData, GameAdapter.GameViewHolder>(GameDiffCallback()) {

    interface GameClickListener {
        fun onGameClick(action:String?, data:GamesData?)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding = GameThumbnailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GameViewHolder(binding)
    }

    /**
     * Null until setListener runs, so the safe call drops earlier taps. The click lambda reads
     * this field when a tile is tapped, so a listener set later also reaches rows bound before it.
     */
    private var listener: GameClickListener? = null

    fun setListener(listener: GameClickListener) {
        this.listener = listener
    }

    inner class GameViewHolder(private val binding: GameThumbnailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: GamesData) : GameThumbnailBinding {
            Glide.with(context)
                .load(itemData.thumbnail)
                .placeholder(R.drawable.game_thumbnail)
                .into(binding.imgThumbnail)

            binding.root.setDebouncedClickListener{
                listener?.onGameClick("START_GAME", itemData)
            }
            return binding
        }
    }

    class GameDiffCallback : DiffUtil.ItemCallback<GamesData>() {
        override fun areContentsTheSame(oldItem: GamesData, newItem: GamesData): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: GamesData, newItem: GamesData): Boolean {
            // Identity is the game name. An entry with the same name but other changed fields
            // counts as the same row and is rebound in place.
            return oldItem.gameName == newItem.gameName
        }
    }
}
