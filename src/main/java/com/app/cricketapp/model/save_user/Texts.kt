/*
 * Gson model for the two strings in Result.texts, each left null when its key is missing.
 */
package com.app.cricketapp.model.save_user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Texts {
    @SerializedName("adFreeParagraphs")
    @Expose
    var adFreeParagraphs: String? = null

    @SerializedName("disclaimerParagraphs")
    @Expose
    var disclaimerParagraphs: String? = null

}
