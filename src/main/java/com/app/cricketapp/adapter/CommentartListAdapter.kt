/*
 * Binds a list of ball-by-ball commentary entries to rows. Each row shows a text line, an over
 * marker and a coloured run badge. When the ball carries an over summary, the row also shows a
 * panel with the batsmen who are not out, the bowler's figures, the batting team's name and the
 * runs in that over. onBindViewHolder chooses the text and the badge label from the Balls entry,
 * then passes the label and ball type to setRuns, which styles the badge. Team names come from the
 * scorecard response, and the over's ball sequence is looked up in overMap.
 */
package com.app.cricketapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.app.cricketapp.R
import com.app.cricketapp.model.commentaryResPonse.Balls
import com.app.cricketapp.model.commentaryResPonse.BatsmanSummery
import com.app.cricketapp.model.scorecard.ScorecardResponse

/**
 * Rows appear in itemList order. overMap is keyed by over, batting team and innings joined
 * together, as built in onBindViewHolder.
 */
internal class CommentartListAdapter(internal var context: Context, internal var itemList: List<Balls>, internal var scorecardResponse: ScorecardResponse, internal var overMap: HashMap<String, String>) : RecyclerView.Adapter<CommentartListAdapter.CommentaryViewHolder>() {
    inner class CommentaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        var data: TextView = itemView.findViewById(R.id.commentary_data)
        var summeryLay: LinearLayout = itemView.findViewById(R.id.summery_lay)
        var overBall: TextView = itemView.findViewById(R.id.over_data)
        var overRuns: TextView = itemView.findViewById(R.id.run_ball)
        var summeryOvr: TextView = itemView.findViewById(R.id.over)
        var batsman1: TextView = itemView.findViewById(R.id.batsman1)
        var batsman2: TextView = itemView.findViewById(R.id.batsman2)
        var bowler: TextView = itemView.findViewById(R.id.bowler)
        var teamName: TextView = itemView.findViewById(R.id.team)
        var summeryRuns: TextView = itemView.findViewById(R.id.runs)
        var summeryOverRuns: TextView = itemView.findViewById(R.id.over_run)
        var batsman1Run: TextView = itemView.findViewById(R.id.batsman1_run)
        var batsman2Run: TextView = itemView.findViewById(R.id.batsman2_run)
        var bowlerBall: TextView = itemView.findViewById(R.id.bowler_run)
        /**
         * The badge's text size is read once from the inflated layout, in pixels, so setRuns can
         * restore it after a wide has shrunk it.
         */
        val runsTextSize = overRuns.textSize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentaryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.row_commentary, parent, false)
        return CommentaryViewHolder(view)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommentaryViewHolder, position: Int) {

        // A non-empty comment is used as it is. Otherwise the line is built from the ball's
        // fields, and the wicket and its type are added only when wicket is non-empty. For
        // example, bowler key x, striker y and runs 1 give "x to y: 1". Html.fromHtml lets markup
        // in a comment render.
        if(!TextUtils.isEmpty(itemList[position].comment))
            holder.data.text = Html.fromHtml(itemList[position].comment)
        else if(TextUtils.isEmpty(itemList[position].wicket)){
            holder.data.text = Html.fromHtml(itemList[position].bowler.key+" to "+itemList[position].striker+": "+itemList[position].runs)

        }
        else
            holder.data.text = Html.fromHtml(itemList[position].bowler.key+" to "+itemList[position].striker+". "+itemList[position].wicket +" "+ itemList[position].wicketType+": "+itemList[position].runs)

        holder.overBall.text = itemList[position].overStr.toString()
        // Without a wicket the runs go straight to the badge. With a wicket and runs above zero
        // the label is "W" plus the runs, so runs 1 gives "W1", and runs 0 gives just "W". runs
        // must parse as an integer here.
        if(TextUtils.isEmpty(itemList[position].wicket))
            setRuns(itemList[position].runs, itemList[position].ballType, holder)
        else{
            if(itemList[position].runs.toInt()>0)
            setRuns("W"+itemList[position].runs, itemList[position].ballType, holder)
            else setRuns("W", itemList[position].ballType, holder)
        }
        // Only some balls carry a summary. Because rows are recycled, both branches set the
        // panel's visibility.
        if(itemList[position].summary!=null){

            var batsums= ArrayList<BatsmanSummery>()
            // Only batsmen who are not dismissed are listed. When one is left, the second row is
            // blanked with a space; when none is, both are.
            for(summery in itemList[position].summary.batsmanSummeries){
                if(summery.batting!=null&&!summery.batting.dismissed)
                   batsums.add(summery)
            }
            // The panel rows are filled with a space rather than left alone, so a recycled row
            // never shows an earlier ball's batsmen.
            if(batsums.isEmpty()){
                holder.batsman1.text = " "
                holder.batsman1Run.text = " "
                holder.batsman2.text = " "
                holder.batsman2Run.text = " "
            }
            else if(batsums!=null&&batsums.size==1){
                holder.batsman1.text = batsums[0].key
                holder.batsman1Run.text = batsums[0].batting?.runs.toString()+" ("+batsums[0].batting?.balls+")"
                holder.batsman2.text = " "
                holder.batsman2Run.text = " "
            }
            else{
                // With two or more batsmen not out, only the first two in list order are shown.
                holder.batsman1.text = batsums?.get(0)?.key
                // Scores read as runs and balls faced, for example "34 (20)".
                holder.batsman1Run.text = batsums?.get(0)?.batting?.runs.toString()+" ("+batsums?.get(0)?.batting?.balls+")"
                holder.batsman2.text = batsums?.get(1)?.key
                holder.batsman2Run.text = batsums?.get(1)?.batting?.runs.toString()+" ("+batsums?.get(1)?.batting?.balls+")"
            }
            // Only the first entry of summary.bowler is shown. Its figures are joined as overs,
            // extras, runs and wickets, for example "4-1-30-2".
            holder.bowler.text = itemList[position].summary.bowler[0].key
            holder.bowlerBall.text = itemList[position].summary.bowler[0].bowling.overs+"-"+itemList[position].summary.bowler[0].bowling.extras.toString()+"-"+ itemList[position].summary.bowler[0].bowling.runs.toString()+"-"+ itemList[position].summary.bowler[0].bowling.wickets
            // A battingTeam of "a", in any case, selects team a. Every other value selects team b.
            // The name is shown upper-cased.
            if(itemList[position].battingTeam.equals("a", true))
            holder.teamName.text = scorecardResponse.result.match_summary.teams.a?.name?.toUpperCase()
            else holder.teamName.text = scorecardResponse.result.match_summary.teams.b?.name?.toUpperCase()
            holder.summeryOvr.text = "Over "+ itemList[position].summary.over.toString()
            holder.summeryRuns.text = itemList[position].summary.match.runs.toString() + " - "+ itemList[position].summary.match.wicket.toString()
            // The key joins over, batting team and innings with no separator, so over 5, team "a"
            // and innings "1" look up "5a1". The over's total runs follow in bold.
            var line = overMap[itemList[position].summary.over.toString()+
                    itemList[position].battingTeam+itemList[position].innings] +
                    "  (<b>"+itemList[position].summary.runs+" Runs</b>) "
            holder.summeryOverRuns.text = Html.fromHtml(line)
            holder.summeryLay.visibility = View.VISIBLE
        }
        else{
            holder.summeryLay.visibility = View.GONE
        }


    }

    /**
     * One row per ball entry. An empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }
    /**
     * Every branch sets both background and text colour, so a recycled view never keeps the style
     * of a previous ball; the text size is reset too, as only a wide makes it smaller.
     */
    fun setRuns(run: String,ballType:String,holder: CommentaryViewHolder){

        // The size is reset first, since only the wide branch changes it and a recycled view would
        // otherwise keep the smaller size.
        holder.overRuns.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.runsTextSize)
        // A wicket label ("W", "W1") shows as a wicket whatever the ball's type, as in the over
        // summary.
        if(ballType.equals("normal", ignoreCase = true) || run.startsWith("W")){
           // Labels are matched exactly: "6", "4" and "0" each get their own circle. Any label
           // containing W gets the red wicket circle, and all other labels get green.
           if(run.equals("6")){
               holder.overRuns.setTextColor(holder.overRuns.resources.getColor(R.color.white_feffff))
               holder.overRuns.setBackgroundResource(R.drawable.shape_circle_six)
               holder.overRuns.text = run
           }else if(run.equals("4")){
               holder.overRuns.setTextColor(holder.overRuns.resources.getColor(R.color.white_feffff))
               holder.overRuns.setBackgroundResource(R.drawable.shape_circle_blue)
               holder.overRuns.text = run
           }
            else if(run.equals("0")){
               holder.overRuns.setTextColor(holder.overRuns.resources.getColor(R.color.white_feffff))
               holder.overRuns.setBackgroundResource(R.drawable.shape_circle_gray)
               holder.overRuns.text = run
           }
            else if(run.contains("W", ignoreCase = true)){
               holder.overRuns.setBackgroundResource(R.drawable.shape_circle_red)
               holder.overRuns.setTextColor(holder.overRuns.resources.getColor(R.color.white_feffff))
               holder.overRuns.text = run
           }
            else{
                holder.overRuns.setBackgroundResource(R.drawable.shape_circle_green)
               holder.overRuns.setTextColor(holder.overRuns.resources.getColor(R.color.white_feffff))
               holder.overRuns.text = run
           }
        }
        else{
           // The checks run in this order, so a type containing "no" is treated as a no-ball even
           // if it also contains "wide" or "leg". A no-ball shows runs minus one, so run "3" gives
           // "N2".
           if(ballType.toLowerCase().contains("no")){
               holder.overRuns.setBackgroundResource(R.drawable.shape_circle_extra)
               holder.overRuns.setTextColor(holder.overRuns.resources.getColor(R.color.white_feffff))
               holder.overRuns.text = "N"+(run.toInt()-1)
           }else if(ballType.toLowerCase().contains("wide")) {

               holder.overRuns.setBackgroundResource(R.drawable.shape_circle_extra)
               holder.overRuns.setTextColor(holder.overRuns.resources.getColor(R.color.white_feffff))
               // One run is taken as the wide itself: run "3" gives "wd2", while "1" gives "wd".
               // setting textSize uses scaled units, unlike the pixel reset above.
               if(run.toInt()>1)
               holder.overRuns.text = "wd"+(run.toInt()-1)
               else holder.overRuns.text = "wd"
               holder.overRuns.textSize= 12f
           } else  if(ballType.toLowerCase().contains("leg")) {
               holder.overRuns.setBackgroundResource(R.drawable.shape_circle_extra)
               holder.overRuns.setTextColor(holder.overRuns.resources.getColor(R.color.white_feffff))
               // Leg byes show the runs after "L" when there are any, for example "L2", and just
               // "L" otherwise.
               if(run.toInt()>0)
                   holder.overRuns.text = "L"+run
               else holder.overRuns.text = "L"
           }
           else{
               // Any other extra type keeps the run text unchanged on the extra circle.
               holder.overRuns.setBackgroundResource(R.drawable.shape_circle_extra)
               holder.overRuns.setTextColor(holder.overRuns.resources.getColor(R.color.white_feffff))
                   holder.overRuns.text = run
           }
        }
        // Padding is read from the dimension resource on every bind and applied equally to all
        // four sides, because setting a background drawable can change a view's padding.
        val  padding = holder.overRuns?.context?.resources?.getDimension(R.dimen.margin_3)?.toInt()
        if (padding != null) {
            holder.overRuns.setPadding(padding, padding, padding, padding)
        }
    }
}
