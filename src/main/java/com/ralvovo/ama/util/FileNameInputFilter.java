package com.ralvovo.ama.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops the characters that a file name cannot hold: \ / : * ? " < > | and control characters.
 */
public class FileNameInputFilter implements InputFilter {

    private static final String RESERVED = "\\/:*?\"<>|";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean accepted = RESERVED.indexOf(c) < 0 && !Character.isISOControl(c);
            if (!accepted && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (accepted && kept != null) {
                kept.append(c);
            }
        }
        // null keeps the input as typed
        return kept;
    }
}
