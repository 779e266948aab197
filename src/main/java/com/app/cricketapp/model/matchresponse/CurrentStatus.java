package com.app.cricketapp.model.matchresponse;

import android.text.TextUtils;

import com.app.cricketapp.utility.Lg;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class will consist of current running status of team. For ex. whether Wicket,No Balls, Wide balls etc.
 */

public class CurrentStatus implements IMatch {
    //REVERTED:"LAST BALL REVERTED"
    //MSG:"TV MESSAGE"
    @SerializedName("RUN")
    @Expose
    public String RUN;

    @SerializedName("WK")
    @Expose
    public String WK;

    @SerializedName("WB")
    @Expose
    public String WB;

    @SerializedName("NB")
    @Expose
    public String NB;

    @SerializedName("OTHER")
    @Expose
    public String OTHER;
    @SerializedName("BYE")
    @Expose
    public String BYE;
    @SerializedName("LBYE")
    @Expose
    public String LBYE;

    @SerializedName("REVERTED")
    @Expose
    public String REVERTED;

    @SerializedName("MSG")
    @Expose
    public String MSG;

    /**
     * Treats a null or empty MSG and the literal "0" alike as no message and returns "" for each;
     * MSG "0" gives "", any other text is returned unchanged.
     */
    public String getTvMessage() {
        return TextUtils.isEmpty(MSG) || MSG.equals("0") ? "" : MSG;
    }

    /**
     * Maps a null or empty OTHER to "", otherwise returns it as is.
     */
    public String getOtherText() {
        return TextUtils.isEmpty(OTHER) ? "" : OTHER;
    }

    /**
     * Unlike the other accessors, returns REVERTED raw with no default, so the result may be null.
     */
    public String isLastStatusRollBacked() {
        return REVERTED;
    }

    /**
     * Returns "0" when WK is null or empty, so callers always get a non-null string; isWideBall,
     * isNoBall, getByeRuns and getLegBye apply the same "0" default to their fields.
     */
    public String isWicket() {
        return TextUtils.isEmpty(WK) ? "0" : WK;
    }

    public String isWideBall() {
        return TextUtils.isEmpty(WB) ? "0" : WB;
    }

    public String isNoBall() {
        return TextUtils.isEmpty(NB) ? "0" : NB;
    }

    /**
     * Parses RUN as an int; a null, empty or non-numeric value such as "four" or "1.5" is logged
     * and turned into -1, so -1 marks a missing or unparsable run count.
     */
    public int getScoredRuns() {
        try {
            return Integer.parseInt(RUN);
        } catch (Exception e) {
            Lg.i("Error", e.getMessage());
            return -1;
        }
    }

    public String getByeRuns() {
        return TextUtils.isEmpty(BYE) ? "0" : BYE;
    }

    public String getLegBye() {
        return TextUtils.isEmpty(LBYE) ? "0" : LBYE;
    }
}
