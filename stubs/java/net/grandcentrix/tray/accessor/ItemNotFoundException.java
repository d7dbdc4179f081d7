/*
 * Stand-in for Tray's ItemNotFoundException (net.grandcentrix.tray:tray, not served here): thrown
 * by the one-argument getters of the app's copied PreferenceAccessor when the key holds no value.
 * Unchecked, so callers may catch it or let it pass.
 */
package net.grandcentrix.tray.accessor;

public class ItemNotFoundException extends RuntimeException {

    public ItemNotFoundException(String message) {
        super(message);
    }
}
