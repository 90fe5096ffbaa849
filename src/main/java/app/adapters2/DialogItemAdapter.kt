/*
 * Renders a list of Item rows in a RecyclerView, using one layout for the first and last positions
 * and another for every position in between. getItemViewType picks a layout id by position,
 * onCreateViewHolder inflates the matching binding from that id, and onBindViewHolder casts the
 * holder using the same position test, so all three must stay in step. Both holders hide the
 * subtitle when it is null or empty, show the divider line only for items flagged final, and color
 * the value text by the item's type.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFirstLastListDialogBinding
import app.databinding.MiddleListDialogItemBinding
import app.util.hide
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.Item

class DialogItemAdapter(private val listItem: ArrayList<Item>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class FirstLastViewHolder(private val binding : ItemFirstLastListDialogBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item : Item, position: Int) {
            binding.tvTitle.text = item.title
            // A null or empty subtitle hides the view, so a recycled row never keeps an earlier
            // item's subtitle.
            if(item.subtitle.isNullOrEmpty())
                hide(binding.txtSubTitle)
            else {
                binding.txtSubTitle.text = item.subtitle
                show(binding.txtSubTitle)
            }
            if(item.isFinalItem)
                show(binding.viewLine)
            else
                hide(binding.viewLine)

            binding.tvValue.text = item.value
            // Color by type: "POSITIVE" gives text_1, "NEGATIVE" gives pink, and any other value,
            // null included, falls to teal.
            binding.tvValue.setTextColor(ContextCompat.getColor(binding.root.context,when(item.type){
                "POSITIVE"-> R.color.text_1
                "NEGATIVE"-> R.color.pink
                else-> R.color.teal
            }))

        }
    }


    inner class MiddleViewHolder(private val binding : MiddleListDialogItemBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(item : Item,position:Int){
            binding.titleText.text = item.title
            if(item.subtitle.isNullOrEmpty())
                hide(binding.txtSubTitle)
            else{
                binding.txtSubTitle.text = item.subtitle
                show(binding.txtSubTitle)
            }
            binding.valueText.text = item.value
            if(item.isFinalItem)
                show(binding.viewLine)
            else
                hide(binding.viewLine)

            binding.valueText.setTextColor(ContextCompat.getColor(binding.root.context,when(item.type){
                "POSITIVE"-> R.color.text_1
                "NEGATIVE"-> R.color.pink
                else-> R.color.teal
            }))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This cast holds only because getItemViewType applies the same test; for a three-item
        // list, positions 0 and 2 get FirstLastViewHolder and position 1 gets MiddleViewHolder,
        // while a one-item list only ever binds position 0.
        if(position==0 || position==listItem.size-1)
            (holder as FirstLastViewHolder).bind(listItem[position],position)
        else
            (holder as MiddleViewHolder).bind(listItem[position],position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The layout resource id doubles as the view type, so any id other than the two layouts
        // throws IllegalArgumentException.
        return when(viewType){
            R.layout.item_first_last_list_dialog-> {
                FirstLastViewHolder(ItemFirstLastListDialogBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            R.layout.item_middle_list_dialog->{
                MiddleViewHolder(MiddleListDialogItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            else
            -> {throw IllegalArgumentException("Invalid ViewType Provided")}
        }

    }

    override fun getItemCount(): Int = listItem.size

    /**
     * Returning layout ids keeps the view types distinct without separate constants; changing this
     * test means changing the one in onBindViewHolder too.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position==0 || position==listItem.size-1)
            R.layout.item_first_last_list_dialog
        else
            R.layout.item_middle_list_dialog
    }
}
