/*
 * Serializable model of two sides read from the JSON keys "a" and "b", each holding key, name and
 * logo strings.
 */
package com.app.cricketapp.model.upcomingmatchresponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Teams : Serializable {
    @SerializedName("a")
    @Expose
    var a: A? = null

    @SerializedName("b")
    @Expose
    var b: B? = null

    /**
     * As an inner class, A keeps a hidden reference to its Teams, so serializing A also serializes
     * that Teams.
     */
    inner class A : Serializable {
        @SerializedName("key")
        @Expose
        var key: String? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("logo")
        @Expose
        var logo: String? = null

    }

    /**
     * Holds the same three fields as A in a different order, which does not affect Gson binding.
     */
    inner class B : Serializable {

        @SerializedName("logo")
        @Expose
        var logo: String? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("key")
        @Expose
        var key: String? = null

    }
}
