/*
 * Three token strings whose snake_case field names double as the JSON keys.
 */
package com.app.cricketapp.model.save_user

class TokenInfo {
    var token_type: String? = null
    var access_token: String? = null
    var refresh_token: String? = null

}
