// Replacement for the app's backend server: replays a match's ball-by-ball log into its scorecard, commentary and scores.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The log (scorebooks.json) lists innings {"batting": "a"|"b", "overs": ["<bowler index>:<balls>", ...]};
 * a ball is runs off the bat "0".."6", "wd" (wide), "nb" (no ball), "lb1" (one leg bye) or
 * "Wb"/"Wc"/"Wl" (bowled, caught, lbw). Batters come in in list order; odd runs and over ends swap strike.
 * An empty innings list gives the squads only (no balls).
 */
final class Scorebook {
    /** Commentary balls, oldest first (ballCount = index). */
    final List<JsonObject> balls = new ArrayList<>();
    /** Scorecard entries, one per innings number, each with both teams' cards. */
    final JsonArray scorecard = new JsonArray();
    /** Per side, the totals {runs, wickets, overs} of its first and second innings. */
    private final Map<String, JsonObject[]> totals = new HashMap<>();
    private String lastSide = "a";
    private int lastInnings = 1;

    Scorebook(JsonObject match, JsonObject teams, JsonObject book) {
        Map<String, JsonObject> cards = new HashMap<>();
        List<Object[]> started = new ArrayList<>(); // {side, innings no, int[]{runs, wickets, legal balls}}
        Map<String, Integer> inningsOf = new HashMap<>();
        for (JsonElement e : book.getAsJsonArray("innings")) {
            JsonObject inn = e.getAsJsonObject();
            String side = inn.get("batting").getAsString();
            String other = side.equals("a") ? "b" : "a";
            String[] bat = players(match, teams, side);
            String[] bowl = players(match, teams, other);
            int no = inningsOf.containsKey(side) ? inningsOf.get(side) + 1 : 1;
            inningsOf.put(side, no);
            if (scorecard.size() < no) scorecard.add(entry(match, teams, no, side));
            JsonObject card = scorecard.get(no - 1).getAsJsonObject().getAsJsonObject("teams").getAsJsonObject(side);
            int[] team = new int[3];
            started.add(new Object[]{side, no, team});
            lastSide = side;
            lastInnings = no;

            int[][] bt = new int[11][5]; // runs, balls, fours, sixes, dots
            String[] out = new String[11];
            List<Integer> order = new ArrayList<>();
            order.add(0);
            order.add(1);
            int striker = 0, nonStriker = 1, next = 2;
            Map<Integer, int[]> bw = new LinkedHashMap<>(); // legal balls, runs, wickets, maidens, dots, extras
            int overNo = 0;
            for (JsonElement o : inn.getAsJsonArray("overs")) {
                String[] parts = o.getAsString().split(":", 2);
                int bi = Integer.parseInt(parts[0]);
                if (!bw.containsKey(bi)) bw.put(bi, new int[6]);
                int[] w = bw.get(bi);
                int legalInOver = 0, overRuns = 0, bowlerOverRuns = 0;
                for (String t : parts[1].trim().split(" +")) {
                    int s = striker, total, batRuns = 0;
                    String type = "normal", wicket = "", wicketType = "", text;
                    boolean legal = true;
                    if (t.equals("wd") || t.equals("nb")) {
                        legal = false;
                        total = 1;
                        type = t.equals("wd") ? "wide" : "noball";
                        text = t.equals("wd") ? "wide" : "no ball";
                        w[1]++;
                        w[5]++;
                        bowlerOverRuns++;
                    } else if (t.equals("lb1")) {
                        total = 1;
                        type = "legbye";
                        text = "leg bye, 1 run";
                        bt[s][1]++;
                    } else if (t.startsWith("W")) {
                        total = 0;
                        bt[s][1]++;
                        bt[s][4]++;
                        w[2]++;
                        w[4]++;
                        team[1]++;
                        String by = shortName(bowl[bi]);
                        wicket = shortName(bat[s]);
                        if (t.equals("Wb")) {
                            out[s] = "b " + by;
                            wicketType = "bowled";
                            text = "OUT! Bowled";
                        } else if (t.equals("Wl")) {
                            out[s] = "lbw b " + by;
                            wicketType = "lbw";
                            text = "OUT! Leg before wicket";
                        } else {
                            int f = (balls.size() * 7) % 11;
                            if (f == bi) f = (f + 1) % 11;
                            out[s] = "c " + shortName(bowl[f]) + " b " + by;
                            wicketType = "caught";
                            text = "OUT! Caught by " + shortName(bowl[f]);
                        }
                    } else {
                        total = batRuns = Integer.parseInt(t);
                        bt[s][0] += batRuns;
                        bt[s][1]++;
                        if (batRuns == 4) bt[s][2]++;
                        if (batRuns == 6) bt[s][3]++;
                        if (batRuns == 0) bt[s][4]++;
                        w[1] += batRuns;
                        if (batRuns == 0) w[4]++;
                        bowlerOverRuns += batRuns;
                        text = batRuns == 4 ? "FOUR" : batRuns == 6 ? "SIX" : batRuns == 0 ? "no run"
                                : batRuns == 1 ? "1 run" : batRuns + " runs";
                    }
                    team[0] += total;
                    overRuns += total;
                    if (legal) {
                        team[2]++;
                        legalInOver++;
                        w[0]++;
                    }

                    JsonObject ball = new JsonObject();
                    ball.addProperty("ballCount", balls.size());
                    ball.addProperty("over", overNo + 1);
                    ball.addProperty("overStr", overNo + "." + legalInOver);
                    ball.addProperty("innings", no);
                    ball.addProperty("battingTeam", side);
                    ball.addProperty("ballType", type);
                    ball.addProperty("runs", String.valueOf(total));
                    ball.addProperty("wicket", wicket);
                    ball.addProperty("wicketType", wicketType);
                    ball.addProperty("comment", "<b>" + shortName(bowl[bi]) + "</b> to " + shortName(bat[s]) + ", " + text);
                    ball.addProperty("striker", shortName(bat[s]));
                    JsonObject bowler = new JsonObject();
                    bowler.addProperty("key", shortName(bowl[bi]));
                    ball.add("bowler", bowler);
                    JsonArray score = new JsonArray();
                    for (Object[] st : started) score.add(totals((String) st[0], (int[]) st[2]));
                    ball.add("score", score);
                    balls.add(ball);

                    if (!wicket.isEmpty()) {
                        striker = next < 11 ? next++ : -1;
                        if (striker >= 0) order.add(striker);
                    }
                    if (batRuns % 2 == 1 || t.equals("lb1")) {
                        int x = striker;
                        striker = nonStriker;
                        nonStriker = x;
                    }
                    if (legalInOver == 6) {
                        if (bowlerOverRuns == 0) w[3]++;
                        JsonObject summary = new JsonObject();
                        summary.addProperty("over", overNo + 1);
                        summary.addProperty("runs", overRuns);
                        JsonObject now = new JsonObject();
                        now.addProperty("runs", team[0]);
                        now.addProperty("wicket", team[1]);
                        summary.add("match", now);
                        JsonArray batters = new JsonArray();
                        for (int p : new int[]{striker, nonStriker}) {
                            if (p < 0) continue;
                            JsonObject b = new JsonObject();
                            b.addProperty("key", shortName(bat[p]));
                            JsonObject batting = new JsonObject();
                            batting.addProperty("dismissed", false);
                            batting.addProperty("runs", bt[p][0]);
                            batting.addProperty("balls", bt[p][1]);
                            b.add("batting", batting);
                            batters.add(b);
                        }
                        summary.add("batsmanSummeries", batters);
                        JsonObject bs = new JsonObject();
                        bs.addProperty("key", shortName(bowl[bi]));
                        JsonObject bowling = new JsonObject();
                        bowling.addProperty("overs", overs(w[0]));
                        bowling.addProperty("extras", w[5]);
                        bowling.addProperty("runs", w[1]);
                        bowling.addProperty("wickets", w[2]);
                        bs.add("bowling", bowling);
                        JsonArray bowlers = new JsonArray();
                        bowlers.add(bs);
                        summary.add("bowler", bowlers);
                        ball.add("summary", summary);
                        int x = striker;
                        striker = nonStriker;
                        nonStriker = x;
                    }
                }
                overNo++;
            }

            JsonArray batting = new JsonArray();
            for (int p : order) {
                JsonObject b = new JsonObject();
                b.addProperty("name", shortName(bat[p]));
                b.addProperty("fullname", bat[p]);
                b.addProperty("out_str", out[p] == null ? "not out" : out[p]);
                b.addProperty("runs", bt[p][0]);
                b.addProperty("balls", bt[p][1]);
                b.addProperty("dots", bt[p][4]);
                b.addProperty("fours", bt[p][2]);
                b.addProperty("sixes", bt[p][3]);
                b.addProperty("strike_rate", bt[p][1] == 0 ? 0f : Math.round(bt[p][0] * 10000f / bt[p][1]) / 100f);
                batting.add(b);
            }
            JsonArray bowling = new JsonArray();
            for (Map.Entry<Integer, int[]> b : bw.entrySet()) {
                int[] w = b.getValue();
                JsonObject o = new JsonObject();
                o.addProperty("name", shortName(bowl[b.getKey()]));
                o.addProperty("fullname", bowl[b.getKey()]);
                o.addProperty("overs", overs(w[0]));
                o.addProperty("balls", w[0]);
                o.addProperty("maiden_overs", w[3]);
                o.addProperty("runs", w[1]);
                o.addProperty("wickets", w[2]);
                o.addProperty("dots", w[4]);
                o.addProperty("economy", w[0] == 0 ? 0 : Math.round(w[1] * 600.0 / w[0]) / 100.0);
                o.addProperty("extras", w[5]);
                bowling.add(o);
            }
            card.add("batting", batting);
            card.add("bowling", bowling);
            if (!totals.containsKey(side)) totals.put(side, new JsonObject[2]);
            totals.get(side)[no - 1] = totals(side, team);
        }
        // A match not started yet (no innings) still has its squads, in one entry with no batting.
        if (scorecard.size() == 0) scorecard.add(entry(match, teams, 1, "a"));
    }

    /** Puts the replayed scores into the match summary: innings (first), other_innings (second), now. */
    void fill(JsonObject match) {
        JsonObject results = match.getAsJsonObject("results");
        results.addProperty("score_card_available", "1");
        for (String side : new String[]{"a", "b"}) {
            JsonObject[] t = totals.containsKey(side) ? totals.get(side) : new JsonObject[2];
            results.getAsJsonObject("innings").add(side, score(t[0]));
            results.getAsJsonObject("other_innings").add(side, score(t[1]));
        }
        JsonObject now = new JsonObject();
        now.addProperty("innings", String.valueOf(lastInnings));
        now.addProperty("batting_team", lastSide);
        match.add("now", now);
    }

    private static JsonObject score(JsonObject t) {
        JsonObject s = new JsonObject();
        s.addProperty("runs", t == null ? 0 : t.get("runs").getAsInt());
        s.addProperty("wickets", t == null ? 0 : t.get("wickets").getAsInt());
        s.addProperty("overs", t == null ? "0" : t.get("overs").getAsString());
        return s;
    }

    private static JsonObject totals(String side, int[] team) {
        JsonObject s = new JsonObject();
        s.addProperty("team", side);
        s.addProperty("runs", team[0]);
        s.addProperty("wickets", team[1]);
        s.addProperty("overs", overs(team[2]));
        return s;
    }

    private static JsonObject entry(JsonObject match, JsonObject teams, int no, String startedBy) {
        JsonObject info = new JsonObject();
        info.addProperty("inning_number", no);
        info.addProperty("inning_started_by", startedBy);
        JsonObject sides = new JsonObject();
        for (String side : new String[]{"a", "b"}) {
            JsonObject teamInfo = new JsonObject();
            teamInfo.addProperty("name", match.getAsJsonObject("teams").getAsJsonObject(side).get("name").getAsString());
            JsonArray all = new JsonArray();
            for (String p : players(match, teams, side)) {
                JsonObject pl = new JsonObject();
                pl.addProperty("player_key", p.toLowerCase().replace(' ', '_'));
                pl.addProperty("name", shortName(p));
                pl.addProperty("fullname", p);
                all.add(pl);
            }
            teamInfo.add("allPlayers", all);
            JsonObject card = new JsonObject();
            card.add("team_info", teamInfo);
            card.add("batting", new JsonArray());
            card.add("bowling", new JsonArray());
            sides.add(side, card);
        }
        JsonObject e = new JsonObject();
        e.add("inning_info", info);
        e.add("teams", sides);
        return e;
    }

    private static String[] players(JsonObject match, JsonObject teams, String side) {
        String key = match.getAsJsonObject("teams").getAsJsonObject(side).get("key").getAsString();
        JsonArray list = teams.getAsJsonObject(key).getAsJsonArray("players");
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) names[i] = list.get(i).getAsString();
        return names;
    }

    /** "Arjun Mehta" -> "A Mehta". */
    static String shortName(String full) {
        int sp = full.indexOf(' ');
        return sp < 0 ? full : full.charAt(0) + full.substring(sp);
    }

    /** Legal balls -> "48.2" or "50". */
    static String overs(int legal) {
        return legal % 6 == 0 ? String.valueOf(legal / 6) : legal / 6 + "." + legal % 6;
    }
}
