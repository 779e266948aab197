/*
 * Nullable version numbers default to 0, but a JSON null still sets null.
 */
package com.app.cricketapp.model.save_user

class VersionInfo {
    var latestVersion: Double? = 0.0
    var forceUpdate: Int? = 0

    var updateAvailable: Int? = 0



}
