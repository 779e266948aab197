/*
 * Plays the stream named by the "web_url" intent extra full screen through GiraffePlayer, with a
 * banner ad whose container is hidden only when "with_ad" is "0". getLayoutById sets the window
 * flags. initUi then binds the views, starts playback and requests the banner, and the lifecycle
 * callbacks pause, restart and stop that one player.
 */
package com.app.cricketapp.activity

import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import com.app.cricketapp.R
import com.app.cricketapp.databinding.ActivityLiveMatchBinding
import com.google.android.gms.ads.AdRequest
import tcking.github.com.giraffeplayer.GiraffePlayer

class LiveMatchActivity : BaseActivity() {

    var webview: WebView? = null
    /**
     * Assigned in initUi; onBackPressed, onResume, onPause and onStop all assume it has been set.
     */
    lateinit var player: GiraffePlayer
    var binding: ActivityLiveMatchBinding? = null

    override fun getLayoutById(): Int {

        // Android accepts requestWindowFeature only before content is added, so the title bar is
        // removed here, while the layout id is being supplied.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        return R.layout.activity_live_match
    }

    override fun initUi() {
        binding = viewDataBinding as ActivityLiveMatchBinding?
        val url = intent.getStringExtra("web_url")
        // Any value other than "0" shows the ad container.
        if (!intent.getStringExtra("with_ad").equals("0")) {
            binding?.adviewContainer?.visibility = View.VISIBLE
        } else {
            binding?.adviewContainer?.visibility = View.GONE
        }

        player = GiraffePlayer(this)
        player.play(url)

        loadBannerAd()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        player.stop()
    }

    override fun onResume() {
        super.onResume()
        player.start()
    }

    override fun onPause() {
        super.onPause()
        // Only a playing stream is paused, while onResume calls start regardless of state.
        if (player.isPlaying) {
            player.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        player.stop()
    }

    private fun loadBannerAd() {

        val adRequest = AdRequest.Builder()
                .build()

        binding?.let {
            it.adView.loadAd(adRequest)
        }
    }
}
