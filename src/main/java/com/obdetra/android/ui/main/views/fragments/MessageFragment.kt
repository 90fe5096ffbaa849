/*
 * Shows a one-screen message whose title, subtitle and button label come from the argument bundle
 * built by newInstance, and both the button and the back image close it through the activity's
 * back handling.
 */
package com.obdetra.android.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdetra.android.fragment.BaseFragment
import app.databinding.LimitEnhancePendingBinding
import app.util.setDebouncedClickListener

class MessageFragment : BaseFragment() {

    private lateinit var binding: LimitEnhancePendingBinding

    private fun bindContent() {
        binding.dateText.text = arguments?.getString("title")
        binding.statusText.text = arguments?.getString("subTitle")

        binding.btnOkay.text = arguments?.getString("ctaText")

        binding.btnOkay.setDebouncedClickListener { activity?.onBackPressed() }

        binding.imgBack.setDebouncedClickListener { activity?.onBackPressed() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LimitEnhancePendingBinding.inflate(inflater, container, false)
        // This must run after binding is assigned, because bindContent reads all its views from
        // it.
        bindContent()
        return binding.root
    }

    companion object {
        /**
         * The keys written here must match those read in bindContent, including the capitalised
         * "subTitle"; a null argument leaves that text empty.
         */
        fun newInstance(title: String?, subtitle: String?, ctaText: String?) = MessageFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("subTitle", subtitle)
                putString("ctaText", ctaText)
            }
        }
    }
}
