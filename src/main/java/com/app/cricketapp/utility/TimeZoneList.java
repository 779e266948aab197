package com.app.cricketapp.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * Short display names for time zone abbreviations.
 */
public class TimeZoneList {

    private static final Map<String, String> SHORT_NAMES = new HashMap<>();

    static {
        SHORT_NAMES.put("GMT+05:30", "IST");
        SHORT_NAMES.put("GMT+5:30", "IST");
        SHORT_NAMES.put("GMT+00:00", "GMT");
        SHORT_NAMES.put("UTC", "GMT");
    }

    /**
     * @return the short name for zzzName, else fallback, else zzzName itself.
     */
    public static String getTimezoneShort(String zzzName, String fallback) {
        String shortName = SHORT_NAMES.get(zzzName);
        if (shortName != null) {
            return shortName;
        }
        return fallback != null ? fallback : zzzName;
    }
}
