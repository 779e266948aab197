/*
 * Gson fills result from the reply's top-level result key, and the getters and setters work on the
 * same public fields. _id carries no @SerializedName and is not part of that key.
 */
package com.app.cricketapp.model.ranking;

import com.app.cricketapp.db.dbhelper.DBClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Ranking tables, also the single row of the RankingResponse table.
 */
public class RankingResponse implements DBClass {

    public Integer _id;
    @SerializedName("result")
    @Expose
    public Result result;

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
