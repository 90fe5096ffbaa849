/*
 * Shows AboutUsFragment in the about_us_container view and colours the status bar with the app
 * background colour. Back pops one fragment back-stack entry while any exist, and only then falls
 * back to the default back behaviour.
 */
package com.obdetra.android.ui.main.views.activities

import android.os.Bundle
import app.databinding.AboutUsBinding
import app.ui.hilt.AboutUsFragment
import app.util.replaceFragment
import app.util.setStatusBarColor
import com.obdetra.android.R

class AboutUsActivity : HiltAboutUsActivity() {

    private lateinit var binding: AboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutUsBinding.inflate(layoutInflater)
        setStatusBarColor(this, R.color.app_background)
        setContentView(binding.root)
        setupAboutFragment()
        setupState()
    }

    private fun setupAboutFragment() {
        // Both flags are false, so the fragment replaces the container's content rather than being
        // added, and state loss is not allowed.
        replaceFragment(
            container = R.id.about_us_container,
            fragment = AboutUsFragment(),
            allowStateLoss = false,
            allowAdd = false
        )
    }

    private fun setupState() {
    }

    override fun onBackPressed() {
        // Each back press removes one entry. The activity closes only after the stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }
}
