/*
 * Builds the onboarding pages. Each position gets a title and subtitle from items and an animation
 * named by the entry at the same index of imagePaths. Animation problems never stop a page from
 * showing: load failures go to handleAnimationError, and exceptions thrown by setAnimation are
 * swallowed.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.databinding.AnimationOverlayBinding
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.models.responses.OnboardingScreensData

class OnboardingAdapter(
    private var context: Context?,
    items: ArrayList<OnboardingScreensData>, imagePaths: ArrayList<String>
) : RecyclerView.Adapter<OnboardingAdapter.ViewHolder>() {

    private var items: ArrayList<OnboardingScreensData>
    private var imagePaths: ArrayList<String>

    init {
        this.items = items
        this.imagePaths = imagePaths
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding?.titleText?.text = items[position].title
        holder.binding?.messageText?.text = items[position].subTitle

        // Error handling for animation view
        holder.binding.animationView.setFailureListener { handleAnimationError(it) }

        try {
            // imagePaths is indexed in step with items. Any exception here, including an index
            // past the end of imagePaths, leaves the page with its texts and no animation.
            holder.binding.animationView.setAnimation(imagePaths[position])
        } catch (e: Exception) {
        }

        holder.binding.executePendingBindings()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_onbording, parent, false
        )

        // The cast requires item_onbording to generate AnimationOverlayBinding; otherwise it
        // throws ClassCastException.
        return ViewHolder(binding as AnimationOverlayBinding)
    }

    private fun handleAnimationError(e: Throwable) {
        try {
            e.printStackTrace()
            // Wraps the Throwable in an Exception for the logger; a failure while logging is
            // ignored.
            DataLakeLogger.logException(AppContextHolder.getContext(), java.lang.Exception(e))
        } catch (e: Exception) {
        }

    }

    override fun getItemCount(): Int {
        // Page count follows items only.
        return items.size
    }

    class ViewHolder(itemBinding: AnimationOverlayBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var binding: AnimationOverlayBinding
            private set

        init {
            this.binding = itemBinding
        }
    }


}
