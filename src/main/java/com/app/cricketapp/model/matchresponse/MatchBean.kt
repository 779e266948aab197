/*
 * Holds one match's live score state as raw strings and converts it on read into display text or
 * numbers. The status getters replace empty or "0" values with "-". The numeric getters parse
 * private string fields and fall back to 0, or to -1 for the version, when parsing fails. The
 * nested CurrentStatus holds the latest ball's details in raw internal strings and exposes them
 * through properties that turn empty values into "" or "0". Both classes are Serializable, so a
 * whole instance can be handed between components.
 */
package com.app.cricketapp.model.matchresponse

import android.text.TextUtils
import com.app.cricketapp.utility.Lg
import java.io.Serializable

class MatchBean : Serializable {
    var inning: String? = null
    var bowlingOver: String? = null
    // Empty or "0" statuses are shown as "-"
    var batsmanOneStatus: String? = null
        get() = when {
            // TextUtils.isEmpty is true for both null and "", so an unset status also reads as
            // "-". The setter stores the raw value, so the backing field can still hold "0".
            TextUtils.isEmpty(field) -> "-"
            field == "0" -> "-"
            else -> field
        }
    /**
     * Follows the same masking rule as batsmanOneStatus, written as an if-chain: null, "" and "0"
     * all read as "-".
     */
    var batsmanTwoStatus: String? = null
        get() = if (TextUtils.isEmpty(field)) {
            "-"
        } else if (field == "0") {
            "-"
        } else {
            field
        }
    var bowlerStatus: String? = null
        get() = if (TextUtils.isEmpty(field)) {
            "-"
        } else if (field == "0") {
            "-"
        } else {
            field
        }
    var markerRateTwo: String? = null
    var sessionStatusOne: String? = null
    var sessionStatusTwo: String? = null
    var previousBall: String? = null
    var battingTeamName: String? = null
    var matchStartTime: String? = null
    var battingTeamImage: String? = null
    var bowlingTeamName: String? = null
    var bowlingTeamImage: String? = null
    var bowlingWickets: String? = null
    var battingWickets: String? = null
    var battingOver: String? = null
    var battingTotalOver: String? = null
    var bowlingTotalOver: String? = null
    var battingTeam: String? = null
    var bowlingTeam: String? = null
    var sessionSuspend: String? = null
    var lambiN: String? = null
    var lambiShow: String? = null
    var lambiY: String? = null
    var localDescription: String? = null

    /**
     * favouriteTeam uses the same "-" masking as the player statuses, so callers never see null
     * from this getter.
     */
    var favouriteTeam: String? = null
        get() = if (TextUtils.isEmpty(field)) {
            "-"
        } else if (field == "0") {
            "-"
        } else {
            field
        }
    var currentStatus: CurrentStatus? = null

    /**
     * These raw strings are private and are read only through the Int getters below, so callers
     * never see the unparsed text.
     */
    private var runs: String? = null
    private var ballsRemaining: String? = null
    private var battingScore: String? = null
    private var bowlingScore: String? = null
    private var target: String? = null
    private var androidCurrentVersion: String? = null

    private var currentBalls: String? = null
    private var sessionOver: String? = null
    var landingText: String? = null
    var matchStatus: String? = null

    /**
     * Integer.parseInt throws on null or non-numeric input such as "12a". The exception is logged
     * and 0 is returned, so a missing value looks the same as a real zero.
     */
    fun getCurrentBalls(): Int {
        return try {
            Integer.parseInt(currentBalls)
        } catch (e: Exception) {
            Lg.i("Error", e.message)
            0
        }

    }

    fun getSessionOver(): Int {
        return try {
            Integer.parseInt(sessionOver)
        } catch (e: Exception) {
            Lg.i("Error", e.message)
            0
        }

    }

    /**
     * Unlike the other getters, a failed parse returns -1 rather than 0, so a missing or malformed
     * version can be told apart from version 0.
     */
    fun getAndroidCurrentVersion(): Int {
        try {
            return Integer.parseInt(androidCurrentVersion)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return -1
    }

    fun getBallsRemaining(): Int {
        return try {
            Integer.parseInt(ballsRemaining)
        } catch (e: Exception) {
            Lg.i("Error", e.message)
            0
        }

    }


    /**
     * A null score returns null instead of 0, while a non-numeric score still returns 0. For
     * example, null gives null, "abc" gives 0 and "145" gives 145.
     */
    fun getBattingScore(): Int? {
        return try {
            if (battingScore != null) Integer.parseInt(battingScore!!) else null
        } catch (e: Exception) {
            Lg.i("Error", e.message)
            0
        }
    }

    fun getBowlingScore(): Int {
        return try {
            Integer.parseInt(bowlingScore)

        } catch (e: Exception) {
            Lg.i("Error", e.message)
            0
        }
    }

    /**
     * Uses the same null-versus-malformed split as getBattingScore: unset runs give null, and
     * unparsable runs give 0.
     */
    fun getRuns(): Int? {
        return try {
            if (runs != null) Integer.parseInt(runs!!) else null
        } catch (e: Exception) {
            Lg.i("Error", e.message)
            0
        }
    }

    fun getTarget(): Int {
        return try {
            Integer.parseInt(target)
        } catch (e: Exception) {
            Lg.i("Error", e.message)
            0
        }
    }

    /**
     * Parses the public sessionStatusTwo field with the usual fallback, so "" or "5.5" gives 0 and
     * "7" gives 7.
     */
    val sessionStatusTwoValue: Int
        get() {
            return try {
                Integer.parseInt(sessionStatusTwo)
            } catch (e: Exception) {
                Lg.i("Error", e.message)
                0
            }

        }

    /**
     * Each property reads an internal uppercase field and substitutes a default. msg hides both ""
     * and "0" as "", other hides only "", and the extras (lbye, bye, nb, wk, wb) read "0" when
     * empty.
     */
    class CurrentStatus : Serializable, IMatch {
        var msg: String
            get() = if (TextUtils.isEmpty(MSG)) {
                ""
            } else if (MSG == "0") {
                ""
            } else {
                MSG
            }
            set(msg) {
                this.MSG = msg
            }

        var other: String
            get() {
                return if (TextUtils.isEmpty(OTHER))
                    ""
                else
                    OTHER
            }
            set(other) {
                this.OTHER = other
            }

        var lbye: String
            get() {
                return if (TextUtils.isEmpty(LBYE))
                    "0"
                else
                    LBYE
            }
            set(lbye) {
                this.LBYE = lbye
            }

        var bye: String
            get() {
                return if (TextUtils.isEmpty(BYE))
                    "0"
                else
                    BYE
            }
            set(bye) {
                this.BYE = bye
            }

        /**
         * run can be read only as an Int, and it is written as a string through setRUN. Because
         * RUN starts as "", a fresh instance parses to 0.
         */
        val run: Int
            get() {
                return try {
                    Integer.parseInt(RUN)
                } catch (e: Exception) {
                    Lg.i("Error", e.message)
                    0
                }
            }

        fun setRUN(run: String) {
            this.RUN = run
        }

        var nb: String
            get() {
                return if (TextUtils.isEmpty(NB))
                    "0"
                else
                    NB
            }
            set(nb) {
                this.NB = nb
            }

        var wk: String
            get() {
                return if (TextUtils.isEmpty(WK))
                    "0"
                else
                    WK
            }
            set(wk) {
                this.WK = wk
            }

        var wb: String
            get() {
                return if (TextUtils.isEmpty(WB))
                    "0"
                else
                    WB
            }
            set(wb) {
                this.WB = wb
            }

        /**
         * Every raw field starts as "", so the getters return their defaults until a value is set.
         * REVERTED is public and is read without any masking.
         */
        internal var MSG: String = ""
        internal var NB: String = ""
        internal var LBYE: String = ""
        internal var BYE: String = ""
        internal var WK: String = ""
        internal var WB: String = ""
        internal var RUN: String = ""
        var REVERTED: String = ""
        internal var OTHER: String = ""
    }
}
