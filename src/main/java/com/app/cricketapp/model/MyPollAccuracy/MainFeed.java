/*
 * Holds one response of poll history: a status code and a result with total, correct, incorrect
 * and pending counts plus the list of polls. There are no setters, so values can only come in
 * through the package-private fields.
 */
package com.app.cricketapp.model.MyPollAccuracy;

import java.util.List;

/**
 * One page of the user's poll history with the overall counts.
 */
public class MainFeed {

    /**
     * Stays 0 when the field was never filled.
     */
    int status;
    Result response;

    public int getStatus() {
        return status;
    }

    public Result getResponse() {
        return response;
    }

    public static class Result {

        int totalPoll;
        int correctPoll;
        int incorrectPoll;
        int pendingPoll;
        /**
         * Null when never filled; the counts then keep their default of 0.
         */
        List<Polls> polls;

        public int getTotalPoll() {
            return totalPoll;
        }

        public int getCorrectPoll() {
            return correctPoll;
        }

        public int getIncorrectPoll() {
            return incorrectPoll;
        }

        public int getPendingPoll() {
            return pendingPoll;
        }

        public List<Polls> getPolls() {
            return polls;
        }
    }
}
