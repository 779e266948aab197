// Stand-in for Firebase Realtime Database (ValueEventListener): gets the node's value at once and after every change.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
