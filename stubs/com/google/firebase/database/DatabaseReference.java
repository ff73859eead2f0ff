// Replacement for the Firebase Realtime Database client (see FirebaseDatabase): a path in the JSON
// tree of the file named by the system property firebase.database.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DatabaseReference {
	private final String path;
	private final Set<ChildEventListener> listeners = new HashSet<>();

	DatabaseReference(String path) {
		this.path = path;
	}

	/**
	 * Reads the file now, then calls onChildAdded on the main thread for each child of this node,
	 * until the listener is removed.
	 */
	public ChildEventListener addChildEventListener(final ChildEventListener listener) {
		listeners.add(listener);
		JSONObject node = read();
		for (String name : path.split("/")) {
			node = node == null ? null : node.optJSONObject(name);
		}
		if (node != null) {
			Handler main = new Handler(Looper.getMainLooper());
			String previous = null;
			for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
				final String key = keys.next();
				final DataSnapshot child = new DataSnapshot(key, node.opt(key));
				final String previousChildName = previous;
				main.post(() -> {
					if (listeners.contains(listener)) {
						listener.onChildAdded(child, previousChildName);
					}
				});
				previous = key;
			}
		}
		return listener;
	}

	public void removeEventListener(ChildEventListener listener) {
		listeners.remove(listener);
	}

	private static JSONObject read() {
		String file = System.getProperty("firebase.database");
		if (file == null) {
			return null;
		}
		try {
			return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("cannot read the database file " + file, e);
		}
	}
}
