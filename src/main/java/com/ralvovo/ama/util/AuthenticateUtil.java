package com.ralvovo.ama.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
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
     * Lets the view take only letters, digits, '.', '_' and '-'.
     */
    public static void setIDAcceptanceChars(TextView view) {
        InputFilter idFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    boolean accepted = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                            || c == '.' || c == '_' || c == '-';
                    if (!accepted && kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    } else if (accepted && kept != null) {
                        kept.append(c);
                    }
                }
                // null keeps the input as typed
                return kept;
            }
        };
        InputFilter[] filters = view.getFilters();
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = idFilter;
        view.setFilters(all);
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
