/*
 * Serializable set of four name strings, with the keys "related_name" and "short_name" mapped onto
 * camelCase fields.
 */
package com.app.cricketapp.model.upcomingmatchresponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Names : Serializable {
    /**
     * Each field stays null when its key is missing.
     */
    @SerializedName("related_name")
    @Expose
    var relatedName: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("short_name")
    @Expose
    var shortName: String? = null

}
