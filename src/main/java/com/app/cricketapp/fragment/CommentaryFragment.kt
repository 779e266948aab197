/*
 * Shows ball-by-ball commentary for one match as a list with the newest ball at the top, plus a
 * score header for both teams. A request for balls 0 to 0 marked "first" fills the empty list.
 * Scrolling to the end asks for the 30 balls below the oldest one ("down"). A pull to refresh, or
 * a one-minute timer for live matches, asks for up to 30 balls above the newest one ("up"). All
 * three go through callCommentaryApi, whose response handler picks its branch by that format
 * string, and the isLoading flag, read by updateRunnable and handed to the scroll listener, marks
 * a request as pending. itemList and overMap are the same objects the adapter holds, so each
 * branch edits them and then calls notifyDataSetChanged, while addOverData folds every ball into a
 * short summary per over.
 */
package com.app.cricketapp.fragment

import android.content.Context
import android.os.Handler
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.adapter.CommentartListAdapter
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.interfaces.FragmentDataCallback
import com.app.cricketapp.model.RequestBean
import com.app.cricketapp.model.commentaryResPonse.Balls
import com.app.cricketapp.model.commentaryResPonse.CommentaryRes
import com.app.cricketapp.model.scorecard.ScorecardResponse
import com.app.cricketapp.model.upcomingmatchresponse.Match
import com.app.cricketapp.network.AppRetrofit
import com.app.cricketapp.utility.PaginationScrollListener
import com.app.cricketapp.utility.Utility

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentaryFragment : BaseFragment() {
    internal var context: Context? = null
    internal var recyclerView: RecyclerView? = null
    internal var refreshLay: SwipeRefreshLayout? = null
    /**
     * Balls in display order, newest first: index 0 is the newest loaded ball and the last index
     * the oldest, and the polling and paging ranges are both computed from those two ends.
     */
    var itemList: ArrayList<Balls>? = null
    var fragmentDataCallback: FragmentDataCallback? = null

    internal var commentartListAdapter: CommentartListAdapter? = null
    var matchBean: Match? = null
    var scoreCardResponse: ScorecardResponse? = null
    /**
     * Starts true, so updateRunnable does nothing and the scroll listener is told a load is
     * running until the first response or failure clears it; onFailure and every branch of
     * onResponse set it back to false.
     */
    private var isLoading = true
    /**
     * Becomes true once the oldest loaded ball has ball count 0 and is reported through the
     * listener's isLastPage.
     */
    private var isLastPage = false
    private val TOTAL_PAGES = 5
    var matchcategory: String? = null
    /**
     * Total from the latest response that stored it; updateRunnable compares total minus 1 with
     * the newest loaded ball count to choose the next range.
     */
    var total: Long? = null
    /**
     * Per-over summary strings written by addOverData and read by the adapter, which is given this
     * same map.
     */
    var overMap: HashMap<String, String>?= null
    internal var noCommentary: TextView? = null

    override fun getLayoutById(): Int {
        return R.layout.fragment_commentary
    }

    override fun initUi() {
        context = activity
        overMap = HashMap<String, String>()
        matchcategory = arguments?.getString("category")
        // The safe cast leaves the callback null when the activity does not implement
        // FragmentDataCallback, and then matchBean, scoreCardResponse and the request key are null
        // as well.
        fragmentDataCallback = activity as? FragmentDataCallback
        matchBean = fragmentDataCallback?.bean
        scoreCardResponse = fragmentDataCallback?.myResponse
        // The first request starts before the views are looked up; Retrofit on Android delivers
        // enqueue callbacks to the main thread, so its response is handled only after initUi has
        // returned and the views below are assigned.
        startUpdateTimer()
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView
        refreshLay = findViewById(R.id.refresh_lay) as SwipeRefreshLayout
        noCommentary = findViewById(R.id.no_commentary_tv) as TextView
        itemList = ArrayList()
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = linearLayoutManager
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        recyclerView!!.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // The last item is the oldest loaded ball, so paging continues downwards from its
                // ball count.
                val itemPos = if (itemList != null) itemList!!.size - 1 else null
                val ballCount = if (itemList != null) itemList!![itemPos!!].ballCount else null
                // A ball count of 0 means the oldest ball has already been loaded
                if (ballCount!! == 0L) {
                    isLastPage = true
                } else {
                    isLastPage = false
                    isLoading = true
                    if (Utility.isNetworkAvailable(context)) {
                        // Requests the 30 balls just below the oldest one, which the "down" branch
                        // appends. For example, oldest ball count 100 gives min 70 and max 99.
                        callCommentaryApi(itemList?.get(itemPos!!)?.ballCount?.minus(30)!!, itemList!!.get(itemPos!!).ballCount!! - 1, "down")
                        isLoading = true
                        showProgressBar(true)
                    } else {
                        showProgressBar(false)
                        CustomToast.getInstance(context).showToast(getString(R.string.check_internet_connection))
                    }

                }
            }

            override fun getTotalPageCount(): Int {
                return TOTAL_PAGES
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })

        // An activity that supplies no scorecard response gets an empty one. Rows are changed through itemList
        // and overMap, followed by notifyDataSetChanged.
        commentartListAdapter = CommentartListAdapter(context!!,itemList!!,scoreCardResponse ?: ScorecardResponse(),overMap!!)
        recyclerView!!.adapter = commentartListAdapter

        // Pull to refresh posts the same runnable as the live timer, so both share its isLoading
        // guard and its range logic.
        refreshLay?.setOnRefreshListener { mHandler.post(updateRunnable) }

    }



    /**
     * min and max become the request's minBall and maxBall under the scorecard key. format picks
     * the branch: "first" fills the list, "down" appends older balls, and any other value, in
     * practice "up", inserts newer balls at the top.
     */
    fun callCommentaryApi(min: Long, max: Long, format: String) {
        val bean = RequestBean()
        bean.key = scoreCardResponse?.key
        bean.minBall = min
        bean.maxBall = max
        AppRetrofit.getInstance().apiServices.getCommentary(bean).enqueue(object : Callback<CommentaryRes> {
            // A failed call leaves the list untouched and only clears the indicators and
            // isLoading, so the next poll, refresh or scroll can try again.
            override fun onFailure(call: Call<CommentaryRes>?, t: Throwable?) {
                showProgressBar(false)
                refreshLay?.isRefreshing = false
                isLoading = false
            }

            override fun onResponse(call: Call<CommentaryRes>?, response: Response<CommentaryRes>?) {
                // When the body or its data is null, only the progress and refresh indicators stop,
                // so the next poll or refresh can run.
                if (response?.body()?.response != null && response.body()?.response?.data != null) {
                    showProgressBar(false)
                    refreshLay?.isRefreshing = false
                    val balls=response.body()?.response?.data!!
                    // The header views are looked up again on every response that carries data.
                    val team1Score = findViewById(R.id.tv_team1_score) as TextView
                    val team2Score = findViewById(R.id.tv_team2_score) as TextView
                    val statusTv = findViewById(R.id.tv_team_status) as TextView
                    val team1 = findViewById(R.id.tv_team1) as TextView
                    val team2 = findViewById(R.id.tv_team2) as TextView
                    val team1Lay = findViewById(R.id.team1_lay) as LinearLayout
                    val team2Lay = findViewById(R.id.team2_lay) as LinearLayout


                    if (format == "first") {
                        // An empty first response shows the no-commentary text and stores no
                        // total, so the next poll finds the list empty and runs the first load
                        // again.
                        if (balls.isEmpty()) {
                            noCommentary?.visibility=View.VISIBLE
                            isLoading = false
                        } else {
                            noCommentary?.visibility=View.GONE
                            // The header is built from the score entries of the first ball in the
                            // response and is left unchanged when that list is empty.
                            if (!balls.get(0).score.isEmpty()) {
                                var teamA_index = 0
                                var teamB_index = 0
                                for (teamScore in balls.get(0).score) {
                                    // Test matches list the runs of both innings per team
                                    if (response?.body()?.response?.format!!.equals("test", true)) {
                                        // Any team value other than "a", ignoring case, goes to
                                        // the second team's row.
                                        if (teamScore.team.equals("a", true)) {
                                            team1Lay.visibility = View.VISIBLE
                                            // Test scores are appended to the existing text: a
                                            // team's first entry gets " & " after it, so team a
                                            // with 250 and then 180 reads "250 & 180".
                                            if (teamA_index == 0) {
                                                team1Score.append(teamScore.runs.toString()+" & ")
                                                teamA_index++
                                            } else {
                                                team1Score.append(teamScore.runs.toString())
                                                teamA_index++
                                            }

                                            if (matchBean != null) {
                                                team1.text = matchBean?.teams?.a?.name?.toUpperCase()
                                            }
                                        } else {
                                            team2Lay.visibility = View.VISIBLE
                                            if (teamB_index == 0) {
                                                team2Score.append(teamScore.runs.toString()+" & ")
                                                teamB_index++
                                            } else {
                                                team2Score.append(teamScore.runs.toString())
                                                teamB_index++
                                            }

                                            if (matchBean != null) {
                                                team2.text = matchBean?.teams?.b?.name?.toUpperCase()
                                            }
                                        }
                                    } else {
                                        if (teamScore.team.equals("a", true)) {
                                            team1Lay.visibility = View.VISIBLE
                                            // Other formats overwrite the row with runs - wickets
                                            // (overs), so a later entry for the same team replaces
                                            // an earlier one.
                                            team1Score.text = teamScore?.runs.toString() + " - " + teamScore?.wickets + " (" + teamScore?.overs + ") "
                                            if (matchBean != null) {
                                                team1.text = matchBean?.teams?.a?.name?.toUpperCase()
                                            }
                                        } else {
                                            team2Lay.visibility = View.VISIBLE
                                            team2Score.text = teamScore?.runs.toString() + " - " + teamScore?.wickets + " (" + teamScore?.overs + ") "
                                            if (matchBean != null) {
                                                team2.text = matchBean?.teams?.b?.name?.toUpperCase()
                                            }
                                        }
                                    }
                                }

                                // The status line shows the scorecard's result message here, while
                                // the "up" branch shows its completed message; it stays hidden
                                // when the message is empty.
                                if (!TextUtils.isEmpty(scoreCardResponse?.result?.match_summary?.msgs?.result)) {
                                    statusTv.visibility = View.VISIBLE
                                    statusTv.text = scoreCardResponse?.result?.match_summary?.msgs?.result
                                }

                            }
                            // Balls are added in response order, each is folded into overMap, and
                            // only then is the adapter told to redraw.
                            itemList?.addAll(balls)
                            var i = 0
                            while (i < balls.size) {
                                    addOverData(balls.get(i))
                                    i++
                            }
                            commentartListAdapter?.notifyDataSetChanged()
                            total = response.body()?.response?.total
                            isLoading = false


                        }

                    } else {
                        // Each ball is appended after the oldest loaded one; an empty page changes
                        // only total and the flags.
                        if (format == "down") {
                            var j = 0
                            while (j < balls.size) {
                                itemList?.add(balls.get(j))
                                addOverData(balls.get(j))
                                j++
                            }
                            total = response.body()?.response?.total
                            commentartListAdapter?.notifyDataSetChanged()
                            isLoading = false
                            showProgressBar(false)
                        } else {
                            // An empty "up" response changes nothing but isLoading.
                            if (!balls.isEmpty()) {
                                // Unlike the first load, this header is always written as runs -
                                // wickets (overs), whatever the match format.
                                for (teamScore in balls.get(0).score) {
                                    if (teamScore.team.equals("a", true)) {
                                        team1Lay.visibility = View.VISIBLE
                                        team1Score.text = teamScore?.runs.toString() + " - " + teamScore?.wickets + " (" + teamScore?.overs + ") "
                                        if (matchBean != null) {
                                            team1.text = matchBean?.teams?.a?.name?.toUpperCase()
                                        }
                                    } else {
                                        team2Lay.visibility = View.VISIBLE
                                        team2Score.text = teamScore?.runs.toString() + " - " + teamScore?.wickets + " (" + teamScore?.overs + ") "
                                        if (matchBean != null) {
                                            team2.text = matchBean?.teams?.b?.name?.toUpperCase()
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(scoreCardResponse?.result?.match_summary?.msgs?.completed)) {
                                    statusTv.visibility = View.VISIBLE
                                    statusTv.text = scoreCardResponse?.result?.match_summary?.msgs?.completed
                                }


                                // Newer balls go to the top of the list
                                var i1 = balls.size - 1
                                // Inserting from the last ball back to the first at index 0 keeps
                                // the response order at the top: balls x, y, z end up as x, y, z
                                // followed by the older ones.
                                while (i1 >= 0) {
                                    itemList?.add(0, balls.get(i1))
                                    addOverData(balls.get(i1))
                                    i1--
                                }
                                total = response.body()?.response?.total
                                commentartListAdapter?.notifyDataSetChanged()

                            }
                            isLoading = false
                        }


                    }
                } else {
                    showProgressBar(false)
                    refreshLay?.isRefreshing = false
                    isLoading = false
                }
            }
        })
    }

    // The live poll's timer, cancelled when the view goes.
    private var timer: Timer? = null

    /**
     * Makes the first load, then for the "live" category only schedules a Timer that posts
     * updateRunnable after one minute and every minute after; other categories load once and then
     * rely on pull to refresh.
     */
    private fun startUpdateTimer() {
        if (Utility.isNetworkAvailable(context)) {
            callCommentaryApi(0, 0, "first");
            isLoading = true
        } else {
            showProgressBar(false);
            CustomToast.getInstance(context).showToast(getString(R.string.check_internet_connection))
        }
        // Live matches poll for new balls every minute
        if (matchcategory == "live") {
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // The TimerTask runs on the timer's own thread, so it only posts to mHandler,
                    // and the request and view changes happen on the handler's thread.
                    mHandler.post(updateRunnable)
                }
            }, 60000, 60000)
        }

    }

    /**
     * Handler() with no argument binds to the looper of the thread that creates the fragment.
     */
    private val mHandler = Handler()

    private val updateRunnable = Runnable {
        if (!isLoading) {
            // When total minus 1 equals the newest ball count, the request starts at total: total
            // 120 with newest 119 asks for 120 to 149. Since total then equals newest plus 1, this
            // is the same range the next branch would ask for.
            if (total != null && total!! - 1 == itemList?.getOrNull(0)?.ballCount) {
                if (Utility.isNetworkAvailable(context)) {
                    callCommentaryApi(total!!, itemList?.get(0)?.ballCount!! + 30, "up")
                    isLoading = true
                } else {
                    showProgressBar(false);
                    CustomToast.getInstance(context).showToast(getString(R.string.check_internet_connection))
                }
            } else if (Utility.isNetworkAvailable(context)) {
                // Otherwise the range starts just after the newest loaded ball. For example,
                // newest 110 asks for 111 to 140. With no ball loaded yet, the first load runs again.
                if (itemList.isNullOrEmpty()) {
                    callCommentaryApi(0, 0, "first")
                } else {
                    callCommentaryApi(itemList?.get(0)?.ballCount!! + 1, itemList?.get(0)?.ballCount!! + 30, "up")
                }
                isLoading = true
            } else {
                showProgressBar(false);
                CustomToast.getInstance(context).showToast(getString(R.string.check_internet_connection))
            }
        } else {
            // A refresh pulled while a request is pending is dropped; only the spinner is stopped.
            refreshLay?.isRefreshing = false
        }
    }

    override fun onDestroyView() {
        // A new view starts its own poll in initUi.
        timer?.cancel()
        // Also drops a runnable already posted by the timer or a refresh, so it cannot run against
        // the destroyed view.
        mHandler.removeCallbacks(updateRunnable)
        super.onDestroyView()
    }


    // Builds a short summary of each over, keyed by over, batting team and innings
    fun addOverData(data: Balls) {
        // Over, batting team and innings are joined into one string key, so the same over number
        // in another innings or for the other team gets its own summary.
        var key = data.over!!.toString() + data.battingTeam + data.innings
        // A missing key gives null, which TextUtils.isEmpty treats as empty, so the first ball
        // seen for an over starts a new summary and later balls go in front of it.
        if (TextUtils.isEmpty(overMap?.get(key))) {
            // Any non-empty wicket value marks the ball "W", whatever its runs or type.
            if (TextUtils.isEmpty(data.wicket)) {
                // Wides drop the one run for the wide itself: runs 3 gives "wd2", while runs 1 or
                // 0 gives "wd".
                if (data.ballType.equals("wide", true)) {
                    if (data.runs.toInt() > 1) {
                        overMap?.put(key, "wd" + (data.runs.toInt() - 1))
                    } else {
                        overMap?.put(key, "wd")
                    }

                } else if (data.ballType.contains("leg", true)) {
                    if (data.runs.toInt() > 0) {
                        overMap?.put(key, "L" + data.runs)
                    } else {
                        overMap?.put(key, "L")
                    }

                } else {
                    // Every other ball is shown by its runs value alone.
                    overMap?.put(key, data.runs)

                }
            } else {
                overMap?.put(key, "W")
            }


        } else {

            // Same labels as above, each placed before the existing text with a space: a summary
            // "1" followed by a wide with runs 1 becomes "wd 1", and a wicket after that makes it
            // "W wd 1".
            if (TextUtils.isEmpty(data.wicket)) {
                if (data.ballType.equals("wide", true)) {
                    if (data.runs.toInt() > 1) {
                        overMap?.put(key, "wd" + (data.runs.toInt() - 1) + " " + overMap?.get(key))
                    } else {
                        overMap?.put(key, "wd " + overMap?.get(key))
                    }

                } else if (data.ballType.contains("leg", true)) {
                    if (data.runs.toInt() > 0) {
                        overMap?.put(key, "L" + data.runs.toString() + " " + overMap?.get(key))
                    } else {
                        overMap?.put(key, "L " + overMap?.get(key))
                    }

                } else {
                    overMap?.put(key, data.runs.toString() + " " + overMap?.get(key))
                }

            } else {

                overMap?.put(key, "W " + overMap?.get(key))
            }


        }
    }

}
