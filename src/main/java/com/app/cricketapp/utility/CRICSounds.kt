/*
 * Plays a short spoken clip for a ball event, picking a male or female recording from raw
 * resources. Each enum constant keeps its own MediaPlayer, so clips for different constants can
 * overlap, while a new call on the same constant first releases that constant's earlier player.
 * Before anything plays, play passes a chain of gates in order: this app's package must be in a
 * foreground process, the top task's activity must be NewMatchRateActivity, the speech preference
 * must be on, the stored match position must equal fragmentPos, reverted must be empty or "0", and
 * the application must report its activity visible.
 */
package com.app.cricketapp.utility

import android.app.ActivityManager
import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import com.app.cricketapp.ApplicationController
import com.app.cricketapp.R

/**
 * used to play tones
 */
enum class CRICSounds {

    /**
     * Each constant maps to one pair of raw clips in play's when block, one male and one female,
     * and the when covers all eleven constants.
     */
    BALL_CHALU, DOT_BALL, DOUBLE_RUN, FOUR, SINGLE, SIX, THIRD_UMPIRE, THREE_RUNS,
    WICKET, WIDE_BALL, NO_BALL;


    /**
     * Enum constants are single instances, so this player is shared by every caller of the same
     * constant for the life of the process; it is null until the first play that gets past every
     * gate.
     */
    private var mp: MediaPlayer? = null

    /**
     * fragmentPos is matched against the stored "prefs_match_pos" string, and reverted only lets a
     * clip play when it is empty or "0".
     */
    fun play(context: Context, reverted: String, fragmentPos: String) {
        // The system service comes from the application instance rather than the passed context,
        // so the foreground check does not depend on which context the caller holds.
        val manager = ApplicationController.getApplicationInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val activePackages = getActivePackages(manager)
        if (activePackages.isNotEmpty()) {
            // Plays only when this app is among the foreground packages, and nothing plays when
            // that array is empty.
            if (activePackages.contains("com.app.cricketapp")) {
                // Asks for just one task and reads index 0, taking its top activity as the screen
                // the user is on.
                val runningTaskInfo = manager.getRunningTasks(1)
                val componentInfo = runningTaskInfo[0].topActivity
                // Compares the full class name string, so any other activity on top of the task
                // silences every sound.
                if (componentInfo.className.toString() == "com.app.cricketapp.activity.NewMatchRateActivity") {
                    // An empty reverted value counts as "0"; for example "" passes the later
                    // check, while "1" fails it and nothing plays.
                    val rev = if (TextUtils.isEmpty(reverted)) "0" else reverted
                    val isEnabled = Utility.getBooleanSharedPreference(context, "speech_key")
                    val male = Utility.getBooleanSharedPreference(context, "is_male_speech_key")
                    val matchPos = Utility.getStringSharedPreference(context, "prefs_match_pos")
                    // All three must hold; for example, stored position "2", fragmentPos "2",
                    // speech enabled and rev "0" go on, but fragmentPos "3" stops here.
                    if (matchPos == fragmentPos && isEnabled && rev == "0") {
                        val applicationInstance = ApplicationController.getApplicationInstance()
                        val isVisible = applicationInstance.isActivityVisible
                        // A final check against the application's own visibility flag, on top of
                        // the foreground-process and top-activity checks above.
                        if (isVisible) {
                            // Releases this constant's previous player before the reference is
                            // overwritten, so a clip still running from the last call stops first
                            // and its native player is freed.
                            reset()
                            when (this) {
                                BALL_CHALU -> {
                                    // A true male-speech preference picks the male recording; a
                                    // false one picks the female recording.
                                    mp = if (male) {
                                        MediaPlayer.create(context, R.raw.chalu)
                                    } else {
                                        MediaPlayer.create(context, R.raw.ballstart_female)
                                    }
                                    // MediaPlayer.create returns null when the player cannot be
                                    // created, so the safe call just skips playback in that case.
                                    mp?.start()
                                }

                                DOT_BALL -> {
                                    mp = if (male) {
                                        MediaPlayer.create(context, R.raw.khali)
                                    } else {
                                        MediaPlayer.create(context, R.raw.dot_female)
                                    }
                                    mp?.start()
                                }

                                DOUBLE_RUN -> {
                                    mp = if (male) {
                                        MediaPlayer.create(context, R.raw.double_run)
                                    } else {
                                        MediaPlayer.create(context, R.raw.double_female)
                                    }
                                    mp?.start()
                                }

                                FOUR -> {
                                    mp = if (male) {
                                        MediaPlayer.create(context, R.raw.chauka)
                                    } else {
                                        MediaPlayer.create(context, R.raw.four_female)
                                    }
                                    mp?.start()
                                }

                                SINGLE -> {
                                    mp = if (male) {
                                        MediaPlayer.create(context, R.raw.single)
                                    } else {
                                        MediaPlayer.create(context, R.raw.single_female)
                                    }
                                    mp?.start()
                                }

                                SIX -> {
                                    mp = if (male) {
                                        MediaPlayer.create(context, R.raw.six)
                                    } else {
                                        MediaPlayer.create(context, R.raw.six_female)
                                    }
                                    mp?.start()
                                }

                                THIRD_UMPIRE -> {
                                    mp = if (male) {
                                        MediaPlayer.create(context, R.raw.thirdumpire)
                                    } else {
                                        MediaPlayer.create(context, R.raw.thirdumpire_female)
                                    }
                                    mp?.start()
                                }

                                THREE_RUNS -> {
                                    mp = if (male) {
                                        MediaPlayer.create(context, R.raw.teen)
                                    } else {
                                        MediaPlayer.create(context, R.raw.triple_female)
                                    }
                                    mp?.start()
                                }

                                WICKET -> {
                                    mp = if (male) {
                                        MediaPlayer.create(context, R.raw.wicket)
                                    } else {
                                        MediaPlayer.create(context, R.raw.wicket_female)
                                    }
                                    mp?.start()
                                }

                                WIDE_BALL -> {
                                    mp = if (male) {
                                        MediaPlayer.create(context, R.raw.wide)
                                    } else {
                                        MediaPlayer.create(context, R.raw.wide_female)
                                    }
                                    mp?.start()
                                }

                                NO_BALL -> {
                                    mp = if (male) {
                                        MediaPlayer.create(context, R.raw.noball)
                                    } else {
                                        MediaPlayer.create(context, R.raw.noball_female)
                                    }
                                    mp?.start()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Release frees the player's native resources, but mp still points at that released player
     * until play assigns the next one.
     */
    private fun reset() {
        mp?.release()
    }

    /**
     * Returns the packages loaded in processes whose importance is IMPORTANCE_FOREGROUND, which
     * play uses to decide whether the app is in front.
     */
    private fun getActivePackages(activityManager: ActivityManager): Array<String> {
        // A set, so a package shared by several foreground processes is listed only once.
        val activePackages = HashSet<String>()
        val processInfos = activityManager.runningAppProcesses
        for (processInfo in processInfos) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // pkgList holds every package running in that process, not just its main one.
                activePackages.addAll(processInfo.pkgList)
            }
        }
        // Converted to an array only for play's emptiness and contains checks.
        return activePackages.toTypedArray()
    }

}
