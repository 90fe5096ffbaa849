// Stand-in for the YouTube Android Player API's YouTubePlayerView (not served). It hands playback
// on to the served android-youtube-player view (com.pierfrancescosoffritti.androidyoutubeplayer),
// which it adds as its child once initialised: the player loads the video id it is given there.
package com.google.android.youtube.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView playerView;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof YouTubeBaseActivity) {
            ((YouTubeBaseActivity) context).registerPlayerView(this);
        }
    }

    /**
     * A missing key fails with INVALID_DEVELOPER_KEY; otherwise the player is created and handed
     * to the listener. A restored state is never reported: each initialisation starts afresh.
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.INVALID_DEVELOPER_KEY);
            return;
        }
        if (playerView == null) {
            playerView = new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView(getContext());
            addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        listener.onInitializationSuccess(this, new Player(), false);
    }

    void release() {
        if (playerView != null) {
            playerView.release();
            removeView(playerView);
            playerView = null;
        }
    }

    private final class Player implements YouTubePlayer {
        @Override
        public void loadVideo(String id) {
            if (playerView != null) {
                playerView.getYouTubePlayerWhenReady(player -> player.loadVideo(id, 0f));
            }
        }
    }
}
