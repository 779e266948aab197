package com.app.cricketapp.fcm;

import android.content.Intent;
import android.util.Log;

import com.app.cricketapp.service.SaveUserService;
import com.app.cricketapp.utility.Utility;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFireBaseInstanceIDService extends FirebaseInstanceIdService {
    /**
     * Store the new fcm token when it changes and save the user
     */
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Only the event is logged; the token value stays out of the log.
        Log.i(MyFireBaseInstanceIDService.class.getSimpleName(), "Refreshed token");
        // The token is stored before the service is started, so any read of this key by the
        // service sees the refreshed value.
        Utility.putStringValueInSharedPreference(this, "prefs_device_token", refreshedToken);
        startSaveUserService();
    }


    /**
     * Start intent service to
     * save the user
     */
    private void startSaveUserService() {
        startService(new Intent(this, SaveUserService.class));
    }

}
