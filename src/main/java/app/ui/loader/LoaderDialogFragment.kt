package app.ui.loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ack.FullScreenDialogFragment
import app.databinding.DialogButtonBottomLoaderBinding
import com.obdetra.android.R

class LoaderDialogFragment : FullScreenDialogFragment() {


    private lateinit var binding: DialogButtonBottomLoaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen transparent theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenTransParentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogButtonBottomLoaderBinding.inflate(inflater, container, false)
        return binding.root;
    }


    override fun onStart() {
        super.onStart()
        // Runs after the dialog exists so the window can fill the screen in both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        /**
         * One shared instance, so show and hide always act on the same fragment.
         */
        private val INSTANCE: LoaderDialogFragment = LoaderDialogFragment();
        fun getInstance(): LoaderDialogFragment {
            return INSTANCE;
        }

        fun show(fragmentManager: FragmentManager) {
            // Set before showing so back presses and outside taps cannot dismiss the loader.
            getInstance().setCancelable(false)
            // A loader already added, or with its show still pending, is not shown again.
            if (getInstance().fragmentManager != null) return
            getInstance().show(fragmentManager, "loader");
        }

        fun hide() {
            // A loader that was never attached to a fragment manager is left as it is.
            if (getInstance().fragmentManager != null) {
                getInstance().dismiss()
            }
        }
    }
}
