// Stand-in for GiraffePlayer (video player): plays nothing; keeps the url, the playing state and the position (time spent playing, in ms).
package tcking.github.com.giraffeplayer;

import android.app.Activity;
import android.os.SystemClock;

public class GiraffePlayer {
    private final Activity activity;
    private String url;
    private boolean playing;
    private long position;
    private long playingSince;

    public GiraffePlayer(Activity activity) {
        this.activity = activity;
    }

    public void play(String url) {
        this.url = url;
        position = 0;
        playingSince = SystemClock.uptimeMillis();
        playing = true;
    }

    public void start() {
        if (!playing) playingSince = SystemClock.uptimeMillis();
        playing = true;
    }

    public void pause() {
        if (playing) position += SystemClock.uptimeMillis() - playingSince;
        playing = false;
    }

    public void stop() {
        pause();
    }

    public boolean isPlaying() {
        return playing;
    }
}
