/*
 * Shows one live match room by registering itself as the match listener of a FireBaseController
 * and redrawing parts of the screen as each callback arrives. initUi reads the room from the
 * arguments, wires the views and the speaker toggle, and only then hands the room id to the
 * controller. Simple keys go through updateData. Data that depends on several parts of the node
 * (teams, innings panel, run rate, lead, session runs) is recomputed in refresh, which many
 * callbacks call. The controller is destroyed together with the view.
 */
package com.app.cricketapp.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.app.cricketapp.R
import com.app.cricketapp.activity.LiveMatchActivity
import com.app.cricketapp.adapter.PreviousBallsAdapter
import com.app.cricketapp.databinding.FragmentNewMatchLineBinding
import com.app.cricketapp.model.matchresponse.Config
import com.app.cricketapp.model.matchresponse.CurrentStatus
import com.app.cricketapp.model.matchresponse.Inning
import com.app.cricketapp.model.matchresponse.Lambi
import com.app.cricketapp.model.matchresponse.Market
import com.app.cricketapp.model.matchresponse.MatchRoom
import com.app.cricketapp.model.matchresponse.Session
import com.app.cricketapp.model.matchresponse.Team
import com.app.cricketapp.utility.CRICSounds
import com.app.cricketapp.utility.FireBaseController
import com.app.cricketapp.utility.Utility
import com.google.android.gms.ads.AdRequest

/**
 * One page of the live line screen: follows the match node of its room through FireBaseController
 * and shows every part of it as it arrives.
 */
class NewMatchLineFragment : BaseFragment(), FireBaseController.MatchListener {

    /**
     * Null until initUi runs; callbacks that touch views return early or use safe calls while it
     * is null.
     */
    private var binding: FragmentNewMatchLineBinding? = null
    private var matchRoom: MatchRoom? = null
    private var fireBaseController: FireBaseController? = null
    /**
     * The same list instance is handed to the adapter in initUi, so it is cleared and refilled in
     * place rather than replaced.
     */
    private val previousBalls = ArrayList<String>()
    /**
     * Last URL sent to LiveMatchActivity, kept so a repeated URL does not open the screen again.
     */
    private var openedUrl: String? = null

    override fun getLayoutById(): Int {
        return R.layout.fragment_new_match_line
    }

    override fun initUi() {
        binding = viewDataBinding as FragmentNewMatchLineBinding
        // The room arrives under "extra_matches"; if it is missing, the matchRoom!! below throws.
        matchRoom = arguments?.getParcelable("extra_matches")
        val b = binding!!
        b.previousBallsRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        b.previousBallsRv.adapter = PreviousBallsAdapter(previousBalls)
        // Each tap flips the "speech_key" preference, then redraws the icon from the stored value.
        b.tv.binding.speaker.setOnClickListener {
            Utility.putBooleanValueInSharedPreference(mContext, "speech_key",
                    !Utility.getBooleanSharedPreference(mContext, "speech_key"))
            updateSpeechIcon()
        }
        // A TextView set to marquee only scrolls while it is selected.
        b.runningMsgTv.isSelected = true
        updateSpeechIcon()
        b.adView.loadAd(AdRequest.Builder().build())

        fireBaseController = FireBaseController.getInstance(mContext)
        // The listener is registered before init so callbacks from following the room reach this
        // fragment.
        fireBaseController!!.setCallBack(this)
        fireBaseController!!.init(matchRoom!!.match_room)
    }

    override fun updateSpeechIcon() {
        binding?.tv?.setSpeaker(Utility.getBooleanSharedPreference(mContext, "speech_key"))
    }

    override fun onConfigReceived(key: String?, config: Config?) {
        refresh()
    }

    override fun onTeamDataReceived(key: String?, teamData: Team?) {
        refresh()
    }

    override fun onInningDataReceived(key: String?, inningData: Inning?) {
        refresh()
    }

    override fun refreshTargetView() {
        refresh()
    }

    override fun onCurrentStatusReceived(currentStatus: CurrentStatus?, shouldGetInnings: Boolean) {
        // The TV panel is updated even when no sound is due.
        binding?.tv?.setCurrentStatus(currentStatus)
        if (!shouldGetInnings || currentStatus == null) return
        // Checks run in order, so a wide ball that also scores 1 plays WIDE_BALL and not SINGLE;
        // any flag value other than "0" counts as set.
        val sound = when {
            currentStatus.isWicket() != "0" -> CRICSounds.WICKET
            currentStatus.isWideBall() != "0" -> CRICSounds.WIDE_BALL
            currentStatus.isNoBall() != "0" -> CRICSounds.NO_BALL
            currentStatus.otherText.isNotEmpty() -> CRICSounds.THIRD_UMPIRE
            else -> when (currentStatus.scoredRuns) {
                0 -> CRICSounds.DOT_BALL
                1 -> CRICSounds.SINGLE
                2 -> CRICSounds.DOUBLE_RUN
                3 -> CRICSounds.THREE_RUNS
                4 -> CRICSounds.FOUR
                6 -> CRICSounds.SIX
                else -> if (currentStatus.tvMessage.isNotEmpty()) CRICSounds.BALL_CHALU else null
            }
        }
        // The rollback flag falls back to an empty string and is passed with the room id.
        sound?.play(mContext, currentStatus.isLastStatusRollBacked() ?: "", matchRoom!!.match_room)
    }

    override fun updateData(key: String?, value: String?) {
        val b = binding ?: return
        when (key) {
            "favouriteTeam" -> b.teamNameTv.text = text(value)
            "batsmanOneStatus" -> b.batmenNameTv.text = text(value)
            "batsmanTwoStatus" -> b.batmenName2Tv.text = text(value)
            "bowlerStatus" -> b.bowlerNameTv.text = text(value)
            "localDescription" -> b.descriptionTv.text = value ?: ""
            "previousBall" -> {
                // The value is a comma list; for example "1, 4 ,W" becomes "1", "4" and "W", and
                // an empty value just clears the strip.
                previousBalls.clear()
                if (!value.isNullOrEmpty()) value.split(",").mapTo(previousBalls) { it.trim() }
                b.previousBallsRv.adapter?.notifyDataSetChanged()
                fireBaseController?.notifyList(b.previousBallsRv)
            }
            "sessionSuspend" -> b.suspendedTv.visibility = if (value == "1") View.VISIBLE else View.GONE
            "lambiShow" -> {
                b.lambiLv.visibility = if (value == "1") View.VISIBLE else View.GONE
                // The separator always copies the list's visibility, so both appear only for "1".
                b.lambiSeparator.visibility = b.lambiLv.visibility
            }
            "androidAdFlag" -> {
                // Only "0" hides the ad; any other value, null included, shows it.
                b.adView.visibility = if (value == "0") View.GONE else View.VISIBLE
            }
        }
    }

    override fun onLiveMatchUrlRecieved(matchUrl: String?) {
        // Empty URLs and the URL already opened are ignored, so a value sent again does not start
        // a second activity.
        if (TextUtils.isEmpty(matchUrl) || matchUrl == openedUrl) return
        openedUrl = matchUrl
        startActivity(Intent(mContext, LiveMatchActivity::class.java)
                .putExtra("web_url", matchUrl)
                .putExtra("with_ad", Utility.getStringSharedPreference(mContext, "with_ad")))
    }

    override fun updateMarket(market: Market?) {
        binding?.marketRate1Iv?.text = market?.marketRateOne ?: "-"
        binding?.marketRate2Iv?.text = market?.marketRateTwo ?: "-"
    }

    override fun updateSession(session: Session?) {
        val b = binding ?: return
        // A session over of 20 shows as "20 ov"; a missing session or over shows "-".
        b.overValueTv.text = if (session?.sessionOver == null) "-" else "${session.sessionOver} ov"
        b.runValue1Iv.text = session?.sessionStatusOne ?: "-"
        b.runValue2Iv.text = session?.sessionStatusTwo ?: "-"
        // Session runs and balls are drawn in refresh, so it runs after the session fields change.
        refresh()
    }

    override fun updateLambi(lambi: Lambi?) {
        binding?.lambi1Iv?.text = lambi?.lambiN ?: "-"
        binding?.lambi2Iv?.text = lambi?.lambiY ?: "-"
    }

    override fun updateAll() {
        // androidAdFlag is not in this list, so the ad view keeps whatever its last direct update
        // set.
        for (key in arrayOf("favouriteTeam", "batsmanOneStatus", "batsmanTwoStatus", "bowlerStatus",
                "localDescription", "previousBall", "sessionSuspend", "lambiShow")) {
            updateData(key, fireBaseController?.getValue(key))
        }
        refresh()
    }

    override fun onMsgKeyReceived(msgKey: String?) {
        val b = binding ?: return
        val msg = fireBaseController?.runningMsgData
        b.runningMsgTv.text = msg
        // The text is set in every case, but the view shows only when msgKey is "1" and the
        // message is not empty.
        b.runningMsgTv.visibility = if (msgKey == "1" && !msg.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Redraws what is derived from several parts of the node: the teams on the TV panel, the
     * innings panel that fits the match state, and the session runs/balls.
     */
    private fun refresh() {
        val b = binding ?: return
        val fc = fireBaseController ?: return
        // Read once, so every panel below is drawn from the same innings object.
        val current = fc.currentInnings
        val config = fc.config
        b.tv.setTeams(orNull { fc.battingTeam }, current, orNull { fc.bowlingTeam }, orNull { fc.otherInnings })
        // A landing text other than empty or "0" wins over the status; otherwise the status is
        // upper-cased, and an empty label is shown while config is missing.
        b.tv.binding.liveIndicator.text = when {
            config == null -> ""
            !TextUtils.isEmpty(config.landingText) && config.landingText != "0" -> config.landingText
            else -> config.matchStatus?.uppercase() ?: ""
        }

        val runRate = orNull { fc.currentRunRate }
        // A missing, NaN or infinite rate shows "-"; otherwise it has two decimals, e.g. 7.5 shows
        // "7.50".
        val rate = if (runRate == null || runRate.isNaN() || runRate.isInfinite()) "-" else String.format("%.2f", runRate)
        val balls = fc.remainingBalls.toString()
        // Missing or non-numeric target and score count as 0.
        val target = current?.target?.toIntOrNull() ?: 0
        val score = current?.score?.toIntOrNull() ?: 0
        val isTest = config?.matchFormat.equals("test", true)
        // Any positive target picks the chase panel; with no target, a test match past "inning1"
        // picks the test panel, and everything else picks the first-innings panel. For example, a
        // test with target 0 and currentInning "inning2" gives panel 3.
        val panel = when {
            target > 0 -> 2
            isTest && fc.getValue("currentInning") != "inning1" -> 3
            else -> 1
        }
        b.inning1.root.visibility = if (panel == 1) View.VISIBLE else View.GONE
        b.inning2.root.visibility = if (panel == 2) View.VISIBLE else View.GONE
        b.testInning2.root.visibility = if (panel == 3) View.VISIBLE else View.GONE

        // All three panels are filled on every pass, whichever one is visible.
        b.inning1.runRateValueTv.text = rate
        b.inning1.ballsRemValueTv.text = balls

        b.inning2.targetValueTv.text = target.toString()
        // Runs needed never go below zero: a target of 250 with a score of 180 gives 70, and with
        // 260 it gives 0.
        b.inning2.runsValueTv.text = Math.max(0, target - score).toString()
        b.inning2.ballsValueTv.text = balls
        b.inning2.runRateValueTv.text = rate

        // Adds up the score of each present innings under its batting team, so teams that batted
        // twice get both innings counted.
        val totals = HashMap<String?, Int>()
        for (inning in arrayOf(fc.firstInning, fc.secondInning, fc.thirdInning, fc.fourthInning)) {
            if (inning != null) totals[inning.batting] = (totals[inning.batting] ?: 0) + (inning.score?.toIntOrNull() ?: 0)
        }
        // For example, totals of 350 for the batting side against 300 plus 150 for the bowling
        // side give -100, shown as "Trailing by" 100.
        val lead = (totals[current?.batting] ?: 0) - (totals[current?.bowling] ?: 0)
        b.testInning2.trailingLabelTv.text = if (lead < 0) "Trailing by" else "Leading by"
        b.testInning2.trailingByTv.text = Math.abs(lead).toString()
        b.testInning2.ballsRemLabelTv.text = "Day ${fc.matchDay}: balls left"
        b.testInning2.ballsRemValueTv.text = balls

        b.ballValue1Iv.text = orNull { fc.sessionRuns } ?: "-"
        b.ballValue2Iv.text = orNull { fc.sessionBalls } ?: "-"
    }

    /** Empty or "0" shows as "-". */
    private fun text(value: String?): String {
        // Returns value itself in every other case.
        return if (value.isNullOrEmpty() || value == "0") "-" else value
    }

    /** The controller's getters throw while a part of the node is missing. */
    private fun <T> orNull(block: () -> T): T? {
        // Catches every Exception, so any failure inside the block is shown as a missing value.
        return try {
            block()
        } catch (e: Exception) {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroyed with the view, so no controller callbacks keep arriving after the views are
        // gone.
        fireBaseController?.destroy()
    }
}
