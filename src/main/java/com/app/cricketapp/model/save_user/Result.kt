/*
 * Payload of SaveUserResponse.result that groups the other models of this package; a field stays
 * null when its JSON key is absent.
 */
package com.app.cricketapp.model.save_user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Result {
    @SerializedName("userInfo")
    @Expose
    var userInfo: UserInfo? = null

    @SerializedName("with_ad")
    @Expose
    var withAd: String? = null

    @SerializedName("texts")
    @Expose
    var texts: Texts? = null

    @SerializedName("paidVersionAvailable")
    @Expose
    var paidVersionAvailable: String? = null

    /**
     * Bound from the key "chanellist"; the field can be renamed only while this annotation keeps
     * that key.
     */
    @SerializedName("chanellist")
    @Expose
    var chanellist: ArrayList<ChanelList>? = null
    /**
     * These five fields have no annotation, so Gson binds them by their own names.
     */
    var feedback: FeedBack? = null
    var invitation: Invitation? = null
    var tokenInfo: TokenInfo? = null
    var apiInfo: ApiInfo? = null
    var versionInfo: VersionInfo? = null

}
