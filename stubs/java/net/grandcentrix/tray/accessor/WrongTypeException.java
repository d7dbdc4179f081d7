/*
 * Stand-in for Tray's WrongTypeException (net.grandcentrix.tray:tray, not served here): thrown
 * when a stored value cannot be read as the number type asked for. Unchecked, as the app calls the
 * number getters without handling it.
 */
package net.grandcentrix.tray.accessor;

public class WrongTypeException extends RuntimeException {

    public WrongTypeException(String message, Throwable cause) {
        super(message, cause);
    }
}
