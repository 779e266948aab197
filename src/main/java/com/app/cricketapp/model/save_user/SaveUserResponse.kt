/*
 * Top-level Gson envelope holding a Result payload, a messages string and a numeric status that
 * stays 0 when absent.
 */
package com.app.cricketapp.model.save_user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveUserResponse {
    @SerializedName("result")
    @Expose
    var result: Result? = null

    @SerializedName("messages")
    @Expose
    var messages: String? = null

    @SerializedName("status")
    @Expose
    var status: Long = 0

}
