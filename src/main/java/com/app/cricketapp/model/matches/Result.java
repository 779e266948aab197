package com.app.cricketapp.model.matches;

/**
 * Payload type of MatchesResponse; nothing reads its contents.
 */
public class Result {
}
