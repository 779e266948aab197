package com.app.cricketapp.db;

import android.net.Uri;

/**
 * Authority of CLGContentProvider (must equal the manifest's provider authorities) and its base
 * URI.
 */
public class CLGContentProviderData {
    public static final String AUTHORITY = "com.app.cricketapp.provider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
}
