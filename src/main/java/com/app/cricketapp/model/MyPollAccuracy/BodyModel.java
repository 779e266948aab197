/*
 * Mutable holder for one integer user ID, read and written only through its getter and setter.
 */
package com.app.cricketapp.model.MyPollAccuracy;

public class BodyModel {

    int appUserID;

    public int getAppUserID() {
        return appUserID;
    }

    public void setAppUserID(int appUserID) {
        this.appUserID = appUserID;
    }
}
