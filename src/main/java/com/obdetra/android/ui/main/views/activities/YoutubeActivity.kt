/*
 * Plays one YouTube video, chosen by the "video_id" extra, in an embedded player that can switch
 * to a landscape fullscreen view. onCreate inflates the layout, registers the back handler and
 * then calls init. init sets the player options and the fullscreen listener, and starts the player
 * by hand. The isFullscreen flag is shared by the fullscreen listener and the back callback, so
 * back leaves fullscreen first and only finishes the activity on a second press.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.obdetra.android.activity.BaseActivity
import app.databinding.YoutubeActivityBinding
import app.util.hide as gone
import app.util.show as visible
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

class YoutubeActivity : BaseActivity() {

    private var isFullscreen = false
    /**
     * This is set only in onReady, so it cannot be used before the player has finished
     * initializing.
     */
    private lateinit var youTubePlayer: YouTubePlayer

    private lateinit var binding: YoutubeActivityBinding

    /**
     * The callback is enabled from creation, so every back press comes here rather than to the
     * default handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isFullscreen)
                youTubePlayer.toggleFullscreen()
            else
                finish()
        }
    }

    private fun init() {
        binding.progressIndicator.visible()
        // Shows the player's own controls and allows the fullscreen button.
        val playerOptions: IFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(1)
            .fullscreen(1)
            .build()
        // Automatic initialization has to be off before initialize is called with custom options,
        // as done below.
        binding.youtubePlayer.enableAutomaticInitialization = false
        binding.youtubePlayer.enableBackgroundPlayback(false)

        binding.youtubePlayer.addFullscreenListener(object : FullscreenListener {
            // The library supplies a separate fullscreen view. It is hosted in container while the
            // inline player is hidden, and the screen is locked to landscape.
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                isFullscreen = true
                binding.youtubePlayer.visibility = View.GONE
                binding.container.visibility = View.VISIBLE
                binding.container.addView(fullscreenView)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            // Reverses the enter steps: the inline player returns, the hosted view is removed and
            // the screen is locked to portrait.
            override fun onExitFullscreen() {
                isFullscreen = false
                binding.youtubePlayer.visibility = View.VISIBLE
                binding.container.visibility = View.GONE
                binding.container.removeAllViews()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        })

        binding.youtubePlayer.initialize(object : AbstractYouTubePlayerListener() {
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                binding.progressIndicator.gone()
            }

            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                this@YoutubeActivity.youTubePlayer = youTubePlayer
                binding.progressIndicator.gone()
                // Starts playback from 0 seconds. Without a video_id extra the player stays ready
                // but idle.
                intent.getStringExtra("video_id")?.let {
                    youTubePlayer.loadVideo(it, 0f)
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
        // Releases the player's resources when the activity is destroyed.
        binding.youtubePlayer.release()
    }

}
