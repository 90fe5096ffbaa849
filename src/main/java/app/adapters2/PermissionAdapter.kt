/*
 * Shows one row per permission, each with a text pair and an icon, taken from three parallel
 * collections that share the same index. The row count comes from permissions, so permissionsDesc
 * and icons must hold at least as many entries or binding throws an index error.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextPairBinding
import com.obdetra.android.R

class PermissionAdapter(
        private var context: Context?,
        permissions: Array<String>,
        permissionsDesc: Array<String>,
        icons: ArrayList<Int>) : RecyclerView.Adapter<PermissionAdapter.ViewHolder>() {

    private var permissions: Array<String>
    private var permissionsDesc: Array<String>
    private var icons: ArrayList<Int>

    init {
        this.permissions = permissions
        this.permissionsDesc = permissionsDesc
        this.icons = icons
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // The permission string goes into subtitleText and its description into titleText.
        holder.binding.subtitleText.text = permissions[position]
        holder.binding.titleText.text = permissionsDesc[position]
        // icons holds drawable resource ids, passed straight to setImageResource.
        holder.binding.icon.setImageResource(icons[position])


        holder.binding.executePendingBindings()


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_permission_row, parent, false)

        // The cast holds only if item_permission_row generates ImageTextPairBinding.
        return ViewHolder(binding as ImageTextPairBinding)
    }

    override fun getItemCount(): Int {
        return permissions.size
    }

    class ViewHolder(itemBinding: ImageTextPairBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
        var binding: ImageTextPairBinding
            private set

        init {
            this.binding = itemBinding

        }
    }


}
