// Replacement for the Firebase Realtime Database client (see FirebaseDatabase): one child of a node.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class DataSnapshot {
	private final String key;
	private final Object value;

	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	/**
	 * A JSON object comes back as a HashMap<String, Object>, and null as null.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> type) {
		return (T) toJava(value);
	}

	private static Object toJava(Object json) {
		if (json instanceof JSONObject) {
			JSONObject object = (JSONObject) json;
			HashMap<String, Object> map = new HashMap<>();
			for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
				String name = keys.next();
				map.put(name, toJava(object.opt(name)));
			}
			return map;
		}
		return json == JSONObject.NULL ? null : json;
	}
}
