/*
 * Declares the backend calls as a Retrofit interface. Retrofit builds the implementation at
 * runtime, and each method only returns a Call, so nothing goes over the network until the caller
 * runs execute or enqueue on it. Paths are relative to the base URL the Retrofit instance is built
 * with. Calls typed as JsonElement return an untyped Gson tree for the caller to read, while the
 * others are converted into model classes. Several POST endpoints send no body at all, and those
 * taking RequestBean serialize it with the configured converter.
 */
package com.app.cricketapp.network

import com.app.cricketapp.model.MyPollAccuracy.MainFeed
import com.app.cricketapp.model.RequestBean
import com.app.cricketapp.model.commentaryResPonse.CommentaryRes
import com.app.cricketapp.model.matches.MatchesResponse
import com.app.cricketapp.model.newRecentMatchResponse.NodeResponseRecent
import com.app.cricketapp.model.pollresponsemodel.PollResponse
import com.app.cricketapp.model.ranking.RankingResponse
import com.app.cricketapp.model.save_user.NodeResponseSignup
import com.app.cricketapp.model.scorecard.ScorecardResponse
import com.app.cricketapp.model.seasonmodels.seasonDetail.SeasonDetailModel
import com.app.cricketapp.model.seasonmodels.seasonsList.SeasonListModel
import com.app.cricketapp.model.upcomingmatchresponse.NodeResponse
import com.google.gson.JsonElement

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiServices
{
    @POST("v1/user/signUp")
    fun saveUser(@Body requestBean: RequestBean): Call<NodeResponseSignup>

    // Returns raw JSON, so callers must pick fields out of the tree themselves, and a change in
    // the server's shape shows up there rather than here.
    @POST("v1/liveMatch/liveMatches")
    fun liveWatch(): Call<JsonElement>

    @POST("v1/liveMatch/recentMatches")
    fun newRecentMatches(): Call<NodeResponseRecent>

    @POST("v1/liveMatch/upcomingMatches")
    fun newUpcomingMatches(): Call<NodeResponse>

    @GET("v1/match/get-matches")
    fun fireBaseMatches(): Call<MatchesResponse>

    @GET("v1/match/recent")
    fun getRecentMatches(): Call<JsonElement>

    @GET("v1/match/upcoming")
    fun getUpcomingMatches(): Call<JsonElement>

    @POST("v1/liveMatch/scorecard")
    fun scorecard(@Body requestBean: RequestBean): Call<ScorecardResponse>

    @POST("v1/liveMatch/testMatchBallSummary ")
    fun getCommentary(@Body requestBean: RequestBean): Call<CommentaryRes>

    @POST("v1/liveMatch/getNews")
    fun latestNews(): Call<JsonElement>

    @POST("v1/liveMatch/getRanking")
    fun rankingData(): Call<RankingResponse>

    @POST("v1/series/getSeason")
    fun seasonList(): Call<SeasonListModel>

    @POST("v1/poll/listPolls")
    fun pollData (@Body requestBean: RequestBean): Call<PollResponse>

    @POST("v1/poll/givePoll")
    fun predictPoll (@Body requestBean: RequestBean): Call<PollResponse>

    // Form encoding sends appUserID and pageNo as key-value pairs in the request body instead of
    // JSON, which is why these parameters use Field instead of Body.
    @FormUrlEncoded
    @POST("v1/poll/userPoll")
    fun getResults(@Field("appUserID") appUserID: String, @Field("pageNo") pageNo: Int): Call<MainFeed>

    @POST("v1/series/seasonMatches")
    fun seasonDetail (@Body requestBean: RequestBean): Call<SeasonDetailModel>

}
