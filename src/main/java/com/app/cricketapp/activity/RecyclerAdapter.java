/*
 * Binds each poll in the activity's shared list to a row showing the match date, the teams, the
 * winner and the user's pick. Row backgrounds alternate between two near-white colours by
 * position. Once a match is decided, the pick text is replaced by a right or wrong icon, chosen by
 * whether the pick exactly equals the winner. The adapter keeps the caller's list rather than a
 * copy, so polls the activity appends show up after it calls notifyDataSetChanged.
 */
package com.app.cricketapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cricketapp.R;
import com.app.cricketapp.model.MyPollAccuracy.Polls;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder> {

    private List<Polls> my_data;
    private int colorwhite=Color.parseColor("#f9f5f5");
    private int white= Color.parseColor("#ffffff");
    /**
     * Index 0 is the icon for a correct pick and index 1 the icon for a wrong one.
     */
    private int[] img_res={R.drawable.right, R.drawable.wrong};



    RecyclerAdapter(Context context, List<Polls> list)
    {
        my_data =list;
    }



    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater= LayoutInflater.from(parent.getContext());
        // The row is inflated without a parent, so layout parameters from the XML root are not
        // applied. That is why onBindViewHolder sets full width and wrap-content height itself.
        View view= layoutInflater.inflate(R.layout.adapterdata,null);

        return new RecyclerViewHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        holder. linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder. linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // The match date arrives as a string of milliseconds since the epoch.
        String dd_mm_yy=getTStoDate(my_data.get(position).getMatch_date());

        holder.date.setText(dd_mm_yy);
        holder.teams.setText(my_data.get(position).getTeams());
        holder.won.setText(my_data.get(position).getWinTeam());
        holder.mypoll.setText(my_data.get(position).getMyPoll());

        // Even positions get #f9f5f5 and odd positions #ffffff. The colour is set on every bind
        // because recycled rows keep their previous background.
        if(position%2==0)
        {
            holder. linearLayout.setBackgroundColor(colorwhite);
        }
        else {
            holder. linearLayout.setBackgroundColor(white);
        }

        // A winner of "pending", matched in any case, shows the pick as text. Both views have
        // their visibility set in every branch so that a recycled row never keeps the other state.
        if(my_data.get(position).getWinTeam().equalsIgnoreCase("pending"))
        {
            holder.mypoll.setVisibility(View.VISIBLE);
            holder.right_wrong_pic.setVisibility(View.GONE);
            holder.mypoll.setText(my_data.get(position).getMyPoll());

        }
        else
        {
            // This comparison is case-sensitive, unlike the pending check above, so a pick of
            // "IND" against a winner of "ind" shows the wrong icon.
            if(my_data.get(position).getMyPoll().equals(my_data.get(position).getWinTeam()))
            {
                holder.mypoll.setVisibility(View.GONE);
                holder.right_wrong_pic.setVisibility(View.VISIBLE);
                holder.right_wrong_pic.setImageResource(img_res[0]);
            }
            else {
                holder.mypoll.setVisibility(View.GONE);
                holder.right_wrong_pic.setVisibility(View.VISIBLE);
                holder.right_wrong_pic.setImageResource(img_res[1]);
            }
        }

    }

    @Override
    public int getItemCount() {
        return my_data.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout linearLayout;
        private TextView date, teams,won,mypoll;
        private ImageView right_wrong_pic;

        RecyclerViewHolder(View view)
        {
            super(view);
            linearLayout=view.findViewById(R.id.cardview);
            date=view.findViewById(R.id.date);
            teams=view.findViewById(R.id.teams);
            won=view.findViewById(R.id.won);
            mypoll=view.findViewById(R.id.mypoll);
            right_wrong_pic=view.findViewById(R.id.right_wrong_pic);
        }
    }

    /**
     * Formats the timestamp as a two-digit day, a short month name and a two-digit year joined by
     * hyphens. A string that is not numeric throws NumberFormatException.
     */
    private String getTStoDate(String timeStamp)
    {
        Calendar calendar= Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong(timeStamp));
        return DateFormat.format("dd-MMM-yy",calendar).toString();
    }
}
