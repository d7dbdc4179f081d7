/*
 * Stand-in for CookiePersistor of PersistentCookieJar (com.github.franmontiel, not served here):
 * the durable cookie store the app implements (HttpCookiePersistent) and hands to the jar.
 */
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
