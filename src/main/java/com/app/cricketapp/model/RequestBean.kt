/*
 * Mutable request holder in which every field starts at zero or null, so each call sets only the
 * fields it needs.
 */
package com.app.cricketapp.model

class RequestBean {
    /**
     * minBall and maxBall both default to 0, so an unset range reads as 0 to 0.
     */
    var minBall:Long = 0
    var maxBall:Long = 0
    var over: String? = null
    var batting_team: String? = null
    var prediction_type:Long = 0
    var appUserID: String? = null
    var key: String? = null
    var playerType: String? = null
    var clientID: String? = null
    var clientSecret: String? = null
    var deviceID: String? = null
    var deviceTypeID: String? = null
    var deviceToken: String? = null
    var currentVersion: String? = null
    var app_user_id: String? = null
    var matchFormat: String? = null
    var isTeam: String? = null
    var oder: String? = null
    var poll_id: String? = null


}
