/*
 * Builds one pager page per poll: a voting view with three radio options and a results view with
 * team names, logos, a match-format ribbon, the date and animated percentage bars. Which of the
 * two views is visible depends on the poll's submitted flag. The host context must implement
 * PollListener; the submit button only builds a RequestBean and hands it to that listener with the
 * page position, so any sending and list updating happens outside. Because getItemPosition returns
 * POSITION_NONE, a notifyDataSetChanged call rebuilds every page from the current pollList
 * contents.
 */
package com.app.cricketapp.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.support.v4.view.PagerAdapter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.model.RequestBean
import com.app.cricketapp.model.pollresponsemodel.Poll
import com.app.cricketapp.utility.Utility

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class PollingResultPagerAdapter(var context: Context, var pollList: ArrayList<Poll>) : PagerAdapter() {

    var pollListener: PollListener? = null
    /**
     * Identity comparison works because instantiateItem returns the inflated page view itself as
     * the page key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    init {
        // The cast throws ClassCastException when the adapter is built with a context that does
        // not implement PollListener, so construction fails early rather than at submit time.
        pollListener = context as PollListener
    }

    override fun getCount(): Int {
        return pollList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val poll = pollList[position]
        // Inflating without a parent drops any layout params set on the XML root; the view is
        // attached to the container only at the end of this method.
        val pollView =
            LayoutInflater.from(context).inflate(R.layout.pager_view_polling, null)

        val btnSubmit = pollView.findViewById<TextView>(R.id.btn_submit)
        btnSubmit.setOnClickListener {

            // The group is looked up inside the click handler so the selection is read when Submit
            // is pressed. With nothing checked, the id is View.NO_ID, findViewById returns null,
            // and the toast path is taken.
            val radioGroup = pollView.findViewById<RadioGroup>(R.id.ques_radio_group)
            val radioButton = radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)

            if(radioButton==null){
                CustomToast.getInstance(context).showToast(R.string.select_poll_option)
                return@setOnClickListener
            }
            val userId = Utility.getStringSharedPreference(context, "aap_userid")
            val bean = RequestBean()
            bean.app_user_id = userId
            bean.poll_id = poll.pollId
            // Radio ids map to option indices 0, 1 and 2, matching the labels set further down. A
            // checked id outside these three produces no callback.
            when (radioButton.id) {
                R.id.tv1 -> {
                    bean.prediction_type = poll.pollOptions[0].optionId
                    pollListener?.predictPoll(position, bean)
                }
                R.id.tv2 -> {
                    bean.prediction_type = poll.pollOptions[1].optionId
                    pollListener?.predictPoll(position, bean)
                }
                R.id.tv3 -> {
                    bean.prediction_type = poll.pollOptions[2].optionId
                    pollListener?.predictPoll(position, bean)
                }
            }

        }
        val team1Name = pollView.findViewById<TextView>(R.id.team1_name)
        val team1Name1 = pollView.findViewById<TextView>(R.id.team1_name1)
        val team2Name2 = pollView.findViewById<TextView>(R.id.team2_name2)
        val questionText = pollView.findViewById<TextView>(R.id.question_text)
        val questionText2 = pollView.findViewById<TextView>(R.id.question_text2)
        val team2Name = pollView.findViewById<TextView>(R.id.team2_name)
        val matchLogo1 = pollView.findViewById<CircleImageView>(R.id.match_1_iv)
        val matchLogo1_1 = pollView.findViewById<CircleImageView>(R.id.match_1_iv1)
        val matchLogo2 = pollView.findViewById<CircleImageView>(R.id.match_2_iv)
        val matchLogo2_2 = pollView.findViewById<CircleImageView>(R.id.match_2_iv2)
        val progressbar1 = pollView.findViewById<ProgressBar>(R.id.ques1_progress_1)
        val progressbar2 = pollView.findViewById<ProgressBar>(R.id.ques2_progress_2)
        val progressbar3 = pollView.findViewById<ProgressBar>(R.id.ques3_progress_3)
        val textProgress1 = pollView.findViewById<TextView>(R.id.ques1_perc)
        val textProgress2 = pollView.findViewById<TextView>(R.id.ques2_perc)
        val textProgress3 = pollView.findViewById<TextView>(R.id.ques3_perc)
        val ques1Layout = pollView.findViewById<LinearLayout>(R.id.view_1)
        val ques2Layout = pollView.findViewById<RelativeLayout>(R.id.view_2)

        val tv1RadioButton = pollView.findViewById<RadioButton>(R.id.tv1)
        val tv2RadioButton = pollView.findViewById<RadioButton>(R.id.tv2)
        val tv3RadioButton = pollView.findViewById<RadioButton>(R.id.tv3)
        val tv1TextView = pollView.findViewById<TextView>(R.id.ques1)
        val tv2TextView = pollView.findViewById<TextView>(R.id.ques2)
        val tv3TextView = pollView.findViewById<TextView>(R.id.ques3)

        val matchTypeImg = pollView.findViewById<ImageView>(R.id.match_type)
        val resultMatchTypeImg = pollView.findViewById<ImageView>(R.id.result_match_type)
        // "50" shows the ODI ribbon and "Test" the Test ribbon. Any other format value falls back
        // to the T20 ribbon.
        when {
            poll.matchFormat=="50" -> {
                matchTypeImg.setImageResource(R.drawable.odi_ribbon)
                resultMatchTypeImg.setImageResource(R.drawable.odi_ribbon)
            }
            poll.matchFormat=="Test" -> {
                matchTypeImg.setImageResource(R.drawable.test_ribbon)
                resultMatchTypeImg.setImageResource(R.drawable.test_ribbon)
            }

            else -> {
                matchTypeImg.setImageResource(R.drawable.t20_ribbon)
                resultMatchTypeImg.setImageResource(R.drawable.t20_ribbon)
            }

        }



        val dateTV = pollView.findViewById<TextView>(R.id.date_tv)
        val resultDateTV = pollView.findViewById<TextView>(R.id.results_date_tv)
        // The same formatted string, for example 05-Mar-2020, feeds both the voting and the
        // results headers.
        val date = Utility.getLocalDate(poll.matchDate, "dd-MMM-yyyy")
        dateTV.text = date
        resultDateTV.text = date
        val tvTotalVote = pollView.findViewById<TextView>(R.id.tv_total_vote)
        tvTotalVote.text = "Total Votes: ${poll.totalVotes}"

        // The options list must hold at least three entries, or these index reads throw.
        tv1RadioButton.text = poll.pollOptions[0].optionText
        tv1TextView.text = poll.pollOptions[0].optionText
        tv2RadioButton.text = poll.pollOptions[1].optionText
        tv2TextView.text = poll.pollOptions[1].optionText
        tv3RadioButton.text = poll.pollOptions[2].optionText
        tv3TextView.text = poll.pollOptions[2].optionText
        questionText.text = poll.pollQuestion
        questionText2.text = poll.pollQuestion
        // Only a value of exactly 1 counts as submitted. That shows view_1 and replaces both
        // question headings with the predictions label; any other value shows view_2 with the
        // question. Both views are filled either way, so only visibility differs.
        if (poll.isPollSubmitted == 1L) {
            questionText2.text = context.getString(R.string.predictions)
            questionText.text = context.getString(R.string.predictions)
            ques1Layout.visibility = View.VISIBLE
            ques2Layout.visibility = View.GONE
        } else {
            ques1Layout.visibility = View.GONE
            ques2Layout.visibility = View.VISIBLE
        }


        team1Name.text = poll.team1Info.teamName
        team1Name1.text = poll.team1Info.teamName
        // An empty logo URL skips loading, leaving both image views with whatever the layout gives
        // them.
        if (!TextUtils.isEmpty(poll.team1Info.teamLogo)) {
            Utility.setImageWithUrl(poll.team1Info.teamLogo, R.drawable.default_image, matchLogo1)
            Utility.setImageWithUrl(
                poll.team1Info.teamLogo,
                R.drawable.default_image,
                matchLogo1_1
            )
        }
        team2Name.text = poll.team2Info.teamName
        team2Name2.text = poll.team2Info.teamName
        if (!TextUtils.isEmpty(poll.team2Info.teamLogo)) {
            Utility.setImageWithUrl(poll.team2Info.teamLogo, R.drawable.default_image, matchLogo2)
            Utility.setImageWithUrl(
                poll.team2Info.teamLogo,
                R.drawable.default_image,
                matchLogo2_2
            )
        }
        // Percentages are rounded separately. With votes 1, 1 and 1 of 3 total, each is 33.33 and
        // rounds to 33, so the three bars can sum to 99 or 101 rather than 100.
        val perc1 = Math.round(calculatePercentage(poll.totalVotes, poll.pollOptions[0].optionVotes))
        val perc2 = Math.round(calculatePercentage(poll.totalVotes, poll.pollOptions[1].optionVotes))
        val perc3 = Math.round(calculatePercentage(poll.totalVotes, poll.pollOptions[2].optionVotes))

        // Animates the bar's progress toward perc over 300 ms with deceleration. The direct
        // assignment below sets the same final value.
        setAnimation(progressbar1, perc1)
        progressbar1.progress = perc1
        textProgress1.text = "$perc1%"

        setAnimation(progressbar2, perc2)
        progressbar2.progress = perc2
        textProgress2.text = "$perc2%"

        setAnimation(progressbar3, perc3)
        progressbar3.progress = perc3
        textProgress3.text = "$perc3%"

        // The view added here is also the returned key, which isViewFromObject and destroyItem
        // depend on.
        container.addView(pollView)
        return pollView
    }

    private fun setAnimation(progressbar: ProgressBar, perc: Int) {
        val anim = ObjectAnimator.ofInt(progressbar, "progress", perc)
        anim.duration = 300
        anim.interpolator = DecelerateInterpolator()
        anim.start()

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast requires pager_view_polling's root to be a FrameLayout. A different root type
        // would throw when the pager discards this page.
        container.removeView(obj as FrameLayout)
    }

    /**
     * Returns 0 when the total is zero, which avoids a division by zero. Otherwise it returns the
     * option's share as a percentage, for example 25 of 80 votes gives 25 / 80 * 100 = 31.25.
     */
    private fun calculatePercentage(totalVotes: Long, optionVotes: Long): Float {
        return if (totalVotes.toInt() == 0) {
            0f
        } else {
            optionVotes / totalVotes.toFloat() * 100
        }

    }

    /**
     * Implemented by the host context. It receives the page position together with a bean already
     * filled with the user id, poll id and chosen option id.
     */
    interface PollListener{
        fun predictPoll(position:Int,requestBean: RequestBean)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Marking every page as changed makes the pager destroy and re-create all pages on
        // notifyDataSetChanged. This is how edits to pollList items show up, at the cost of
        // rebuilding views and replaying the bar animations.
        return PagerAdapter.POSITION_NONE
    }

}
