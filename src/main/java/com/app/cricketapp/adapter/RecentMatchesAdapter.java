/*
 * Fills recycler rows of recent matches from one of three lists in a NewRecentMatchResponse,
 * picked by pagerPosition: 0 reads getOdiMatches, 1 getTestMatche and 2 getT20Matches.
 * getItemCount and onBindViewHolder switch on the same value, so the row count and the bound rows
 * come from the same list. Each bind writes logos, team keys, start day and time, a shortened
 * venue and the result into the holder. It also sets a click listener that opens
 * MatchDetailActivity with the match key when a scorecard is flagged, or shows a toast otherwise.
 * The three cases repeat the same steps on different lists.
 */
package com.app.cricketapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cricketapp.R;
import com.app.cricketapp.activity.MatchDetailActivity;
import com.app.cricketapp.customview.CustomToast;
import com.app.cricketapp.model.newRecentMatchResponse.NewRecentMatchResponse;
import com.app.cricketapp.model.upcomingmatchresponse.Match;
import com.app.cricketapp.utility.Utility;

import java.util.List;

public class RecentMatchesAdapter extends RecyclerView.Adapter<RecentMatchesAdapter.MyViewHolder> {

    /**
     * Fixed at construction, so one adapter instance always shows one list; values other than 0, 1
     * or 2 give an empty adapter.
     */
    private final int pagerPosition;

    private final Context context;
    /**
     * Read again on each bind, click and count, so the adapter always reflects the lists this
     * object holds at that moment.
     */
    private final NewRecentMatchResponse recentMatchResponse;

    public RecentMatchesAdapter(Context context, NewRecentMatchResponse recentMatchResponse, int pagerPosition) {
        this.context = context;
        this.recentMatchResponse = recentMatchResponse;
        this.pagerPosition = pagerPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only for layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_pager, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each case reads the list matching pagerPosition; the same switch in getItemCount sets
        // how many positions can arrive here.
        switch (pagerPosition) {
            case 0:
                List<Match> odiMatches = recentMatchResponse.getOdiMatches();
                // getStartDate is a string of seconds; parseLong and the multiply by 1000 give
                // milliseconds, e.g. "1500000000" becomes 1500000000000L. A non-numeric string
                // throws NumberFormatException and stops the bind. Whatever Utility.getDayOfWeek
                // returns for that instant is used directly as a drawable resource id.
                holder.mMatchType.setImageResource(Utility.getDayOfWeek(Long.parseLong(odiMatches.get(position).basicsInfo.getStartDate()) * 1000, "dd MMM"));
                // Logos load from their URLs with default_image as the fallback drawable; team B
                // goes to the second image view and team A to the first.
                Utility.setImageWithUrl(odiMatches.get(position).teams.getB().getLogo(), R.drawable.default_image, holder.mTeamName2Iv);
                Utility.setImageWithUrl(odiMatches.get(position).teams.getA().getLogo(), R.drawable.default_image, holder.mTeamName1Iv);
                // The same millisecond value is formatted as "dd MMM" here and as "hh:mm a" below;
                // the two strings are joined with a space for the time line.
                String dateDay = Utility.getLocalDate(Long.parseLong(odiMatches.get(position).basicsInfo.getStartDate()) * 1000, "dd MMM");
                String inputDate = Utility.getLocalDate(Long.parseLong(odiMatches.get(position).basicsInfo.getStartDate()) * 1000, "MM/dd/yyyy hh:mm:ss a");
                Utility.parseDateTimeUtcToGmt(inputDate);
                String localTime = Utility.getLocalDate(Long.parseLong(odiMatches.get(position).basicsInfo.getStartDate()) * 1000, "hh:mm a");
                Utility.getLocalTimeZone();
                holder.mTimeTv.setText(dateDay + " " + localTime);
                // Team keys are upper-cased for the short labels beside the logos, while the full
                // team names go into the league line.
                holder.mTeamName1Tv.setText(odiMatches.get(position).teams.getA().getKey().toUpperCase());
                holder.mTeamName2Tv.setText(odiMatches.get(position).teams.getB().getKey().toUpperCase());
                holder.mMatchPositionTv.setText(odiMatches.get(position).names.getRelatedName());
                // Splitting on plain commas leaves any space that followed a comma at the front of
                // the next part.
                String split[] = odiMatches.get(position).basicsInfo.getVenue().split(",");
                String shortVenue = "";
                // Long venues are shortened to their first two comma-separated parts
                if (split.length > 2) {
                    // Only parts 0 and 1 are appended, the second after ", ": venue "A,B,C" splits
                    // into three parts and becomes "A, B". A venue with two or fewer parts is
                    // shown unchanged.
                    for (int i = 0; i < split.length; i++) {
                        if (i < 2) {
                            if (shortVenue.isEmpty())
                                shortVenue = shortVenue + split[i];
                            else shortVenue = shortVenue + ", " + split[i];
                        }
                    }
                    holder.mPlaceTv.setText(shortVenue);
                } else {
                    holder.mPlaceTv.setText(odiMatches.get(position).basicsInfo.getVenue());
                }
                // The league line reads "<team A name> VS <team B name>".
                holder.mleauge.setText(odiMatches.get(position).teams.getA().getName() + " VS " + odiMatches.get(position).teams.getB().getName());
                // The result line is only made visible when a result message exists; otherwise it
                // is hidden, as a recycled row may still show another match's result.
                if (odiMatches.get(position).msgs.result != null) {
                    holder.mWinning_team.setVisibility(View.VISIBLE);
                    holder.mWinning_team.setText(odiMatches.get(position).msgs.result);
                } else {
                    holder.mWinning_team.setVisibility(View.GONE);
                }

                // A new listener replaces the old one on every bind, so a recycled card opens the
                // match it now shows. It keeps the position passed to this bind and looks the
                // match up in the list again when clicked.
                holder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the string "1", case ignored, counts as an available scorecard; any
                        // other value shows the no_scorecard toast instead of opening the detail
                        // screen.
                        if (recentMatchResponse.getOdiMatches().get(position).results.score_card_available.equalsIgnoreCase("1")) {
                            Intent intent = new Intent(context,
                                    MatchDetailActivity.class);
                            // The match is passed to the detail screen by its others key.
                            // match_type 0 and match_category "recent" are sent the same way in
                            // all three cases.
                            intent.putExtra("extra_key",recentMatchResponse.getOdiMatches().get(position).others.getKey());
                            intent.putExtra("match_type", 0);
                            intent.putExtra("match_category", "recent");
                            context.startActivity(intent);
                        } else {
                            CustomToast.getInstance(context).showToast(R.string.no_scorecard);
                        }
                    }
                });
                break;
            // Mirrors case 0 step by step on getTestMatche.
            case 1:
                List<Match> testMatches = recentMatchResponse.getTestMatche();
                // Same seconds-to-milliseconds conversion as case 0; a non-numeric start date
                // throws here too.
                holder.mMatchType.setImageResource(Utility.getDayOfWeek(Long.parseLong(testMatches.get(position).basicsInfo.getStartDate()) * 1000, "dd MMM"));
                Utility.setImageWithUrl(testMatches.get(position).teams.getB().getLogo(), R.drawable.default_image, holder.mTeamName2Iv);
                Utility.setImageWithUrl(testMatches.get(position).teams.getA().getLogo(), R.drawable.default_image, holder.mTeamName1Iv);
                String dateDay1 = Utility.getLocalDate(Long.parseLong(testMatches.get(position).basicsInfo.getStartDate()) * 1000, "dd MMM");
                String inputDate1 = Utility.getLocalDate(Long.parseLong(testMatches.get(position).basicsInfo.getStartDate()) * 1000, "MM/dd/yyyy hh:mm:ss a");
                Utility.parseDateTimeUtcToGmt(inputDate1);
                String localTime1 = Utility.getLocalDate(Long.parseLong(testMatches.get(position).basicsInfo.getStartDate()) * 1000, "hh:mm a");
                Utility.getLocalTimeZone();
                holder.mTimeTv.setText(dateDay1 + " " + localTime1);
                holder.mTeamName1Tv.setText(testMatches.get(position).teams.getA().getKey().toUpperCase());
                holder.mTeamName2Tv.setText(testMatches.get(position).teams.getB().getKey().toUpperCase());
                holder.mMatchPositionTv.setText(testMatches.get(position).names.getRelatedName());
                String split1[] = testMatches.get(position).basicsInfo.getVenue().split(",");
                String shortVenue1 = "";
                // Same venue shortening as case 0: more than two comma parts keeps only the first
                // two.
                if (split1.length > 2) {
                    for (int i = 0; i < split1.length; i++) {
                        if (i < 2) {
                            if (shortVenue1.isEmpty())
                                shortVenue1 = shortVenue1 + split1[i];
                            else shortVenue1 = shortVenue1 + ", " + split1[i];
                        }
                    }
                    holder.mPlaceTv.setText(shortVenue1);
                } else {
                    holder.mPlaceTv.setText(testMatches.get(position).basicsInfo.getVenue());
                }
                holder.mleauge.setText(testMatches.get(position).teams.getA().getName() + " VS " + testMatches.get(position).teams.getB().getName());
                // Hidden when there is no result, so a recycled row does not keep another match's
                // result.
                if (testMatches.get(position).msgs.result != null) {
                    holder.mWinning_team.setVisibility(View.VISIBLE);
                    holder.mWinning_team.setText(testMatches.get(position).msgs.result);
                } else {
                    holder.mWinning_team.setVisibility(View.GONE);
                }

                holder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same "1" test as case 0, on the Test list.
                        if (recentMatchResponse.getTestMatche().get(position).results.score_card_available.equalsIgnoreCase("1")) {
                            Intent intent = new Intent(context,
                                    MatchDetailActivity.class);
                            intent.putExtra("extra_key",recentMatchResponse.getTestMatche().get(position).others.getKey());
                            intent.putExtra("match_type", 0);
                            intent.putExtra("match_category", "recent");
                            context.startActivity(intent);
                        } else {
                            CustomToast.getInstance(context).showToast(R.string.no_scorecard);
                        }
                    }
                });
                break;
            // Mirrors case 0 step by step on getT20Matches.
            case 2:
                List<Match> t20Matches = recentMatchResponse.getT20Matches();
                holder.mMatchType.setImageResource(Utility.getDayOfWeek(Long.parseLong(t20Matches.get(position).basicsInfo.getStartDate()) * 1000, "dd MMM"));
                Utility.setImageWithUrl(t20Matches.get(position).teams.getB().getLogo(), R.drawable.default_image, holder.mTeamName2Iv);
                Utility.setImageWithUrl(t20Matches.get(position).teams.getA().getLogo(), R.drawable.default_image, holder.mTeamName1Iv);
                String dateDay2 = Utility.getLocalDate(Long.parseLong(t20Matches.get(position).basicsInfo.getStartDate()) * 1000, "dd MMM");
                String inputDate2 = Utility.getLocalDate(Long.parseLong(t20Matches.get(position).basicsInfo.getStartDate()) * 1000, "MM/dd/yyyy hh:mm:ss a");
                Utility.parseDateTimeUtcToGmt(inputDate2);
                String localTime2 = Utility.getLocalDate(Long.parseLong(t20Matches.get(position).basicsInfo.getStartDate()) * 1000, "hh:mm a");
                Utility.getLocalTimeZone();
                holder.mTimeTv.setText(dateDay2 + " " + localTime2);
                holder.mTeamName1Tv.setText(t20Matches.get(position).teams.getA().getKey().toUpperCase());
                holder.mTeamName2Tv.setText(t20Matches.get(position).teams.getB().getKey().toUpperCase());
                holder.mMatchPositionTv.setText(t20Matches.get(position).names.getRelatedName());
                String split2[] = t20Matches.get(position).basicsInfo.getVenue().split(",");
                String shortVenue2 = "";
                // Same venue shortening: "A,B,C" shows as "A, B".
                if (split2.length > 2) {
                    for (int i = 0; i < split2.length; i++) {
                        if (i < 2) {
                            if (shortVenue2.isEmpty())
                                shortVenue2 = shortVenue2 + split2[i];
                            else shortVenue2 = shortVenue2 + ", " + split2[i];
                        }
                    }
                    holder.mPlaceTv.setText(shortVenue2);
                } else {
                    holder.mPlaceTv.setText(t20Matches.get(position).basicsInfo.getVenue());
                }
                holder.mleauge.setText(t20Matches.get(position).teams.getA().getName() + " VS " + t20Matches.get(position).teams.getB().getName());
                // Same visibility rule as the other cases: no result message hides the line.
                if (t20Matches.get(position).msgs.result != null) {
                    holder.mWinning_team.setVisibility(View.VISIBLE);
                    holder.mWinning_team.setText(t20Matches.get(position).msgs.result);
                } else {
                    holder.mWinning_team.setVisibility(View.GONE);
                }
                holder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same scorecard test, on the T20 list; the intent extras match the other
                        // two cases.
                        if (recentMatchResponse.getT20Matches().get(position).results.score_card_available.equalsIgnoreCase("1")) {

                            Intent intent = new Intent(context,
                                    MatchDetailActivity.class);
                            intent.putExtra("extra_key", recentMatchResponse.getT20Matches().get(position).others.getKey());
                            intent.putExtra("match_type", 0);
                            intent.putExtra("match_category", "recent");
                            context.startActivity(intent);
                        } else {
                            CustomToast.getInstance(context).showToast(R.string.no_scorecard);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // count stays 0 for any pagerPosition other than 0, 1 or 2. So onBindViewHolder, whose
        // switch has no default, is never asked to bind a row it cannot fill.
        int count = 0;
        switch (pagerPosition) {
            case 0:
                // The size is read live from the response, so the count matches the list each bind
                // indexes into.
                count = recentMatchResponse.getOdiMatches().size();
                break;
            case 1:
                count = recentMatchResponse.getTestMatche().size();
                break;
            case 2:
                count = recentMatchResponse.getT20Matches().size();
                break;
        }
        return count;
    }

    /**
     * Looks up every row view once when the row is inflated, so each bind only sets values on
     * cached references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mWinning_team, mleauge, mMatchPositionTv, mPlaceTv, mTimeTv, mTeamName1Tv, mTeamName2Tv;
        ImageView mMatchType, mTeamName1Iv, mTeamName2Iv;
        /**
         * The whole card is the click target; the listener is set on it in each bind.
         */
        FrameLayout card;

        public MyViewHolder(View itemView) {
            super(itemView);
            mWinning_team = itemView.findViewById(R.id.winning_team);
            mleauge = itemView.findViewById(R.id.league);
            mMatchPositionTv = itemView.findViewById(R.id.match_position);
            mPlaceTv = itemView.findViewById(R.id.place_tv);
            mTimeTv = itemView.findViewById(R.id.time_tv);
            mTeamName1Tv = itemView.findViewById(R.id.team_name_1_tv);
            mTeamName2Tv = itemView.findViewById(R.id.team_name_2_tv);
            mTeamName1Iv = itemView.findViewById(R.id.team_name_1_iv);
            mTeamName2Iv = itemView.findViewById(R.id.team_name_2_iv);
            mMatchType = itemView.findViewById(R.id.match_type);
            card = itemView.findViewById(R.id.card);
        }
    }
}
