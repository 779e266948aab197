// Stand-in for the YouTube Android Player API (YouTubePlayerView): plays nothing; initialize hands a state-keeping YouTubePlayer to onInitializationSuccess (posted to the main thread), and the view shows the video id and start time it was given.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The developer key is ignored and success always follows, with wasRestored false; the YouTube
     * API checks the key with its service and can call onInitializationFailure instead.
     */
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, new Player(YouTubePlayerView.this), false);
            }
        });
    }

    static class Player implements YouTubePlayer {
        final YouTubePlayerView view;
        YouTubePlayer.PlayerStyle style;
        String videoId;
        int timeMillis;
        boolean playing;

        Player(YouTubePlayerView view) {
            this.view = view;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            this.videoId = videoId;
            this.timeMillis = timeMillis;
            playing = true;
            TextView shown = new TextView(view.getContext());
            shown.setText("Video " + videoId + " from " + timeMillis + " ms");
            shown.setTextColor(0xFFFFFFFF);
            shown.setGravity(android.view.Gravity.CENTER);
            view.removeAllViews();
            view.addView(shown);
        }
    }
}
