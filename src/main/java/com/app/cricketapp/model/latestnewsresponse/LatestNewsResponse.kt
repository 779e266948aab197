/*
 * Gson model for a news reply with a status code, a message and a list of entries, serializable so
 * it can be passed whole.
 */
package com.app.cricketapp.model.latestnewsresponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class LatestNewsResponse :Serializable{

    @SerializedName("response")
    @Expose
    var response: ArrayList<List>? = null
    @SerializedName("status")
    @Expose
    var status: Long = 0
    @SerializedName("message")
    @Expose
    var message: String? = null

    /**
     * Nested holder for a payload under the key "list".
     */
    class  LatestNewsResult:Serializable{
        @SerializedName("list")
        @Expose
        var list: ArrayList<List>? = null
    }
}
