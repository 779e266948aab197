/*
 * Declares an empty marker interface with no methods or constants.
 */
package com.app.cricketapp.db.dbhelper;

public interface DBClass {
}
