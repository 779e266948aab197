// Replacement for the app's backend server: match polls, one vote per user per poll, and each user's poll history.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Polls {
    static final int PAGE = 15;

    private JsonArray polls;
    private final JsonObject history;
    private final long nowMs;
    /** user -> poll id -> chosen option id */
    private final Map<String, Map<String, Long>> votes = new HashMap<>();
    /** user -> history entries of the polls answered here, newest first */
    private final Map<String, List<JsonObject>> answered = new HashMap<>();

    /** data = polls.json: {"polls": [...], "history": {"min", "max", "pending", "pairs"}}. */
    Polls(JsonObject data, long nowMs) {
        polls = data.getAsJsonArray("polls");
        history = data.getAsJsonObject("history");
        this.nowMs = nowMs;
    }

    synchronized JsonArray replace(JsonArray list) {
        JsonArray before = polls;
        polls = list;
        return before;
    }

    /** listPolls: every poll, with isPollSubmitted for this user. */
    synchronized JsonObject list(String user) {
        user = user == null ? "" : user;
        JsonArray list = new JsonArray();
        for (JsonElement e : polls) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            long total = 0;
            for (JsonElement o : p.getAsJsonArray("pollOptions")) total += o.getAsJsonObject().get("optionVotes").getAsLong();
            p.addProperty("totalVotes", total);
            p.addProperty("isPollSubmitted", votes.containsKey(user) && votes.get(user).containsKey(p.get("pollId").getAsString()) ? 1 : 0);
            p.remove("winTeam");
            list.add(p);
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("totalPolls", history(user).size());
        JsonObject result = new JsonObject();
        result.add("predictionStats", stats);
        result.add("polls", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("result", result);
        return answer;
    }

    /** givePoll: counts the vote unless this user already voted on this poll; answers the whole list. */
    synchronized JsonObject give(String user, String pollId, long optionId) {
        user = user == null ? "" : user;
        if (!votes.containsKey(user)) votes.put(user, new HashMap<String, Long>());
        for (JsonElement e : polls) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("pollId").getAsString().equals(pollId) || votes.get(user).containsKey(pollId)) continue;
            for (JsonElement o : p.getAsJsonArray("pollOptions")) {
                JsonObject option = o.getAsJsonObject();
                if (option.get("optionId").getAsLong() != optionId) continue;
                option.addProperty("optionVotes", option.get("optionVotes").getAsLong() + 1);
                votes.get(user).put(pollId, optionId);
                JsonObject h = new JsonObject();
                h.addProperty("match_date", p.get("matchDate").getAsString());
                h.addProperty("teams", p.getAsJsonObject("team1Info").get("teamName").getAsString() + " vs "
                        + p.getAsJsonObject("team2Info").get("teamName").getAsString());
                h.addProperty("winTeam", p.get("winTeam").getAsString());
                h.addProperty("myPoll", option.get("optionText").getAsString());
                if (!answered.containsKey(user)) answered.put(user, new ArrayList<JsonObject>());
                answered.get(user).add(0, h);
            }
        }
        return list(user);
    }

    /** userPoll: counts over the whole history and page pageNo (from 1) of PAGE entries. */
    synchronized JsonObject page(String user, int pageNo) {
        List<JsonObject> all = history(user == null ? "" : user);
        int correct = 0, pending = 0;
        for (JsonObject h : all) {
            String win = h.get("winTeam").getAsString();
            if (win.equalsIgnoreCase("pending")) pending++;
            else if (win.equals(h.get("myPoll").getAsString())) correct++;
        }
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * PAGE); i < Math.min(all.size(), pageNo * PAGE); i++) page.add(all.get(i));
        JsonObject response = new JsonObject();
        response.addProperty("totalPoll", all.size());
        response.addProperty("correctPoll", correct);
        response.addProperty("incorrectPoll", all.size() - correct - pending);
        response.addProperty("pendingPoll", pending);
        response.add("polls", page);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("response", response);
        return answer;
    }

    /** The polls answered here, then an earlier history made up from the user id (same id, same history). */
    private List<JsonObject> history(String user) {
        List<JsonObject> all = new ArrayList<>();
        if (answered.containsKey(user)) all.addAll(answered.get(user));
        Random r = new Random(user.hashCode());
        int min = history.get("min").getAsInt(), n = min + r.nextInt(history.get("max").getAsInt() - min + 1);
        JsonArray pairs = history.getAsJsonArray("pairs");
        for (int i = 0; i < n; i++) {
            JsonArray pair = pairs.get(r.nextInt(pairs.size())).getAsJsonArray();
            JsonObject h = new JsonObject();
            h.addProperty("match_date", String.valueOf(nowMs - (i + 1) * 2L * 86400000L));
            h.addProperty("teams", pair.get(0).getAsString() + " vs " + pair.get(1).getAsString());
            String pick = pair.get(r.nextInt(2)).getAsString();
            h.addProperty("winTeam", i < history.get("pending").getAsInt() ? "pending" : pair.get(r.nextInt(2)).getAsString());
            h.addProperty("myPoll", pick);
            all.add(h);
        }
        return all;
    }
}
