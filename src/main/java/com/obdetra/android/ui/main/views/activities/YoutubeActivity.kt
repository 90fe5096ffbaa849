package com.obdetra.android.ui.main.views.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.obdetra.android.activity.BaseActivity
import app.databinding.YoutubeActivityBinding
import app.util.hide as gone
import app.util.show as visible

class YoutubeActivity : BaseActivity() {

    private var isFullscreen = false
    private lateinit var youTubePlayer: hf.e_2

    private lateinit var binding: YoutubeActivityBinding

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isFullscreen)
                youTubePlayer.a()
            else
                finish()
        }
    }

    private fun init() {
        binding.progressIndicator.visible()
        val playerOptions: jf.a_2 = jf.a_2.a_3()
            .d(1)
            .e(1)
            .c()
        binding.youtubePlayer.setEnableAutomaticInitialization(false)
        binding.youtubePlayer.e(false)

        binding.youtubePlayer.c(object : if_.b_2 {
            override fun a(fullscreenView: View, exitFullscreen: () -> Unit) {
                isFullscreen = true
                binding.youtubePlayer.visibility = View.GONE
                binding.container.visibility = View.VISIBLE
                binding.container.addView(fullscreenView)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            override fun b() {
                isFullscreen = false
                binding.youtubePlayer.visibility = View.VISIBLE
                binding.container.visibility = View.GONE
                binding.container.removeAllViews()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        })

        binding.youtubePlayer.f(object : if_.a_2() {
            override fun a(youTubePlayer: hf.e_2, error: hf.c_2) {
                super.a(youTubePlayer, error)
                binding.progressIndicator.gone()
            }

            override fun d(youTubePlayer: hf.e_2) {
                super.d(youTubePlayer)
                this@YoutubeActivity.youTubePlayer = youTubePlayer
                binding.progressIndicator.gone()
                intent.getStringExtra("video_id")?.let {
                    youTubePlayer.d(it, 0f)
                }
            }
        }, playerOptions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = YoutubeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)


        onBackPressedDispatcher.addCallback(backPressedCallback)

        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.youtubePlayer.i()
    }

}
