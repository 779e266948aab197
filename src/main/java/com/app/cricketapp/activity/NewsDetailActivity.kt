/*
 * Displays one news item passed in the intent: its title, its thumbnail with a placeholder, its
 * description, and a banner ad below.
 */
package com.app.cricketapp.activity

import com.app.cricketapp.R
import com.app.cricketapp.databinding.ActivityNewsDetailBinding
import com.app.cricketapp.utility.Utility
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class NewsDetailActivity : BaseActivity() {
    var dataBinding: ActivityNewsDetailBinding? = null


    override fun getLayoutById(): Int {
        return R.layout.activity_news_detail

    }

    override fun initUi() {
        setBackButtonEnabled()

        // The non-null cast throws if the extra is absent or of another type.
        val newsData = intent.getSerializableExtra("latest_news_intent") as com.app.cricketapp.model.latestnewsresponse.List

        // The binding's views are accessed with safe calls, so a null binding leaves the screen
        // blank instead of crashing.
        dataBinding = viewDataBinding as ActivityNewsDetailBinding

        setData(newsData)

        loadBannerAd()
    }

    fun loadBannerAd() {
        val adRequest = AdRequest.Builder().build()
        // Start loading the ad in the background.
        findViewById<AdView>(R.id.adView3).loadAd(adRequest)
    }

    private fun setData(newsData: com.app.cricketapp.model.latestnewsresponse.List) {
        dataBinding?.newsTitleTv?.text = newsData.title
        // The placeholder drawable is passed along with the image URL.
        Utility.setImageWithUrl(newsData.thumburl, R.drawable.news_placeholder,
                dataBinding?.latestNewsIv)
        dataBinding?.newsDescriptionTv?.text = newsData.description
    }
}
