/*
 * Plays a single video, AppConfig.videoId, in a full-screen player with a button that closes it.
 * onCreate initializes the player view with a key decrypted from the "K17" feature flag using a
 * Base64-decoded native key. The view then calls onInitializationSuccess, which loads the video,
 * or onInitializationFailure. A recoverable failure opens an error dialog under request code 1,
 * and onActivityResult retries initialization for that code. The next button or the back key
 * finishes the activity.
 */
package com.obdetra.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.obdetra.android.R;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.utility.AppConfig;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YouTubePlayerActivity extends YouTubeBaseActivity implements
        View.OnClickListener, YouTubePlayer.OnInitializedListener {

    private final String tag = YouTubePlayerActivity.class.getSimpleName();
    // Button that closes the player
    private Button nextButton;
    // Youtube player view
    private YouTubePlayerView playerView;

    static {
        // Loads the native "keys" library once, when the class is first initialized.
        System.loadLibrary("keys");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        try {
            playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
            // The key is decrypted with a Base64-decoded key taken from Utility, and this activity
            // receives the initialization callbacks.
            playerView.initialize(Utility.getInstance(this).decryptAes(FeatureFlags.getInstance().getString("K17"), Utility.getInstance(this).decodeBase64(Utility.getInstance(this).getNativeKey())), this);
            nextButton = (Button) findViewById(R.id.button_next);
            nextButton.setOnClickListener(this);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        try {
            if (result.isUserRecoverableError()) {
                // Request code 1 matches the retry check in onActivityResult.
                result.getErrorDialog(this, 1).show();
            } else {
                String errorMessage = String
                        .format(getString(R.string.error_player), result.toString());
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        try {
            // When the player restored earlier state, the video is not reloaded, so playback
            // carries on instead of restarting.
            if (!wasRestored) {
                player.loadVideo(AppConfig.videoId);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            try {
                // Repeats the same initialization as onCreate after the error dialog returns.
                playerView.initialize(Utility.getInstance(this).decryptAes(FeatureFlags.getInstance().getString("K17"), Utility.getInstance(this).decodeBase64(Utility.getInstance(this).getNativeKey())), this);
            } catch (Exception e) {
                ErrorLogger.log(e, tag);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.button_next) {
                finish();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // Back finishes the activity, and the key event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
            } catch (Exception ex) {
                ErrorLogger.log(ex, tag);
                ex.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, e);
    }
}
