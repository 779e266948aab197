package com.app.cricketapp.model.pollresponsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer of a poll; optionId is sent back as the prediction.
 */
public class PollOption {
    @SerializedName("optionId")
    @Expose
    public long optionId;
    @SerializedName("optionText")
    @Expose
    public String optionText;
    @SerializedName("optionVotes")
    @Expose
    public long optionVotes;
}
