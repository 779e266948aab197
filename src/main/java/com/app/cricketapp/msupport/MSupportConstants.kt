package com.app.cricketapp.msupport

import android.Manifest

/**
 * 23 is the first level with runtime permissions. RC_GET_ACCOUNTS must match the code checked in
 * the permission result callback.
 */
object MSupportConstants {

    //SDK version to perform the action based on desired sdk
    val SDK_VERSION = 23

    //Request Code to perform the related task
    val RC_GET_ACCOUNTS = 123

    //Environment permission
    val GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS

}
