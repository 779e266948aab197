// Stand-in for the YouTube Android Player API (YouTubePlayer): plays nothing; keeps the video id, start time, style and playing state.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void setPlayerStyle(PlayerStyle style);

    void loadVideo(String videoId, int timeMillis);

    enum PlayerStyle {
        MINIMAL
    }

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
