/*
 * Connects the app to one of four Firebase Realtime Database instances, chosen from a number kept
 * in shared preferences, and turns match data stored there into callbacks and cached values. init
 * reads the whole match node once, caches its objects and strings, and notifies the MatchListener.
 * It then attaches one listener per sub-node plus a child-event listener, so later changes arrive
 * piece by piece. The getters compute scores, balls and run rates from those caches, so they only
 * give results after init's first snapshot has arrived. initMatchUpdateKey, initMatchRoom and
 * getRunningMsg watch separate top-level nodes and report to their own listeners, while destroy
 * detaches what init and setOtherListeners attached.
 */
package com.app.cricketapp.utility;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.app.cricketapp.customview.CustomToast;
import com.app.cricketapp.interfaces.LiveMatchListener;
import com.app.cricketapp.model.matchresponse.Config;
import com.app.cricketapp.model.matchresponse.CurrentStatus;
import com.app.cricketapp.model.matchresponse.IMatch;
import com.app.cricketapp.model.matchresponse.Inning;
import com.app.cricketapp.model.matchresponse.Lambi;
import com.app.cricketapp.model.matchresponse.Market;
import com.app.cricketapp.model.matchresponse.MatchRoom;
import com.app.cricketapp.model.matchresponse.NewMatchModel;
import com.app.cricketapp.model.matchresponse.Session;
import com.app.cricketapp.model.matchresponse.Team;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class FireBaseController {
    private static final String KEY_CONFIG = "config";
    private static final String KEY_FIRST_TEAM = "firstTeam";
    private static final String KEY_SECOND_TEAM = "secondTeam";
    private static final String KEY_INNING_1 = "inning1";
    private static final String KEY_INNING_2 = "inning2";
    private static final String KEY_INNING_3 = "inning3";
    private static final String KEY_INNING_4 = "inning4";
    private static final String KEY_CURRENT_STATUS = "currentStatus";
    private static final String KEY_MARKET = "market";
    private static final String KEY_SESSION = "session";
    private static final String KEY_LAMBI = "lambi";
    private static final String KEY_LIVE_URL = "liveMatchUrl";
    private static final String KEY_RUNNING_MSG = "showRunningMsg";
    /**
     * Used to read the stored instance number and to show the error toast in init.
     */
    private Context context;
    /**
     * Root reference of the chosen database instance. Each method that selects an instance
     * reassigns it, and destroy and setOtherListeners build their paths from it.
     */
    private DatabaseReference mDatabase;
    /**
     * Parsed match objects keyed by the KEY_ constants. The getters cast entries back to their
     * concrete type, so each key must only ever hold its own type.
     */
    private HashMap<String, IMatch> matchDataMap = new HashMap<>();
    /**
     * Scalar match fields keyed by their node names, plus running_msg and liveKey. init fills it
     * and the child-event listener updates it.
     */
    private HashMap<String, String> matchStringMap = new HashMap<>();
    private MatchListener matchListener;
    /**
     * Set by setOtherListeners and kept so destroy can detach it.
     */
    private ChildEventListener childEventListener;
    private LiveMatchListener liveMatchListener;
    /**
     * init resets this to true. The current-status listener uses it to send false as
     * shouldGetInnings on its first delivery only.
     */
    private boolean isFirstTime = true;

    int nowConnected = 0;

    /**
     * Builds a new object on every call, so caches and listeners belong to the instance that ran
     * init, and destroy must be called on that same instance.
     */
    public static FireBaseController getInstance(Context context) {
        return new FireBaseController(context);
    }

    private FireBaseController(Context context) {
        this.context = context;
    }

    /**
     * Receives match updates from init and setOtherListeners. Every call site checks for null, so
     * updates that arrive before setCallBack are cached but not reported.
     */
    public interface MatchListener {
        void onConfigReceived(String key, Config config);

        void onTeamDataReceived(String key, Team teamData);

        void onInningDataReceived(String key, Inning inningData);

        /**
         * shouldGetInnings is false for init's snapshot and for the first delivery of the
         * current-status listener, and true for every later change.
         */
        void onCurrentStatusReceived(CurrentStatus currentStatus, boolean shouldGetInnings);

        /**
         * Carries the key and new string value of a changed scalar child, including androidAdFlag.
         */
        void updateData(String key, String value);

        void onLiveMatchUrlRecieved(String matchUrl);

        void updateMarket(Market market);

        void updateSession(Session session);

        void updateLambi(Lambi lambi);

        void updateAll();

        void refreshTargetView();

        void onMsgKeyReceived(String msgKey);
    }

    /**
     * Path under the database root that init watches. destroy and setOtherListeners build every
     * listener path from it.
     */
    private String fireBaseChild;

    /**
     * Passes the getMatchUpdate node to listener as a string on every change. The listener is not
     * kept in any field, so destroy does not detach it.
     */
    public void initMatchUpdateKey(final MatchUpdateListener listener) {
        int random = Utility.getIntFromSharedPreference(context, "random_number");
        // Java's % keeps the sign of the dividend, so a negative stored number gives -1 to -3, and
        // the paired cases send these to the same instance as their positive counterpart. For
        // example, 7 % 4 is 3, which selects the fourth instance, and -5 % 4 is -1, which selects
        // the second.
        int mod = random % 4;
        switch (mod) {
            case 0:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-0.example/")
                        .getReference();
                break;
            case 1:
            case -1:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-1.example/")
                        .getReference();
                break;
            case 2:
            case -2:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-2.example/")
                        .getReference();
                break;
            case 3:
            case -3:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-3.example/")
                        .getReference();
                break;
        }

        mDatabase.child("getMatchUpdate")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            // A missing node makes getValue return null, so toString throws, and
                            // the catch drops the update without calling listener.
                            Lg.i("getMatchUpdate", dataSnapshot.getValue().toString());
                            if (listener != null)
                                listener.onMatchUpdate(dataSnapshot.getValue().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }


    /**
     * Callback for initMatchUpdateKey, called with the node's value as a string.
     */
    public interface MatchUpdateListener {
        void onMatchUpdate(String value);
    }

    /**
     * Rooms with status "1", rebuilt on each snapshot. The same list object is handed over each
     * time, so any reference the receiver holds changes with the next snapshot.
     */
    ArrayList<MatchRoom> mMatchList;

    /**
     * Keeps liveMatchListener supplied with the sorted list of rooms under match-rooms, refreshed
     * on every change. This listener is not stored, so destroy does not detach it.
     */
    public void initMatchRoom() {
        mMatchList = new ArrayList<>();
        int random = Utility.getIntFromSharedPreference(context, "random_number");
        int mod = random % 4;
        switch (mod) {
            case 0:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-0.example/")
                        .getReference();
                break;
            case 1:
            case -1:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-1.example/")
                        .getReference();
                break;
            case 2:
            case -2:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-2.example/")
                        .getReference();
                break;
            case 3:
            case -3:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-3.example/")
                        .getReference();
                break;
        }
        mDatabase.child("match-rooms")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            Iterable<DataSnapshot> snapshotIterator = dataSnapshot.getChildren();
                            // Cleared first so that each snapshot replaces the previous list
                            // rather than extending it.
                            mMatchList.clear();
                            for (DataSnapshot next : snapshotIterator) {
                                MatchRoom matchRoom = next.getValue(MatchRoom.class);
                                Lg.i("FireBaseController", new Gson().toJson(matchRoom));
                                // Only rooms whose status is exactly "1" are kept. A room with a
                                // null status throws here, and the catch then drops the whole
                                // snapshot, so matchList is not called for it.
                                if (matchRoom.getStatus().equals("1")) {
                                    mMatchList.add(matchRoom);
                                }
                            }
                            // Sorts by MatchRoom's natural ordering, which Collections.sort
                            // requires MatchRoom to define.
                            Collections.sort(mMatchList);
                            Lg.i("matchListSize", mMatchList.size() + "");
                            // setLiveMatchListener must be called before data arrives; if
                            // liveMatchListener is null, this throws and the catch discards the
                            // update.
                            liveMatchListener.matchList(mMatchList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Attaches two listeners that report the runningMessage and underMaintenance nodes to
     * liveMatchListener. Neither listener is stored, so destroy does not detach them.
     */
    public void getRunningMsg() {
        int random = Utility.getIntFromSharedPreference(context, "random_number");
        int mod = random % 4;
        switch (mod) {
            case 0:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-0.example/")
                        .getReference();
                break;
            case 1:
            case -1:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-1.example/")
                        .getReference();
                break;
            case 2:
            case -2:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-2.example/")
                        .getReference();
                break;
            case 3:
            case -3:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-3.example/")
                        .getReference();
                break;
        }

        mDatabase.child("runningMessage")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            // A missing runningMessage node is skipped quietly here.
                            if (dataSnapshot != null && dataSnapshot.getValue() != null) {
                                String runningMsgData = dataSnapshot.getValue().toString();
                                liveMatchListener.runningMsgData(runningMsgData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
        mDatabase.child("underMaintenance")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            // A missing underMaintenance node makes getValue null, so toString
                            // throws and the catch skips isMaintenance for that delivery.
                            String isUnderMaitanance = dataSnapshot.getValue().toString();
                            liveMatchListener.isMaintenance(isUnderMaitanance);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Loads the match at fireBaseChild once, caches and reports every part, then switches to
     * per-part listeners. On the first call mDatabase is still null, but destroy only dereferences
     * it when initListener, the listener map or childEventListener is set, and all of them are
     * still empty then.
     */
    public void init(final String fireBaseChild) {
        // Detaches what an earlier init attached, before the path and database are replaced.
        destroy();
        nowConnected = 1;
        // Set before any listener is attached, because destroy and setOtherListeners build their
        // paths from it.
        this.fireBaseChild = fireBaseChild;
        // Reset so that the current-status listener attached by this init again treats its first
        // delivery as the initial one.
        isFirstTime = true;
        int random = Utility.getIntFromSharedPreference(context, "random_number");
        int mod = random % 4;
        // Uses the same instance choice as the other entry points, and they agree while the stored
        // number is unchanged. destroy relies on this, because it detaches through whatever
        // mDatabase holds at that time.
        switch (mod) {
            case 0:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-0.example/")
                        .getReference();
                break;
            case 1:
            case -1:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-1.example/")
                        .getReference();
                break;
            case 2:
            case -2:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-2.example/")
                        .getReference();
                break;
            case 3:
            case -3:
                mDatabase = FirebaseDatabase.getInstance("https://match-db-3.example/")
                        .getReference();
                break;
        }
        // Stored in initListener so that destroy can remove it if init is called again before this
        // snapshot arrives.
        initListener = mDatabase.child(fireBaseChild).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // When the node is missing the model is null. The listener is still removed on
                    // the next line, then reading config throws and the catch shows the message as
                    // a toast, so setOtherListeners never runs.
                    NewMatchModel newMatchModel = dataSnapshot.getValue(NewMatchModel.class);
                    Lg.i("FireBaseController", new Gson().toJson(newMatchModel));
                    // Removed inside its own callback so the full snapshot is read only once.
                    // After that, changes arrive only through the listeners added by
                    // setOtherListeners.
                    mDatabase.child(fireBaseChild).removeEventListener(this);
                    Config config = newMatchModel.config;
                    // Every part is cached before any callback runs, so a MatchListener method can
                    // already use getters such as getCurrentInnings or getBattingTeam.
                    matchDataMap.put(KEY_CONFIG, config);

                    Team firstTeam = newMatchModel.firstTeam;
                    matchDataMap.put(KEY_FIRST_TEAM, firstTeam);

                    Team second_team = newMatchModel.secondTeam;
                    matchDataMap.put(KEY_SECOND_TEAM, second_team);

                    Inning inning1 = newMatchModel.inning1;
                    matchDataMap.put(KEY_INNING_1, inning1);

                    Inning inning2 = newMatchModel.inning2;
                    matchDataMap.put(KEY_INNING_2, inning2);

                    Inning inning3 = newMatchModel.inning3;
                    matchDataMap.put(KEY_INNING_3, inning3);

                    Inning inning4 = newMatchModel.inning4;
                    matchDataMap.put(KEY_INNING_4, inning4);

                    CurrentStatus currentStatus = newMatchModel.currentStatus;
                    matchDataMap.put(KEY_CURRENT_STATUS, currentStatus);

                    Market market = newMatchModel.market;
                    matchDataMap.put(KEY_MARKET, market);

                    Session session = newMatchModel.session;
                    matchDataMap.put(KEY_SESSION, session);

                    Lambi lambi = newMatchModel.lambi;
                    matchDataMap.put(KEY_LAMBI, lambi);

                    // running_msg is copied from AppConstants.runningMsg at this moment, and no
                    // listener in this class refreshes it.
                    matchStringMap.put("currentInning", newMatchModel.currentInning);
                    matchStringMap.put("ballsRemaining", newMatchModel.ballsRemaining);
                    matchStringMap.put("favouriteTeam", newMatchModel.favouriteTeam);
                    matchStringMap.put("batsmanOneStatus", newMatchModel.batsmanOneStatus);
                    matchStringMap.put("batsmanTwoStatus", newMatchModel.batsmanTwoStatus);
                    matchStringMap.put("bowlerStatus", newMatchModel.bowlerStatus);
                    matchStringMap.put("localDescription", newMatchModel.localDescription);
                    matchStringMap.put("previousBall", newMatchModel.previousBall);
                    matchStringMap.put("sessionSuspend", newMatchModel.sessionSuspend);
                    matchStringMap.put("lambiShow", newMatchModel.lambiShow);
                    matchStringMap.put("matchDay", newMatchModel.matchDay);
                    matchStringMap.put("running_msg", AppConstants.runningMsg);
                    matchStringMap.put("liveKey", newMatchModel.liveMatchKey);

                    if (matchListener != null)
                        matchListener.onConfigReceived(KEY_CONFIG, config);
                    if (matchListener != null)
                        matchListener.onLiveMatchUrlRecieved(newMatchModel.liveMatchUrl);
                    if (matchListener != null)
                        matchListener.onTeamDataReceived(KEY_FIRST_TEAM, firstTeam);
                    if (matchListener != null)
                        matchListener.onTeamDataReceived(KEY_SECOND_TEAM, second_team);
                    // false marks this as the initial status, which matches the first delivery of
                    // the current-status listener.
                    if (matchListener != null)
                        matchListener.onCurrentStatusReceived(currentStatus, false);
                    // Innings are reported only when present, so a match with only inning1 gives
                    // one call. Market, session and lambi, by contrast, are passed even when null.
                    if (matchListener != null && inning1 != null)
                        matchListener.onInningDataReceived(KEY_INNING_1, inning1);
                    if (matchListener != null && inning2 != null)
                        matchListener.onInningDataReceived(KEY_INNING_2, inning2);
                    if (matchListener != null && inning3 != null)
                        matchListener.onInningDataReceived(KEY_INNING_3, inning3);
                    if (matchListener != null && inning4 != null)
                        matchListener.onInningDataReceived(KEY_INNING_4, inning4);
                    if (matchListener != null)
                        matchListener.updateMarket(market);
                    if (matchListener != null)
                        matchListener.updateSession(session);
                    if (matchListener != null)
                        matchListener.updateLambi(lambi);

                    // Attached after the initial callbacks. Firebase delivers each value
                    // listener's current data right after it is attached, so every part is
                    // reported a second time shortly after these calls.
                    setOtherListeners();
                    // updateAll runs after every part has been reported and the per-part listeners
                    // have been attached.
                    if (matchListener != null)
                        matchListener.updateAll();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Shows the exception message to the user, for example the one from a missing
                    // match node.
                    CustomToast.getInstance(context).showToast(e.getMessage());
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Value listeners attached by setOtherListeners, keyed by the child name they watch, so
     * destroy can detach each one from the same path. A later setOtherListeners replaces entries
     * that have the same key.
     */
    private HashMap<String, ValueEventListener> valueEventListeners = new HashMap<>();

    /**
     * init's one-shot listener, kept so that destroy can detach it before its snapshot arrives.
     */
    private ValueEventListener initListener;

    /**
     * Detaches init's one-shot listener and every listener that setOtherListeners added under
     * fireBaseChild, including the child-event listener. It uses the current mDatabase and
     * fireBaseChild, so both must still match what init used.
     */
    public void destroy() {
        if (initListener != null)
            mDatabase.child(fireBaseChild).removeEventListener(initListener);
        for (Map.Entry<String, ValueEventListener> entry : valueEventListeners.entrySet()) {
            String key = entry.getKey();
            ValueEventListener value = entry.getValue();
            mDatabase.child(fireBaseChild).child(key).removeEventListener(value);
        }
        if (childEventListener != null)
            mDatabase.child(fireBaseChild).removeEventListener(childEventListener);
    }

    /**
     * Attaches a value listener for each object part and for showRunningMsg and liveMatchUrl, plus
     * one child-event listener for the scalar fields. It relies on mDatabase and fireBaseChild as
     * set by init, and only init's snapshot handler calls it.
     */
    private void setOtherListeners() {
        ValueEventListener vListener = mDatabase.child(fireBaseChild)
                .child(KEY_CONFIG)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            // Each part listener writes the parsed object into matchDataMap before
                            // the callback, so the callback and the getters see the same value. A
                            // removed node stores null under its key.
                            Config config = dataSnapshot.getValue(Config.class);
                            matchDataMap.put(KEY_CONFIG, config);
                            if (matchListener != null)
                                matchListener.onConfigReceived(KEY_CONFIG, config);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
        valueEventListeners.put(KEY_CONFIG, vListener);

        vListener = mDatabase.child(fireBaseChild)
                .child(KEY_FIRST_TEAM)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            Team team = dataSnapshot.getValue(Team.class);
                            matchDataMap.put(KEY_FIRST_TEAM, team);
                            if (matchListener != null)
                                matchListener.onTeamDataReceived(KEY_FIRST_TEAM, team);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        valueEventListeners.put(KEY_FIRST_TEAM, vListener);

        vListener = mDatabase.child(fireBaseChild)
                .child(KEY_SECOND_TEAM)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            Team team = dataSnapshot.getValue(Team.class);
                            matchDataMap.put(KEY_SECOND_TEAM, team);
                            if (matchListener != null)
                                matchListener.onTeamDataReceived(KEY_SECOND_TEAM, team);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        valueEventListeners.put(KEY_SECOND_TEAM, vListener);

        vListener = mDatabase.child(fireBaseChild)
                .child(KEY_INNING_1)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            // Unlike init, the innings listeners pass null on to
                            // onInningDataReceived when the innings node is absent.
                            Inning inning = dataSnapshot.getValue(Inning.class);
                            matchDataMap.put(KEY_INNING_1, inning);
                            if (matchListener != null)
                                matchListener.onInningDataReceived(KEY_INNING_1, inning);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        valueEventListeners.put(KEY_INNING_1, vListener);

        vListener = mDatabase.child(fireBaseChild)
                .child(KEY_INNING_2)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            Inning inning = dataSnapshot.getValue(Inning.class);
                            matchDataMap.put(KEY_INNING_2, inning);
                            if (matchListener != null)
                                matchListener.onInningDataReceived(KEY_INNING_2, inning);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
        valueEventListeners.put(KEY_INNING_2, vListener);

        vListener = mDatabase.child(fireBaseChild)
                .child(KEY_INNING_3)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            Inning inning = dataSnapshot.getValue(Inning.class);
                            matchDataMap.put(KEY_INNING_3, inning);
                            if (matchListener != null)
                                matchListener.onInningDataReceived(KEY_INNING_3, inning);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        valueEventListeners.put(KEY_INNING_3, vListener);

        vListener = mDatabase.child(fireBaseChild)
                .child(KEY_INNING_4)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            Inning inning = dataSnapshot.getValue(Inning.class);
                            matchDataMap.put(KEY_INNING_4, inning);
                            if (matchListener != null)
                                matchListener.onInningDataReceived(KEY_INNING_4, inning);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        valueEventListeners.put(KEY_INNING_4, vListener);

        vListener = mDatabase.child(fireBaseChild)
                .child(KEY_CURRENT_STATUS)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            CurrentStatus status = dataSnapshot.getValue(CurrentStatus.class);
                            matchDataMap.put(KEY_CURRENT_STATUS, status);
                            if (matchListener != null) {
                                // The first delivery, which is the current value sent on attach,
                                // reports false, and every later change reports true. For example,
                                // attaching and then two status changes give false, true, true.
                                if (isFirstTime) {
                                    isFirstTime = false;
                                    matchListener.onCurrentStatusReceived(status, false);
                                } else {
                                    matchListener.onCurrentStatusReceived(status, true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        valueEventListeners.put(KEY_CURRENT_STATUS, vListener);

        vListener = mDatabase.child(fireBaseChild)
                .child(KEY_MARKET)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            // Market, session and lambi follow the same pattern: cache first, then
                            // report, and null is passed on too.
                            Market market = dataSnapshot.getValue(Market.class);
                            matchDataMap.put(KEY_MARKET, market);
                            if (matchListener != null)
                                matchListener.updateMarket(market);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        valueEventListeners.put(KEY_MARKET, vListener);
        vListener = mDatabase.child(fireBaseChild)
                .child(KEY_SESSION)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            Session session = dataSnapshot.getValue(Session.class);
                            matchDataMap.put(KEY_SESSION, session);
                            if (matchListener != null)
                                matchListener.updateSession(session);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        valueEventListeners.put(KEY_SESSION, vListener);
        vListener = mDatabase.child(fireBaseChild)
                .child(KEY_LAMBI)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            Lambi lambi = dataSnapshot.getValue(Lambi.class);
                            matchDataMap.put(KEY_LAMBI, lambi);
                            if (matchListener != null)
                                matchListener.updateLambi(lambi);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        valueEventListeners.put(KEY_LAMBI, vListener);

        vListener = mDatabase.child(fireBaseChild)
                .child(KEY_RUNNING_MSG)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            // showRunningMsg is forwarded through onMsgKeyReceived and not cached,
                            // so it is separate from the running_msg entry. A missing node is
                            // skipped.
                            if (matchListener != null && dataSnapshot.getValue() != null)
                                matchListener.onMsgKeyReceived(dataSnapshot.getValue().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        valueEventListeners.put(KEY_RUNNING_MSG, vListener);

        vListener = mDatabase.child(fireBaseChild)
                .child(KEY_LIVE_URL)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            // init also reports the URL from the full snapshot, so a URL that is
                            // present arrives twice after init: once from the snapshot and once
                            // from this listener's first delivery.
                            if (matchListener != null && dataSnapshot.getValue() != null)
                                matchListener.onLiveMatchUrlRecieved(dataSnapshot.getValue().toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
        valueEventListeners.put(KEY_LIVE_URL, vListener);

        // onChildChanged fires only when an existing direct child of the match node changes, not
        // for initial values, which init has already cached. Object parts also fire here, but the
        // switch ignores their keys because their own listeners handle them.
        childEventListener = mDatabase.child(fireBaseChild)
                .addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                        try {
                            // For each stored key, the map is written before the callback, so the
                            // listener can read the new value through getValue or the getters.
                            // Keys not listed are ignored.
                            switch (dataSnapshot.getKey()) {
                                case "currentInning":
                                    matchStringMap.put(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    if (matchListener != null)
                                        matchListener.onInningDataReceived(KEY_INNING_1, null);
                                    break;
                                case "ballsRemaining":
                                    matchStringMap.put(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    // ballsRemaining and matchDay trigger refreshTargetView
                                    // instead of updateData.
                                    if (matchListener != null)
                                        matchListener.refreshTargetView();
                                    break;
                                case "favouriteTeam":
                                    matchStringMap.put(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    if (matchListener != null)
                                        matchListener.updateData(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    break;
                                case "batsmanOneStatus":
                                    matchStringMap.put(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    if (matchListener != null)
                                        matchListener.updateData(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    break;
                                case "batsmanTwoStatus":
                                    matchStringMap.put(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    if (matchListener != null)
                                        matchListener.updateData(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    break;
                                case "bowlerStatus":
                                    matchStringMap.put(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    if (matchListener != null)
                                        matchListener.updateData(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    break;
                                case "localDescription":
                                    matchStringMap.put(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    if (matchListener != null)
                                        matchListener.updateData(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    break;
                                case "previousBall":
                                    matchStringMap.put(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    if (matchListener != null)
                                        matchListener.updateData(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    break;
                                case "sessionSuspend":
                                    matchStringMap.put(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    if (matchListener != null)
                                        matchListener.updateData(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    break;
                                case "lambiShow":
                                    matchStringMap.put(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    if (matchListener != null)
                                        matchListener.updateData(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    break;
                                case "matchDay":
                                    matchStringMap.put(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    if (matchListener != null)
                                        matchListener.refreshTargetView();
                                    break;
                                case "androidAdFlag":
                                    // Forwarded only. Unlike the other keys it is not stored in
                                    // matchStringMap, so getValue returns null for it.
                                    if (matchListener != null)
                                        matchListener.updateData(dataSnapshot.getKey(), dataSnapshot.getValue().toString());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {

                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Returns "-" when matchDay is missing or empty; otherwise it returns the stored text.
     */
    public String getMatchDay() {
        String days = "-";
        if (!TextUtils.isEmpty(matchStringMap.get("matchDay"))) {
            days = "" + matchStringMap.get("matchDay");
        }
        return days;
    }

    /**
     * Returns the value copied from AppConstants.runningMsg during init, or null before init's
     * snapshot arrives.
     */
    public String getRunningMsgData() {
        return matchStringMap.get("running_msg");
    }

    /**
     * Null until a session has been received, so the session getters throw before then.
     */
    private Session getCurrentSession() {
        return (Session) matchDataMap.get(KEY_SESSION);
    }

    /**
     * Session target minus current score, clamped at zero. For example, sessionStatusTwo "160" and
     * score "150" give "10", while a score of "170" gives "-10", which becomes "0". Non-numeric
     * strings make parseInt throw.
     */
    public String getSessionRuns() {
        String runs = String.valueOf(Integer.parseInt(getCurrentSession().sessionStatusTwo) - Integer
                .parseInt(getCurrentInnings().score));
        return runs.contains("-") ? "0" : runs;
    }

    /**
     * Session length in balls minus balls bowled, clamped at zero. For example, sessionOver "20"
     * gives 120, and with 75 balls bowled the result is "45".
     */
    public String getSessionBalls() {
        String balls = String.valueOf(Integer.parseInt(getCurrentSession().sessionOver)
                * 6 - getCurrentBalls());
        return balls.contains("-") ? "0" : balls;
    }

    public String getLiveMatchKey() {
        return matchStringMap.get("liveKey");
    }

    /**
     * A missing or non-numeric ballsRemaining makes parseInt throw, and the method then returns 0.
     */
    public int getRemainingBalls() {
        String remainingBals = matchStringMap.get("ballsRemaining");
        try {
            return Integer.parseInt(remainingBals);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Runs per six balls. For example, score 150 after 75 balls gives 150 / 75.0 * 6 = 12.0. With
     * zero balls the division by a double gives NaN when the score is 0 and Infinity otherwise.
     */
    public double getCurrentRunRate() {
        return Integer.parseInt(getCurrentInnings().score) / Double.parseDouble(
                String.valueOf(getCurrentBalls())) * 6;
    }

    /**
     * Converts the over notation to balls. For example, "12.3" splits into 12 and 3, giving 12 * 6
     * + 3 = 75, and "12" gives 72.
     */
    public int getCurrentBalls() {
        String strOver = String.valueOf(getCurrentInnings().over);
        String[] strArr = strOver.split("\\.");
        if (strArr.length > 1) {
            return Integer.parseInt(strArr[0]) * 6 + Integer.parseInt(strArr[1]);
        }
        return Integer.parseInt(strArr[0]) * 6;
    }

    /**
     * The currentInning string is used directly as a matchDataMap key. It therefore yields an
     * innings only when it equals one of inning1 to inning4, and otherwise null, which makes the
     * ball and run-rate getters throw.
     */
    public Inning getCurrentInnings() {
        String currentInning = matchStringMap.get("currentInning");
        return (Inning) matchDataMap.get(currentInning);
    }

    public Inning getFirstInning() {
        return (Inning) matchDataMap.get(KEY_INNING_1);
    }

    public Inning getSecondInning() {
        return (Inning) matchDataMap.get(KEY_INNING_2);
    }

    public Inning getThirdInning() {
        return (Inning) matchDataMap.get(KEY_INNING_3);
    }

    public Inning getFourthInning() {
        return (Inning) matchDataMap.get(KEY_INNING_4);
    }

    /**
     * Returns inning2 when inning1 is current and inning1 for any other current innings, including
     * inning3 and inning4. A null currentInning throws.
     */
    public Inning getOtherInnings() {
        Inning otherInnings;
        if (matchStringMap.get("currentInning").equals("inning1"))
            otherInnings = (Inning) matchDataMap.get(KEY_INNING_2);
        else
            otherInnings = (Inning) matchDataMap.get(KEY_INNING_1);
        return otherInnings;
    }

    /**
     * Reads any scalar stored in matchStringMap, such as previousBall or liveKey. It returns null
     * for keys never stored.
     */
    public String getValue(String key) {
        return matchStringMap.get(key);
    }

    /**
     * The innings' batting field is itself used as a matchDataMap key, so it must be firstTeam or
     * secondTeam to give a Team; any other name gives null.
     */
    public Team getBattingTeam() {
        String currentInning = matchStringMap.get("currentInning");
        Inning inning = (Inning) matchDataMap.get(currentInning);
        String teamName = inning.batting;
        Team team = (Team) matchDataMap.get(teamName);
        return team;
    }

    /**
     * Same lookup as getBattingTeam, using the innings' bowling field.
     */
    public Team getBowlingTeam() {
        String currentInning = matchStringMap.get("currentInning");
        Inning inning = (Inning) matchDataMap.get(currentInning);
        String teamName = inning.bowling;
        Team team = (Team) matchDataMap.get(teamName);
        return team;
    }

    /**
     * Scrolls the list to its last item after 200 ms on a Handler bound to the calling thread's
     * Looper. A null adapter throws inside the runnable, and the catch drops it.
     */
    public void notifyList(@Nullable final RecyclerView previousBallsRv) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (previousBallsRv != null)
                        previousBallsRv.smoothScrollToPosition(
                                previousBallsRv.getAdapter()
                                        .getItemCount() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    /**
     * Null until init's snapshot or the config listener has stored a value.
     */
    public Config getConfig() {
        return (Config) matchDataMap.get(KEY_CONFIG);
    }

    /**
     * Can be set before or after init; updates that arrive while it is null are cached but not
     * reported.
     */
    public void setCallBack(MatchListener matchListener) {
        this.matchListener = matchListener;
    }

    /**
     * Must be set before initMatchRoom or getRunningMsg receive data, because those callbacks call
     * it without a null check.
     */
    public void setLiveMatchListener(LiveMatchListener liveMatchListener) {
        this.liveMatchListener = liveMatchListener;
    }


    /**
     * Acts on the default database instance returned by the no-argument getInstance, not on a
     * URL-selected instance.
     */
    public void goOfline() {
        FirebaseDatabase.getInstance().goOffline();
    }


    /**
     * Same default instance as goOfline, reconnecting it.
     */
    public void goOnline() {
        FirebaseDatabase.getInstance().goOnline();
    }
}
