// Stand-in for the YouTube Android Player API's YouTubePlayer (not served): the player handed to
// OnInitializedListener, with its Provider and listener types.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Loads the video with this id and starts playing it. */
    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
