/*
 * Plays one YouTube video described by the intent extras "url" and "skip_time". onCreate sets the
 * layout, finds the player view and starts player initialization with the stored developer key. On
 * success, a player that was not restored is switched to the minimal style, given the 11-character
 * video id taken from the URL and started at the skip offset. A failed initialization is only
 * logged.
 */
package com.app.cricketapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.app.cricketapp.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubePlayerActivity extends YouTubeBaseActivity{

    private static final String TAG=YoutubePlayerActivity.class.getSimpleName();
    private YouTubePlayerView youTubePlayerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        initializeYoutubePlayer();
    }

    private void initializeYoutubePlayer() {

        youTubePlayerView.initialize(Constants.DEVELOPER_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                // The third argument reports whether the player was restored. Only a fresh player
                // loads a video here.
                if (!b)
                {
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);

                    // Both extras are read without null checks, so the intent must carry extras
                    // with "url" and "skip_time" set.
                    String youtubeUrl=getIntent().getExtras().getString("url");
                    String skipTime=getIntent().getExtras().getString("skip_time");
                    // An empty skip time is treated as zero seconds.
                    if(skipTime.equals(""))
                        skipTime="0";
                    // The video id is the 11 characters after the first "v=", or in a short link
                    // without "v=" after the last "/". Fewer than 11 characters there throws.
                    String videoCode=(youtubeUrl.contains("v=") ? youtubeUrl.split("v=")[1] : youtubeUrl.substring(youtubeUrl.lastIndexOf('/') + 1)).substring(0,11);

                    // The skip time is given in seconds and converted to milliseconds, so "90"
                    // starts playback at 90000 ms. A skip time that is not numeric throws
                    // NumberFormatException.
                    youTubePlayer.loadVideo(videoCode,Integer.parseInt(skipTime)*1000);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                Log.e(TAG,"Youtube Player View initialization failed");
            }
        });
    }


}
