/*
 * Plain holder of a message and a download URL, nested in Result.invitation.
 */
package com.app.cricketapp.model.save_user

class Invitation {
    var message: String? = null
    var downloadUrl: String? = null

}
