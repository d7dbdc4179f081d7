package com.ralvovo.ama.util;

import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.text.method.ReplacementTransformationMethod;
import android.widget.TextView;

/**
 * Rules for passwords and for the IDs that users and domains can be found by.
 */
public class AuthenticateUtil {

    public static final int PASSWORD_MIN_LENGTH = 6;
    public static final int PASSWORD_MAX_LENGTH = 20;
    public static final int ID_MIN_LENGTH = 6;

    private AuthenticateUtil() {
    }

    /**
     * A password has 6 to 20 characters and no white space.
     */
    public static boolean validatePassword(String password) {
        if (password == null || password.length() < PASSWORD_MIN_LENGTH
                || password.length() > PASSWORD_MAX_LENGTH) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            if (Character.isWhitespace(password.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True, after showing the message, when the ID is empty.
     */
    public static boolean isIDEmpty(Context context, String id, int messageResId) {
        if (StringUtil.isEmpty(id == null ? null : id.trim())) {
            MessageUtil.showToastNoTrack(context, messageResId);
            return true;
        }
        return false;
    }

    /**
     * True, after showing the message, when the ID is shorter than 6 characters.
     */
    public static boolean checkIDLength(Context context, String id, int messageResId) {
        if (id == null || id.trim().length() < ID_MIN_LENGTH) {
            MessageUtil.showToastNoTrack(context, messageResId);
            return true;
        }
        return false;
    }

    /**
     * Lets the view take only letters, digits, '.', '_' and '-': its key listener, which filters all text put into the
     * view until an input type set later (a search's e-mail mode) replaces it.
     */
    public static void setIDAcceptanceChars(TextView view) {
        view.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789._-"));
    }

    /**
     * IDs do not depend on case, so the view shows them in lower case.
     */
    public static void setIDTransformationMethod(TextView view) {
        view.setTransformationMethod(new ReplacementTransformationMethod() {
            private final char[] upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            private final char[] lower = "abcdefghijklmnopqrstuvwxyz".toCharArray();

            @Override
            protected char[] getOriginal() {
                return upper;
            }

            @Override
            protected char[] getReplacement() {
                return lower;
            }
        });
    }
}
