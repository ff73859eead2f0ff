// Replacement for the Firebase Realtime Database client (see FirebaseDatabase): the type that
// ChildEventListener.onCancelled takes; this replacement reports no errors through it.
package com.google.firebase.database;

public class DatabaseError {
}
