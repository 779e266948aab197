/*
 * Binds each news item to a row showing its title, publish date and thumbnail. A tap opens
 * NewsDetailActivity with the item passed as a Serializable extra. The class also implements
 * ViewPager.OnPageChangeListener, but all three callbacks are empty.
 */
package com.app.cricketapp.adapter

import android.content.Context
import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.cricketapp.R
import com.app.cricketapp.activity.NewsDetailActivity
import com.app.cricketapp.model.latestnewsresponse.List
import com.app.cricketapp.utility.Utility
import java.io.Serializable
import java.util.ArrayList

class LatestNewsAdapter(var latestNewsList: ArrayList<List>) : RecyclerView.Adapter<LatestNewsAdapter.MyViewHolder>(), ViewPager.OnPageChangeListener {


    /**
     * Taken from the parent in onCreateViewHolder and null until the first holder exists. The
     * click handler uses it to start the activity.
     */
    var context: Context? = null

    /**
     * All three page-change callbacks are empty, so registering this adapter as a listener has no
     * effect.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_latest_news, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return latestNewsList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val news = latestNewsList[position]
        holder.mTitleTv?.text = news.title
        holder.mDateTv?.text = news.pubDate
        // The placeholder drawable is passed together with the URL for Utility to place into the
        // row's image view.
        Utility.setImageWithUrl(news.thumburl, R.drawable.news_placeholder, holder.mNewsIv)

        holder.mMainContainer?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                var intent = Intent(context,NewsDetailActivity::class.java)
                // The cast throws ClassCastException at tap time if the List model is not
                // Serializable.
                intent.putExtra("latest_news_intent",news as Serializable)
                context?.startActivity(intent)
            }
        })


    }


    /**
     * The fields are nullable, and the safe calls in onBindViewHolder skip any view missing from
     * the layout instead of throwing.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mDateTv: TextView? = itemView.findViewById(R.id.date_tv)
        var mTitleTv: TextView? = itemView.findViewById(R.id.news_title_tv)
        var mNewsIv: ImageView? = itemView.findViewById(R.id.latest_news_iv)
        var mMainContainer: LinearLayout? = itemView.findViewById(R.id.main_container)
    }

}
