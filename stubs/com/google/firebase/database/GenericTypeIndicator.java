// Replacement for the Firebase Realtime Database client (see FirebaseDatabase): names the type that
// DataSnapshot.getValue gives back.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
