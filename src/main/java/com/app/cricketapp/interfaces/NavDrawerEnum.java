/*
 * Lists nine drawer actions, from DISCLAIMER through NO_ADS, as fixed enum constants.
 */
package com.app.cricketapp.interfaces;

public enum NavDrawerEnum {
    DISCLAIMER,
    RATE_US,
    RANKING,
    SHARE,
    FEEDBACK,
    SEASONS,
    PLAYER_STATS,
    COUNTRIES, NO_ADS;
}
