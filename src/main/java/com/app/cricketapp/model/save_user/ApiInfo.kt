/*
 * Gson model with four Long counters, each 0 when absent, and an id read from the JSON key "_id".
 */
package com.app.cricketapp.model.save_user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiInfo {
    var match: Long = 0
    var news: Long = 0
    var ranking: Long = 0
    var season: Long = 0

    @SerializedName("_id")
    @Expose
    var id: String? = null

}
