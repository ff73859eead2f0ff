// Replacement for the Firebase Realtime Database client, which no registry here serves: the database
// is a JSON tree, as Firebase exports it, read from the file named by the system property
// firebase.database (empty when none is set).
package com.google.firebase.database;

public class FirebaseDatabase {
	private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

	public static FirebaseDatabase getInstance() {
		return INSTANCE;
	}

	public DatabaseReference getReference(String path) {
		return new DatabaseReference(path);
	}
}
