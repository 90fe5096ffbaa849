/*
 * Shows a full-screen pop-up built from the arguments bundle that newInstance fills: a pop-up
 * type, an image URL, a button label, a background colour and an action string. When the view is
 * built, the type is marked as seen through the view model, and Glide loads the image.
 * ImageLoadListener swaps the loader for the image once it is ready. The close icon logs a close
 * event and dismisses. The button logs a click event, passes the action to the callback and
 * dismisses. The callback lives in a field, not in the bundle.
 */
package app.ack

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.context.AppContextHolder
import app.databinding.LayoutFullScreenPopUpBinding
import app.listener.TypeSelectionListener
import app.util.DataLakeLogger
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obdetra.android.viewmodels.FullScreenPopUpViewModel

class FullScreenPopUpDialog : BaseFullScreenDialog() {

    /**
     * Set only by newInstance and not stored in the arguments, so a dialog the system rebuilds has
     * it null; the button then still logs and dismisses but notifies no one.
     */
    private var callback: TypeSelectionListener? = null
    private val viewModel: FullScreenPopUpViewModel by viewModels()
    private lateinit var binding: LayoutFullScreenPopUpBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // setupViews reads binding, so binding must be assigned before it runs.
        binding = LayoutFullScreenPopUpBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        // The type is recorded as seen as soon as the view is built, before the image loads or
        // anything is clicked.
        arguments?.getString("type")?.let { viewModel.updateSeenPopUp(it) }
        Glide.with(binding.root.context)
            .load(arguments?.getString("url"))
            .listener(ImageLoadListener(binding))
            .into(binding.ivMainContainer)

        binding.btnContinue.text = arguments?.getString("ctaText")
        // The bgColor argument must be a string that Color.parseColor accepts, such as "#RRGGBB"
        // or "#AARRGGBB".
        binding.contentLayout.setBackgroundColor(Color.parseColor(arguments?.getString("bgColor")))
        binding.ivDismiss.setDebouncedClickListener {
            // The event name carries the type: type "promo" logs "POPUP_CLOSED_promo".
            DataLakeLogger.logEventDefaults(AppContextHolder.context, "POPUP_CLOSED_${arguments?.getString("type")}")
            dismiss()
        }
        binding.btnContinue.setDebouncedClickListener {
            DataLakeLogger.logEventDefaults(AppContextHolder.context, "POPUP_CTA_CLICKED_${arguments?.getString("type")}")
            arguments?.getString("action")?.let { action ->
                callback?.onTypeSelected(action)
            }
            // Unlike the close icon's plain dismiss, this one still goes through if the state has
            // already been saved.
            dismissAllowingStateLoss()
        }

    }

    /**
     * A nested class rather than an inner one, so it holds only the binding and not the dialog.
     */
    private class ImageLoadListener(
        private val binding: LayoutFullScreenPopUpBinding
    ) : RequestListener<Drawable> {

        /**
         * Returning false leaves the failure to Glide's default handling; the loader views are not
         * changed here.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            binding.ivMainContainer.show()
            binding.ivGenericLoader.hide()
            binding.ivGenericLoader.clearAnimation()
            // Returning false lets Glide put the drawable into ivMainContainer itself.
            return false
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; it stretches the window to
        // fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


    companion object {
        fun newInstance(
            type : String,
            bgColor: String,
            imageUrl: String,
            ctaText: String,
            ctaAction: String,
            callback: TypeSelectionListener?
        ): FullScreenPopUpDialog {
            return FullScreenPopUpDialog().apply {
                val data = Bundle()
                data.putString("type", type)
                data.putString("ctaText", ctaText)
                data.putString("url", imageUrl)
                data.putString("bgColor", bgColor)
                data.putString("action", ctaAction)
                arguments = data
                this.callback = callback
            }
        }
    }
}
