// Stand-in for the YouTube Android Player API (YouTubeInitializationResult): parameter type of onInitializationFailure only; the stand-in never fails.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS
}
