/*
 * Gson model for one element of Result.chanellist; id and withAd come from "_id" and "with_ad",
 * the other fields from keys matching their names.
 */
package com.app.cricketapp.model.save_user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChanelList {
    @SerializedName("_id")
    @Expose
    var id: String? = null
    var channel: String? = null

    @SerializedName("with_ad")
    @Expose
    var withAd: String? = null
    var youtube: String? = null
    var channelLink: String? = null

}
