/*
 * Gson parses a news item from title, description, thumburl and pubDate, and the getters and
 * setters work on the same public fields. _id has no @SerializedName, so it keeps its Java name as
 * its key. Java serialization and Gson both skip the transient showAd, so a copy sent through
 * either comes back with false. Because the class is named List, it clashes with java.util.List
 * wherever both are needed, and one of them must then be written fully qualified.
 */
package com.app.cricketapp.model.latestnewsresponse;

import com.app.cricketapp.db.dbhelper.DBClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One news item, also a row of the List table. showAd is set after loading and is neither stored
 * nor parsed.
 */
public class List implements DBClass, Serializable {

    public Integer _id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("thumburl")
    @Expose
    public String thumburl;
    @SerializedName("pubDate")
    @Expose
    public String pubDate;
    public transient boolean showAd;

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumburl() {
        return thumburl;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }
}
