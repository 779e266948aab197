package com.app.cricketapp.model.save_user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Sign-up reply; the user data sits under "response".
 */
class NodeResponseSignup {
    @SerializedName("response")
    @Expose
    var response: SaveUserResponse? = null

}
