package app.ack

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.TransparentLoaderDialogBinding
import com.obdetra.android.R

class ProgressDialogFragment : FullScreenDialogFragment() {
    private var _binding: TransparentLoaderDialogBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * One current instance serves the whole process; every show and dismiss acts on it. A
         * loader the system restores becomes the current instance.
         */
        private var instance = ProgressDialogFragment()

        fun getInstance(): ProgressDialogFragment {
            return instance
        }

        fun showProgress(
            fragmentManager: FragmentManager
        ) {
            // Exceptions from showing are swallowed, so a failed show leaves no dialog and no
            // error.
            try {
                if (fragmentManager.isDestroyed) return
                // A fragment already under this tag means a loader is showing; no second one is
                // added.
                if (fragmentManager.findFragmentByTag("progress_dialog") != null) return
                // A show whose add has not run yet already names its manager: a second add of the
                // one loader would crash ("Fragment already added").
                if (getInstance().fragmentManager?.isDestroyed == false) return
                if (!getInstance().isAdded && !getInstance().isVisible) {
                    getInstance().isCancelable = false
                    getInstance().show(fragmentManager, "progress_dialog")
                }
            } catch (_: Exception) {
            }
        }

        private fun dismissSafely() {
            try {
                getInstance().dismissAllowingStateLoss()
            } catch (_: Exception) {
            }
        }

        fun dismissDelayed() {
            // Nothing is scheduled unless visible or its show is under way at call time; the
            // dismiss then runs 50 ms later on the main thread.
            if (getInstance().isVisible || getInstance().fragmentManager != null) {
                Handler(Looper.getMainLooper()).postDelayed({ dismissSafely() }, 50L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenTransParentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TransparentLoaderDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(-1, -1)
    }
}
