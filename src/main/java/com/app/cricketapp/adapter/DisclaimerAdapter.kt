/*
 * Lists disclaimer lines, one row per string in disclaimerList, in list order.
 */
package com.app.cricketapp.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.app.cricketapp.R

class DisclaimerAdapter(
        var context: Context,
        var disclaimerList: ArrayList<String>) : RecyclerView.Adapter<DisclaimerAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflates with the parent's context; the context passed to the constructor is not read
        // anywhere in this adapter.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_disclaimer, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.mTitleTv?.text = disclaimerList[position]
    }

    override fun getItemCount(): Int {
        return disclaimerList.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * If the layout has no disclaimer_tv view, this is null and the safe call in
         * onBindViewHolder sets no text.
         */
        var mTitleTv: TextView? = itemView.findViewById(R.id.disclaimer_tv)
    }
}
