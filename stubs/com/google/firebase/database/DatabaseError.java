// Stand-in for Firebase Realtime Database (DatabaseError): parameter type of onCancelled only; the stand-in never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
