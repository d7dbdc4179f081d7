/*
 * The constructor loads every saved preference entry as a JSON-encoded cookie, skips entries that
 * do not parse, and then drops expired ones. Adding, removing, clearing and sweeping expired
 * cookies each update both the in-memory map and the preferences under the same name|domain|path
 * key, and apply() writes them asynchronously. Every public method except the constructor is
 * synchronized on the store. getCookies hands out a copy, so callers can iterate it while cookies
 * change.
 */
package com.ralvovo.ama.http;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cookie store of the HTTP clients, kept in memory and written through to the app's shared
 * preferences so the login cookies outlive the process. A cookie is identified by its name, domain
 * and path; adding one with the same identity replaces the stored one.
 */
public class PersistentCookieStore implements CookieStore {
	private static final String PREFS_NAME = "PersistentCookieStore";

	private final SharedPreferences prefs;
	private final Map<String, Cookie> cookies = new LinkedHashMap<String, Cookie>();

	public PersistentCookieStore(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			// String.valueOf turns any preference value into text. Entries that decode rejects are
			// not loaded, but they stay in the preferences.
			Cookie cookie = decode(String.valueOf(entry.getValue()));
			if (cookie != null) {
				cookies.put(entry.getKey(), cookie);
			}
		}
		// Cookies that expired while the app was not running are removed from both the map and the
		// preferences before first use.
		clearExpired(new Date());
	}

	@Override
	public synchronized void addCookie(Cookie cookie) {
		if (cookie == null) {
			return;
		}
		String key = keyOf(cookie);
		// An already-expired cookie acts as a deletion: it removes the stored cookie with the same
		// key instead of being stored.
		if (cookie.isExpired(new Date())) {
			remove(cookie);
			return;
		}
		// Putting an existing key replaces the cookie but keeps its place in the LinkedHashMap's
		// order.
		cookies.put(key, cookie);
		prefs.edit().putString(key, encode(cookie)).apply();
	}

	@Override
	public synchronized List<Cookie> getCookies() {
		return new ArrayList<Cookie>(cookies.values());
	}

	@Override
	public synchronized boolean clearExpired(Date date) {
		boolean cleared = false;
		// Removals are gathered in one editor, and apply is called only when at least one cookie
		// was removed.
		SharedPreferences.Editor editor = prefs.edit();
		for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, Cookie> entry = it.next();
			if (entry.getValue().isExpired(date)) {
				it.remove();
				editor.remove(entry.getKey());
				cleared = true;
			}
		}
		if (cleared) {
			editor.apply();
		}
		return cleared;
	}

	@Override
	public synchronized void clear() {
		cookies.clear();
		prefs.edit().clear().apply();
	}

	public synchronized void remove(Cookie cookie) {
		String key = keyOf(cookie);
		cookies.remove(key);
		prefs.edit().remove(key).apply();
	}

	/**
	 * A null domain or path prints as "null", so the key stays stable: name "sid", domain null and
	 * path "/" give "sid|null|/".
	 */
	private static String keyOf(Cookie cookie) {
		return cookie.getName() + "|" + cookie.getDomain() + "|" + cookie.getPath();
	}

	private static String encode(Cookie cookie) {
		JSONObject json = new JSONObject();
		try {
			json.put("name", cookie.getName());
			json.put("value", cookie.getValue());
			json.put("domain", cookie.getDomain());
			json.put("path", cookie.getPath());
			json.put("comment", cookie.getComment());
			json.put("secure", cookie.isSecure());
			json.put("version", cookie.getVersion());
			// Session cookies are stored without "expiry" and load back with no expiry date, so
			// BasicClientCookie.isExpired never reports them as expired.
			if (cookie.getExpiryDate() != null) {
				json.put("expiry", cookie.getExpiryDate().getTime());
			}
		} catch (JSONException e) {
			// values are strings, numbers and booleans only
		}
		return json.toString();
	}

	private static Cookie decode(String text) {
		try {
			JSONObject json = new JSONObject(text);
			// A missing name makes getString throw, and decode then returns null. The other fields
			// fall back to null, false or 0.
			BasicClientCookie cookie = new BasicClientCookie(json.getString("name"), json.optString("value", null));
			cookie.setDomain(json.optString("domain", null));
			cookie.setPath(json.optString("path", null));
			cookie.setComment(json.optString("comment", null));
			cookie.setSecure(json.optBoolean("secure"));
			cookie.setVersion(json.optInt("version"));
			if (json.has("expiry")) {
				cookie.setExpiryDate(new Date(json.getLong("expiry")));
			}
			return cookie;
		} catch (JSONException e) {
			return null;
		}
	}
}
