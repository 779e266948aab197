/*
 * A dialog holding optional poll prediction stats, with a helper that turns one option's votes
 * into a percentage of all votes.
 */
package com.app.cricketapp.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.app.cricketapp.model.pollresponsemodel.PredictionStats

class PollPredictionDialog (context: Context, private val predictionStats: PredictionStats?) : Dialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun calculatePercentage(totalVotes: Long, optionVotes: Long): Float {
        // 25 of 200 votes gives 12.5; a zero total returns 0 instead of dividing by zero.
        return if (totalVotes.toInt() == 0) 0f else optionVotes.toFloat() / totalVotes.toFloat() * 100
    }
}
