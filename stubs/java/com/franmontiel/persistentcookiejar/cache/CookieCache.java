/*
 * Stand-in for CookieCache of PersistentCookieJar (com.github.franmontiel, not served here): the
 * in-memory cookie set a PersistentCookieJar is built with. Its members are the ones the jar in
 * this folder uses; iterating may remove cookies through the iterator.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies, each replacing a kept cookie with the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
