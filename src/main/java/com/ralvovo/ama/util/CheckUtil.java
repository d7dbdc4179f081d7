package com.ralvovo.ama.util;

import org.slf4j.Logger;

public class CheckUtil {

    private CheckUtil() {
    }

    /**
     * True when obj is null; the message is then logged as a warning on the caller's logger.
     */
    public static boolean checkNull(Object obj, String message, Logger logger) {
        if (obj == null) {
            if (logger != null) {
                logger.warn(message);
            }
            return true;
        }
        return false;
    }
}
