/*
 * Holds the developer key string that YoutubePlayerActivity passes when it initializes its player.
 */
package com.app.cricketapp.activity;

public class Constants {
    public static String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";
}
