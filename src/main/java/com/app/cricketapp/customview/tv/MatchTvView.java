/*
 * Compound view that inflates layout_tv_led into itself and exposes the generated binding for
 * direct access. setCurrentStatus turns one ball's status into a headline, a subline, an optional
 * "other" row and a TV message. setTeams writes the team names and "score/wickets (overs)" lines,
 * and setSpeaker swaps the speaker icon. Each setter writes every view it owns on every call, so
 * passing null clears old text instead of leaving it.
 */
package com.app.cricketapp.customview.tv;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.cricketapp.R;
import com.app.cricketapp.databinding.LayoutTvLedBinding;
import com.app.cricketapp.model.matchresponse.CurrentStatus;
import com.app.cricketapp.model.matchresponse.Inning;
import com.app.cricketapp.model.matchresponse.Team;

/**
 * The "TV" panel of the live line page (layout_tv_led): the last ball's status, the TV message,
 * the batting and bowling side with their score and overs, and the speaker switch.
 */
public class MatchTvView extends FrameLayout {

    public final LayoutTvLedBinding binding;

    public MatchTvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's root becomes the only child of this FrameLayout.
        binding = LayoutTvLedBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Shows wicket, wide, no ball or the runs of the ball; "other" text (e.g. third umpire) and the
     * TV message appear only when present.
     */
    public void setCurrentStatus(CurrentStatus status) {
        // These defaults are what a null status shows: all texts empty, with the other row and the
        // TV message hidden.
        String main = "";
        String sub = "";
        String other = "";
        String message = "";
        if (status != null) {
            int runs = status.getScoredRuns();
            // The flags are strings in which only "0" means false, so any other value, null
            // included, counts as set. The checks run in priority order: wicket, then wide, then
            // no ball, then plain runs.
            if (!"0".equals(status.isWicket())) {
                main = "WICKET";
            } else if (!"0".equals(status.isWideBall())) {
                main = "WIDE";
                // A wide with 2 runs shows "WIDE" over "+2"; with 0 runs the subline stays empty.
                sub = runs > 0 ? "+" + runs : "";
            } else if (!"0".equals(status.isNoBall())) {
                main = "NO BALL";
                sub = runs > 0 ? "+" + runs : "";
            } else if (runs >= 0) {
                main = String.valueOf(runs);
                // Byes are checked before leg byes. For example, 4 byes show "4" / "BYE", 1 plain
                // run shows "1" / "RUN" and 0 shows "0" / "RUNS".
                if (!"0".equals(status.getByeRuns())) {
                    sub = "BYE";
                } else if (!"0".equals(status.getLegBye())) {
                    sub = "LEG BYE";
                } else {
                    sub = runs == 1 ? "RUN" : "RUNS";
                }
            }
            other = status.getOtherText();
            String reverted = status.isLastStatusRollBacked();
            // The reversal note appears only when there is no other text and the reverted flag is
            // non-empty and not "0".
            if (TextUtils.isEmpty(other) && !TextUtils.isEmpty(reverted) && !"0".equals(reverted)) {
                other = "Last ball reverted";
            }
            message = status.getTvMessage();
        }
        binding.currentStatus1Tv.setText(main);
        binding.currentStatus2Tv.setText(sub);
        binding.otherText.setText(other);
        // The container and its icon follow the text: both are hidden whenever the other text is
        // null or empty.
        binding.otherTextContainer.setVisibility(TextUtils.isEmpty(other) ? View.GONE : View.VISIBLE);
        binding.otherActionsImage.setVisibility(TextUtils.isEmpty(other) ? View.GONE : View.VISIBLE);
        binding.tvText.setText(message);
        binding.tvText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setTeams(Team batting, Inning battingInning, Team bowling, Inning bowlingInning) {
        // A null team shows "-", while a null inning leaves its score line blank.
        binding.battingTeamNameTv.setText(batting == null ? "-" : batting.name);
        binding.battingTeamOverTv.setText(score(battingInning));
        binding.bowlingTeamNameTv.setText(bowling == null ? "-" : bowling.name);
        binding.bowlingTeamOverTv.setText(score(bowlingInning));
    }

    public void setSpeaker(boolean on) {
        binding.speaker.setImageResource(on ? R.drawable.speaker_on : R.drawable.speaker_off);
    }

    private static String score(Inning inning) {
        if (inning == null) {
            return "";
        }
        // For example, score 145, wicket 3 and over 18.2 give "145/3 (18.2)".
        return inning.score + "/" + inning.wicket + " (" + inning.over + ")";
    }
}
