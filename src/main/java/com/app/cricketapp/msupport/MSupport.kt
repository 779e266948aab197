package com.app.cricketapp.msupport

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog

import com.app.cricketapp.R

import java.util.ArrayList

object MSupport {

    /**
     * isMSupportDevice to tell the version of Marshmallow
     * @return boolean
     */
    fun isMSupportDevice(ctx: Context): Boolean {
        // True from API 23 up, where dangerous permissions must be granted at runtime.
        return Build.VERSION.SDK_INT >= MSupportConstants.SDK_VERSION
    }

    /**
     * @param mActivity activity instance
     * @param permission Manifest permission
     * @param requestCode requestcode to perform the action on activity callback
     * @return true if already granted otherwise false
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun checkPermissionWithRationale(mActivity: Activity, fragment: Fragment, permission: String, requestCode: Int): Boolean {

        // Below API 23 permissions are granted at install, so the method falls through to true.
        if (isMSupportDevice(mActivity)) {
            val listPermissionsNeeded = ArrayList<String>()

            //Checking the self permission
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {

                //Check to show rational
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {

                    //According to the request code getting the message
                    var message = ""
                    // Only RC_GET_ACCOUNTS has a rationale text, so any other request code shows
                    // the dialog with an empty message.
                    when (requestCode) {
                        MSupportConstants.RC_GET_ACCOUNTS -> message = mActivity.getString(R.string.get_account_permission_rationale)

                    }

                    //Showing dialog to allow particular permission
                    showMessageOKCancel(mActivity, message, DialogInterface.OnClickListener { dialog, which ->
                        listPermissionsNeeded.add(permission)
                        requestPermissions(listPermissionsNeeded, fragment, mActivity, requestCode)
                    })
                    // Returns false at once because the permission is only requested after the
                    // user taps OK. Backing out of the dialog requests nothing.
                    return false
                }

                listPermissionsNeeded.add(permission)
                return requestPermissions(listPermissionsNeeded, fragment, mActivity, requestCode)

            } else {
                return true
            }
        }

        return true
    }

    /**
     * @param permissions permission list to be allow
     * @param fragment Fragment instance
     * @param mActivity Activity isntance
     * @param requestCode requestcode to perform the action on activity callback
     * @return true if already granted otherwise false
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissions(permissions: List<String>, fragment: Fragment?, mActivity: Activity, requestCode: Int): Boolean {
        // An empty list requests nothing and reports true. Otherwise it returns false, because the
        // answer arrives later in onRequestPermissionsResult.
        if (!permissions.isEmpty()) {
            if (fragment != null) {
                // Asking through the fragment routes the result callback to the fragment rather
                // than the activity.
                fragment.requestPermissions(permissions.toTypedArray(), requestCode)
            } else {
                mActivity.requestPermissions(permissions.toTypedArray(), requestCode)
            }
            return false
        }
        return true
    }

    /**
     * @param activity Activity instance
     * @param message permission message
     * @param okListener Positive listener
     */
    private fun showMessageOKCancel(activity: Activity, message: String, okListener: DialogInterface.OnClickListener) {
        // There is only a positive button, so leaving the dialog any other way never triggers the
        // request.
        AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.ok), okListener)
                .create()
                .show()
    }
}
