/*
 * Renders menu rows through ListAdapter and sends taps to the MenuClickListeners callback, keyed
 * by menu name. A row whose name equals the localized app-lock string uses a switch instead of a
 * row click. Its row click listener is cleared, and switch changes are forwarded with their
 * checked state only while the switch is pressed. Every other row forwards a debounced click
 * carrying just the name.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMoreMenuBinding
import app.listeners.MenuClickListeners
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.MenuData

class MenuAdapter2(private val context: Context, private val menuClickListeners: MenuClickListeners) :
    ListAdapter<MenuData, MenuAdapter2.MenuViewHolder>(
        MenuDiffCallback()
    ) {

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            ItemMoreMenuBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class MenuViewHolder(private val binding: ItemMoreMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: MenuData, positions: Int) = binding.apply {
            menuData = itemData
            executePendingBindings()
            // The check compares display text with the string resource from the adapter's context,
            // so it depends on that context's current locale.
            if (itemData.menuName == context.getString(R.string.app_lock)) {
                // Clearing the row listener matters because a reused holder may still carry a
                // click listener set for a different menu item.
                clTop.setOnClickListener(null)
                switchToggle.setOnCheckedChangeListener { _, isChecked ->
                    // only react to user toggles, not programmatic state changes
                    if (switchToggle.isPressed) {
                        menuClickListeners.onMenuClick(itemData.menuName, checked = isChecked)
                    }
                }
            } else {
                // Setting the debounced listener on each bind replaces any listener left by the
                // holder's previous item, so taps report this row's name.
                clTop.setDebouncedClickListener {
                    menuClickListeners.onMenuClick(itemData.menuName)
                }
            }
        }
    }

    /**
     * Same-item checks use ==, and content checks compare menuName only.
     */
    class MenuDiffCallback : DiffUtil.ItemCallback<MenuData>() {
        override fun areItemsTheSame(
            oldItem: MenuData,
            newItem: MenuData
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: MenuData, newItem: MenuData
        ) = oldItem.menuName == newItem.menuName
    }


}
