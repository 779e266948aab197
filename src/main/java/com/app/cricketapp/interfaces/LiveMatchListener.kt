/*
 * Callback contract for passing a live match list, a maintenance key and running-message text to
 * listeners.
 */
package com.app.cricketapp.interfaces

import com.app.cricketapp.model.matchresponse.MatchRoom
import java.util.ArrayList

interface LiveMatchListener {
    fun matchList(matchRoomList: ArrayList<MatchRoom>)
    fun isMaintenance(maintenanceKey: String)
    fun runningMsgData(runningMsg: String)
}
