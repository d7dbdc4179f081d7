/*
 * Stand-in for Tray's TrayItem (net.grandcentrix.tray:tray, not served here): one stored key and
 * its value as text.
 */
package net.grandcentrix.tray.provider;

public class TrayItem {

    private final String key;
    private final String value;

    public TrayItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key() {
        return key;
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
