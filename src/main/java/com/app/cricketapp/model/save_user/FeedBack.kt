/*
 * Plain holder of email, subject and message strings, nested in Result.feedback.
 */
package com.app.cricketapp.model.save_user

class FeedBack {
    var email: String? = null
    var subject: String? = null
    var message: String? = null

}
